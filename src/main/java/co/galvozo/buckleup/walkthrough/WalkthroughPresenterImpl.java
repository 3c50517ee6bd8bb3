/*
 * Holds references to the walkthrough screen view and its four page views, keeping them and
 * dropping them with no other logic. The screen view arrives through the constructor and again
 * through field injection. The four page views arrive through field injection and can be replaced
 * through the setters. onDestroy sets every field to null, so the presenter no longer holds the
 * activity or its pages.
 */
package co.galvozo.buckleup.walkthrough;

import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewFour;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewOne;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewThree;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewTwo;

import javax.inject.Inject;

public class WalkthroughPresenterImpl implements WalkthroughPresenter {


    @Inject
    WalkthroughView walkthroughView;
    @Inject
    WalkthroughViewOne walkthroughViewOne;
    @Inject
    WalkthroughViewTwo walkthroughViewTwo;
    @Inject
    WalkthroughViewThree walkthroughViewThree;
    @Inject
    WalkthroughViewFour walkthroughViewFour;

    @Inject
    public WalkthroughPresenterImpl(final WalkthroughView walkthroughView) {
        this.walkthroughView = walkthroughView;
    }

    @Override
    public void setWalkthroughViewOne(final WalkthroughViewOne walkthroughViewOne) {
        this.walkthroughViewOne = walkthroughViewOne;
    }

    @Override
    public void setWalkthroughViewTwo(final WalkthroughViewTwo walkthroughViewTwo) {
        this.walkthroughViewTwo = walkthroughViewTwo;
    }

    @Override
    public void setWalkthroughViewThree(final WalkthroughViewThree walkthroughViewThree) {
        this.walkthroughViewThree = walkthroughViewThree;
    }

    @Override
    public void setWalkthroughViewFour(final WalkthroughViewFour walkthroughViewFour) {
        this.walkthroughViewFour = walkthroughViewFour;
    }

    @Override
    public void onDestroy() {
        // After this, the four page fields stay null until their setters run again; the screen
        // view has no setter.
        walkthroughView = null;
        walkthroughViewOne = null;
        walkthroughViewTwo = null;
        walkthroughViewThree = null;
        walkthroughViewFour = null;
    }
}
