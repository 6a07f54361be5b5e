// Stand-in replacement for Realm's API, in memory: listener called after a commit that changed the observed object or collection.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
