/*
 * Stand-in for Realm's library (an in-memory object store), used because Realm's native library
 * can't run on a JVM. Base class of the stored models.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    private transient boolean deleted;

    /** False once the object has been deleted from the store. */
    public final boolean isValid() {
        return !deleted;
    }

    public final void deleteFromRealm() {
        Realm.delete(this);
        deleted = true;
    }
}
