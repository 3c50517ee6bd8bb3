package co.galvozo.buckleup.util.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter's subscriptions, in a form that can travel in an Intent extra ("mystery") to
 * ProfileActivity, which clears them. CompositeDisposable is final, so this wraps one.
 * Only a key is parcelled: within the process, reading the extra back gives the very instance that
 * was put in, so clear() cancels the sending presenter's requests. In another process it gives a
 * new, empty container.
 */
public class CompositeDisposableBuckle implements Parcelable {

    private static final Map<Integer, WeakReference<CompositeDisposableBuckle>> INSTANCES = new HashMap<>();
    private static int lastKey;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final int key;

    public CompositeDisposableBuckle() {
        synchronized (INSTANCES) {
            key = ++lastKey;
            INSTANCES.put(key, new WeakReference<>(this));
        }
    }

    public boolean add(Disposable disposable) {
        return compositeDisposable.add(disposable);
    }

    /**
     * Disposes every subscription added so far; later ones can still be added.
     */
    public void clear() {
        compositeDisposable.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
    }

    public static final Creator<CompositeDisposableBuckle> CREATOR = new Creator<CompositeDisposableBuckle>() {
        @Override
        public CompositeDisposableBuckle createFromParcel(Parcel in) {
            int key = in.readInt();
            synchronized (INSTANCES) {
                WeakReference<CompositeDisposableBuckle> reference = INSTANCES.get(key);
                CompositeDisposableBuckle instance = reference != null ? reference.get() : null;
                return instance != null ? instance : new CompositeDisposableBuckle();
            }
        }

        @Override
        public CompositeDisposableBuckle[] newArray(int size) {
            return new CompositeDisposableBuckle[size];
        }
    };
}
