// Stand-in replacement for Realm's API, in memory: field attributes for the migration schema.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY
}
