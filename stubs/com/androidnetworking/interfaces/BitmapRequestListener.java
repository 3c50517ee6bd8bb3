// Stand-in for Fast Android Networking (com.androidnetworking.interfaces): answer of a bitmap request.
package com.androidnetworking.interfaces;

import android.graphics.Bitmap;

import com.androidnetworking.error.ANError;

public interface BitmapRequestListener {

    void onResponse(Bitmap response);

    void onError(ANError anError);
}
