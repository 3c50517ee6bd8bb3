/*
 * Presenter for the match screen that mostly forwards calls to other objects: offline
 * peer-exchange work (payload and endpoint maps, user cards) goes to the offline interactor, chat
 * loading and map-invite dismissal go to the network interactor, chat items go to the Realm
 * interactor, and layout and navigation changes go to the injected MatchView. A few methods work
 * on Realm directly: they open the default instance, look up the user model with the fixed key
 * through findInRealm, and close it afterwards. It also renders circular bitmaps with optional
 * colored rings. The swipe and chat-list views it holds may be null. onDestroy drops every view
 * reference and clears the shared disposable container, so it must be the last call.
 */
package co.galvozo.buckleup.match.match;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.fragments.chat.ChatListFragment;
import co.galvozo.buckleup.match.fragments.chat.ChatListView;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.match.fragments.swipe.SwipeView;
import co.galvozo.buckleup.match.match.interactors.MatchNetworkInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchOfflineInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchRealmInteractor;
import co.galvozo.buckleup.models.realm.SwipeDeckModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.google.android.gms.nearby.connection.Payload;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;

import javax.inject.Inject;

import timber.log.Timber;

public class MatchPresenterImpl implements MatchPresenter {



    private static final int NEW_STATE_CARD_GET = 1;
    private static final int NEW_STATE_CARD_GET_CALLBACK = 2;



    @Inject
    MatchService matchService;

    @Inject
    MatchView matchView;

    @Inject
    MatchNetworkInteractor matchNetworkInteractor;

    @Inject
    MatchOfflineInteractor matchOfflineInteractor;

    @Inject
    MatchRealmInteractor matchRealmInteractor;


    /**
     * Handler bound to the looper of the thread that creates the presenter. onDestroy removes
     * every callback and message queued on it.
     */
    private Handler handler = new Handler();


    private int currentState = -1;
    private SwipeView swipeView;

    private ChatListView chatListView;


    @Inject
    CompositeDisposableBuckle compositeDisposable;

    private String objecta;


    /**
     * Last stage passed to changeMatchStage. The starting value -1 means the first call with 0, 1
     * or 2 always reaches the view.
     */
    private int currentFragmentPosition = -1;

    @Inject
    public MatchPresenterImpl(MatchView matchView, MatchService matchService,
                              CompositeDisposableBuckle compositeDisposableBuckle,
                              MatchNetworkInteractor matchNetworkInteractor,
                              MatchOfflineInteractor matchOfflineInteractor,
                              MatchRealmInteractor matchRealmInteractor) {

        this.matchView = matchView;
        this.matchService = matchService;
        compositeDisposable = compositeDisposableBuckle;
        this.matchNetworkInteractor = matchNetworkInteractor;
        this.matchOfflineInteractor = matchOfflineInteractor;
        this.matchRealmInteractor = matchRealmInteractor;
    }


    @Override
    public void setSwipeDeckField() {

    }


    @Override
    public void setChatListView(ChatListFragment chatListFragment) {
        this.chatListView = chatListFragment;
    }

    @Override
    public void handleFlightGroupChats(){

    }




    private static final int STATUS_EMPTY = 0;
    private static final int STATUS_LIKED = 1;
    private static final int STATUS_DECLINED = 2;
    private static final int STATUS_MATCHED = 3;
    /**
     * Swipe status that createInvite writes on a card it moves for a map invite.
     */
    private static final int STATUS_MAPINVITE = 4;

    private static final int CHAT_NORMAL_STATUS = 0;
    private static final int CHAT_DONE = 1;
    private static final int CHAT_MAP_INVITE = 2;
    private static final int CHAT_NEW_MSG = 3;
    private static final int CHAT_OFFLINE = 4;


    @Override
    public String getId() {
        return matchOfflineInteractor.getId();
    }




    @Override
    public void getChatList() {
        // Passes the chat-list view stored by setChatListView. Before that call, or after
        // onDestroy, the interactor receives null.
        matchRealmInteractor.getChatItems(chatListView);

    }



    @Override
    public void addPayloadHash(long id, Payload payload) {
        matchOfflineInteractor.addPayloadHash(id, payload);
    }
    @Override
    public void addPayloadEnpointHash(long id, String endpointID) {
        matchOfflineInteractor.addPayloadEndpointHash(id, endpointID);
    }
    @Override
    public String getEndpointPayloadHash(long id) {
        return matchOfflineInteractor.getEndpointPayloadHash(id);
    }

    @Override
    public Payload getPayloadHash(long id) {
        return matchOfflineInteractor.getPayloadHash(id);
    }

    @Override
    public void startBuckleUpEventActivity(String buddyUID) {
        // When no swipe view is held, the request is dropped without any feedback.
        if (swipeView != null) {
            swipeView.startBuckleUp(buddyUID);
        }
    }

