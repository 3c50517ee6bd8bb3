/*
 * Implements the map profile presenter: it passes display decisions to the injected view, sends
 * invite and dismiss requests through the profile service, and stores an invited user as a card in
 * Realm. An invite runs createInvite, then inviteUserRequest; on a success response it continues
 * with generateInviteAction, storeTheInviteUser and fetchUserPictureAndProceed. Once the profile
 * picture is saved as a JPEG in the external cache, storeUserWithSwipePicture builds the card in
 * one transaction. Every step that needs the local user looks it up by NIKI_ID in the default
 * Realm, and network subscriptions are collected in the shared CompositeDisposable so that
 * onDestroy can cancel them.
 */
package co.galvozo.buckleup.landing.inv;

import android.graphics.Bitmap;
import android.net.Uri;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.landing.util.MapUser;
import co.galvozo.buckleup.models.models.Trip;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.LocationModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.PreferencesModel;
import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.UserTrips;
import co.galvozo.buckleup.models.realm.socials.InstagramModel;
import co.galvozo.buckleup.models.realm.socials.PinterestModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyAlbum;
import co.galvozo.buckleup.models.realm.socials.SpotifyModel;
import co.galvozo.buckleup.models.responses.os.actions.DismissInviteResponse;
import co.galvozo.buckleup.models.responses.os.user.PersonInviteRequest;
import co.galvozo.buckleup.models.responses.os.user.PersonInvitedResponse;
import co.galvozo.buckleup.util.util.DateUtils;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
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

public class MapProfilePresenterImpl implements MapProfilePresenter {

  /**
   * Id of the local user's UserModel; every transaction here finds that record with findInRealm
   * using this value.
   */
  public static final String NIKI_ID = "nikikeyid";

  @Inject MapProfileView mapProfileView;
  @Inject ProfileService tripService;
  @Inject CompositeDisposable compositeDisposable;
  /**
   * Set through setSwipeUser; the invite and store methods take their user as a parameter instead
   * of reading this field.
   */
  private MapUser swipeUser;

  @Inject public MapProfilePresenterImpl(MapProfileView mapProfileView,
      ProfileService tripService, CompositeDisposable compositeDisposable) {
    this.mapProfileView = mapProfileView;
    this.tripService = tripService;
    this.compositeDisposable = compositeDisposable;
  }

  @Override public void onDestroy() {
    mapProfileView = null;
    // clear() disposes every pending service subscription, so their observers stop before reaching
    // the view that was just set to null; unlike dispose(), it leaves the container able to take
    // new subscriptions.
    compositeDisposable.clear();
  }

  @Override public void setSwipeUser(MapUser swipeUser) {
    this.swipeUser = swipeUser;
  }

  public MapUser getSwipeUser() {
    return swipeUser;
  }

  @Override public UserModel findInRealm(Realm realm, String id) {
    // Matches the id field exactly and returns the first hit, or null; the result is a managed
    // object, usable only while that realm is open.
    return realm.where(UserModel.class).equalTo("id", id)
        .findFirst();
  }

  @Override public void setupMenuUnmatch() {
    mapProfileView.setupMenuUnmatch();
  }

  @Override
  public void createInvite(MapProfileActivity mapProfileActivity, MapUser swipeUser, String fireId, String inviteMessage) {

    // The request carries the invited person's fireId and the message exactly as typed; an empty
    // message is replaced later, in inviteUserRequest.
    PersonInviteRequest personInviteRequest = new PersonInviteRequest();
    personInviteRequest.setUserId(fireId);
    personInviteRequest.setMessage(inviteMessage);

    // Read here, outside the transaction, because inviteUserRequest needs its uid for the request.
    FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

    Realm realm = Realm.getDefaultInstance();
    // If the default instance is already inside a transaction, that transaction is cancelled, the
    // instance is closed and no invite is sent.
    if (realm.isInTransaction()) {
      realm.cancelTransaction();
      realm.close();
      Timber.d("USER INVITED CANCEL TRANSACTIONS");
    } else {
      // executeTransaction commits on normal return and cancels if the body throws; the finally
      // closes this instance in both cases.
      try {
      realm.executeTransaction(new Realm.Transaction() {
            @Override public void execute(Realm realm) {
              // The request is sent only when the local user record exists, since its pixel value
              // and names feed the request.
              UserModel managedUser = findInRealm(realm, NIKI_ID);
              if (managedUser == null) {
                Timber.d("NO MODEL USER");
              } else {
                inviteUserRequest(managedUser, personInviteRequest, firebaseUser,
                    swipeUser, fireId, inviteMessage, mapProfileActivity);
              }
            }
          }
      );
      } finally {
        realm.close();
      }
    }
  }

