/*
 * Stand-in for Realm's library (an in-memory object store), used because Realm's native library
 * can't run on a JVM. Filters a collection by field values (read by reflection) and sorts it.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each evaluation reads fields reflectively, so an unknown field name throws only when results are
 * read, not at equalTo as in Realm, and a dotted link path is not followed into the linked object
 * as Realm does.
 */
public class RealmQuery<E> {

    private final List<E> source;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(List<E> source) {
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /** The first match, or null when nothing matches. */
    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        for (E object : source) {
            if (matches(object)) {
                found.add(object);
            }
        }
        if (sortField != null) {
            found.sort((a, b) -> compare(read(a, sortField), read(b, sortField)));
        }
        return found;
    }

    private boolean matches(E object) {
        for (int i = 0; i < fieldNames.size(); i++) {
            if (!Objects.equals(read(object, fieldNames.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** Nulls come first in ascending order, as in Realm. */
    @SuppressWarnings("unchecked")
    private int compare(Object a, Object b) {
        int order = a == null ? (b == null ? 0 : -1) : b == null ? 1 : ((Comparable<Object>) a).compareTo(b);
        return sortOrder == Sort.DESCENDING ? -order : order;
    }

    private static Object read(Object object, String fieldName) {
        for (Field field : Realm.fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + object.getClass().getName());
    }
}
