// Stand-in replacement for Realm's API, in memory: case sensitivity of a string condition (the app asks only for insensitive).
package io.realm;

public enum Case {
    INSENSITIVE
}
