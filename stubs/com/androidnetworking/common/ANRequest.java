// Stand-in for Fast Android Networking (com.androidnetworking.common): a GET request run through OkHttp on
// OkHttp's own threads; the body is decoded with BitmapFactory and the listener is called on the main thread.
package com.androidnetworking.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final Object tag;
    private final Bitmap.Config bitmapConfig;

    private ANRequest(GetRequestBuilder builder) {
        url = builder.url;
        tag = builder.tag;
        bitmapConfig = builder.bitmapConfig;
    }

    public void getAsBitmap(final BitmapRequestListener listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).build();
        } catch (RuntimeException e) {
            deliver(mainThread, listener, null, new ANError(e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(mainThread, listener, null, new ANError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status gives an ANError holding only a message in this stub;
                        // the library's ANError also carries the status code and error body, read
                        // through getErrorCode and getErrorBody.
                        deliver(mainThread, listener, null, new ANError("HTTP " + response.code() + " for " + url));
                        return;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = bitmapConfig;
                    Bitmap bitmap;
                    try (InputStream body = response.body().byteStream()) {
                        bitmap = BitmapFactory.decodeStream(body, null, options);
                    }
                    if (bitmap == null) {
                        deliver(mainThread, listener, null, new ANError("Response is no image: " + url));
                    } else {
                        deliver(mainThread, listener, bitmap, null);
                    }
                } catch (IOException | RuntimeException e) {
                    deliver(mainThread, listener, null, new ANError(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(Handler mainThread, final BitmapRequestListener listener,
                                final Bitmap bitmap, final ANError error) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onResponse(bitmap);
                } else {
                    listener.onError(error);
                }
            }
        });
    }

    public static class GetRequestBuilder {
        private final String url;
        private Object tag;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** OkHttp starts every call at once, so all priorities are served alike. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder setBitmapConfig(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
