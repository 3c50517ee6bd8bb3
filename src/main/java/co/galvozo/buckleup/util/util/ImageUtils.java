package co.galvozo.buckleup.util.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

/**
 * Sizes of images and views.
 */
public class ImageUtils {

    /**
     * Density-independent pixels in pixels on this device.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The largest power of two by which the image whose bounds are in options can be scaled down
     * while both sides stay at least the requested size. 1 when the bounds are unknown.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        int inSampleSize = 1;
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
