/*
 * Stand-in for Realm's library: an in-memory object store, used because Realm's native library
 * can't run on a JVM. Every instance works on one shared default store.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Realm DEFAULT = new Realm();
    private static final Map<Class<?>, List<Object>> objects = new HashMap<>();
    private static final List<Listener> listeners = new ArrayList<>();
    private static Thread writer;
    private static int depth;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    /**
     * Runs the transaction on the calling thread, one writer at a time. A transaction opened
     * inside another joins it; change listeners are told when the outermost one commits.
     */
    public void executeTransaction(Transaction transaction) {
        boolean committed = false;
        synchronized (Realm.class) {
            writer = Thread.currentThread();
            depth++;
            boolean done = false;
            try {
                transaction.execute(this);
                done = true;
            } finally {
                if (!done) {
                    cancelTransaction();
                }
            }
            if (isInTransaction() && --depth == 0) {
                writer = null;
                committed = true;
            }
        }
        if (committed) {
            notifyListeners();
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransaction(transaction);
        onSuccess.onSuccess();
    }

    public boolean isInTransaction() {
        return writer == Thread.currentThread();
    }

    /**
     * Ends the open transaction without a commit. The objects keep the changes already made: the
     * store holds plain objects and has nothing to roll back to.
     */
    public void cancelTransaction() {
        if (isInTransaction()) {
            writer = null;
            depth = 0;
        }
    }

    /** Nothing to release: all instances share the one in-memory store. */
    public void close() {
    }

    /** Makes and stores a new object whose RealmList fields start as empty lists. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getConstructor().newInstance();
            for (Field field : fields(clazz)) {
                if (field.getType() == RealmList.class) {
                    field.set(object, new RealmList<>());
                }
            }
            synchronized (objects) {
                stored(clazz).add(object);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't create " + clazz.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (objects) {
            return new RealmQuery<>((List<E>) (List<?>) stored(clazz));
        }
    }

    private static List<Object> stored(Class<?> clazz) {
        List<Object> list = objects.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            objects.put(clazz, list);
        }
        return list;
    }

    /** Unregisters the object, takes it out of every stored list and clears links to it. */
    static void delete(final RealmModel model) {
        synchronized (objects) {
            stored(model.getClass()).removeIf(object -> object == model);
            for (List<Object> list : objects.values()) {
                for (Object holder : list) {
                    for (Field field : fields(holder.getClass())) {
                        try {
                            Object value = field.get(holder);
                            if (value instanceof RealmList) {
                                ((RealmList<?>) value).removeIf(object -> object == model);
                            } else if (value == model) {
                                field.set(holder, null);
                            }
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }

    /** The instance fields of a class and its superclasses, made accessible. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    static void addChangeListener(Object collection, RealmChangeListener<?> listener) {
        synchronized (listeners) {
            for (Listener entry : listeners) {
                if (entry.collection == collection && entry.listener == listener) {
                    return;
                }
            }
            listeners.add(new Listener(collection, (RealmChangeListener<Object>) listener));
        }
    }

    static void removeChangeListener(RealmChangeListener<?> listener) {
        synchronized (listeners) {
            listeners.removeIf(entry -> entry.listener == listener);
        }
    }

    /** Tells each listener on the looper of the thread that added it, as Realm does. */
    private static void notifyListeners() {
        List<Listener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (Listener entry : current) {
            if (entry.looper == null) {
                entry.run();
            } else {
                new Handler(entry.looper).post(entry);
            }
        }
    }

    private static class Listener implements Runnable {
        final Object collection;
        final RealmChangeListener<Object> listener;
        final Looper looper = Looper.myLooper();

        Listener(Object collection, RealmChangeListener<Object> listener) {
            this.collection = collection;
            this.listener = listener;
        }

        @Override
        public void run() {
            synchronized (listeners) {
                if (!listeners.contains(this)) {
                    return;
                }
            }
            listener.onChange(collection);
        }
    }
}
