// Stand-in for Realm's live results (see Realm.java): the query runs again after each write.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> rows;
    private int version = -1;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    /**
     * Refreshes on any thread, unlike Realm, whose results auto-update only on looper threads.
     */
    private List<E> rows() {
        if (version != realm.version) {
            rows = query.run();
            version = realm.version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }
}
