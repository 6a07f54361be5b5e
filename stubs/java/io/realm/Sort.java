// Stand-in replacement for Realm's API, in memory: sort order of a query (the app sorts ascending only).
package io.realm;

public enum Sort {
    ASCENDING
}
