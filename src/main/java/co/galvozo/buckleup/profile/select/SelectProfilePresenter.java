/*
 * Declares the picture chooser's presenter: loading stored pictures, selecting one by position and
 * making it the profile picture in Realm, downloading images and updating their URIs, and stopping
 * its work on destroy.
 */
package co.galvozo.buckleup.profile.select;

import android.net.Uri;

import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.SelectPictureResponse;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.ArrayList;

public interface SelectProfilePresenter {
    UserModel findInRealm(Realm realm, String id);

    void setImageBitmapIntoDB(Uri selectedImage);

    void loadAllPicturesFromRealm();

    void updateUriPicture(String uriString, String newUrl);

    void checkImagesUri();

    void selectPicture(int position);

    void changeProfilePictureRealm(int position);

    void downloadImage(String url, int position);

    void workForSelectPicture(Observable<SelectPictureResponse> observable, int position);

    void startDownloadingImages(ArrayList<String> urls);

    /**
     * The gallery calls this from its onDestroy, after unbinding its views.
     */
    void onDestroy();

}
