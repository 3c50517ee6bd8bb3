/*
 * Supplies the walkthrough view passed in by the caller and a WalkthroughPresenterImpl built
 * around it, both CustomScope so a component keeps one of each.
 */
package co.galvozo.buckleup.di.walkthrough;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.walkthrough.WalkthroughPresenter;
import co.galvozo.buckleup.walkthrough.WalkthroughPresenterImpl;
import co.galvozo.buckleup.walkthrough.WalkthroughView;

import dagger.Module;
import dagger.Provides;

@Module
public class WalkthroughModule {

    /**
     * Stored as given with no null check; a null view surfaces only later, when the view factory's
     * not-null check throws.
     */
    private WalkthroughView walkthroughView;

    public WalkthroughModule(WalkthroughView walkthroughView) {
        this.walkthroughView = walkthroughView;
    }

    @Provides @CustomScope
    public WalkthroughView getWalkthroughView() {
        return walkthroughView;
    }

    @Provides @CustomScope
    WalkthroughPresenter walkthroughPresenter(WalkthroughView walkthroughView) {
        return new WalkthroughPresenterImpl(walkthroughView);
    }

}
