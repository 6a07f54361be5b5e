// Stand-in replacement for Realm's API, in memory: the proxy interface the model constructors test for; no model implements it here.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
