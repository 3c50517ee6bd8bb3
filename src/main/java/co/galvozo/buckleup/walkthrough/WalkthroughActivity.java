/*
 * Shows the walkthrough screen: a swipeable pager of pages with a dot indicator, and a button that
 * leaves for WhatsNewActivity. onCreate sets the layout, runs the emulator check, injects the
 * presenter through a Dagger component built around this activity, then binds the views and wires
 * up the pager and the button. The presenter is held only so it can be released in onDestroy,
 * which also clears the view bindings made in initUI.
 */
package co.galvozo.buckleup.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.walkthrough.DaggerWalkthroughComponent;
import co.galvozo.buckleup.di.walkthrough.WalkthroughModule;
import co.galvozo.buckleup.walkthrough.utils.WalkthroughPagerAdapter;
import co.galvozo.buckleup.whatsnew.WhatsNewActivity;

import com.guardsquare.dexguard.runtime.detection.EmulatorDetector;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class WalkthroughActivity extends AppCompatActivity implements WalkthroughView {


    /**
     * ButterKnife binds these view fields in initUI; they are null before that and again after the
     * unbind in onDestroy.
     */
    @BindView(R.id.pagerFragments)
    ViewPager mPager;
    @BindView(R.id.button_get_onboard)
    Button buttonGetOnboard;
    @Inject
    WalkthroughPresenter walkthroughPresenter;
    WalkthroughPagerAdapter walkthroughPagerAdapter;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Set in initUI and used once in onDestroy; unbinding a second time throws.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI binds the views, because the binding searches the
        // window's decor view.
        setContentView(R.layout.layout_walkthrough);
        securityCheck();
        initDI();
        initUI();
    }

    @Override
    public void securityCheck() {
        // A nonzero result from the detector counts as an emulator; the activity then shows a long
        // toast and finishes.
        if (EmulatorDetector.isRunningInEmulator(this) != 0) {
            Toast.makeText(this, "Application is running on emulator, please stop or you will be banned!", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void initUI() {

        unbinder = ButterKnife.bind(this);
        initViewPager();
        buttonGetOnboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                startFacebookLoginActivity();
                // Turning off clicks after the first tap keeps repeated taps from starting the
                // next screen more than once.
                view.setClickable(false);
            }
        });
    }

    @Override
    public void startFacebookLoginActivity() {
        final Intent intent = new Intent(WalkthroughActivity.this, WhatsNewActivity.class);
        startActivity(intent);
        // Finishing drops the walkthrough from the back stack, so Back from the next screen does
        // not return here.
        finish();
    }

    @Override
    public void initViewPager() {
        walkthroughPagerAdapter = new WalkthroughPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(walkthroughPagerAdapter);
        // Called after setAdapter so that the indicator can read the page count from the pager.
        indicator.setViewPager(mPager);
    }

    @Override
    public void initDI() {

        DaggerWalkthroughComponent.builder().walkthroughModule(new WalkthroughModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, then has the presenter drop its references to the views.
        unbinder.unbind();
        walkthroughPresenter.onDestroy();
    }
}
