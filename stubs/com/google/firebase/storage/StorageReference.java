/*
 * Stand-in for Firebase Storage's StorageReference (com.google.firebase:firebase-storage, not
 * served): a path in a bucket folder of FirebaseStorage; its download URL is a file Uri that
 * reads the stored bytes back.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String bucket;
    private final String path;

    StorageReference(FirebaseStorage storage, String bucket, String path) {
        this.storage = storage;
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (childPath.length() > 0) childPath.append('/');
            childPath.append(segment);
        }
        return new StorageReference(storage, bucket, childPath.toString());
    }

    public Task<Uri> getDownloadUrl() {
        File file = new File(storage.bucketDir(bucket), path);
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location gs://" + bucket + "/" + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
