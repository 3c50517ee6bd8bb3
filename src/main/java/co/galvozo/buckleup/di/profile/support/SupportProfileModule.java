/*
 * Supplies the support screen's bindings: it stores a view handed in by the caller and builds a
 * SupportPresenterImpl around whichever view the graph resolves.
 */
package co.galvozo.buckleup.di.profile.support;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.support.SupportPresenter;
import co.galvozo.buckleup.profile.support.SupportPresenterImpl;
import co.galvozo.buckleup.profile.support.SupportView;

import dagger.Provides;

@dagger.Module
public class SupportProfileModule {
    private SupportView supportView;

    public SupportProfileModule(SupportView supportView) {
        this.supportView = supportView;
    }

    @CustomScope
    @Provides
    public SupportView getSupportView() {
        return supportView;
    }

    /**
     * The view parameter is resolved through getSupportView, so the presenter wraps this module's
     * stored view; the component caches the result and keeps one presenter per component.
     */
    @CustomScope
    @Provides
    SupportPresenter supportPresenter(SupportView supportView) {
        return new SupportPresenterImpl(supportView);
    }
}
