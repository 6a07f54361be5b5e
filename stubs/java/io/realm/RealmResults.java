// Stand-in replacement for Realm's API, in memory: the live result of a query; it runs its query again whenever the stored data changed.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    final RealmQuery<E> query;
    private boolean loaded;
    private List<E> rows = Collections.emptyList();
    private long version = -1;
    private long sourceModifications = -1;

    RealmResults(RealmQuery<E> query, boolean loaded) {
        this.query = query;
        this.loaded = loaded;
    }

    /**
     * The rows as of the last change. As in Realm, reading an async result before its load has been
     * delivered runs the query at once.
     */
    synchronized List<E> rows() {
        long v = RealmStore.VERSION.get();
        long m = query.sourceModifications();
        if (v != version || m != sourceModifications) {
            version = v;
            sourceModifications = m;
            rows = query.run();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the rows as they are now, so deleting or changing rows in the loop is safe. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public E first() {
        List<E> now = rows();
        if (now.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return now.get(0);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    public boolean deleteAllFromRealm() {
        List<E> now = new ArrayList<>(rows());
        for (E element : now) {
            if (element instanceof RealmObject && ((RealmObject) element).realm$store != null) {
                ((RealmObject) element).realm$store.delete(now);
                return true;
            }
        }
        return false;
    }

    synchronized boolean isLoaded() {
        return loaded;
    }

    /** Loads an async result now. */
    public synchronized boolean load() {
        loaded = true;
        rows();
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        RealmStore.addListener(this, listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        RealmStore.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        RealmStore.removeListeners(this, listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        RealmStore.removeListeners(this, listener);
    }

    public void removeAllChangeListeners() {
        RealmStore.removeListeners(this, null);
    }
}
