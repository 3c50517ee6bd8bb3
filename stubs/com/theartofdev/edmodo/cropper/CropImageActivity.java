// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): a crop screen that shows the image and,
// on "Crop", cuts the largest centred part with the asked aspect ratio, writes it as a JPEG file in the cache
// and returns its file Uri (RESULT_OK), or the failure (CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library's screen, where the user moves and resizes a crop window, this one has no
 * crop window: tapping Crop always cuts the largest centred region, at the fixed aspect ratio if
 * one is set, otherwise the whole image.
 */
public class CropImageActivity extends Activity {

    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndFinish();
            }
        });
        root.addView(crop);
        setContentView(root);
        try {
            source = decode((Uri) getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE));
            preview.setImageBitmap(source);
        } catch (IOException e) {
            finishWithError(e);
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            throw new FileNotFoundException("No image to crop");
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        }
    }

    private void cropAndFinish() {
        int width = source.getWidth();
        int height = source.getHeight();
        if (getIntent().getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
            int aspectX = Math.max(1, getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 1));
            int aspectY = Math.max(1, getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 1));
            // The widest box of ratio aspectX:aspectY that fits in the image.
            if ((long) width * aspectY > (long) height * aspectX) {
                width = Math.max(1, height * aspectX / aspectY);
            } else {
                height = Math.max(1, width * aspectY / aspectX);
            }
        }
        // For a 4000x3000 image at 1:1, width becomes 3000*1/1 = 3000, so the cut starts at x =
        // (4000-3000)/2 = 500, y = 0.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        finish();
    }

    private void finishWithError(Exception error) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, error));
        finish();
    }
}
