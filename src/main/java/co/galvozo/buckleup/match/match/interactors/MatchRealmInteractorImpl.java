/*
 * Reads the locally stored UserModel with id NIKI_ID and turns its data into view objects for the
 * match screen. getSwipeUser finds a card in the user's swipe deck inside a Realm transaction. It
 * then hands the card to proceedUserDetails, which gathers picture and preference lists, and
 * completeSwipeUser fills a SwipeUser from them. Results leave the anonymous transaction classes
 * through one-element arrays that the callers read after the Realm is closed. getChatItems walks
 * the stored chat cards in an asynchronous transaction and creates an empty chat storage model
 * when none exists yet.
 */
package co.galvozo.buckleup.match.match.interactors;

import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.match.chat.realm.ChatStorageModel;
import co.galvozo.buckleup.match.fragments.chat.ChatListView;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.models.models.ChatItem;
import co.galvozo.buckleup.models.realm.DatePreference;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.SwipeDeckModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyAlbum;
import co.galvozo.buckleup.models.realm.socials.SpotifyPlaylist;
import co.galvozo.buckleup.util.util.DateUtils;

import io.realm.Realm;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class MatchRealmInteractorImpl implements MatchRealmInteractor {

    /**
     * Every lookup in this class reads the UserModel stored under this fixed id, so all results
     * come from that one local record.
     */
    public static final String NIKI_ID = "nikikeyid";
    private static final int CHAT_DONE = 1;
    private static final int CHAT_MAP_INVITE = 2;
    private static final int CHAT_NEW_MSG = 3;
    private static final int CHAT_NORMAL_STATUS = 0;
    private static final int CHAT_OFFLINE = 4;


    @Inject
    public MatchRealmInteractorImpl() {
    }


    /**
     * Uses executeTransactionAsync, so this method returns before the stored chats are read; the
     * work runs on a Realm background thread.
     */
    @Override
    public void getChatItems(final ChatListView chatUserView) {

        final Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                UserModel userModel = findInRealm(realm, NIKI_ID);

                if (userModel == null) {
                    Timber.d("NO MODEL USER");
                } else {
                    ChatStorageModel chatStorageModel = userModel.getChatStorageModel();
                    Timber.d("EXISTS");
                    // Chat storage is only read, or created, when the user already has a swipe
                    // deck.
                    if (userModel.getSwipeDeckModel() != null) {
                        if (chatStorageModel != null) {
                            if (chatStorageModel.getUserCards() != null && chatStorageModel.getUserCards().size() > 0) {

                                Timber.d("EXIST HERE");
                                // For each stored ChatItemModel a ChatItem is filled with its
                                // name, chat id, photo uri, status, timestamp and text, and the
                                // short line is always marked visible.
                                for (ChatItemModel chatItemModel : userModel.getChatStorageModel().getUserCards()) {
                                    ChatItem chatItem = new ChatItem();
                                    chatItem.setShortLineVisible(true);
                                    chatItem.setName(chatItemModel.getName());
                                    chatItem.setFireChatId(chatItemModel.getFireChatId());
                                    chatItem.setProfilePhotoUri(chatItemModel.getProfilePhotoUri());
                                    chatItem.setStatusType(chatItemModel.getStatusType());
                                    chatItem.setTimeStamp(chatItemModel.getTimeStamp());
                                    chatItem.setText(chatItemModel.getText());
                                }

                            } else {

                                Timber.d("EXISTS THERE");
                                for (ChatItemModel chatItemModel : chatStorageModel.getUserCards()) {
                                    ChatItem chatItem = new ChatItem();
                                    chatItem.setShortLineVisible(true);
                                    chatItem.setName(chatItemModel.getName());
                                    chatItem.setFireChatId(chatItemModel.getFireChatId());
                                    chatItem.setProfilePhotoUri(chatItemModel.getProfilePhotoUri());
                                    chatItem.setStatusType(chatItemModel.getStatusType());
                                    chatItem.setTimeStamp(chatItemModel.getTimeStamp());
                                    chatItem.setText(chatItemModel.getText());

                                }

                            }
                        } else {

                            // When no ChatStorageModel exists yet, an empty managed one is created
                            // and attached to the user in this same write, so later reads find it.
                            userModel.setChatStorageModel(realm.createObject(ChatStorageModel.class));

                        }
                    }
                }


            }
        });

        realm.close();
    }

    /**
     * Returns the user's maximum distance preference, or 0 when no user record exists. For
     * example, a stored distance max of 50 returns 50. When the user exists, its preferences model
     * and distance must be non-null.
     */
    @Override
    public int getDistangeRangeMax() {

        final Realm realm = Realm.getDefaultInstance();
        // The value is set inside an anonymous class, which can only capture effectively final
        // locals, so a one-element array carries it out.
        final int[] maxDistance = new int[1];

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                UserModel userModel = findInRealm(realm, NIKI_ID);

                if (userModel != null) {

                    maxDistance[0] = userModel.getPreferencesModel().getDistance().getMax();

                }
            }
        });
        realm.close();
        return maxDistance[0];
    }

    /**
     * Returns null when the user, the swipe deck, its card list or a card with the given id is
     * missing; otherwise it returns a SwipeUser built from that card.
     */
    @Override
    public SwipeUser getSwipeUser(String itemUID) {

        final String itemUID2 = itemUID;
        final SwipeUser[] swipeUser = new SwipeUser[1];
        final Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                UserModel userModel = findInRealm(realm, NIKI_ID);

                if (userModel == null) {
                    Timber.d("NO MODEL USER");
                } else {

                    if (userModel.getSwipeDeckModel() != null) {

                        SwipeDeckModel swipeDeckModel = userModel.getSwipeDeckModel();
                        if (swipeDeckModel.getUserCards() != null) {


                            // The query is scoped to the deck's own card list, so only cards in
                            // this user's swipe deck can match the id.
                            UserCard userCard = swipeDeckModel.getUserCards().where().equalTo("id", itemUID2).findFirst();

                            if (userCard != null) {
                                // The local uri is preferred; the remote url is used only when the
                                // uri is null, and the profile picture itself must be non-null.
                                String mainPicture = userCard.getProfilePicture().getUri() != null ? userCard.getProfilePicture().getUri() : userCard.getProfilePicture().getUrl();

                                ArrayList<String> pictures = new ArrayList<>();
                                ArrayList<String> instaPics = new ArrayList<>();
                                ArrayList<String> spotifyPics = new ArrayList<>();
                                ArrayList<String> pinterestPics = new ArrayList<>();

                                // proceedUserDetails writes its result into swipeUser[0], which is
                                // read after the Realm is closed. The SwipeUser holds strings and
                                // freshly built lists rather than managed objects.
                                proceedUserDetails(userCard, mainPicture, pictures, instaPics, spotifyPics, pinterestPics, swipeUser);

                            }
                        }
                    }
                }
            }
        });
        realm.close();
        return swipeUser[0];

    }

    /**
     * Collects four picture lists and the selected date types and interests, then passes them all
     * to completeSwipeUser, which fills user[0]. A social source contributes pictures only when
     * its model exists and is logged in.
     */
    @Override
    public void proceedUserDetails(UserCard userCard, String mainPicture, ArrayList<String> pictures, ArrayList<String> instaPics, ArrayList<String> spotifyPics, ArrayList<String> pinterestPics, final SwipeUser[] user) {


        if (userCard.getPictureArray() != null) {
            for (PictureModel pictureModel : userCard.getPictureArray()) {
                // Skips any gallery picture whose url equals the profile picture url, so the main
                // picture is not repeated in the gallery.
                if (!pictureModel.getUrl().equals(userCard.getProfilePicture().getUrl())) {
                    // The url is used unless it is empty or the placeholder "none yet", in which
                    // case a non-empty uri is used instead. For example, url "none yet" with a
                    // local uri adds the uri, and an empty url with an empty uri adds nothing.
                    if (!pictureModel.getUrl().equals("none yet") && !pictureModel.getUrl().isEmpty()) {
                        pictures.add(pictureModel.getUrl());
                    } else {
                        if (!pictureModel.getUri().isEmpty()) {
                            pictures.add(pictureModel.getUri());
                        }
                    }
                }
            }
        }


        if (userCard.getInstagramModel() != null) {

            if (userCard.getInstagramModel().isLoged()) {
                for (PictureModel pictureModel : userCard.getInstagramModel().getImages()) {
                    if (!pictureModel.getUrl().equals("none yet") && !pictureModel.getUrl().isEmpty()) {
                        instaPics.add(pictureModel.getUrl());
                    } else {
                        if (!pictureModel.getUri().isEmpty()) {
                            instaPics.add(pictureModel.getUri());
                        }
                    }
                }
            }
        }


        if (userCard.getSpotifyModel() != null) {

            if (userCard.getSpotifyModel().isLoged()) {

                // Playlist images and then album images go into the same spotifyPics list, so
                // playlist pictures always come first.
                for (SpotifyPlaylist spotifyPlaylist : userCard.getSpotifyModel().getSpotifyPlaylists()) {
                    for (PictureModel pictureModel : spotifyPlaylist.getImages()) {


                        // Unlike the gallery and Instagram loops, a null url here is treated like
                        // the placeholder and falls through to the uri.
                        if (pictureModel.getUrl() != null && !pictureModel.getUrl().equals("none yet") && !pictureModel.getUrl().isEmpty()) {
                            spotifyPics.add(pictureModel.getUrl());
                        } else {
                            if (!pictureModel.getUri().isEmpty()) {
                                spotifyPics.add(pictureModel.getUri());
                            }
                        }


                    }

                }


                for (SpotifyAlbum spotifyAlbum : userCard.getSpotifyModel().getSpotifyAlbums()) {
                    for (PictureModel pictureModel : spotifyAlbum.getImages()) {


                        if (pictureModel.getUrl() != null && !pictureModel.getUrl().equals("none yet") && !pictureModel.getUrl().isEmpty()) {
                            spotifyPics.add(pictureModel.getUrl());
                        } else {
                            if (!pictureModel.getUri().isEmpty()) {
                                spotifyPics.add(pictureModel.getUri());
                            }
                        }


                    }
                }
            }
        }


        if (userCard.getPinterestModel() != null) {

            if (userCard.getPinterestModel().isLoged()) {
                for (PictureModel pictureModel : userCard.getPinterestModel().getPins()) {
                    if (pictureModel.getUrl() != null && !pictureModel.getUrl().equals("none yet") && !pictureModel.getUrl().isEmpty()) {
                        pinterestPics.add(pictureModel.getUrl());
                    } else {
                        if (!pictureModel.getUri().isEmpty()) {
                            pinterestPics.add(pictureModel.getUri());
                        }
                    }
                }
            }
        }

        ArrayList<String> typesOfDate = new ArrayList<>();


        // Only date preferences marked selected are kept, and only their names.
        for (DatePreference datePreference : userCard.getPreferencesModel().getTypeOfDate()) {
            if (datePreference.isSelected()) {
                typesOfDate.add(datePreference.getName());
            }
        }


        ArrayList<String> interests = new ArrayList<>();

        // Every interest is copied in stored order, with no filtering.
        for (InterestModel interestModel : userCard.getInterests()) {
            interests.add(interestModel.getInterest());
        }


        completeSwipeUser(userCard, mainPicture, pictures, instaPics, spotifyPics, pinterestPics, user, typesOfDate, interests);


    }

    /**
     * Replaces user[0] with a new SwipeUser, so any earlier value in the array is discarded.
     */
    @Override
    public void completeSwipeUser(UserCard userCard, String mainPicture, ArrayList<String> pictures, ArrayList<String> instaPics, ArrayList<String> spotifyPics, ArrayList<String> pinterestPics, SwipeUser[] user, ArrayList<String> typesOfDate, ArrayList<String> interests) {

        user[0] = new SwipeUser();
        user[0].setFireId(userCard.getId());
        user[0].setProfilePicture(mainPicture);
        user[0].setFirstName(userCard.getFirstName());
        user[0].setLastName(userCard.getLastName());
        // DateUtils.getAge returns a string that is parsed here; a value that is not a plain
        // integer makes parseInt throw NumberFormatException.
        user[0].setAge(Integer.parseInt(DateUtils.getAge(userCard.getDob())));
        user[0].setAbout(userCard.getAbout());
        user[0].setJob(userCard.getJob());
        user[0].setDob(userCard.getDob());
        user[0].setPictures(pictures);
        user[0].setSpotifyPictures(spotifyPics);
        user[0].setPinterestPictures(pinterestPics);
        user[0].setInstagramPictures(instaPics);
        user[0].setTypeOfDates(typesOfDate);
        user[0].setInterests(interests);
        user[0].setLocation(userCard.getResidence());
        // Gender and orientation are shown only when the card's gender-preference visibility is
        // on; otherwise both are set to empty strings rather than left null.
        if (userCard.getPreferencesModel().isVisibilityGenderPreferences()) {
            user[0].setOrientation(userCard.getOrientation());
            user[0].setGender(userCard.getGender());
        } else {
            user[0].setOrientation("");
            user[0].setGender("");

        }
    }

    /**
     * Returns the first UserModel whose id field equals id, or null when none matches; it runs on
     * whatever Realm instance the caller passes, including a transaction's.
     */
    @Override
    public UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }



}
