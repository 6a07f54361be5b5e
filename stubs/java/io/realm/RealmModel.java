// Stand-in replacement for Realm's API, in memory: the marker interface of model classes.
package io.realm;

public interface RealmModel {
}
