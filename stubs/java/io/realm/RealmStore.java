// Stand-in replacement for Realm's API, in memory: the store of one configuration (a table of model instances per class, its write lock) and the change listeners.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final List<Listener> LISTENERS = new ArrayList<>();
    /** Bumped by every commit and every added or deleted object, so live results know when to re-run. */
    static final AtomicLong VERSION = new AtomicLong();

    final RealmConfiguration configuration;
    /** One write transaction per store; the thread holding the lock is in the transaction. */
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    /** Objects created in the open transaction, removed again by cancel. */
    private final List<RealmObject> created = new ArrayList<>();

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Stores live only in this process's memory, keyed by the configuration's path; unlike Realm,
     * nothing is ever read from or written to that file, so the data is gone once the process
     * ends.
     */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new RealmStore(configuration);
            STORES.put(configuration.getPath(), store);
        }
        return store;
    }

    static synchronized boolean exists(RealmConfiguration configuration) {
        return STORES.containsKey(configuration.getPath());
    }

    static synchronized void reset() {
        STORES.clear();
        synchronized (LISTENERS) {
            LISTENERS.clear();
        }
        VERSION.incrementAndGet();
    }

    // ---- reflection on the models' fields ----

    /** The persisted fields: every non-static, non-transient field declared below RealmObject. */
    static synchronized List<Field> fields(Class<?> type) {
        List<Field> list = FIELDS.get(type);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Only static and transient fields are left out; a field marked with Realm's
                    // @Ignore is persisted here, whereas Realm leaves it out as well.
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) {
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
            }
            FIELDS.put(type, list);
        }
        return list;
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName());
    }

    static Field primaryKey(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object get(Object object, Field f) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field f, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> type) {
        try {
            Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    // ---- tables ----

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> rows(Class<E> type) {
        List<RealmObject> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
    }

    /** Makes the object managed: lists are never null on a managed object, as in Realm. */
    synchronized void add(RealmObject object) {
        object.realm$store = this;
        object.realm$deleted = false;
        for (Field f : fields(object.getClass())) {
            if (f.getType() == RealmList.class && get(object, f) == null) set(object, f, new RealmList<>());
        }
        List<RealmObject> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
        if (writeLock.isHeldByCurrentThread()) created.add(object);
        VERSION.incrementAndGet();
    }

    <E> E create(Class<E> type, boolean withPrimaryKey, Object primaryKeyValue) {
        E object = newInstance(type);
        // There is no check that another stored object already has this key, and none that a class
        // with a primary key was given one; Realm throws in both cases.
        if (withPrimaryKey) {
            Field f = primaryKey(type);
            Object value = primaryKeyValue;
            if (value instanceof Number && (f.getType() == Integer.class || f.getType() == int.class)) value = ((Number) value).intValue();
            if (value instanceof Number && (f.getType() == Long.class || f.getType() == long.class)) value = ((Number) value).longValue();
            set(object, f, value);
        }
        add((RealmObject) object);
        return object;
    }

    private synchronized RealmObject findByPrimaryKey(RealmObject object) {
        Field pk = primaryKey(object.getClass());
        List<RealmObject> table = tables.get(object.getClass());
        if (pk == null || table == null) return null;
        Object key = get(object, pk);
        for (RealmObject row : table) {
            if (Objects.equals(get(row, pk), key)) return row;
        }
        return null;
    }

    /**
     * Brings a value into the store. Objects already in this store are kept. With update, a stored
     * object of the same primary key takes the values. Otherwise a new object is stored: a copy, or
     * with adopt the instance itself. Linked objects and list elements are brought in the same way.
     */
    synchronized Object copyIn(Object value, boolean update, boolean adopt, Map<Object, Object> done) {
        if (!(value instanceof RealmObject)) return value;
        RealmObject source = (RealmObject) value;
        if (source.realm$store == this) return source;
        Object seen = done.get(source);
        if (seen != null) return seen;
        // Without update, an object whose primary key is already stored is added as a second row
        // with the same key; Realm's copyToRealm throws there instead.
        RealmObject target = update ? findByPrimaryKey(source) : null;
        boolean isNew = target == null;
        if (isNew) target = adopt ? source : newInstance(source.getClass());
        done.put(source, target);
        for (Field f : fields(source.getClass())) {
            Object v = get(source, f);
            if (f.getType() == RealmList.class) {
                List<Object> elements = new ArrayList<>();
                if (v != null) for (Object e : (List<?>) v) elements.add(copyIn(e, update, adopt, done));
                @SuppressWarnings("unchecked") List<Object> list = (List<Object>) get(target, f);
                if (list == null) {
                    list = new RealmList<>();
                    list.addAll(elements);
                    set(target, f, list);
                } else if (list == v) {
                    for (int i = 0; i < elements.size(); i++) if (list.get(i) != elements.get(i)) list.set(i, elements.get(i));
                } else {
                    list.clear();
                    list.addAll(elements);
                }
            } else {
                set(target, f, copyIn(v, update, adopt, done));
            }
        }
        if (isNew) add(target);
        return target;
    }

    /** A detached deep copy, as copyFromRealm gives. */
    static Object copyOut(Object value, Map<Object, Object> done) {
        if (!(value instanceof RealmObject)) return value;
        Object seen = done.get(value);
        if (seen != null) return seen;
        Object copy = newInstance(value.getClass());
        done.put(value, copy);
        for (Field f : fields(value.getClass())) {
            Object v = get(value, f);
            if (v instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (List<?>) v) list.add(copyOut(e, done));
                v = list;
            } else {
                v = copyOut(v, done);
            }
            set(copy, f, v);
        }
        return copy;
    }

    /** Objects reachable from stored ones join the store, as a managed list or link would store them. */
    private synchronized void adoptReachable() {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (List<RealmObject> table : new ArrayList<>(tables.values())) {
            for (RealmObject row : new ArrayList<>(table)) {
                for (Field f : fields(row.getClass())) {
                    Object v = get(row, f);
                    // Realm copies an unmanaged object into the store as soon as it is set on a
                    // managed field or list, so the field then holds a managed copy; here the
                    // assigned instance itself becomes managed, and only at commit.
                    if (v instanceof RealmObject && ((RealmObject) v).realm$store != this) {
                        set(row, f, copyIn(v, true, true, done));
                    } else if (v instanceof List) {
                        @SuppressWarnings("unchecked") List<Object> list = (List<Object>) v;
                        for (int i = 0; i < list.size(); i++) {
                            Object e = list.get(i);
                            if (e instanceof RealmObject && ((RealmObject) e).realm$store != this) list.set(i, copyIn(e, true, true, done));
                        }
                    }
                }
            }
        }
    }

    /** Deletes the objects, and unlinks them from every stored list and link that holds them. */
    synchronized void delete(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : objects) {
            if (o instanceof RealmObject && ((RealmObject) o).realm$store == this && !((RealmObject) o).realm$deleted) gone.add(o);
        }
        if (gone.isEmpty()) return;
        for (Object o : gone) ((RealmObject) o).realm$deleted = true;
        for (List<RealmObject> table : tables.values()) table.removeIf(gone::contains);
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject row : table) {
                for (Field f : fields(row.getClass())) {
                    Object v = get(row, f);
                    if (v instanceof List) ((List<?>) v).removeIf(gone::contains);
                    else if (v != null && gone.contains(v)) set(row, f, null);
                }
            }
        }
        VERSION.incrementAndGet();
    }

    // ---- transactions ----

    void commit() {
        try {
            adoptReachable();
            synchronized (this) {
                created.clear();
            }
            VERSION.incrementAndGet();
        } finally {
            writeLock.unlock();
        }
        notifyListeners();
    }

    void cancel() {
        try {
            // Only objects created in the transaction are undone; field edits and deletions made
            // in it stay, whereas Realm rolls back every change of the transaction.
            List<RealmObject> undo;
            synchronized (this) {
                undo = new ArrayList<>(created);
                created.clear();
            }
            delete(undo);
            VERSION.incrementAndGet();
        } finally {
            writeLock.unlock();
        }
    }

    // ---- change listeners ----

    /** Listeners and async loads run on the caller's looper, or on the main looper for a thread without one. */
    static Looper looper() {
        // Realm throws for a change listener or async query added on a thread without a looper,
        // where this stub falls back instead of failing.
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    static void post(Looper looper, Runnable task) {
        if (looper == null) task.run();
        else new Handler(looper).post(task);
    }

    static void addListener(Object owner, Object listener) {
        Listener entry = new Listener(owner, listener);
        synchronized (LISTENERS) {
            LISTENERS.add(entry);
        }
    }

    static void removeListeners(Object owner, Object listener) {
        synchronized (LISTENERS) {
            LISTENERS.removeIf(l -> l.owner == owner && (listener == null || l.listener == listener));
        }
    }

    /** Called after a collection's first (async) load: its listeners run once, whatever changed. */
    static void loaded(Object owner) {
        for (Listener l : listeners()) {
            if (l.owner == owner) l.check(true);
        }
    }

    private static List<Listener> listeners() {
        synchronized (LISTENERS) {
            return new ArrayList<>(LISTENERS);
        }
    }

    private static void notifyListeners() {
        for (Listener l : listeners()) post(l.looper, () -> l.check(false));
    }

    private static final class Listener {
        final Object owner;
        final Object listener;
        final Looper looper = looper();
        Snapshot last;

        Listener(Object owner, Object listener) {
            this.owner = owner;
            this.listener = listener;
            if (!(owner instanceof RealmResults) || ((RealmResults<?>) owner).isLoaded()) last = new Snapshot(owner);
        }

        @SuppressWarnings("unchecked")
        void check(boolean force) {
            synchronized (LISTENERS) {
                if (!LISTENERS.contains(this)) return;
            }
            if (owner instanceof RealmResults && !((RealmResults<?>) owner).isLoaded()) return;
            Snapshot now = new Snapshot(owner);
            if (!force && now.equals(last)) return;
            Snapshot before = last;
            last = now;
            if (listener instanceof OrderedRealmCollectionChangeListener) {
                ((OrderedRealmCollectionChangeListener<Object>) listener).onChange(owner, now.changesSince(before));
            } else {
                ((RealmChangeListener<Object>) listener).onChange(owner);
            }
        }
    }

    /** What a listener last saw: the elements and, per element, its field values. */
    private static final class Snapshot {
        final List<Object> items = new ArrayList<>();
        final List<Object> values = new ArrayList<>();

        Snapshot(Object owner) {
            if (owner instanceof RealmObject) items.add(owner);
            else items.addAll((Collection<?>) owner);
            for (Object item : items) values.add(valuesOf(item));
        }

        private static Object valuesOf(Object item) {
            if (!(item instanceof RealmObject)) return item;
            List<Field> fields = fields(item.getClass());
            Object[] v = new Object[fields.size() + 1];
            v[0] = ((RealmObject) item).realm$deleted;
            for (int i = 0; i < fields.size(); i++) {
                Object value = get(item, fields.get(i));
                v[i + 1] = value instanceof List ? new ArrayList<>((List<?>) value) : value;
            }
            return v;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Snapshot) || ((Snapshot) o).items.size() != items.size()) return false;
            for (int i = 0; i < items.size(); i++) {
                if (!same(items.get(i), ((Snapshot) o).items.get(i))) return false;
            }
            return Arrays.deepEquals(values.toArray(), ((Snapshot) o).values.toArray());
        }

        @Override
        public int hashCode() {
            return items.size();
        }

        private static boolean same(Object a, Object b) {
            return a instanceof RealmObject ? a == b : Objects.equals(a, b);
        }

        OrderedCollectionChangeSet changesSince(Snapshot before) {
            List<Integer> deletions = new ArrayList<>();
            List<Integer> insertions = new ArrayList<>();
            List<Integer> changes = new ArrayList<>();
            if (before != null) {
                Map<Object, Integer> oldIndex = new IdentityHashMap<>();
                for (int i = 0; i < before.items.size(); i++) oldIndex.put(before.items.get(i), i);
                // As in Realm, an element that moved is deleted at its old index and inserted at its new one; the
                // longest run of the kept elements that are still in their old order stays.
                List<Object> kept = new ArrayList<>();
                for (Object item : items) if (oldIndex.containsKey(item)) kept.add(item);
                int[] run = new int[kept.size()];
                int[] previous = new int[kept.size()];
                int last = -1;
                for (int i = 0; i < kept.size(); i++) {
                    previous[i] = -1;
                    for (int j = 0; j < i; j++) {
                        if (oldIndex.get(kept.get(j)) < oldIndex.get(kept.get(i)) && run[j] > run[i]) {
                            run[i] = run[j];
                            previous[i] = j;
                        }
                    }
                    run[i]++;
                    if (last < 0 || run[i] > run[last]) last = i;
                }
                Set<Object> stayed = Collections.newSetFromMap(new IdentityHashMap<>());
                for (int i = last; i >= 0; i = previous[i]) stayed.add(kept.get(i));
                for (int i = 0; i < before.items.size(); i++) {
                    if (!stayed.contains(before.items.get(i))) deletions.add(i);
                }
                for (int i = 0; i < items.size(); i++) {
                    if (!stayed.contains(items.get(i))) insertions.add(i);
                    else if (!Arrays.deepEquals(new Object[]{values.get(i)}, new Object[]{before.values.get(oldIndex.get(items.get(i)))})) changes.add(i);
                }
            }
            return new OrderedCollectionChangeSet(toArray(deletions), toArray(insertions), toArray(changes));
        }

        private static int[] toArray(List<Integer> list) {
            int[] array = new int[list.size()];
            for (int i = 0; i < array.length; i++) array[i] = list.get(i);
            return array;
        }
    }
}
