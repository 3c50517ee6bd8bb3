/*
 * Declares the presenter operations behind the gallery screen: choosing, uploading, cropping
 * results, Realm reads and writes, image downloads, and deletion with server responses passed as
 * RxJava Observables. The shown activity calls choseImage, uploadPicture, pickImageFromCamera,
 * loadAllPicturesFromRealm, the two selection layout methods, deleteSelectedImages and onDestroy.
 */
package co.galvozo.buckleup.profile.gallery;

import android.net.Uri;

import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.RemovePictureResponse;
import co.galvozo.buckleup.models.responses.os.actions.UploadPictureResponse;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.ArrayList;

public interface ProfileGalleryPresenter {
    void choseImage(boolean isSelectionEnable);

    void uploadPicture(byte[] picture, String pictureUri);

    void workForUploadPicture(Observable<UploadPictureResponse> uploadPictureResponse,
                              String pictureUri);

    void pickImageFromCamera();

    void setImageBitmapIntoDB(Uri resultUri, String profilePicUrl);

    UserModel findInRealm(Realm backgroundRealm, String userId);

    void updateUriPicture(String uri, String url);

    void loadAllPicturesFromRealm();

    void onDestroy();

    void showSelectionLayout();

    void hideSelectionLayout();

    void deleteSelectedImages(ArrayList<GalleryImage> galleryImages);

    /**
     * Pictures are identified by their list positions here and in workForDeletePicture, not by
     * GalleryImage objects.
     */
    void removePicturesFromRealm(ArrayList<Integer> positions);

    void downloadImage(String url, int index);

    void checkImagesUri();

    void startDownloadingImages(ArrayList<String> urls);

    void workForDeletePicture(Observable<RemovePictureResponse> removePictureResponse, ArrayList<Integer> positions);
}
