// Stand-in replacement for Realm's API, in memory: the schema-level realm a migration works on. The in-memory store is always at the current version, so no migration is ever run against it.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }

    public DynamicRealmObject createObject(String className) {
        DynamicRealmObject object = new DynamicRealmObject();
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema != null) objectSchema.objects.add(object);
        return object;
    }
}
