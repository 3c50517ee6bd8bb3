/*
 * Loads and presents people for a trip search by flight, city or airport. Each load method reads
 * the stored UserModel whose id is NIKI_ID inside a Realm transaction, then asks TripService for
 * cards, passing that model's getPixel value, the signed-in Firebase uid, the search term and a
 * time string. The request runs on the io scheduler and its result arrives on the main thread,
 * where a new Realm transaction reads the model again and a handle method drops cards already held
 * in the model's stored, incoming or outgoing card lists. Each remaining card that is not the
 * signed-in user's own becomes a SwipeUser, and the whole list, even an empty one, goes to the
 * view's showPeople. Subscriptions collect in the shared CompositeDisposable until onDestroy
 * clears it.
 */
package co.galvozo.buckleup.trip.people;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.util.UserTripCardResponse;
import co.galvozo.buckleup.util.util.DateUtils;
import co.galvozo.buckleup.util.util.DistanceUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class TripPeoplePresenterImpl implements TripPeoplePresenter {

    /**
     * Source of the three card searches; each returns an Observable of UserTripCardResponse that
     * is subscribed once per load call.
     */
    @Inject
    TripService tripService;
    /**
     * Holds every search subscription so that onDestroy can dispose of the ones still pending in a
     * single call.
     */
    @Inject
    CompositeDisposable compositeDisposable;
    /**
     * Receives the built lists and refresh requests; set to null by onDestroy, so it must not be
     * used after that.
     */
    @Inject
    TripPeopleView tripPeopleView;

    /**
     * Id of the UserModel row that every Realm lookup in this class reads; a search stops with a
     * log line if no row has this id.
     */
    public static final String NIKI_ID = "nikikeyid";


    /**
     * Takes its collaborators through the constructor, while the field annotations let the
     * injector set the same three fields again after construction.
     */
    @Inject
    public TripPeoplePresenterImpl(TripPeopleView tripPeopleView, CompositeDisposable compositeDisposable, TripService tripService) {
        this.tripPeopleView = tripPeopleView;
        this.compositeDisposable = compositeDisposable;
        this.tripService = tripService;
    }

    /**
     * Entry point for a flight search; nothing is fetched unless the stored model exists and a
     * Firebase user is signed in.
     */
    @Override
    public void loadCardsFlight(String myTrip, String myTripTime) {
        Timber.d("FLIGHT SEARCH DETAILSS: " + myTrip + " : TIME: " + myTripTime);
        final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        Realm realm = Realm.getDefaultInstance();
        // If the default Realm is already inside a transaction, that transaction is cancelled and
        // this call fetches nothing, because executeTransaction cannot begin while another
        // transaction is open on the same instance.
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
            Timber.d("USER SWIPE CANCEL TRANSACTIONSS");
            realm.close();
        } else {
            // The transaction only reads the model and subscribes; the network request itself runs
            // on the io scheduler, so the transaction ends as soon as the subscription is made.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    final UserModel userRealm = findInRealm(realm, NIKI_ID);
                    if (userRealm == null) {
                        Timber.d("NO MODEL USER ALLOWED");
                    } else {
                        // The null check on the Firebase user is made here, so
                        // proceedWithGetUserCardsFlight and the methods after it can use
                        // currentUser without checking it.
                        if (currentUser != null) {
                            proceedWithGetUserCardsFlight(userRealm, currentUser, myTrip, myTripTime);
                        }
                    }
                }
            });
            realm.close();
        }
    }

    /**
     * Sends the flight search and, for each response, re-reads the stored model on the main thread
     * before it is filtered and shown; userRealm is only used to read getPixel.
     */
    @Override
    public void proceedWithGetUserCardsFlight(UserModel userRealm, FirebaseUser currentUser, String flight, String myTimeStamp) {
        Observable<UserTripCardResponse> fetchUserCardsObservable = tripService.getUserCardsFlight(userRealm.getPixel(),currentUser.getUid(), flight, myTimeStamp);
        // observeOn sets the main thread for the callbacks and subscribeOn sets the io thread for
        // the request, whatever order the two are written in.
        compositeDisposable.add(fetchUserCardsObservable.observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribeWith(new DisposableObserver<UserTripCardResponse>() {
                  @Override
                  public void onNext(final UserTripCardResponse userCardsResponse) {
                      Timber.d("USER SWIPES FETCHED SUCCESS");
                      Timber.d("User Cards Fetched Success " + userCardsResponse.getCards().size());
                      // A new Realm instance is opened because the model read in loadCardsFlight
                      // belongs to a transaction that has already ended; it is closed after the
                      // write transaction finishes.
                      Realm realm = Realm.getDefaultInstance();
                      realm.executeTransaction(new Realm.Transaction() {
                          @Override
                          public void execute(Realm realm) {
                              final UserModel currentModel = findInRealm(realm, NIKI_ID);
                              if (currentModel == null) {
                                  Timber.d("NO MODEL USER FOUND");
                              } else {
                                  handleUserFlightSearch(currentModel, userCardsResponse, currentUser);
                              }
                          }
                      });
                      realm.close();
                  }

                  // A failed request is only logged; the view receives no list and no error, so
                  // the screen keeps whatever it showed before.
                  @Override
                  public void onError(Throwable e) {
                      Timber.e("USER SWIPES ERROR: " + e);
                  }

                  @Override
                  public void onComplete() {
                      Timber.e("USER SWIPES KINDA COMPLETED");
                  }
              }));
    }

    /**
     * Builds the list for a flight search: a card is kept only if its id appears in none of the
     * three card lists on the model's swipe deck, and kept cards are converted by
     * proceedAfterFlight.
     */
    @Override
    public void handleUserFlightSearch(UserModel currentModel, UserTripCardResponse userCardsResponse, FirebaseUser fireUser) {
        ArrayList<SwipeUser> swipeUsers = new ArrayList<>();

        for (UserTripCardResponse.Card card : userCardsResponse.getCards()) {
            // The three lookups all match the card's _id against the id field of a UserCard list;
            // a match in any one list drops the card.
            UserCard duplStor = currentModel.getSwipeDeckModel().getUserCards().where().equalTo("id", card.getCard().get_id()).findFirst();
            UserCard duplInc = currentModel.getSwipeDeckModel().getIncomingCards().where().equalTo("id", card.getCard().get_id()).findFirst();
            UserCard duplQuta = currentModel.getSwipeDeckModel().getOutgoingCards().where().equalTo("id", card.getCard().get_id()).findFirst();
            if (duplStor == null && duplInc == null && duplQuta == null) {
                proceedAfterFlight(currentModel, fireUser, swipeUsers, card);
            }
        }
        // The view is called after every card has been processed, once per response, even when
        // every card was dropped.
        tripPeopleView.showPeople(swipeUsers);
    }

    /**
     * Appends one SwipeUser built from the card to swipeUsers, unless the card belongs to the
     * signed-in user; fireUser must be non-null, which loadCardsFlight ensures.
     */
    @Override
    public void proceedAfterFlight(UserModel currentModel, FirebaseUser fireUser, ArrayList<SwipeUser> swipeUsers, UserTripCardResponse.Card card) {
        // Drops the signed-in user's own card by comparing the card's _id with the Firebase uid.
        if (!card.getCard().get_id().equals(fireUser.getUid())) {
            Timber.d("USER FOUND - ID CARD: " + card.getCard().get_id());
            LatLng myPos = new LatLng(currentModel.getLocationModel().getLatitude(), currentModel.getLocationModel().getLongitude());
            // The card's coordinates are read with index 1 as latitude and index 0 as longitude,
            // the GeoJSON order; the third argument is the card's location accuracy preference.
            LatLng othePos = new LatLng(card.getCard().getLocationModel().getPos().getCoordinates().get(1),
                  card.getCard().getLocationModel().getPos().getCoordinates().get(0), card.getCard().getPreferencesModel().getLocationAccuracy());
            ArrayList<String> picUrl = new ArrayList<>();
            ArrayList<String> typeOfDateList = new ArrayList<>();
            ArrayList<String> interestsList = new ArrayList<>();

            SwipeUser user = new SwipeUser();
            user.setFireId(card.getCard().get_id());
            user.setFirstName(card.getCard().getFirstName());
            user.setLastName(card.getCard().getLastName());
            user.setProfilePicture(card.getCard().getProfilePicture().getUrl());
            user.setOrientation(card.getCard().getOrientation());
            user.setGender(card.getCard().getGender());
            user.setAbout(card.getCard().getAbout());
            // The age is whatever integer DateUtils.getBirth returns as a string for the date of
            // birth; Integer.parseInt throws if that string is not an integer.
            user.setAge(Integer.parseInt(DateUtils.getBirth(card.getCard().getDob())));
            user.setDob(card.getCard().getDob());
            user.setDistance(calculateDistanceRound(myPos, othePos) + " km");
            // Every picture except the one whose URL equals the profile picture goes into the
            // picture list, so the profile picture is not shown twice.
            for (UserTripCardResponse.Card.Account.PictureArrayBean pictureArrayBean : card.getCard().getPictureArray()) {
                if (!pictureArrayBean.getUrl().equals(user.getProfilePicture())) {
                    picUrl.add(pictureArrayBean.getUrl());
                }
            }
            user.setPictures(picUrl);

            // Only the names of the date types are kept, in the order the card lists them.
            for (UserTripCardResponse.Card.Account.PreferencesModelBean.TypeOfDateBean typeOfDateBean : card.getCard().getPreferencesModel().getTypeOfDate()) {
                typeOfDateList.add(typeOfDateBean.getName());
            }
            user.setTypeOfDates(typeOfDateList);

            interestsList.addAll(card.getCard().getInterests());
            user.setInterests(interestsList);
            user.setJob(card.getCard().getJob());
            swipeUsers.add(user);
        } else {
            Timber.d("USER DUPLICATE FOUND - ID CARD: " + card.getCard().get_id());
        }
    }


    /**
     * Entry point for a city search; same transaction handling as loadCardsFlight, but the
     * Firebase user null check is done in callGetTrips.
     */
    @Override
    public void loadCardsCity(final String myTrip, String myTime) {
        Timber.d("FLIGHT SEARCH DETAILS: " + myTrip + " : TIME:" + myTime);
        final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        Realm realm = Realm.getDefaultInstance();
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
            Timber.d("USER SWIPE CANCEL TRANSACTIONS");
            realm.close();
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    final UserModel userRealm = findInRealm(realm, NIKI_ID);
                    if (userRealm == null) {
                        Timber.d("NO MODEL USER");
                    } else {
                        callGetTrips(userRealm, currentUser, myTrip, myTime);
                    }
                }
            });
            realm.close();
        }
    }

    /**
     * Sends the city search and handles each response as callGetAirport does; does nothing at all
     * when no Firebase user is signed in.
     */
    @Override
    public void callGetTrips(UserModel userRealm, FirebaseUser currentUser, String city, String myTimeStamp) {
        // Guards getUid below and also every later use of currentUser in the response handler.
        if (currentUser != null) {
            Observable<UserTripCardResponse> fetchUserCardsObservable = tripService.getUserCardsCity(userRealm.getPixel(),currentUser.getUid(), city, myTimeStamp);
            compositeDisposable.add(fetchUserCardsObservable.observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribeWith(new DisposableObserver<UserTripCardResponse>() {
                      @Override
                      public void onNext(final UserTripCardResponse userCardsResponse) {
                          Timber.d("USER SWIPES FETCHED");
                          Timber.d("User Cards Fetched  " + userCardsResponse.getCards().size());
                          Realm realm = Realm.getDefaultInstance();
                          realm.executeTransaction(new Realm.Transaction() {
                              @Override
                              public void execute(Realm realm) {
                                  final UserModel currentModel = findInRealm(realm, NIKI_ID);
                                  if (currentModel == null) {
                                      Timber.d("NO MODEL USER");
                                  } else {
                                      handleUserSeachCity(currentModel, userCardsResponse, currentUser);
                                  }
                              }
                          });
                          realm.close();
                      }

                      @Override
                      public void onError(Throwable e) {
                          Timber.e("USER SWIPES ERROR: " + e);
                      }

                      @Override
                      public void onComplete() {
                          Timber.e("USER SWIPES KINDA COMPLETED");
                      }
                  }));
        }
    }

    /**
     * Same filter as handleUserFlightSearch, split into nested checks so that the log says which
     * list, storage, incoming or outgoing, caused the card to be dropped.
     */
    @Override
    public void handleUserSeachCity(UserModel currentModel, UserTripCardResponse userCardsResponse, FirebaseUser fireUser) {
        ArrayList<SwipeUser> swipeUsers = new ArrayList<>();
        for (UserTripCardResponse.Card card : userCardsResponse.getCards()) {
            UserCard duplStor = currentModel.getSwipeDeckModel().getUserCards().where().equalTo("id", card.getCard().get_id()).findFirst();
            UserCard duplInc = currentModel.getSwipeDeckModel().getIncomingCards().where().equalTo("id", card.getCard().get_id()).findFirst();
            UserCard duplQuta = currentModel.getSwipeDeckModel().getOutgoingCards().where().equalTo("id", card.getCard().get_id()).findFirst();
            // Checks run storage first, then incoming, then outgoing, so a card held in several
            // lists is logged only for the first one it matches.
            if (duplStor == null) {
                if (duplInc == null) {
                    if (duplQuta == null) {
                        proceedWithCity(currentModel, fireUser, swipeUsers, card);
                    } else {
                        Timber.d("USER OUTGOING DUPLICATE FOUND - ID CARD: " + card.getCard().get_id());
                    }
                } else {
                    Timber.d("USER INCOMING DUPLICATE FOUND - ID CARD: " + card.getCard().get_id());
                }
            } else {
                Timber.d("USER STORAGE DUPLICATE FOUND - ID CARD: " + card.getCard().get_id());
            }
        }
        tripPeopleView.showPeople(swipeUsers);
    }

    /**
     * Builds one SwipeUser per card in the same way as proceedAfterFlight and appends it to
     * swipeUsers; also used by the airport search.
     */
    @Override
    public void proceedWithCity(UserModel currentModel, FirebaseUser fireUser, ArrayList<SwipeUser> swipeUsers, UserTripCardResponse.Card card) {
        // With no Firebase user the card is skipped without a log line.
        if (fireUser != null) {
            if (!card.getCard().get_id().equals(fireUser.getUid())) {
                //check distance between others
                LatLng myPos = new LatLng(currentModel.getLocationModel().getLatitude(), currentModel.getLocationModel().getLongitude());
                // Coordinates are read as [longitude, latitude], as in proceedAfterFlight.
                LatLng othePos = new LatLng(card.getCard().getLocationModel().getPos().getCoordinates().get(1),
                      card.getCard().getLocationModel().getPos().getCoordinates().get(0), card.getCard().getPreferencesModel().getLocationAccuracy());
                Timber.d("USER FOUND - ID CARD: " + card.getCard().get_id());
                ArrayList<String> picUrl = new ArrayList<>();
                ArrayList<String> typeOfDateList = new ArrayList<>();
                ArrayList<String> interestsList = new ArrayList<>();

                SwipeUser user = new SwipeUser();
                user.setFireId(card.getCard().get_id());
                user.setFirstName(card.getCard().getFirstName());
                user.setLastName(card.getCard().getLastName());
                user.setProfilePicture(card.getCard().getProfilePicture().getUrl());
                user.setOrientation(card.getCard().getOrientation());
                user.setGender(card.getCard().getGender());
                user.setAbout(card.getCard().getAbout());
                user.setAge(Integer.parseInt(DateUtils.getBirth(card.getCard().getDob())));
                user.setDob(card.getCard().getDob());
                user.setDistance(calculateDistanceRound(myPos, othePos) + " km");
                for (UserTripCardResponse.Card.Account.PictureArrayBean pictureArrayBean : card.getCard().getPictureArray()) {
                    if (!pictureArrayBean.getUrl().equals(user.getProfilePicture())) {
                        picUrl.add(pictureArrayBean.getUrl());
                    }
                }
                user.setPictures(picUrl);

                for (UserTripCardResponse.Card.Account.PreferencesModelBean.TypeOfDateBean typeOfDateBean : card.getCard().getPreferencesModel().getTypeOfDate()) {
                    typeOfDateList.add(typeOfDateBean.getName());
                }
                user.setTypeOfDates(typeOfDateList);

                interestsList.addAll(card.getCard().getInterests());
                user.setInterests(interestsList);
                user.setJob(card.getCard().getJob());
                swipeUsers.add(user);
            } else {
                Timber.d("USER DUPLICATE FOUND - ID CARD: " + card.getCard().get_id());
            }
        }
    }


    /**
     * Entry point for an airport search; same transaction handling as loadCardsCity, ending in
     * callGetAirport.
     */
    @Override
    public void loadCardsAirport(String myTripAirport, String myTripTime) {
        Timber.d("FLIGHT SEARCH DETAILS: " + myTripAirport + " : TIME:" + myTripTime);
        final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        Realm realm = Realm.getDefaultInstance();
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
            Timber.d("USER SWIPE CANCEL TRANSACTIONS");
            realm.close();
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    final UserModel userRealm = findInRealm(realm, NIKI_ID);
                    if (userRealm == null) {
                        Timber.d("NO MODEL USER");
                    } else {
                        callGetAirport(userRealm, currentUser, myTripAirport, myTripTime);
                    }
                }
            });
            realm.close();
        }
    }


    /**
     * airport is passed to getUserCardsAirport as the searched place, together with the stored
     * user's getPixel value and the uid.
     */
    @Override
    public void callGetAirport(UserModel userRealm, FirebaseUser currentUser, String airport, String myTimeStamp) {
        // Without a signed-in Firebase user no request is sent and the view is not called.
        if (currentUser != null) {
            Observable<UserTripCardResponse> fetchUserCardsObservable = tripService.getUserCardsAirport(userRealm.getPixel(),currentUser.getUid(), airport, myTimeStamp);
            compositeDisposable.add(fetchUserCardsObservable.observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribeWith(new DisposableObserver<UserTripCardResponse>() {
                      @Override
                      public void onNext(final UserTripCardResponse userCardsResponse) {
                          Timber.d("USER SWIPES FETCHED");
                          Timber.d("User Cards Fetched  " + userCardsResponse.getCards().size());
                          Realm realm = Realm.getDefaultInstance();
                          realm.executeTransaction(new Realm.Transaction() {
                              @Override
                              public void execute(Realm realm) {
                                  final UserModel currentModel = findInRealm(realm, NIKI_ID);
                                  if (currentModel == null) {
                                      Timber.d("NO MODEL USER");
                                  } else {
                                      handleUserSearchAirport(currentModel, userCardsResponse, currentUser);
                                  }
                              }
                          });
                          realm.close();
                      }

                      @Override
                      public void onError(Throwable e) {
                          Timber.e("USER SWIPES ERROR: " + e);
                      }

                      @Override
                      public void onComplete() {
                          Timber.e("USER SWIPES KINDA COMPLETED");
                      }
                  }));
        }
    }


    /**
     * Filters airport results by the three card lists and converts the kept cards with
     * proceedWithCity, so the city and airport searches produce identical SwipeUser objects.
     */
    @Override
    public void handleUserSearchAirport(UserModel currentModel, UserTripCardResponse userCardsResponse, FirebaseUser fireUser) {
        ArrayList<SwipeUser> swipeUsers = new ArrayList<>();

        //skip cards already in storage, incoming or outgoing
        for (UserTripCardResponse.Card card : userCardsResponse.getCards()) {
            UserCard duplStor = currentModel.getSwipeDeckModel().getUserCards().where().equalTo("id", card.getCard().get_id()).findFirst();
            UserCard duplInc = currentModel.getSwipeDeckModel().getIncomingCards().where().equalTo("id", card.getCard().get_id()).findFirst();
            UserCard duplQuta = currentModel.getSwipeDeckModel().getOutgoingCards().where().equalTo("id", card.getCard().get_id()).findFirst();
            if (duplStor == null) {
                if (duplInc == null) {
                    if (duplQuta == null) {
                        // A dropped card is not logged here, unlike in the city search.
                        proceedWithCity(currentModel, fireUser, swipeUsers, card);
                    }
                }
            }
        }
        tripPeopleView.showPeople(swipeUsers);
    }

    /**
     * Returns the distance in km to one decimal place, with a floor of 0.1; for example 0.456 is
     * formatted as ".5" and returned as "0.5", and 12.46 is returned as "12.5".
     */
    @Override
    public String calculateDistance(LatLng myPosition, LatLng markerPosition) {
        // The DistanceUtils result is divided by 1000 and the thresholds below treat it as km;
        // both elevation arguments are passed as 0.0.
        double distance = DistanceUtils.distance(markerPosition.getLatitude(), myPosition.getLatitude(), markerPosition.getLongitude(), myPosition.getLongitude(), 0.0, 0.0) / 1000;
        //   distances under 0.1 km are shown as 0.1
        if (distance < 0.1) {
            //transform to proper format
            DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            // format(0.1) with the "#.0" pattern gives ".1", which parseDouble reads back as 0.1,
            // so this branch always returns "0.1".
            return String.valueOf(Double.parseDouble(decimalFormat.format(0.1)));
        } else {
            //transform to proper format
            DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            return String.valueOf(Double.parseDouble(decimalFormat.format(distance)));
        }
    }

    /**
     * Like calculateDistance, but from 1 km up the value is rounded to a whole number; this is the
     * method used for the "km" text on every card.
     */
    @Override
    public String calculateDistanceRound(LatLng myPosition, LatLng markerPosition) {
        double distance = DistanceUtils.distance(markerPosition.getLatitude(), myPosition.getLatitude(), markerPosition.getLongitude(), myPosition.getLongitude(), 0.0, 0.0) / 1000;
        //   distances under 0.1 km are shown as 0.1
        if (distance < 0.1) {
            //transform to proper format
            int roundedValue = 1;
            // For example, 0.04 is below the floor, so this branch returns "0.1".
            DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            // The format's symbols are fixed to a point separator, which parseDouble reads.
            try {
                return String.valueOf(Double.parseDouble(decimalFormat.format(0.1)));
            } catch (NumberFormatException ex) {
                Timber.d("Error location parsed: " + ex.getMessage());
                return String.valueOf(roundedValue);
            }
        } else if (distance >= 0.1 && distance < 1.0) {
            //transform to proper format
            int roundedValue = 1;
            DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            // A parse failure returns "1".
            try {
                // For example, 0.456 is formatted as ".5" and returned as "0.5"; 0.96 is formatted
                // as "1.0" and returned as "1.0", with a decimal point, unlike the whole numbers
                // returned for distances of 1 km or more.
                return String.valueOf(Double.parseDouble(decimalFormat.format(distance)));
            } catch (NumberFormatException ex) {
                Timber.d("Error location parse: " + ex.getMessage());
                return String.valueOf(roundedValue);
            }
        } else {
            //transform to proper format
            int roundedValue = 0;
            // The value is first formatted to one decimal place and then rounded, so 12.46 becomes
            // "12.5" and then 13, and 3.2 becomes 3; roundedValue stays 0 if parsing fails.
            DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            try {
                roundedValue = (int) Math.round(Double.parseDouble(String.valueOf(Double.parseDouble(decimalFormat.format(distance)))));
            } catch (NumberFormatException ex) {
                Timber.d("Error location parse: " + ex.getMessage());
            }
            return String.valueOf(roundedValue);
        }
    }

    /**
     * Returns the first UserModel whose id equals key, or null when no row has that id; the result
     * is only valid inside the realm that was passed in.
     */
    @Override
    public UserModel findInRealm(Realm realm, String key) {
        return realm.where(UserModel.class).equalTo("id", key).findFirst();
    }

    /**
     * Passes the refresh request straight to the view without loading anything.
     */
    @Override
    public void handleSwipeToRefreshRequest() {
        tripPeopleView.handleSwipeToRefreshRequest();
    }

    /**
     * Call once when the screen goes away; no other method may be called afterwards, since each
     * one that reaches the view would use a null view.
     */
    @Override
    public void onDestroy() {
        tripPeopleView = null;
        // Clearing disposes of the pending searches; because both this method and the response
        // callbacks run on the main thread, no showPeople call can arrive after this point.
        compositeDisposable.clear();
    }
}
