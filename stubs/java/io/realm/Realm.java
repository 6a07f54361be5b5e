// Stand-in replacement for Realm's API, in memory: a handle on the store of a configuration, with its queries, writes and transactions.
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;

    Realm(RealmStore store) {
        this.store = store;
    }

    /** A new Application starts with empty stores, as a fresh install does. */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (application != applicationContext) RealmStore.reset();
        applicationContext = application;
        // Every call replaces the default configuration, including one set by
        // setDefaultConfiguration, whereas Realm sets it only on the first init.
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // Each call wraps the configuration's shared store in a new handle, whereas Realm hands
        // back the thread's cached instance and counts references so that close frees it.
        return new Realm(RealmStore.open(configuration));
    }

    /** Nothing is stored before the first open, so there is nothing to migrate: the file is missing. */
    public static void migrateRealm(RealmConfiguration configuration) throws FileNotFoundException {
        if (!RealmStore.exists(configuration)) throw new FileNotFoundException(configuration.getPath());
    }

    public String getPath() {
        return store.configuration.getPath();
    }

    /** Instances are handles: the store stays in memory for its configuration. */
    public void close() {
    }

    // ---- queries and writes ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return store.create(clazz, false, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, true, primaryKeyValue);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        return (E) store.copyIn(object, false, false, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) store.copyIn(object, true, false, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add((E) store.copyIn(object, true, false, done));
        return managed;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return (E) RealmStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) copies.add((E) RealmStore.copyOut(object, done));
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.delete(store.rows(clazz));
    }

    // ---- transactions: one per store, held by one thread ----

    public void beginTransaction() {
        if (store.writeLock.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        store.writeLock.lock();
    }

    public void commitTransaction() {
        if (!isInTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        store.commit();
    }

    /** Objects created in the transaction are removed again; field values already written stay. */
    public void cancelTransaction() {
        if (!isInTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * As in Realm, the transaction runs on a background thread (waiting for the write lock while
     * another transaction is open), then the callback runs on the caller's looper, or on that
     * background thread when the caller has no looper.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        // Callbacks are accepted on a thread without a looper, where Realm throws
        // IllegalArgumentException, and nothing is returned to cancel the task, unlike Realm's
        // RealmAsyncTask.
        Looper caller = Looper.myLooper();
        ASYNC.execute(() -> {
            Realm realm = new Realm(store);
            Throwable failure = null;
            try {
                realm.executeTransaction(transaction);
            } catch (RuntimeException | Error e) {
                failure = e;
            } finally {
                realm.close();
            }
            Throwable error = failure;
            RealmStore.post(caller, () -> {
                if (error == null) {
                    if (onSuccess != null) onSuccess.onSuccess();
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    error.printStackTrace();
                }
            });
        });
    }

    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "realm-async-transactions");
        thread.setDaemon(true);
        return thread;
    });

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
