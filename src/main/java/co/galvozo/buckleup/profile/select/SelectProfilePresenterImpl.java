/*
 * Presenter for choosing a profile picture from the pictures stored in Realm under the user record
 * whose id is NIKI_ID. Loading sends each stored picture to the view. Any picture with no local
 * uri is then downloaded by its url, written as a JPEG into the view's external cache dir, and its
 * file uri is saved back to Realm before the view refreshes that item. Selecting sends the user's
 * pixel, the Firebase uid and the index to ProfileService, and only on success marks that picture
 * as the profile picture. Each Realm method opens the default instance, runs one synchronous
 * transaction and closes it on return.
 */
package co.galvozo.buckleup.profile.select;

import android.graphics.Bitmap;
import android.net.Uri;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.SelectPictureResponse;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class SelectProfilePresenterImpl implements SelectProfilePresenter {

    /**
     * Id passed to findInRealm by every method here, so all reads and writes target this one user
     * record.
     */
    public static final String NIKI_ID = "nikikeyid";

    /**
     * Set by the constructor and set again by field injection; onDestroy sets it to null, and the
     * download callback checks for that before using it.
     */
    @Inject
    SelectProfileView selectProfileView;

    @Inject
    CompositeDisposable compositeDisposable;

    @Inject
    ProfileService profileService;


    @Inject
    public SelectProfilePresenterImpl(SelectProfileView selectProfileView, ProfileService profileService, CompositeDisposable compositeDisposable){
        this.selectProfileView = selectProfileView;
        this.compositeDisposable = compositeDisposable;
        this.profileService = profileService;

    }

    @Override
    public void loadAllPicturesFromRealm() {
        // executeTransaction runs the block synchronously on this thread, so close only happens
        // after every addProfileImageFromDB call is done.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                UserModel user = findInRealm(realm, NIKI_ID);
                // With no user record or no picture array, nothing is added to the view, but the
                // download check below still runs.
                if (user != null && user.getPictureArray() != null) {
                    for (PictureModel p : user.getPictureArray()) {
                        selectProfileView.addProfileImageFromDB(p.getData(), p.getUrl(), p.getUri());
                    }
                }

            }
        });
        realm.close();
        // Runs after the view has every stored picture, so finished downloads refresh items that
        // already exist.
        checkImagesUri();
    }

    @Override
    public void checkImagesUri() {
        // Filled inside the transaction and read after close; it holds plain strings, so no Realm
        // object is used after its instance closes.
        final ArrayList<String> URLs = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null && user.getPictureArray() != null) {
                    for (PictureModel p : user.getPictureArray()) {
                        // A null uri means the picture has no local file yet, and only these
                        // pictures are queued for download.
                        if (p.getUri() == null) {
                            URLs.add(p.getUrl());
                            Timber.d("Picture URL " + p.getUrl());
                        }
                    }
                }

            }
        });
        realm.close();

        startDownloadingImages(URLs);
    }

    @Override
    public void startDownloadingImages(ArrayList<String> URLs) {
        for (String url : URLs) {
            // indexOf gives the url's place in the list, for example 2 for the third url, and that
            // number ends up in the file name.
            downloadImage(url, URLs.indexOf(url));
        }
    }

    @Override
    public void downloadImage(String url, int count) {

        // Fetches the url as an ARGB_8888 bitmap at immediate priority; every request carries the
        // same tag.
        AndroidNetworking.get(url)
                .setTag("imageRequestTag")
                .setPriority(Priority.IMMEDIATE)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
                .getAsBitmap(new BitmapRequestListener() {
                    @Override
                    public void onResponse(Bitmap response) {
                        Timber.d("FACEBOOK BITMAP HERE");
                        // After onDestroy the view is null, so a late response is dropped without
                        // writing a file.
                        if (selectProfileView == null) return;
                        File dir = selectProfileView.getExternalCacheDirPresenter();
                        // count is appended to the pattern, and SimpleDateFormat copies digits
                        // literally because they are not pattern letters. With count 2 the stamp
                        // ends with the seconds followed by 2, so two downloads that finish in the
                        // same second still get different files.
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss" + count).format(new Date());
                        String imageFileName = "JPG_" + timeStamp + "_";
                        // The file is named JPG_ plus the stamp plus a trailing underscore, with
                        // the .jpg extension, inside the cache dir.
                        File file = new File(dir.getPath(), imageFileName + ".jpg");
                        try {
                            FileOutputStream outputStream = new FileOutputStream(file);
                            try {
                                // 100 is the highest JPEG quality. The finally block closes the
                                // stream even if compress or flush throws.
                                response.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                            } finally {
                                outputStream.close();
                            }

                            // Only reached when the write succeeded. Any exception above is logged
                            // and the picture keeps its null uri, so the next checkImagesUri
                            // queues it again.
                            updateUriPicture(Uri.fromFile(file).toString(), url);
                        } catch (Exception e) {
                            Timber.e(e.toString());
                        }


                    }



                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }

    @Override
    public void updateUriPicture(final String uri, final String url) {
        // holds the picture's index, written inside the transaction
        final int[] position = new int[1];
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);
                if(user != null && user.getPictureArray()!= null){
                    // Matches the picture by url within this user's array only, taking the first
                    // match.
                    PictureModel picture = user.getPictureArray().where().equalTo("url", url).findFirst();
                    // The picture's position in the array is sent to the view as the item to
                    // refresh.
                    position[0] = user.getPictureArray().indexOf(picture);
                    Timber.d("Picture Uri " + uri);
                    if(picture != null) {
                        picture.setUri(uri);
                    }
                }
            }
        });
        realm.close();
        // Called after close, using only the plain values saved during the transaction.
        selectProfileView.notifyItemChanged(position[0], uri);
    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        // Returns the first UserModel whose id field equals id, or null when none does; the result
        // can only be used while the given realm is open.
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    @Override
    public void setImageBitmapIntoDB(final Uri resultUri) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // The new picture becomes the profile picture but is not added to the picture
                    // array, so it is neither listed nor queued for download. Its url is a
                    // placeholder text because the image exists only at resultUri.
                    PictureModel profile = realm.createObject(PictureModel.class);
                    profile.setType(".JPG");
                    profile.setUrl("none yet");
                    profile.setUri(resultUri.toString());

                    user.setProfilePicture(profile);

                    Timber.d(user.getFirstName() +" " + user.getLastName() + " " + user.getDob() + " " + user.getProfilePicture().getType() + " ");
                }
            }
        });
        realm.close();
    }

    @Override
    public void selectPicture(int index) {
        // Carries the user's pixel out of the transaction for use after close; it stays null when
        // there is no user record.
        final String[] pixel = new String[1];
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                UserModel user = findInRealm(realm, NIKI_ID);
                if(user != null){
                   pixel[0] = user.getPixel();
                }
            }
        });
        realm.close();
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Sends the pixel, the current Firebase uid and the chosen index; the response is handled
        // in workForSelectPicture.
        Observable<SelectPictureResponse> responseObservable = profileService.selectUserPicture(pixel[0], currentUser.getUid(), index);
        workForSelectPicture(responseObservable, index);
    }

    @Override
    public void workForSelectPicture(Observable<SelectPictureResponse> responseObservable, final int index) {
        // The request runs on the io scheduler and results arrive on the main thread. Adding the
        // observer to compositeDisposable lets onDestroy cancel it, so no callback reaches a view
        // that has been set to null.
        compositeDisposable.add(responseObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<SelectPictureResponse>() {
                    @Override
                    public void onNext(SelectPictureResponse selectPictureResponse) {
                        Timber.d("Select Profile picture response " + selectPictureResponse.getNewObject().getUrl());
                        // The Realm profile picture changes only after the server accepts the
                        // selection.
                        changeProfilePictureRealm(index);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Profile Select Picture Error " + e.toString());
                        selectProfileView.showToastError("Profile picture could not be selected. Try again later..");
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Image Uploaded Completed");
                    }
                }));
    }

    @Override
    public void changeProfilePictureRealm(final int index) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);
                if(user == null || user.getPictureArray() == null) return;
                // index is used as a position in the user's picture array, which is the order in
                // which loadAllPicturesFromRealm gave pictures to the view.
                user.setProfilePicture(user.getPictureArray().get(index));
                // saveData runs inside the transaction, after the profile picture is set.
                selectProfileView.saveData();
            }
        });
        realm.close();
    }

    @Override
    public void onDestroy() {
        // clear disposes any pending select requests but leaves the container usable.
        compositeDisposable.clear();
        selectProfileView = null;
    }
}
