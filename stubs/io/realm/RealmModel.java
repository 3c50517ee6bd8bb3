/*
 * Stand-in for Realm's library (an in-memory object store), used because Realm's native library
 * can't run on a JVM. Marks a class whose objects the store keeps.
 */
package io.realm;

public interface RealmModel {
}
