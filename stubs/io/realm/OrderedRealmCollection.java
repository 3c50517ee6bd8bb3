/*
 * Stand-in for Realm's library (an in-memory object store), used because Realm's native library
 * can't run on a JVM. A list of stored objects that can be queried.
 */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    RealmQuery<E> where();
}
