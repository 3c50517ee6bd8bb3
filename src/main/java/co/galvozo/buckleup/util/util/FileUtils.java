package co.galvozo.buckleup.util.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files the app writes.
 */
public class FileUtils {

    /**
     * Creates a new, empty JPEG file in the app's external cache directory (the directory the
     * FileProvider "co.galvozo.buckleup.fileprovider" shares), for the camera to write a photo to.
     */
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile("JPG_" + timeStamp + "_", ".jpg", context.getExternalCacheDir());
    }
}
