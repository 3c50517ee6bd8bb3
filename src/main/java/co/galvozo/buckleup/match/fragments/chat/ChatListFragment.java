/*
 * Shows the current user's chats in a RecyclerView backed by a Realm list, and shows a Lottie
 * empty-state animation only while that list is empty. onCreateView reads an optional chatId
 * argument, opens a Realm instance, binds views, injects the MatchPresenter and registers this
 * fragment with it, then builds the list. This order matters because initUI needs the bound views,
 * the open Realm and the injected presenter. A change listener on the user's card list runs the
 * visibility check again on each Realm update, and scroll events are passed to the presenter. The
 * Realm opened here is closed in onDestroyView.
 */
package co.galvozo.buckleup.match.fragments.chat;

import android.app.ActivityManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.match.match.DaggerMatchComponent;
import co.galvozo.buckleup.di.match.match.MatchModule;
import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.match.chat.realm.ChatStorageModel;
import co.galvozo.buckleup.match.chat.utils.ChatRealmListRecyclerAdapter;
import co.galvozo.buckleup.match.match.MatchPresenter;
import co.galvozo.buckleup.match.match.MatchView;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.util.services.ForegroundNearby;
import co.galvozo.buckleup.util.util.HidingScrollListenerRecycler;

import com.airbnb.lottie.LottieAnimationView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.Sort;

import javax.inject.Inject;

import timber.log.Timber;

public class ChatListFragment extends Fragment implements ChatListView {

    /**
     * Set by initDI through Dagger; initPresenter uses it without a null check, so initDI has to
     * run first.
     */
    @Inject
    MatchPresenter matchPresenter;

    //using unbinded to unbind ui
    private Unbinder unbinder;

    //recyclerView
    @BindView(R.id.recycler_view_chat_list)
    RecyclerView mRecyclerView;

    //animationView
    @BindView(R.id.showChatEmpty)
    LottieAnimationView showEmptyChat;

    //Adapter
    private ChatRealmListRecyclerAdapter chatRealmListRecyclerAdapter;

    //storage
    private ChatStorageModel chatStorageModel;

    /**
     * Opened in onCreateView with Realm.getDefaultInstance() and closed in onDestroyView; the
     * adapter receives this same instance.
     */
    private Realm realm;

    /**
     * Id of a chat to open at once, read from the "chatId" fragment argument; it stays null when
     * there are no arguments or no such key.
     */
    private String chatId;

    /**
     * Keeps the empty-state animation in step with the card list: each Realm change passes the
     * updated list to handleChangesVisibility.
     */
    RealmChangeListener<RealmList<ChatItemModel>> realmListRealmChangeListener =
            new RealmChangeListener<RealmList<ChatItemModel>>() {
                @Override
                public void onChange(RealmList<ChatItemModel> chatItemModels) {
                    handleChangesVisibility(chatItemModels);
                }
            };

