// Stand-in replacement for Realm's API, in memory: base class of the models; a managed object is the model instance itself, kept in its store's table.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    /** The store holding this object, or null while it is unmanaged. Transient, so Gson and copies skip it. */
    transient RealmStore realm$store;
    transient boolean realm$deleted;

    public Realm getRealm() {
        return realm$store == null ? null : new Realm(realm$store);
    }

    /** Unmanaged objects are valid; a managed one until it is deleted. */
    public boolean isValid() {
        return !realm$deleted;
    }

    public void deleteFromRealm() {
        if (realm$store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        realm$store.delete(Collections.singletonList(this));
    }

    public <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        RealmStore.addListener(this, listener);
    }

    public void removeAllChangeListeners() {
        RealmStore.removeListeners(this, null);
    }
}
