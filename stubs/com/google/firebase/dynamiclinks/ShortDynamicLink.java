/*
 * Stand-in for Firebase Dynamic Links' ShortDynamicLink (com.google.firebase:
 * firebase-dynamic-links, which needs Google Play services here): a link made by
 * DynamicLink.Builder.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    Uri getShortLink();
}
