/*
 * Stand-in for Firebase Storage's StorageReference (com.google.firebase:firebase-storage, not
 * served): a path in a bucket folder of FirebaseStorage; putFile stores the bytes a Uri names
 * there, and the download URL is a file Uri that reads them back. Both answer with a finished
 * Task (the real putFile's UploadTask is a Task of the same TaskSnapshot).
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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

    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        File file = new File(storage.bucketDir(bucket), path);
        file.getParentFile().mkdirs();
        try (InputStream in = storage.open(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Uri> getDownloadUrl() {
        File file = new File(storage.bucketDir(bucket), path);
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location gs://" + bucket + "/" + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
