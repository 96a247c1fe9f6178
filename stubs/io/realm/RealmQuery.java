package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Stand-in for Realm's query: filters and sorts the stored objects of one class by a field.
 */
public class RealmQuery<E> {
    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    /**
     * Returns a new query, leaving this one unfiltered, unlike Realm, whose equalTo narrows and
     * returns this query.
     */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return new RealmQuery<>(objects.stream()
                .filter(object -> Objects.equals(valueOf(object, fieldName), value))
                .collect(Collectors.toList()));
    }

    /**
     * A detached copy, unlike Realm's live results.
     */
    public List<E> findAll() {
        return new ArrayList<>(objects);
    }

    @SuppressWarnings("unchecked")
    public List<E> findAllSorted(String fieldName, Sort sortOrder) {
        List<E> results = findAll();
        results.sort((a, b) -> ((Comparable<Object>) valueOf(a, fieldName)).compareTo(valueOf(b, fieldName)));
        if (sortOrder == Sort.DESCENDING) {
            Collections.reverse(results);
        }
        return results;
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }

    static Object valueOf(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName, e);
        }
    }
}
