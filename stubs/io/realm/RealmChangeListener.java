/*
 * Stand-in for Realm's library (an in-memory object store), used because Realm's native library
 * can't run on a JVM. Called after each committed transaction.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
