/*
 * Runs the first walkthrough page, a fragment with one Lottie animation that plays only while the
 * page is reported visible to the user. onCreateView binds the view, then injects the presenter
 * through a Dagger component built from the host activity, then registers the page with that
 * presenter. fragmentVisibility carries the last hint across lifecycle calls, so onStart can
 * resume playback and onStop can halt it. This page logs more than the others, including whether
 * the animation view was bound when it was hidden.
 */
package co.galvozo.buckleup.walkthrough.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.walkthrough.DaggerWalkthroughComponent;
import co.galvozo.buckleup.di.walkthrough.WalkthroughModule;
import co.galvozo.buckleup.walkthrough.WalkthroughPresenter;
import co.galvozo.buckleup.walkthrough.WalkthroughView;

import com.airbnb.lottie.LottieAnimationView;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public class WalkthroughFragmentOne extends Fragment implements WalkthroughViewOne {

    // View
    @BindView(R.id.icon_buckleup) LottieAnimationView lottieAnimationView;

    // Injection
    @Inject
    WalkthroughPresenter walkthroughPresenter;

    // Variable
    private Unbinder unbinder;
    private ViewGroup rootView;
    private LayoutInflater inflater;
    /**
     * Starts false; only a true hint lets onStart play the animation.
     */
    private boolean fragmentVisibility = false;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.layout_fragment_walkthrough_one, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.inflater = inflater;
        // Logged after ButterKnife.bind, by which point lottieAnimationView is set or bind has
        // already thrown.
        Timber.d("BindView initialize");
        initDI();
        initPresenter();
        initUI();
        return rootView;
    }

    /**
     * A hint delivered before the view exists only updates the flag, and the else branch below
     * logs which of the two cases happened.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Timber.d("Fragment Is Visible");
            fragmentVisibility = true;
            if(lottieAnimationView != null){
                lottieAnimationView.playAnimation();
            }
        }else {
            Timber.d("Fragment Not Visible");
            fragmentVisibility = false;
            if(lottieAnimationView != null){
                // Sets the animation to frame zero before stopping it, so a hidden page shows the
                // start of the animation.
                lottieAnimationView.setProgress(0.0f);
                lottieAnimationView.cancelAnimation();
                Timber.d("Fragment one lottie not null");
            }else {
                Timber.d("Fragment one lottie null");
            }
        }
    }

    @Override public void onStart() {
        super.onStart();
        Timber.d("Fragment One On Start");
        // Both conditions are needed: the view must be bound and the page must have been marked
        // visible, otherwise off-screen pages would animate.
        if(lottieAnimationView != null && fragmentVisibility){
            lottieAnimationView.playAnimation();
        }
    }

    @Override public void onStop() {
        super.onStop();
        // Cancels on every stop whatever the visibility, so nothing keeps animating while the
        // fragment is not started.
        Timber.d("Fragment One On Stop");
        if(lottieAnimationView != null){
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Casts getActivity() to WalkthroughView, so the host activity must implement it or a
     * ClassCastException is thrown; it must also run before initPresenter.
     */
    @Override public void initDI() {
        DaggerWalkthroughComponent
                .builder()
                .walkthroughModule(new WalkthroughModule((WalkthroughView) getActivity()))
                .build()
                .inject(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears lottieAnimationView, which is the null case the animation calls guard against.
        unbinder.unbind();
    }

    @Override public void initPresenter() {
        // Hands this page to the presenter through the page-one setter.
        walkthroughPresenter.setWalkthroughViewOne(this);
    }

    @Override public void initUI() {

    }
}
