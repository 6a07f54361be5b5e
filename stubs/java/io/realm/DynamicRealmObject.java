// Stand-in replacement for Realm's API, in memory: an object of the migration schema, its values by field name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {
    /**
     * Unset names read as null, 0 or a new empty list, and getList ignores primitiveType; Realm
     * throws for a field the schema lacks.
     */
    final Map<String, Object> values = new HashMap<>();

    public String getString(String fieldName) {
        return (String) values.get(fieldName);
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }

    public float getFloat(String fieldName) {
        Object value = values.get(fieldName);
        return value == null ? 0f : ((Number) value).floatValue();
    }

    public void setBoolean(String fieldName, boolean value) {
        values.put(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        values.put(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        values.put(fieldName, value);
    }

    @SuppressWarnings("unchecked")
    public <E> RealmList<E> getList(String fieldName, Class<E> primitiveType) {
        Object value = values.get(fieldName);
        if (value == null) {
            value = new RealmList<E>();
            values.put(fieldName, value);
        }
        return (RealmList<E>) value;
    }

    public <E> void setList(String fieldName, RealmList<E> list) {
        values.put(fieldName, list);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        values.put(fieldName, value);
    }
}
