// Stand-in for ZGallery (com.mzelzoghbi.zgallery): builder that opens ZGalleryActivity on the given images.
package com.mzelzoghbi.zgallery;

import android.app.Activity;
import android.content.Intent;

import com.mzelzoghbi.zgallery.entities.ZColor;

import java.util.ArrayList;

public class ZGallery {

    static final String EXTRA_IMAGES = "images";
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_TITLE_COLOR = "title_color";
    static final String EXTRA_BACKGROUND_COLOR = "background_color";
    static final String EXTRA_TOOLBAR_COLOR_RES = "toolbar_color_res";

    private final Activity activity;
    private final Intent intent;

    private ZGallery(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        intent = new Intent(activity, ZGalleryActivity.class).putStringArrayListExtra(EXTRA_IMAGES, images);
    }

    public static ZGallery with(Activity activity, ArrayList<String> images) {
        return new ZGallery(activity, images);
    }

    public ZGallery setSelectedImgPosition(int position) {
        intent.putExtra(EXTRA_POSITION, position);
        return this;
    }

    public ZGallery setToolbarTitleColor(ZColor color) {
        intent.putExtra(EXTRA_TITLE_COLOR, color.toColor());
        return this;
    }

    public ZGallery setGalleryBackgroundColor(ZColor color) {
        intent.putExtra(EXTRA_BACKGROUND_COLOR, color.toColor());
        return this;
    }

    public ZGallery setToolbarColorResId(int colorRes) {
        intent.putExtra(EXTRA_TOOLBAR_COLOR_RES, colorRes);
        return this;
    }

    public ZGallery setTitle(String title) {
        intent.putExtra(EXTRA_TITLE, title);
        return this;
    }

    public void show() {
        activity.startActivity(intent);
    }
}
