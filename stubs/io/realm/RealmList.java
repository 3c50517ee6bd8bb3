/*
 * Stand-in for Realm's library (an in-memory object store), used because Realm's native library
 * can't run on a JVM. A plain list of objects, held in a model's field.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public RealmList() {
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    /** A live view of this list, ordered by the field. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        Realm.addChangeListener(this, listener);
    }
}
