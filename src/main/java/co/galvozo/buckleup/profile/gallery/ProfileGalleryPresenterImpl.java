/*
 * Presenter for the profile picture gallery. It reads and writes the stored user record in Realm,
 * calls the profile service through RxJava for uploads and deletions, and passes results back to
 * the view. Each local access opens the default Realm, finds the user by NIKI_ID through
 * findInRealm, runs one transaction and closes the instance. A successful upload stores a new
 * picture record and reports its list index to the view, and a successful deletion removes the
 * same indexes locally. Loading lists the stored pictures, then downloads any picture that has a
 * URL but no local URI, caches it as a JPEG and writes the file URI back.
 */
package co.galvozo.buckleup.profile.gallery;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.RemovePictureRequest;
import co.galvozo.buckleup.models.responses.os.actions.RemovePictureResponse;
import co.galvozo.buckleup.models.responses.os.actions.UploadPictureModel;
import co.galvozo.buckleup.models.responses.os.actions.UploadPictureResponse;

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
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileGalleryPresenterImpl implements ProfileGalleryPresenter {

    /**
     * Set by the constructor and then again by field injection. onDestroy nulls it, and the
     * download callback checks for null before using it.
     */
    @Inject
    ProfileGalleryView profileGalleryView;

    @Inject
    ProfileService profileService;

    /**
     * Holds every upload and delete subscription so onDestroy can cancel them all with one
     * clear(), which leaves the container reusable.
     */
    @Inject
    CompositeDisposable compositeDisposable;

    /**
     * Key matched against the "id" field. Every user lookup in this class passes it to
     * findInRealm, so all methods work on this one user record.
     */
    public static final String NIKI_ID = "nikikeyid";

    @Inject
    public ProfileGalleryPresenterImpl(ProfileGalleryView profileGalleryView, ProfileService profileService, CompositeDisposable compositeDisposable) {
        this.profileGalleryView = profileGalleryView;
        this.profileService = profileService;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void showSelectionLayout() {
        profileGalleryView.showSelectionLayout();
    }

    /**
     * In selection mode the same action deletes the selected images. Otherwise it counts the
     * stored pictures and opens the picker only while the count is under five.
     */
    @Override
    public void choseImage(boolean mSelectionEnabled) {
        if (mSelectionEnabled) {
            profileGalleryView.deleteSelectedImages();
        } else {
            // A one-element array lets the anonymous transaction hand a value back, since captured
            // locals must be effectively final. It stays 0 when no user is stored, so the picker
            // still opens.
            final int[] imageSize = new int[1];
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel user = findInRealm(realm, NIKI_ID);

                    if (user != null) {
                        imageSize[0] = user.getPictureArray().size();
                    }

                }
            });
            realm.close();

            // With 4 stored pictures the picker opens, while with 5 or more the limit toast shows
            // instead.
            if (imageSize[0] < 5) {
                profileGalleryView.showImagePickerDialog();
            } else {
                profileGalleryView.showPictureLimitToast();
            }
        }
    }

    @Override
    public void hideSelectionLayout() {
        profileGalleryView.hideSelectionLayout();
    }

    @Override
    public void pickImageFromCamera() {
        profileGalleryView.pickImageFromCamera();
    }

    /**
     * Reads the user's pixel value from Realm, Base64-encodes the image bytes and sends them,
     * marked as JPG, with the signed-in Firebase user's uid. The uri is not uploaded; it is kept
     * so it can be stored beside the server URL once the server answers.
     */
    @Override
    public void uploadPicture(byte[] profileImage, String uri) {
        // Same one-element array pattern as in choseImage. pix[0] stays null when no user record
        // exists and is passed to the service as it is.
        final String[] pix = new String[1];
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);

                if (user != null) {
                    pix[0] = user.getPixel();
                }

            }
        });

        realm.close();

        // NO_WRAP keeps the encoded string on one line, instead of the line break every 76
        // characters that the default flag adds.
        String pictureBase64 = Base64.encodeToString(profileImage, Base64.NO_WRAP);
        Timber.d("Picture Bytes size " + profileImage.length);

        FirebaseUser fUser = FirebaseAuth.getInstance().getCurrentUser();
        UploadPictureModel uploadPictureModel = new UploadPictureModel();
        uploadPictureModel.setPicture(pictureBase64);
        uploadPictureModel.setFormat(".JPG");

        Observable<UploadPictureResponse> uploadPictureResponseObservable = profileService.uploadUserPicture(pix[0], fUser.getUid(), uploadPictureModel);
        workForUploadPicture(uploadPictureResponseObservable, uri);
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread. On
     * success the returned server URL and the local uri are saved as a new picture; on failure
     * only an error toast is shown and Realm is left unchanged.
     */
    @Override
    public void workForUploadPicture(Observable<UploadPictureResponse> uploadPictureResponseObservable, String uri) {
        compositeDisposable.add(
                uploadPictureResponseObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<UploadPictureResponse>() {
                            @Override
                            public void onNext(UploadPictureResponse uploadPictureResponse) {
                                Timber.d("Image Uploaded to the server " + uploadPictureResponse.getNewObject().getUrl());
                                setImageBitmapIntoDB(Uri.parse(uri), uploadPictureResponse.getNewObject().getUrl());
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.d("Image Uploaded Error " + e.toString());
                                profileGalleryView.showToastError("Picture could not be uploaded. Try again later..");
                            }

                            @Override
                            public void onComplete() {
                                Timber.d("Image Uploaded Completed");
                            }
                        })
        );
    }

    /**
     * Creates a Realm-managed PictureModel holding the server URL and the local uri, appends it to
     * the user's list and tells the view to add it as a non-profile image. For example, with three
     * pictures already stored, the new one is appended and reported at position 3.
     */
    @Override
    public void setImageBitmapIntoDB(final Uri resultUri, final String profilePicUrl) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);

                // The object is created before the user check. Only the branch below attaches it
                // to the user and notifies the view.
                PictureModel pictureModel = realm.createObject(PictureModel.class);
                pictureModel.setType(".JPG");
                pictureModel.setUrl(profilePicUrl);
                pictureModel.setUri(resultUri.toString());

                if (user != null) {
                    if (user.getPictureArray() != null) {
                        user.getPictureArray().add(pictureModel);
                        profileGalleryView.addProfileImageFromDB(pictureModel.getData(), pictureModel.getUrl(), pictureModel.getUri(), false, user.getPictureArray().indexOf(pictureModel));
                    } else {
                        RealmList<PictureModel> pictureModels = new RealmList<>();
                        pictureModels.add(pictureModel);

                        user.setPictureArray(pictureModels);
                        profileGalleryView.addProfileImageFromDB(pictureModel.getData(), pictureModel.getUrl(), pictureModel.getUri(), false, user.getPictureArray().indexOf(pictureModel));
                    }

                    Timber.d("User Image Stored Info:");
                    Timber.d(user.getFirstName() + " " + user.getLastName() + " " + user.getDob() + " " + pictureModel.getType());

                }
            }
        });

        realm.close();
    }

    /**
     * Returns the first UserModel whose "id" equals userID, or null if none matches. The result is
     * a managed object, so it is only usable while the Realm passed in stays open.
     */
    @Override
    public UserModel findInRealm(Realm realm, String userID) {
        return realm.where(UserModel.class).equalTo("id", userID).findFirst();
    }

    /**
     * Sends each stored picture to the view in list order, together with its index. The picture
     * whose URL equals the user's profile picture URL is flagged as the profile image, and
     * pictures without a URL are always sent as non-profile.
     */
    @Override
    public void loadAllPicturesFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);

                if (user != null) {
                    if (user.getPictureArray() != null) {
                        for (PictureModel pictureModel : user.getPictureArray()) {
                            if (pictureModel.getUrl() != null) {
                                // Reads user.getProfilePicture() for every picture that has a URL,
                                // so the profile picture object must exist whenever such a picture
                                // is stored.
                                if (pictureModel.getUrl().equals(user.getProfilePicture().getUrl())) {
                                    profileGalleryView.addProfileImageFromDB(pictureModel.getData(), pictureModel.getUrl(), pictureModel.getUri(), true, user.getPictureArray().indexOf(pictureModel));
                                } else {
                                    profileGalleryView.addProfileImageFromDB(pictureModel.getData(), pictureModel.getUrl(), pictureModel.getUri(), false, user.getPictureArray().indexOf(pictureModel));
                                }
                            } else {
                                profileGalleryView.addProfileImageFromDB(pictureModel.getData(), pictureModel.getUrl(), pictureModel.getUri(), false, user.getPictureArray().indexOf(pictureModel));
                            }
                        }
                    }
                }

            }
        });
        realm.close();
        // Runs after this Realm is closed and opens its own instance, so downloads start only
        // after every entry has been sent to the view.
        checkImagesUri();
    }

    /**
     * Turns the adapter's image list into the indexes of its selected entries. For example,
     * selection flags [false, true, true] give positions [1, 2]. These positions are sent to the
     * server and later used as indexes into the Realm picture list, so the adapter and that list
     * must stay in the same order.
     */
    @Override
    public void deleteSelectedImages(ArrayList<GalleryImage> selected) {
        ArrayList<Integer> positions = new ArrayList<>();
        int pos = 0;
        for (GalleryImage image : selected) {
            if (image.isSelected())
                positions.add(pos);
            pos++;
        }

        final String[] pix = new String[1];
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);

                if (user != null) {
                    pix[0] = user.getPixel();
                }

            }
        });
        realm.close();

        FirebaseUser fUser = FirebaseAuth.getInstance().getCurrentUser();
        RemovePictureRequest removePictureRequest = new RemovePictureRequest();
        removePictureRequest.setPosition(positions);

        Observable<RemovePictureResponse> removePictureResponseObservable = profileService.removeUserPictures(pix[0], fUser.getUid(), removePictureRequest);
        workForDeletePicture(removePictureResponseObservable, positions);
    }

    /**
     * On success the view first hides the selected items, then the same positions are removed from
     * Realm. On error nothing local changes and an error toast is shown.
     */
    @Override
    public void workForDeletePicture(Observable<RemovePictureResponse> removePictureResponseObservable, ArrayList<Integer> positions) {
        compositeDisposable.add(
                removePictureResponseObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<RemovePictureResponse>() {
                            @Override
                            public void onNext(RemovePictureResponse removePictureResponse) {
                                Timber.d("Images deleted from the server");
                                profileGalleryView.hideSelectedImagesFromAdapter();
                                removePicturesFromRealm(positions);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.d("Image Uploaded Error " + e.toString());
                                profileGalleryView.showToastError("Pictures could not be deleted. Try again later..");
                            }

                            @Override
                            public void onComplete() {
                                Timber.d("Image Uploaded Completed");
                            }
                        })
        );
    }

    /**
     * Removes the given indexes from the user's picture list in a single transaction. Positions
     * beyond the list size are never matched and so are ignored.
     */
    @Override
    public void removePicturesFromRealm(final ArrayList<Integer> positions) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);

                if (user != null) {
                    if (user.getPictureArray() != null) {
                        // Walks from the end so removals do not shift indexes still to be checked.
                        // With positions [1, 2] on a list of four, index 2 goes first and then 1,
                        // which leaves the items that were at 0 and 3.
                        for (int j = user.getPictureArray().size() - 1; j >= 0; j--) {
                            if (positions.contains(j))
                                user.getPictureArray().remove(j);
                        }
                    }

                }
            }
        });

        realm.close();
    }

    /**
     * Collects the URLs of pictures that have no local URI and hands them to
     * startDownloadingImages after the Realm is closed.
     */
    @Override
    public void checkImagesUri() {
        final ArrayList<String> urls = new ArrayList<>();

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);

                if (user != null) {
                    if (user.getPictureArray() != null) {
                        for (PictureModel pictureModel : user.getPictureArray()) {
                            if (pictureModel.getUri() == null) {
                                urls.add(pictureModel.getUrl());
                                Timber.d("Picture URL " + pictureModel.getUrl());
                            }
                        }
                    }
                }

            }
        });

        realm.close();

        startDownloadingImages(urls);
    }

    /**
     * Each download gets the URL's first position in the list as its index. For two different URLs
     * that gives 0 and 1; the index only feeds the cache file name.
     */
    @Override
    public void startDownloadingImages(ArrayList<String> urls) {
        for (String url : urls) {
            downloadImage(url, urls.indexOf(url));
        }
    }

    /**
     * Fetches the image as an ARGB_8888 bitmap with immediate priority, writes it at JPEG quality
     * 100 into the view's external cache directory, then stores the file URI on the picture with
     * this URL. A failed request changes nothing.
     */
    @Override
    public void downloadImage(final String url, final int index) {
        AndroidNetworking.get(url)
                .setTag("imageRequestTag")
                .setPriority(Priority.IMMEDIATE)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
                .getAsBitmap(new BitmapRequestListener() {
                    @Override
                    public void onResponse(Bitmap response) {
                        Timber.d("FACEBOOK BITMAP HERE");
                        // This callback can arrive after onDestroy has nulled the view; in that
                        // case the bitmap is dropped.
                        if (profileGalleryView == null) return;
                        File cacheDir = profileGalleryView.getExternalCacheDirPresenter();
                        // The index is placed inside the pattern, and SimpleDateFormat treats
                        // digits as literal text, so it appears right after the seconds. Two
                        // downloads that finish in the same second therefore still get different
                        // names when their indexes differ.
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss" + index).format(new Date());
                        String imageFileName = "JPG_" + timeStamp + "_";
                        File photo = new File(cacheDir.getPath(), imageFileName + ".jpg");

                        try {
                            FileOutputStream ostream = new FileOutputStream(photo);
                            // The inner finally closes the stream even if compress or flush
                            // throws. The outer catch logs any error and skips the Realm update,
                            // so that picture keeps a null URI.
                            try {
                                response.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                                ostream.flush();
                            } finally {
                                ostream.close();
                            }

                            Uri uri = Uri.fromFile(photo);
                            updateUriPicture(uri.toString(), url);
                        } catch (Exception e) {
                            Timber.e(e.toString());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }

    /**
     * Queries the user's picture list for the first entry with this URL and stores the local file
     * URI on it. If no entry matches, or there is no user or list, nothing changes.
     */
    @Override
    public void updateUriPicture(final String uri, final String url) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);

                if (user != null) {
                    if (user.getPictureArray() != null) {
                        PictureModel pictureModel = user.getPictureArray().where().equalTo("url", url).findFirst();
                        Timber.d("Picture Uri " + uri);
                        if (pictureModel != null) {
                            pictureModel.setUri(uri);
                        }
                    }
                }

            }
        });
        realm.close();
    }

    /**
     * clear() disposes any pending uploads and deletions. Nulling the view lets the download
     * callback detect that the screen is gone.
     */
    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        profileGalleryView = null;
    }
}
