// Stand-in for Realm's query (see Realm.java): equality filters on fields and one sort order.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> type;
    private final List<Object[]> filters = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    /**
     * Field names are checked only when rows are read, unlike Realm, which throws at equalTo for
     * an unknown field.
     */
    public RealmQuery<E> equalTo(String field, Object value) {
        filters.add(new Object[] {field, value});
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String field, Sort sort) {
        // A null field value throws here, unlike Realm, which sorts nulls.
        Comparator<E> ascending = Comparator.comparing(e -> (Comparable<Object>) read(field, e));
        order = sort == Sort.ASCENDING ? ascending : ascending.reversed();
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> run() {
        List<E> found = new ArrayList<>();
        for (E object : realm.all(type)) {
            boolean matches = true;
            for (Object[] filter : filters) matches &= Objects.equals(read((String) filter[0], object), filter[1]);
            if (matches) found.add(object);
        }
        if (order != null) found.sort(order);
        return found;
    }

    static Object read(String name, Object object) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + name + " in " + object.getClass(), e);
        }
    }
}
