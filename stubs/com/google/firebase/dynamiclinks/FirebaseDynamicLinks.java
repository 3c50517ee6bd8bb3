/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links; the served
 * 18.0.0 needs Google Play services to read a link). The link service is not rebuilt: the link is
 * read from the intent the app was opened with, and a "short" link is the long link form built
 * from the parameters (see DynamicLink.Builder).
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * Null data when the intent holds no link. A long dynamic link gives its "link" parameter as
     * the deep link, with the link's utm_ parameters added to it.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        String deepLink = data.isHierarchical() ? data.getQueryParameter("link") : null;
        if (deepLink == null) return Tasks.forResult(new PendingDynamicLinkData(data));
        Uri.Builder link = Uri.parse(deepLink).buildUpon();
        for (String name : data.getQueryParameterNames()) {
            if (name.startsWith("utm_")) link.appendQueryParameter(name, data.getQueryParameter(name));
        }
        return Tasks.forResult(new PendingDynamicLinkData(link.build()));
    }
}
