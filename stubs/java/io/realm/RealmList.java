// Stand-in replacement for Realm's API, in memory: a list field of a model (objects or strings); an ArrayList that can be queried.
package io.realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /**
     * Over the elements as they are now: a Realm list read on one thread is not changed under it
     * by another thread's writes, as a list shared by all threads here would be.
     */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(this).iterator();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    /** Deletes the elements from their store, which also takes them out of this and every other list. */
    public boolean deleteAllFromRealm() {
        List<E> elements = new ArrayList<>(this);
        for (E element : elements) {
            if (element instanceof RealmObject && ((RealmObject) element).realm$store != null) {
                ((RealmObject) element).realm$store.delete(elements);
                break;
            }
        }
        clear();
        return !elements.isEmpty();
    }

    public Number max(String fieldName) {
        return where().max(fieldName);
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        RealmStore.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        RealmStore.removeListeners(this, listener);
    }

    int modifications() {
        return modCount;
    }
}