  @Override public void inviteUserRequest(UserModel managedUser,
      PersonInviteRequest personInviteRequest, FirebaseUser firebaseUser,
      MapUser swipeUser, String fireId, String inviteMessage,
      MapProfileActivity mapProfileActivity) {

    // Expects a non-null message. When the message is empty, a default is built from the first
    // name and the capitalised first letter of the last name; for example, first name "ana" and
    // last name "lee" give a message starting "ana L. invited you to".
    if (personInviteRequest.getMessage().isEmpty()) {
      Character uppercaseChar = Character.toUpperCase(managedUser.getLastName().charAt(0));
      personInviteRequest.setMessage(
          managedUser.getFirstName() + " " + uppercaseChar + ". invited you to BuckleUp!");
    }

    // Every value read from managedUser is read here, synchronously, so the observers below hold
    // no Realm object after the caller's transaction and realm close. subscribeOn applies wherever
    // it sits in the chain, so the request runs on the io scheduler while onNext and onError run
    // on the main thread.
    Disposable disposable = tripService.invitePerson(managedUser.getPixel(),
        firebaseUser.getUid(), personInviteRequest)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribeWith(new DisposableObserver<PersonInvitedResponse>() {
          // Only a response whose isSuccess() is true leads to generateInviteAction.
          @Override public void onNext(PersonInvitedResponse personInvitedResponse) {
            Timber.d("USER INVITED SUCCESS: " + personInvitedResponse.getMessage());
            Timber.d("USER INVITED SUCCESS: " + personInvitedResponse.isSuccess());
            if (personInvitedResponse.isSuccess()) {
              generateInviteAction(swipeUser, fireId, inviteMessage, mapProfileActivity);
            }
          }

          // Errors are only logged; the view gets no callback, so nothing on screen changes when
          // an invite fails.
          @Override public void onError(Throwable e) {
            Timber.e("USER INVITED ERROR: " + e);
          }

          @Override public void onComplete() {
            Timber.e("USER INVITED KINDA COMPLETED");
          }
        });

    // Added so that onDestroy can dispose of the request if the screen goes away before the
    // response arrives.
    compositeDisposable.add(disposable);
  }

