package io.realm;

// Stand-in for Realm Java's RealmResults (io.realm:realm-android-library, whose native core runs only
// on Android): the stored objects a query found, in store order or sorted as asked.

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = new ArrayList<>(objects);
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Deletes every object of these results from the store, within a write transaction; false when
     * there was nothing to delete. The results are empty afterwards.
     */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            realm.store().remove(object);
        }
        objects.clear();
        return true;
    }
}
