/*
 * Hosts the add-trip screen: a toolbar with an up arrow, a tab strip tied to a view pager holding
 * one flight page, and an icon that jumps to manual trip entry. onCreate sets the layout, injects
 * the presenter, then builds the UI. The presenter is asked to set up tab icons, and the
 * activity's own setupTabIcons hands back to the presenter's setCustomTabProfile. onDestroy
 * releases the view bindings and tells the presenter to tear down.
 */
package co.galvozo.buckleup.trip.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.trip.add.DaggerTripAddComponent;
import co.galvozo.buckleup.di.trip.add.TripAddModel;
import co.galvozo.buckleup.trip.InterceptViewPager;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsActivity;

import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

public class TripAddActivity extends AppCompatActivity implements TripTwoWaysAddView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.moreIcon) ImageView proceedTrip;
    @BindView(R.id.viewpager) InterceptViewPager viewPager;
    @Inject TripAddPresenter tripAddPresenter;
    private Unbinder unbinder;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI binds views, and initDI must run before initUI
        // because initUI already calls the injected presenter.
        setContentView(R.layout.layout_trip_two_way_add);
        initDI();
        initUI();
    }

    @Override public void initUI() {
        // Binds the annotated fields against the content view set in onCreate; the returned
        // Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupViewPager(viewPager);
        // Creates one tab per adapter page, so the single flight page gives exactly one tab, at
        // index 0.
        tabLayout.setupWithViewPager(viewPager);
        tripAddPresenter.setupTabIcons();
        proceedTrip.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(TripAddActivity.this, EnterTripDetailsActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so going back from the entry screen does not
                // return here.
                finish();
            }
        });
    }

    @Override public void initDI() {
        // Builds the component with a model wrapping this activity as its TripTwoWaysAddView, then
        // fills the @Inject presenter field.
        DaggerTripAddComponent.builder() //
            .tripAddModel(new TripAddModel(this)) //
            .build() //
            .inject(this);
    }

    @Override public void setupViewPager(InterceptViewPager viewPager) {
        TripViewPagerAdapter myPagerAdapter = new TripViewPagerAdapter(getSupportFragmentManager());
        myPagerAdapter.addFragment(new TripAddFlightFragment(), "Flight");
        viewPager.setAdapter(myPagerAdapter);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen, and the item is still passed to super afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void setupTabIcons() {
        tripAddPresenter.setCustomTabProfile();
    }

    @Override public void setCustomTabProfile() {
        RelativeLayout profileTabLayout =
            (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout_trips, null);
        profileTabLayout.setTag("Flight");
        // Index 0 exists only because setupViewPager added one page before setupWithViewPager ran.
        tabLayout.getTabAt(0).setCustomView(profileTabLayout);
    }

    @Override public void setCustomTabMatch() {

    }

    @Override public void onTabUnmatch(TabLayout.Tab tab, int colorView, int tabIcon) {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        tripAddPresenter.onDestroy();
    }
}