    /**
     * Intent action that startStopBuckleUp sets on the start request for ForegroundNearby.
     */
    public static String STARTFOREGROUND_ACTION =
            "co.galvozo.buckleup.util.services.foregroundservice.action.startforeground";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_fragment_chatlist, container, false);

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            chatId = arguments.getString("chatId");
        }

        Timber.d("CREATED CHAT");

        // Must be open before initUI, which queries it and hands it to the adapter.
        realm = Realm.getDefaultInstance();

        // Fills mRecyclerView and showEmptyChat before initUI runs; the binding throws if either
        // id is missing from the inflated layout.
        unbinder = ButterKnife.bind(this, view);

        initDI();

        initPresenter();

        initUI();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Looks up the user stored under the fixed id "nikikeyid" and sets the empty-state visibility
     * from that user's card list. It then builds the adapter on the same list, sorted so the
     * newest timeStamp is at position 0. It returns early, leaving the list without an adapter,
     * when the user has no chat storage.
     */
    @Override
    public void initUI() {
        UserModel model = findInRealm(realm, "nikikeyid");


        chatStorageModel = model.getChatStorageModel();


        if (chatStorageModel == null) {
            return;
        }

        handleChangesVisibility(chatStorageModel.getUserCards());


        if (matchPresenter != null) {
            chatRealmListRecyclerAdapter =
                    new ChatRealmListRecyclerAdapter(
                            chatStorageModel.getUserCards()
                                    .sort("timeStamp", Sort.DESCENDING)
                            , getActivity(), realm, matchPresenter);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

            if (mRecyclerView != null) {

                // HidingScrollListenerRecycler decides when onHide and onShow fire; both are
                // passed straight to the presenter.
                mRecyclerView.addOnScrollListener(new HidingScrollListenerRecycler() {
                    @Override
                    public void onHide() {
                        matchPresenter.onScrollHide();
                    }

                    @Override
                    public void onShow() {
                        matchPresenter.onScrollShow();
                    }

                });

                // The layout manager is vertical and not reversed, so the newest chat from the
                // descending sort appears at the top.
                mRecyclerView.setLayoutManager(mLayoutManager);

                //Disabling item animations
                mRecyclerView.setItemAnimator(null);

                if (chatRealmListRecyclerAdapter != null) {

                    mRecyclerView.setAdapter(chatRealmListRecyclerAdapter);

                    // The listener is registered only after the adapter is attached, so later
                    // changes to the cards run the empty check again.
                    chatStorageModel.getUserCards().addChangeListener(realmListRealmChangeListener);

                    // Calls the presenter's startStopBuckleUp, not this fragment's method of the
                    // same name.
                    matchPresenter.startStopBuckleUp();

                    //open the chat passed in the arguments
                    if (chatId != null) {

                        // Looks up the chat item that matches chatId through the adapter, then
                        // asks the adapter to open it.
                        ChatItemModel chatItemModel = chatRealmListRecyclerAdapter.getChatItemModel(
                                chatId
                        ).findFirst();

                        chatRealmListRecyclerAdapter.checkAndStartProperChat(chatItemModel, 0);

                    }

                }


            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Finishes the host activity only when request code 1000 returns with result code 200; any
        // other result is ignored.
        if (requestCode == 1000) {

            if (resultCode == 200) {

                getActivity().finish();

            }
        }
    }

    @Override
    public void showLastItem(String lastID) {
    }

    /**
     * An empty list shows the animation and any other list hides it. Both targets check for a null
     * view, so a call after unbind changes nothing.
     */
    @Override
    public void handleChangesVisibility(RealmList<ChatItemModel> chatItemModels) {

        Timber.d("VISIBILITY CHECK");

        if (chatItemModels.isEmpty()) {
            Timber.d("VISIBILITY CHECK EMPTY");
            showEmptyChats();
        } else {
            Timber.d("VISIBILITY CHECK MORE");
            hideFullChats();
        }

    }

    /**
     * Builds the match component with the host activity as its MatchView and injects
     * matchPresenter; the cast throws if the activity does not implement MatchView.
     */
    @Override
    public void initDI() {
        DaggerMatchComponent.builder()
                .matchModule(new MatchModule((MatchView) getActivity()))
                .build().inject(this);
    }

    /**
     * Starts ForegroundNearby with STARTFOREGROUND_ACTION only when it is not already listed as
     * running, and sets its static IS_SERVICE_RUNNING flag before sending the start request.
     */
    @Override
    public void startStopBuckleUp() {
        if (!isMyServiceRunning(ForegroundNearby.class)) {
            Intent startIntent = new Intent(getActivity(), ForegroundNearby.class);
            startIntent.setAction(STARTFOREGROUND_ACTION);
            ForegroundNearby.IS_SERVICE_RUNNING = true;

            getActivity().startService(startIntent);
        }
    }


    /**
     * Checks the services that ActivityManager reports as running, matching on the fully qualified
     * class name; returns false when the manager is unavailable or no entry matches.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showEmptyChats() {

        if (showEmptyChat != null) {
            showEmptyChat.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hideFullChats() {

        if (showEmptyChat != null) {
            showEmptyChat.setVisibility(View.GONE);
        }

    }

    /**
     * Registers this fragment as the presenter's chat list view before asking it to load chats for
     * the host activity.
     */
    @Override
    public void initPresenter() {

        matchPresenter.setChatListView(this);

        matchPresenter.loadChats(getActivity());

    }


    /**
     * Tears down in reverse of onCreateView: detaches the adapter from the list, clears the bound
     * views, then closes the Realm opened there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Timber.d("LISTENER REMOVED");

        // The adapter is null when initUI returned early or the presenter was missing.
        if (chatRealmListRecyclerAdapter != null) {
            chatRealmListRecyclerAdapter.onDetachedFromRecyclerView(mRecyclerView);
        }

        unbinder.unbind();

        realm.close();

    }

    @Override
    public void onStart() {
        super.onStart();


        // Registers the card list listener on each start, but only when initUI found chat storage.
        if (chatStorageModel != null) {
            chatStorageModel.getUserCards().addChangeListener(realmListRealmChangeListener);
        }


        Timber.d("VISIBILITY ONSTART");
    }

    @Override
    public void onStop() {
        super.onStop();

        Timber.d("VISIBILITY ONSTOP");
    }

    /**
     * Returns the first UserModel whose "id" field equals the given id, or null when none matches.
     */
    @Override
    public UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class).equalTo("id", id).findFirst();

    }


}