    @Override
    public void storeUserCard(long id) {
        matchOfflineInteractor.storeUserCard(matchView, id);
    }


    @Override
    public void removeTempUser() {
       matchOfflineInteractor.removeTempUser();
    }

    @Override
    public void setDisconnectReceived(long id) {
        matchOfflineInteractor.setDisconnectReceived(matchView, id);
    }


    @Override
    public void loadChats(Activity activity) {
        matchNetworkInteractor.loadChats(activity, matchService, compositeDisposable);
    }


    @Override
    public SwipeUser getSwipeUserForChatInvite(String uid) {
       return matchRealmInteractor.getSwipeUser(uid);
    }

    @Override
    public void dismissMapInvite(String buddyUID) {
        final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        // A one-element array lets the anonymous transaction hand a value back out, because
        // captured locals must be effectively final.
        final String[] pixels = new String[1];

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel userModel = findInRealm(realm, "nikikeyid");
                if (userModel != null) {
                    // The string is copied out here because the managed model cannot be used once
                    // the realm is closed below. If no model is found, null is sent on to the
                    // network call.
                    pixels[0] = userModel.getPixel();
                }
            }
        });
        realm.close();
        // The network call runs after the realm is closed and receives the signed-in user's id,
        // the buddy id and the copied pixel value.
        matchNetworkInteractor.dismissMapInvite(matchService, compositeDisposable, currentUser.getUid(), buddyUID, pixels[0]);

    }


    @Override
    public void setMenuProfilePicture() {
        Realm realm = Realm.getDefaultInstance();
        try {
        // try/finally closes the realm even if the transaction throws. The view callback runs
        // inside the write transaction, on the calling thread.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel userModel = findInRealm(realm, "nikikeyid");
                if (userModel != null) {
                    Timber.d("PROFILEURI " + userModel.getProfilePicture().getUri());
                    matchView.setMenuProfilePicture(Uri.parse(userModel.getProfilePicture().getUri()));
                }
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void startStopBuckleUp() {
        chatListView.startStopBuckleUp();
    }

    @Override
    public void onScrollHide() {
        matchView.onScrollHide();
    }

    @Override
    public void onScrollShow() {
        matchView.onScrollShow();
    }

    @Override
    public void startProfileEventFromMap(String position) {
        matchView.startProfileEventFromMap(position, compositeDisposable);
    }

    @Override
    public void startProfileFromMap() {
        matchView.startProfileFromMap(compositeDisposable);
    }



    @Override
    public void sendProfileCard(String endpointID) {
        matchOfflineInteractor.sendProfileCard(endpointID, matchView);
    }

    @Override
    public void storeTempUserCard(String uid, String endpointId) {
        matchOfflineInteractor.storeTempUserCard(uid, endpointId);
    }

    @Override
    public void checkCard(String senderId, String endPointID) {
       matchOfflineInteractor.checkCard(senderId, endPointID, matchView);
    }


    @Override
    public void setProfilePictureForEndpoint(String endpointID, long id) {
       matchOfflineInteractor.setProfilePictureForEndpoint(endpointID, id, matchView);
    }


    @Override
    public void createInvite(final String uid, String mapMsg) {
        final Realm realm = Realm.getDefaultInstance();
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel userModel = findInRealm(realm, "nikikeyid");

                // Nothing changes if the model, its deck, the incoming list or the matching card
                // is missing.
                if (userModel == null) {
                    Timber.d("NO MODEL USER");
                } else {

                    if (userModel.getSwipeDeckModel() != null) {
                        SwipeDeckModel swipeDeckModel = userModel.getSwipeDeckModel();
                        if (swipeDeckModel.getIncomingCards() != null) {
                            // The card is matched by its id field against uid, searching only the
                            // incoming list.
                            UserCard card = userModel.getSwipeDeckModel().getIncomingCards().where().equalTo("id", uid).findFirst();
                            if (card != null) {
                            card.setSwipeStatus(STATUS_MAPINVITE);
                            card.setMapMessage(mapMsg);
                            // The card is added to the outgoing and user lists before it is
                            // unlinked from incoming. Removing it from a Realm list drops only the
                            // link, so the same card object stays in Realm and ends up in two
                            // lists.
                            userModel.getSwipeDeckModel().getOutgoingCards().add(card);
                            userModel.getSwipeDeckModel().getUserCards().add(card);
                            userModel.getSwipeDeckModel().getIncomingCards().remove(card);
                            }
                        }
                    }
                }
            }
        });
        } finally {
            realm.close();
        }
    }


    @Override
    public void setEndpointsName(String endpointID, String endPoinName) {
       matchOfflineInteractor.setEndpointsName(endpointID, endPoinName);
    }

    @Override
    public String getEndpointsName(String endPointID) {
       return matchOfflineInteractor.getEndpointsName(endPointID);
    }


    @Override
    public void startOfflineMode() {
        matchView.setOfflineLayout();
        // Without a swipe view only the layout switches, with no snackbar and no background
        // change.
        if (swipeView != null) {
            Timber.d("Swipe View not null");
            swipeView.showOfflineSnackBar();
            swipeView.changeOfflineBackground();
        } else {
            Timber.d("Swipe View null");
        }
    }

    @Override
    public void stopOfflineMode() {
        matchView.setOnlineLayout();
        if (swipeView != null) {
            Timber.d("SwipeView not null");
            swipeView.changeOnlineBackground();
        } else {
            Timber.d("Swipe View null");
        }
    }




    @Override
    public void startProfileActivity() {
        matchView.startProfileActivity();
    }

    @Override
    public void startTripActivity() {
        matchView.startTripActivity();
    }


    @Override
    public void showChatListFragment() {
        matchView.showChatListFragment();
    }


    @Override
    public void changeMatchStage(int fragmentPosition) {
        // Repeats of the current position are ignored, so calling changeMatchStage(1) twice
        // reaches the view once. A position other than 0, 1 or 2 reaches no view method but is
        // still stored, so a later call with the earlier stage goes through again.
        if (fragmentPosition != currentFragmentPosition) {
            switch (fragmentPosition) {
                case 0:
                    matchView.changeMatchStage(0);
                    break;
                case 1:
                    matchView.changeMatchStage(1);
                    break;
                case 2:
                    matchView.changeMatchStage(2);
                    break;
            }
            currentFragmentPosition = fragmentPosition;


        }

    }

    @Override
    public Bitmap drawCircleOutsideBitmap(Bitmap bitmap, Context context, int statusCode) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthNice = width + 32;
        int heightNice = height + 32;

        int circleColor = ContextCompat.getColor(context, R.color.mapCircle100);
        int circleWidth = 15;
        Bitmap output = Bitmap.createBitmap(widthNice,
                heightNice, Bitmap.Config.ARGB_8888);

        // Status codes 1 to 5 select mapCircle100 down to mapCircle20. Any other code keeps the
        // mapCircle100 default set above.
        switch (statusCode) {
            case 1:
                circleColor = ContextCompat.getColor(context, R.color.mapCircle100);
                break;
            case 2:
                circleColor = ContextCompat.getColor(context, R.color.mapCircle80);
                break;
            case 3:
                circleColor = ContextCompat.getColor(context, R.color.mapCircle60);
                break;
            case 4:
                circleColor = ContextCompat.getColor(context, R.color.mapCircle40);
                break;
            case 5:
                circleColor = ContextCompat.getColor(context, R.color.mapCircle20);
                break;

        }
        int radius = Math.min(height / 2, width / 2);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(output);

        // draw a transparent bg
        canvas.drawARGB(0, 0, 0, 0);


        // draw a filled circle as the mask
        paint.setStyle(Paint.Style.FILL);
        // The mask uses the paint's default opaque color. Only its alpha matters, because SRC_IN
        // below keeps source pixels only where this circle was drawn.
        canvas.drawCircle(width / 2 + 16, height / 2 + 16, radius, paint);

        // change paint mode
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 16, 16, paint);

        // draw a rounded border (Still in Paint Mode)
        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(circleColor);
        // set the border width
        paint.setStrokeWidth(circleWidth);
        canvas.drawCircle(width / 2 + 16, height / 2 + 16, radius + 6, paint);

        return output;
    }

    @Override
    public Bitmap getCircleBitmap(Bitmap bitmap) {
        // Crops to the oval inscribed in the full bitmap, so a non-square input gives an ellipse
        // rather than a circle. The output has the input's size. The input is recycled at the end,
        // so the caller must not use it after this returns.
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Only this color's full alpha matters, since SRC_IN replaces the red with the bitmap's
        // pixels inside the oval.
        paint.setColor(0xffff0000);
        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        bitmap.recycle();
        return output;
    }


    @Override
    public UserModel findInRealm(Realm realm, String keyId) {
        // Returns the first UserModel whose id equals keyId, or null if there is none. The realm
        // must be open on the calling thread, and the returned live object is valid only until
        // that realm is closed.
        return realm.where(UserModel.class).equalTo("id", keyId).findFirst();
    }


    @Override
    public void onDestroy() {
        // After this point, view-forwarding methods such as onScrollHide would dereference null,
        // so no other presenter call may follow. Passing a null token to the handler drops every
        // pending callback and message.
        matchView = null;
        swipeView = null;
        chatListView = null;
        handler.removeCallbacksAndMessages(null);
        // This is the same container handed to the network interactor and to the view's
        // map-profile methods, so whatever they added to it is cleared here too.
        compositeDisposable.clear();
        Timber.d("Robin CompositeDisposable Clean");

    }
}
