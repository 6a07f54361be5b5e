// Stand-in replacement for Realm's API, in memory: a query over a class's table, a RealmList or a result, by field names read by reflection ("a.b" follows links and lists).
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<E> list;
    /** The open groups; conditions are and-ed inside an alternative, alternatives are or-ed. */
    private final List<Group> groups = new ArrayList<>();
    /** Sorts and distincts, applied in the order they were given. */
    private final List<Object[]> steps = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        this.list = null;
        groups.add(new Group());
    }

    RealmQuery(List<E> list) {
        this.store = null;
        this.clazz = null;
        this.list = list;
        groups.add(new Group());
    }

    private static final class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        boolean test(Object object) {
            for (List<Predicate<Object>> conditions : alternatives) {
                boolean all = true;
                for (Predicate<Object> condition : conditions) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) return true;
            }
            return false;
        }
    }

    private void add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> alternatives = groups.get(groups.size() - 1).alternatives;
        alternatives.get(alternatives.size() - 1).add(condition);
    }

    /** The condition holds if it holds for any value at the end of the path. */
    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        String[] path = fieldName.split("\\.");
        add(object -> {
            List<Object> values = new ArrayList<>();
            collect(object, path, 0, values);
            for (Object value : values) {
                if (test.test(value)) return true;
            }
            return false;
        });
        return this;
    }

    private static void collect(Object object, String[] path, int index, List<Object> values) {
        if (object == null) {
            values.add(null);
            return;
        }
        Object value = RealmStore.get(object, RealmStore.field(object.getClass(), path[index]));
        if (index == path.length - 1) values.add(value);
        else if (value instanceof List) for (Object element : (List<?>) value) collect(element, path, index + 1, values);
        else collect(value, path, index + 1, values);
    }

    private static Object value(Object object, String fieldName) {
        List<Object> values = new ArrayList<>();
        collect(object, fieldName.split("\\."), 0, values);
        return values.isEmpty() ? null : values.get(0);
    }

    private static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(a, b);
    }

    /** Nulls first, numbers by value, other values by their natural order. */
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable<Object>) a).compareTo(b);
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return condition(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return condition(fieldName, v -> {
            for (String value : values) if (equal(v, value)) return true;
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return condition(fieldName, v -> {
            for (Integer value : values) if (equal(v, value)) return true;
            return false;
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        return condition(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return condition(fieldName, v -> v != null);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return condition(fieldName, v -> v instanceof String ? !((String) v).isEmpty() : v instanceof List && !((List<?>) v).isEmpty());
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return condition(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    /**
     * The casing argument is ignored and the match is always case-insensitive, while Realm with
     * Case.SENSITIVE matches case-sensitively.
     */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return condition(fieldName, v -> v instanceof String && ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT)));
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return condition(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return condition(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return condition(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        add(group::test);
        groups.add(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        groups.remove(groups.size() - 1);
        return this;
    }

    public RealmQuery<E> or() {
        groups.get(groups.size() - 1).alternatives.add(new ArrayList<>());
        return this;
    }

    // ---- sorting and distinct ----

    public RealmQuery<E> sort(String fieldName) {
        steps.add(new Object[]{new String[]{fieldName}, true});
        return this;
    }

    /** Sort has only ASCENDING, the one order the app uses. */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(fieldName);
    }

    /**
     * Both sort orders are ignored here as well, so each of the two fields sorts ascending.
     */
    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        steps.add(new Object[]{new String[]{fieldName1, fieldName2}, true});
        return this;
    }

    /** Keeps the first object of each combination of the fields' values. */
    public RealmQuery<E> distinct(String firstFieldName, String... remainingFieldNames) {
        String[] fieldNames = new String[remainingFieldNames.length + 1];
        fieldNames[0] = firstFieldName;
        System.arraycopy(remainingFieldNames, 0, fieldNames, 1, remainingFieldNames.length);
        steps.add(new Object[]{fieldNames});
        return this;
    }

    // ---- running ----

    /** Counts changes of a list source, so a result over a list re-runs when the list changed. */
    long sourceModifications() {
        if (list instanceof RealmList) return ((RealmList<E>) list).modifications();
        if (list instanceof RealmResults) return ((RealmResults<E>) list).query.sourceModifications();
        return 0;
    }

    List<E> run() {
        Group root = groups.get(0);
        List<E> rows = new ArrayList<>();
        for (E object : store != null ? store.rows(clazz) : new ArrayList<>(list)) {
            if (root.test(object)) rows.add(object);
        }
        for (Object[] step : steps) {
            String[] fieldNames = (String[]) step[0];
            if (step.length == 2) {
                rows.sort((a, b) -> {
                    for (String fieldName : fieldNames) {
                        int order = compare(value(a, fieldName), value(b, fieldName));
                        if (order != 0) return order;
                    }
                    return 0;
                });
            } else {
                Set<List<Object>> seen = new LinkedHashSet<>();
                List<E> distinct = new ArrayList<>();
                for (E object : rows) {
                    List<Object> key = new ArrayList<>();
                    for (String fieldName : fieldNames) key.add(value(object, fieldName));
                    if (seen.add(key)) distinct.add(object);
                }
                rows = distinct;
            }
        }
        return rows;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, true);
    }

    /** The result loads on the caller's looper; its listeners then run once. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(this, false);
        RealmStore.post(RealmStore.looper(), () -> {
            results.load();
            RealmStore.loaded(results);
        });
        return results;
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    public Number sum(String fieldName) {
        return aggregate(fieldName, 0);
    }

    public Number max(String fieldName) {
        return aggregate(fieldName, 1);
    }

    public Number min(String fieldName) {
        return aggregate(fieldName, -1);
    }

    /** Long for integer fields, Double for floating ones; max and min give null when there is no value. */
    private Number aggregate(String fieldName, int kind) {
        boolean floating = false;
        double total = 0;
        long totalLong = 0;
        Number best = null;
        for (E object : run()) {
            Number v = (Number) value(object, fieldName);
            if (v == null) continue;
            floating |= v instanceof Double || v instanceof Float;
            total += v.doubleValue();
            totalLong += v.longValue();
            if (best == null || Double.compare(v.doubleValue(), best.doubleValue()) * kind > 0) best = v;
        }
        if (kind == 0) return floating ? (Number) total : (Number) totalLong;
        if (best == null) return null;
        return floating ? (Number) best.doubleValue() : (Number) best.longValue();
    }
}
