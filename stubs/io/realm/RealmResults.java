/*
 * Stand-in for Realm's library (an in-memory object store), used because Realm's native library
 * can't run on a JVM. Live query results: each read runs the query again, and iteration goes over
 * a snapshot.
 */
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.evaluate().get(location);
    }

    @Override
    public int size() {
        return query.evaluate().size();
    }

    @Override
    public Iterator<E> iterator() {
        return query.evaluate().iterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return query.evaluate().listIterator(index);
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    /** Deletes every object in the results; true if there was any. */
    public boolean deleteAllFromRealm() {
        List<E> found = query.evaluate();
        for (E object : found) {
            ((RealmObject) object).deleteFromRealm();
        }
        return !found.isEmpty();
    }
}
