/*
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry serves.
 * A working replacement: each bucket is a folder under the app's own files directory, found
 * through the default FirebaseApp's application context.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final FirebaseApp app;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(FirebaseApp.getInstance());
        }
        return instance;
    }

    /** A location in the app's default bucket (the storage bucket of its FirebaseOptions). */
    public StorageReference getReference(String location) {
        String bucket = app.getOptions().getStorageBucket();
        return new StorageReference(this, bucket == null ? "default" : bucket, "").child(location);
    }

    /** A location given as gs://bucket/path. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        if (!"gs".equals(uri.getScheme()) || uri.getAuthority() == null) {
            throw new IllegalArgumentException("Not a gs:// storage location: " + fullUrl);
        }
        return new StorageReference(this, uri.getAuthority(), "").child(uri.getPath() == null ? "" : uri.getPath());
    }

    /** The bytes a file or content Uri names, read through the app's ContentResolver. */
    InputStream open(Uri uri) throws FileNotFoundException {
        return app.getApplicationContext().getContentResolver().openInputStream(uri);
    }

    File bucketDir(String bucket) {
        return new File(new File(app.getApplicationContext().getFilesDir(), "firebase-storage"), bucket);
    }
}
