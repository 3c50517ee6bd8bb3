/*
 * Stand-in for Realm's library (an in-memory object store), used because Realm's native library
 * can't run on a JVM.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
