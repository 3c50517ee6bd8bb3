/*
 * Contract the gallery screen implements for its presenter. It covers dialogs and toasts,
 * selection mode, adding and hiding images in the list, picking from the camera or library, and
 * the external cache directory where downloaded pictures are written.
 */
package co.galvozo.buckleup.profile.gallery;

import android.net.Uri;

import java.io.File;

public interface ProfileGalleryView {

    void initDI();

    void initUI();

    void showFullScreenGallery(int position);

    void setSelectionEnabled(boolean selectionEnabled);

    void showSelectionLayout();

    void hideSelectionLayout();

    void deleteSelectedImages();

    void updatePicturesSelected(boolean selected);

    void showImagePickerDialog();

    void checkCameraPermission();

    void pickImageFromCamera();

    void pickImageFromLibrary();

    void showToastError(String message);

    void storeProfilePictureInRealm(byte[] byteArray);

    void compressProfilePicture(Uri resultUri);

    /**
     * position is the picture's index in the user's Realm list. isProfile is true only for the
     * picture whose URL matches the user's profile picture.
     */
    void addProfileImageFromDB(byte[] data, String url, String uri, boolean isProfile, int position);

    void hideSelectedImagesFromAdapter();

    void initRecyclerView();

    boolean isSelectionEnabled();

    void pushAnalytics(String eventName);

    void showPictureLimitToast();

    /**
     * Directory where downloadImage writes downloaded bitmaps as JPEG files.
     */
    File getExternalCacheDirPresenter();
}
