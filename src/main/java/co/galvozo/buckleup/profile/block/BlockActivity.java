/*
 * Shows the signed-in user's blocked people in a vertical list, and lets the user unblock them.
 * onCreate sets the layout, injects the presenter, and then binds views. initUI hands the
 * initially empty blockedUserArrayList to showConversationLayout. That method builds the adapter
 * over that same list instance and passes it to the presenter. The presenter then calls back
 * through BlockView: ublockUser drops a row, refreshVisibilityItems redraws, and showProblem
 * reports a failure. onDestroy releases the view bindings and tells the presenter to stop.
 */
package co.galvozo.buckleup.profile.block;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.profile.block.BlockModule;
import co.galvozo.buckleup.di.profile.block.DaggerBlockComponent;
import co.galvozo.buckleup.models.models.BlockedUser;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class BlockActivity extends AppCompatActivity implements BlockView {

    private BlockRecyclerAdapter adapter;
    @Inject
    BlockPresenter blockPresenter;

    @BindView(R.id.recycler_view_chat)
    RecyclerView mRecyclerView;

    @BindView(R.id.blockedText)
    TextView blockedText;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * One list instance is shared by the adapter and the presenter, so changes made through either
     * reference show up in both.
     */
    final ArrayList<BlockedUser> blockedUserArrayList = new ArrayList<>();
    private Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_blocked_users);
        // Injection must come before initUI, because showConversationLayout gives blockPresenter
        // to the adapter and calls it straight away.
        initDI();
        initUI();
    }

    @Override
    public void initUI() {
        // Binding needs the layout set first, or the required views are not found.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar was just given a toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showConversationLayout(blockedUserArrayList);
    }

    @Override
    public void initDI() {
        DaggerBlockComponent
                .builder()
                .blockModule(new BlockModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the event is still passed to super.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showConversationLayout(ArrayList<BlockedUser> blockedArray) {
        Timber.d("went here" + blockedArray.size());
        adapter = new BlockRecyclerAdapter(this, blockedArray, this.blockPresenter);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        // With a reversed layout, index 0 sits at the bottom and the last list item is drawn at
        // the top.
        manager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        visibilityBlockedText();
        // The presenter gets the same list the adapter renders, not a copy.
        this.blockPresenter.setBlockedUsers(this, blockedArray);
    }

    @Override
    public File getExternalCacheDirPresenter() {
        return getExternalCacheDir();
    }

    @Override
    public void visibilityBlockedText() {
        if (adapter.getItemCount() > 0 && this.adapter == null)
            blockedText.setVisibility(View.GONE);
        else if (this.adapter != null && adapter.getItemCount() > 0)
            blockedText.setVisibility(View.GONE);
    }

    @Override
    public void unvisibleBlockedText() {
        if (adapter.getItemCount() == 0 && this.adapter == null)
            blockedText.setVisibility(View.VISIBLE);
        else if (this.adapter != null && adapter.getItemCount() == 0)
            blockedText.setVisibility(View.VISIBLE);
    }

    @Override
    public void ublockUser(int adapterPosition) {
        // removeItem deletes from the shared list and animates the removal; the full refresh after
        // it rebinds the rows below, so their click positions stay current.
        adapter.removeItem(adapterPosition);
        this.adapter.notifyDataSetChanged();
        // Shows the empty-state text once the last blocked user is gone.
        unvisibleBlockedText();
        pushAnalytics("profileUnblockPersonClicked");
    }

    @Override
    public void refreshVisibilityItems() {
        // Guards calls that may come before showConversationLayout has created the adapter.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
            visibilityBlockedText();
        }
    }

    @Override
    public void showProblem() {
        Toast.makeText(this, "Please try again later!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void pushAnalytics(String title) {
        Timber.d("BuckleUp Analytics");
        // The analytics instance is fetched on each call; the event is logged with no parameters.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(title, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; a second unbind would throw.
        unbinder.unbind();
        blockPresenter.onDestroy();
    }
}
