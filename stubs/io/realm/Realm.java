// Stand-in for Realm's database (the served io.realm package holds only Android native libraries,
// which can't load on the JVM): an in-memory store with just the members this app calls.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static Realm defaultInstance;

    private final Map<Class<?>, Map<Object, RealmObject>> tables = new LinkedHashMap<>();
    private final List<RealmChangeListener<Realm>> listeners = new ArrayList<>();
    int version;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** A new process starts with an empty store. */
    public static synchronized void init(Context context) {
        defaultInstance = new Realm();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) throw new IllegalStateException("Call Realm.init(Context) first");
        return defaultInstance;
    }

    /** Runs the transaction, then tells the change listeners. */
    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
        version++;
        for (RealmChangeListener<Realm> listener : new ArrayList<>(listeners)) listener.onChange(this);
    }

    /** Stores the object under its @PrimaryKey field, replacing the one stored under that key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                tables.computeIfAbsent(object.getClass(), c -> new LinkedHashMap<>())
                        .put(RealmQuery.read(field.getName(), object), object);
                return object;
            }
        }
        throw new IllegalArgumentException(object.getClass() + " has no @PrimaryKey");
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        listeners.remove(listener);
    }

    <E extends RealmObject> List<E> all(Class<E> type) {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : tables.getOrDefault(type, Map.of()).values()) rows.add(type.cast(row));
        return rows;
    }
}
