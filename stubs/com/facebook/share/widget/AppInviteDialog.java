// Plain stand-in for the Facebook SDK (com.facebook.share.widget): Facebook's app-invite dialog needs the
// Facebook app, which this device doesn't have, so it can never be shown.
package com.facebook.share.widget;

import android.app.Fragment;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {

    private AppInviteDialog() {
    }

    public static boolean canShow() {
        return false;
    }

    /** Does nothing: canShow() is false, so there is no dialog to show. */
    public static void show(Fragment fragment, AppInviteContent content) {
    }
}
