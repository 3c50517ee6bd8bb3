/*
 * Shows the user's stored pictures in a three-column grid for choosing a profile image. onCreate
 * sets the layout, injects the presenter, binds the views and asks the presenter to load pictures
 * from Realm. The presenter then drives the screen through the view methods: it adds pictures,
 * updates a picture's URI by position, reports errors as toasts and closes the screen. Teardown
 * unbinds the views and tells the presenter to stop.
 */
package co.galvozo.buckleup.profile.select;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.profile.select.DaggerSelectComponent;
import co.galvozo.buckleup.di.profile.select.SelectModule;
import co.galvozo.buckleup.util.adapters.SpacingDecoration;
import co.galvozo.buckleup.util.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class SelectProfileImageGallery extends AppCompatActivity implements SelectProfileView {

    /**
     * This is the list handed to the adapter, and notifyItemChanged indexes into it by position.
     */
    ArrayList<SelectProfileImage> pictures = new ArrayList<>();
    SelectProfileRecyclerViewAdapter rcAdapter;
    @BindView(R.id.recycler_view_gallery)
    RecyclerView recyclerViewGallery;

    @Inject
    SelectProfilePresenter selectProfilePresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_profile_image);
        // Injection must come before initUI, which calls the presenter to load pictures.
        initDI();
        initUI();
    }

    @Override
    public void initUI() {
        // Views are bound first, because the toolbar and recycler view fields stay null until
        // then.
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns non-null here because the toolbar was just set as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initRecyclerView();
        selectProfilePresenter.loadAllPicturesFromRealm();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initDI() {
        DaggerSelectComponent.builder()
                .selectModule(new SelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showToastError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public File getExternalCacheDirPresenter() {
        return getExternalCacheDir();
    }

    @Override
    public void initRecyclerView() {
        recyclerViewGallery.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
        // The spacing is 5dp converted to pixels, with the same span count of 3 as the grid.
        recyclerViewGallery.addItemDecoration(new SpacingDecoration((int) ImageUtils.dpToPx(getApplicationContext(), 5.0F), 3));
        recyclerViewGallery.setLayoutManager(layoutManager);

        rcAdapter = new SelectProfileRecyclerViewAdapter(this, pictures);
        recyclerViewGallery.setAdapter(rcAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's up arrow finishes the activity, and the call still goes on to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void saveData() {
        finish();
    }

    @Override
    public void addProfileImageFromDB(byte[] compressedBytes, String url, String uri) {
        rcAdapter.addPicture(new SelectProfileImage(compressedBytes, url, uri));
    }

    @Override
    public void notifyItemChanged(int position, String uri) {
        // position must be a valid index into pictures, or get throws; the adapter then redraws
        // only that row.
        pictures.get(position).setUri(uri);
        rcAdapter.notifyItemChanged(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        selectProfilePresenter.onDestroy();
    }
}
