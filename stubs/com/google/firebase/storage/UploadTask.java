/*
 * Stand-in for Firebase Storage's UploadTask (com.google.firebase:firebase-storage, not served):
 * only its TaskSnapshot, the result type of StorageReference.putFile's Task.
 */
package com.google.firebase.storage;

public class UploadTask {

    /** The finished upload; the app reads nothing from it. */
    public static class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
