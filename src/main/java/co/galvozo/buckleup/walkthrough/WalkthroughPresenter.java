/*
 * Declares the walkthrough presenter: setters that give it each of the four walkthrough page
 * views, and onDestroy, which the activity calls when it is destroyed to release them.
 */
package co.galvozo.buckleup.walkthrough;

import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewFour;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewOne;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewThree;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughViewTwo;

public interface WalkthroughPresenter {

    void setWalkthroughViewOne(WalkthroughViewOne walkthroughViewOne);

    void setWalkthroughViewTwo(WalkthroughViewTwo walkthroughViewTwo);

    void setWalkthroughViewThree(WalkthroughViewThree walkthroughViewThree);

    void setWalkthroughViewFour(WalkthroughViewFour walkthroughViewFour);

    void onDestroy();
}
