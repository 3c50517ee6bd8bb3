/*
 * Declares the injection entry points for the walkthrough screen: the activity and four fragments
 * can each be injected from one component built over WalkthroughModule, and the CustomScope
 * annotation lets scoped bindings be shared across all five targets.
 */
package co.galvozo.buckleup.di.walkthrough;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.walkthrough.WalkthroughActivity;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentFour;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentOne;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentThree;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentTwo;

import dagger.Component;

@CustomScope
@Component(modules = {
        WalkthroughModule.class
})
public interface WalkthroughComponent {
    void inject(WalkthroughActivity target);
    void inject(WalkthroughFragmentOne target);
    void inject(WalkthroughFragmentTwo target);
    void inject(WalkthroughFragmentThree target);
    void inject(WalkthroughFragmentFour target);
}
