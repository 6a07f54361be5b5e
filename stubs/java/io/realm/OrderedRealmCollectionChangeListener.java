// Stand-in replacement for Realm's API, in memory: collection listener that also gets the changed indices.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