  @Override public void dismissMapInvite(String personId) {

    FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    // A one-element array, because the anonymous Transaction cannot assign a local variable but
    // can write into an effectively final array.
    final String[] userPixel = new String[1];
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {
        UserModel managedUser = findInRealm(realm, NIKI_ID);

        // Without a local user record, no request is sent and the view gets no callback.
        if (managedUser != null) {
          userPixel[0] = managedUser.getPixel();
          Observable<DismissInviteResponse> dismissInviteResponseObservable =
              tripService.dismissInvite(userPixel[0], firebaseUser.getUid(), personId);

          Disposable disposable = dismissInviteResponseObservable.observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribeWith(new DisposableObserver<DismissInviteResponse>() {
                // Any emitted response counts as success; unlike the invite path, no success flag
                // is checked before declineSuccess is called.
                @Override public void onNext(DismissInviteResponse dismissInviteResponse) {
                  mapProfileView.declineSuccess();
                }

                @Override public void onError(Throwable e) {
                  Timber.e("ERROR: " + e);
                }

                @Override public void onComplete() {
                  Timber.e("KINDA COMPLETED");
                }
              });

          compositeDisposable.add(disposable);
        }
      }
    });
    // Only the subscription happens inside the transaction; the request finishes later, after this
    // realm has been closed.
    realm.close();
  }

  @Override
  public void generateInviteAction(MapUser swipeUser, String fireId, String inviteMessage, MapProfileActivity mapProfileActivity) {
    // Runs on the main thread from the invite observer; the view is updated before the card is
    // stored, so the screen shows the invite even if storing fails later.
    mapProfileView.successInvite();
    mapProfileView.showTextFromInvite(fireId, inviteMessage);
    storeTheInviteUser(swipeUser, mapProfileActivity);
  }

  @Override public void storeTheInviteUser(MapUser swipeUser, MapProfileActivity mapProfileActivity) {

    Realm realm = Realm.getDefaultInstance();

    realm.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {

        UserModel managedUser = findInRealm(realm, NIKI_ID);
        // Every link is checked because storeUserSwipeSocial later appends the card to this deck
        // list; if any link is missing, no picture is fetched and nothing is stored.
        if (managedUser != null && managedUser.getSwipeDeckModel() != null && managedUser.getSwipeDeckModel().getUserCards() != null) {

          // This only starts the download, so the transaction commits before the picture arrives;
          // the card is written later, in storeUserWithSwipePicture's own transaction.
          fetchUserPictureAndProceed(swipeUser, mapProfileActivity);
        }
      }
    });
    realm.close();
  }

  @Override public void fetchUserPictureAndProceed(MapUser swipeUser, MapProfileActivity mapProfileActivity) {
    //Fetch the image
    AndroidNetworking.get(swipeUser.getProfilePicture())
        .setTag("imageRequestTag")
        .setPriority(Priority.IMMEDIATE)
        .setBitmapConfig(Bitmap.Config.ARGB_8888)
        .build()
        .getAsBitmap(new BitmapRequestListener() {
          // Saves the bitmap and then stores the card; if there is no external cache directory or
          // the write throws, the card is never stored.
          @Override public void onResponse(Bitmap response) {
            Timber.d("BITMAP FETCHED");

            File photoGeneratedDir = mapProfileActivity.getExternalCacheDir();
            if (photoGeneratedDir == null) {
              Timber.e("NO EXTERNAL CACHE DIR");
              return;
            }
            Long tsLong = System.currentTimeMillis() / 1000;
            String tString = tsLong.toString();
            // The digits of tString sit unquoted in the SimpleDateFormat pattern, and because only
            // letters are pattern letters, they are copied as literal text after the seconds
            // field. The resulting name begins and ends with a space before ".jpg" is added.
            String imageFileName =
                " JPG_" + new SimpleDateFormat("yyyyMMdd_HHmmss" + tString).format(new Date()) + " ";
            File outputImageFile = new File(photoGeneratedDir.getPath(), imageFileName + ".jpg");

            // The inner finally closes the stream even if compress or flush throws; the outer
            // catch then logs the exception and skips storing.
            try {
              FileOutputStream out = new FileOutputStream((outputImageFile));
              try {
                response.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
              } finally {
                out.close();
              }
              // Reached only after the file has been fully written and closed, so the stored file
              // Uri points at a complete JPEG.
              storeUserWithSwipePicture(outputImageFile, swipeUser);
            } catch (Exception e) {
              Timber.e(e.toString());
            }
          }

          // Download failures are ignored, so no file is written, no card is stored and nothing is
          // logged.
          @Override public void onError(ANError anError) {

          }
        });
  }

  @Override public void storeUserWithSwipePicture(File outputImageFile, MapUser swipeUser) {
    Realm realm = Realm.getDefaultInstance();
    // The whole card is built in one transaction, so all its objects and the deck entry commit
    // together, or none of them do if any step throws.
    realm.executeTransaction(new Realm.Transaction() {
      @Override public void execute(Realm realm) {

        UserModel managedUser = findInRealm(realm, NIKI_ID);

        // createObject returns a managed UserCard tied to this transaction; the four calls below
        // fill it, and storeUserSwipeSocial also adds it to the local user's deck.
        UserCard userCard = realm.createObject(UserCard.class);
        storeSwipeCardDetails(realm, userCard, swipeUser, outputImageFile);
        storeSwipeCardInterestAndPics(realm, userCard, swipeUser);
        storeUserTripsSingleCard(realm, userCard, swipeUser);
        storeUserSwipeSocial(realm, managedUser, userCard, swipeUser);
      }
    });
    realm.close();
  }

  /**
   * Creates one InterestModel per interest string and one PictureModel per picture URL, in input
   * order, and types every picture as ".jpg"; an empty input gives the card an empty list.
   */
  @Override public void storeSwipeCardInterestAndPics(Realm realm, UserCard userCard, MapUser swipeUser) {
    //Set User Interests
    RealmList<InterestModel> interests = new RealmList<>();
    for (String interest : swipeUser.getInterests()) {
      InterestModel interestModel = realm.createObject(InterestModel.class);
      interestModel.setInterest(interest);
      interests.add(interestModel);
    }
    userCard.setInterests(interests);

    //Set User Pictures in Card
    RealmList<PictureModel> pictureArray = new RealmList<>();
    for (String url : swipeUser.getPictures()) {
      PictureModel userPicture = realm.createObject(PictureModel.class);
      userPicture.setUrl(url);
      userPicture.setType(".jpg");
      pictureArray.add(userPicture);
    }
    userCard.setPictureArray(pictureArray);
  }

  /**
   * Instagram and Pinterest models are always created and marked visible, even for empty URL
   * lists; Spotify is skipped entirely when its list is null, which leaves the card's Spotify
   * model unset.
   */
  @Override public void storeUserSwipeSocial(Realm realm, UserModel managedUser, UserCard userCard, MapUser swipeUser) {

    //Set Instagram Model
    InstagramModel instagramModel = realm.createObject(InstagramModel.class);
    instagramModel.setShowMyProfile(true);

    RealmList<PictureModel> pictureArray = new RealmList<>();
    for (String pictureUrl : swipeUser.getInstagramPictures()) {
      PictureModel newPicture = realm.createObject(PictureModel.class);
      newPicture.setUrl(pictureUrl);
      pictureArray.add(newPicture);
    }
    instagramModel.setImages(pictureArray);
    userCard.setInstagramModel(instagramModel);

    if (swipeUser.getSpotifyPictures() != null) {
      //Set Spotify Model
      SpotifyModel spotifyModel = realm.createObject(SpotifyModel.class);
      spotifyModel.setShowMyProfile(true);

      RealmList<SpotifyAlbum> spotifyAlbumList = new RealmList<>();

      // All Spotify picture URLs go into this single album, and the album is the only entry in the
      // model's album list.
      SpotifyAlbum spotifyAlbum = realm.createObject(SpotifyAlbum.class);
      RealmList<PictureModel> spotifyPictureList = new RealmList<>();

      for (String pictureUrl : swipeUser.getSpotifyPictures()) {
        PictureModel newPicture = realm.createObject(PictureModel.class);
        newPicture.setUrl(pictureUrl);
        spotifyPictureList.add(newPicture);
        // The album receives the same list on every pass, so after the loop it holds every URL;
        // with an empty URL list the album's images are never set.
        spotifyAlbum.setImages(spotifyPictureList);
      }
      spotifyAlbumList.add(spotifyAlbum);
      spotifyModel.setSpotifyAlbums(spotifyAlbumList);
      userCard.setSpotifyModel(spotifyModel);
    }

    //Set Pinterest Model
    PinterestModel pinterestModel = realm.createObject(PinterestModel.class);
    pinterestModel.setShowMyProfile(true);
    RealmList<PictureModel> pinterestList = new RealmList<>();

    for (String pictureUrl : swipeUser.getPinterestPictures()) {
      PictureModel newPicture = realm.createObject(PictureModel.class);
      newPicture.setUrl(pictureUrl);
      pinterestList.add(newPicture);
    }
    pinterestModel.setPins(pinterestList);
    userCard.setPinterestModel(pinterestModel);

    // Appending to the managed deck list is what places the card among the local user's cards;
    // storeTheInviteUser checked that this list existed before the download started.
    managedUser.getSwipeDeckModel().getUserCards().add(userCard);
  }

  @Override public void storeSwipeCardDetails(Realm realm, UserCard userCard, MapUser swipeUser, File outputImageFile) {

    //Store the necessary userCard details.
    userCard.setId(swipeUser.getFireId());
    userCard.setAbout(swipeUser.getAbout());
    userCard.setDob(DateUtils.getOldDobFromUtc(swipeUser.getDob()));
    userCard.setFirstName(swipeUser.getFirstName());
    userCard.setGender(swipeUser.getGender());
    userCard.setLastName(swipeUser.getLastName());
    userCard.setJob(swipeUser.getJob());
    userCard.setResidence(swipeUser.getLocation());
    userCard.setOrientation(swipeUser.getOrientation());

    //Set the profile picture in Card, with the locally cached copy
    PictureModel pictureModel = realm.createObject(PictureModel.class);
    // Both the remote URL and the Uri of the cached JPEG written in fetchUserPictureAndProceed are
    // kept on the same picture.
    pictureModel.setUrl(swipeUser.getProfilePicture());
    pictureModel.setUri(Uri.fromFile(outputImageFile).toString());
    userCard.setProfilePicture(pictureModel);

    LocationModel locationModel = realm.createObject(LocationModel.class);
    locationModel.setLatitude(Double.parseDouble(String.valueOf(swipeUser.getLocationCoordinates().getLatitude())));
    locationModel.setLongitude(Double.parseDouble(String.valueOf(swipeUser.getLocationCoordinates().getLongitude())));
    userCard.setLocationModel(locationModel);

    // The preferences model is created with default values and nothing from swipeUser is copied
    // into it; the card's age is marked visible.
    PreferencesModel userPreferencesModel = realm.createObject(PreferencesModel.class);
    userCard.setAgeVisible(true);
    userCard.setPreferencesModel(userPreferencesModel);
  }

  //Create Single Trip Model for Each trip
  @Override public void storeUserTripsSingleCard(Realm realm, UserCard userCard, MapUser swipeUser) {

    // Creates one TripUserModel per trip, copying its id, picture URL, type and text; the card
    // gets a UserTrips wrapper even when the trip list is empty.
    UserTrips userTrips = realm.createObject(UserTrips.class);
    RealmList<TripUserModel> tripUserModels = new RealmList<>();
    for (Trip trip : swipeUser.getTrips()) {
      TripUserModel tripUserModel = realm.createObject(TripUserModel.class);
      tripUserModel.set_id(trip.get_id());
      tripUserModel.setTripPictureUrl(trip.getTripPictureUrl());
      tripUserModel.settTripType(trip.getTripType());
      tripUserModel.setTripText(trip.getTripText());
      tripUserModels.add(tripUserModel);
    }
    userTrips.setTrips(tripUserModels);
    userCard.setUserTrips(userTrips);
  }

  @Override public void addInterests(ArrayList<String> interests) {
    // Hands each interest to the view one at a time, in list order.
    for (String interest : interests) {
      mapProfileView.addInterestToLayout(interest);
    }
  }

  @Override public void showInstagramProfile(ArrayList<String> instagramPictures) {
    // A null list and an empty list both hide the card, and only a non-empty list reaches the
    // view; the Spotify and Pinterest methods below follow the same rule.
    if (instagramPictures != null) {
      if (instagramPictures.isEmpty()) {
        mapProfileView.hideInstagramCard();
      } else {
        mapProfileView.showInstagramPictures(instagramPictures);
      }
    } else {
      mapProfileView.hideInstagramCard();
    }
  }

  @Override public void showSpotifyProfile(ArrayList<String> spotifyPictures) {
    if (spotifyPictures != null) {
      if (spotifyPictures.isEmpty()) {
        mapProfileView.hideSpotifyCard();
      } else {
        mapProfileView.showSpotifyPictures(spotifyPictures);
      }
    } else {
      mapProfileView.hideSpotifyCard();
    }
  }

  @Override public void showPinterestProfile(ArrayList<String> pinterestPictures) {
    if (pinterestPictures != null) {
      if (pinterestPictures.isEmpty()) {
        mapProfileView.hidePinterestCard();
      } else {
        mapProfileView.showPinterestPictures(pinterestPictures);
      }
    } else {
      mapProfileView.hidePinterestCard();
    }
  }

  @Override public void setupBottomBar() {
    mapProfileView.setupBottomBar();
  }
}
