/*
 * Stand-in for FirebaseUI's FirebaseRecyclerOptions (com.firebaseui:firebase-ui-database, whose
 * firebase-database dependency is not served): the query to list and the class of its items.
 */
package com.firebase.ui.database;

import com.google.firebase.database.Query;

public class FirebaseRecyclerOptions<T> {

    final Query query;
    final Class<T> modelClass;

    private FirebaseRecyclerOptions(Query query, Class<T> modelClass) {
        this.query = query;
        this.modelClass = modelClass;
    }

    public static class Builder<T> {
        private Query query;
        private Class<T> modelClass;

        public Builder<T> setQuery(Query query, Class<T> modelClass) {
            this.query = query;
            this.modelClass = modelClass;
            return this;
        }

        public FirebaseRecyclerOptions<T> build() {
            return new FirebaseRecyclerOptions<>(query, modelClass);
        }
    }
}
