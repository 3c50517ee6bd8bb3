/*
 * Holds the terms screen's bindings: it keeps the view passed to its constructor and creates a
 * TermsPresenterImpl around the view that the graph supplies.
 */
package co.galvozo.buckleup.di.profile.terms;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.terms.TermsPresenter;
import co.galvozo.buckleup.profile.terms.TermsPresenterImpl;
import co.galvozo.buckleup.profile.terms.TermsView;

import dagger.Provides;

@dagger.Module
public class TermsModule {
    private TermsView termsView;

    public TermsModule(TermsView termsView) {
        this.termsView = termsView;
    }

    @CustomScope
    @Provides
    public TermsView getTermsView() {
        return termsView;
    }

    /**
     * The view argument comes from getTermsView, so the presenter wraps this module's stored view,
     * and the component keeps one presenter per instance.
     */
    @CustomScope
    @Provides
    TermsPresenter termsPresenter(TermsView termsView) {
        return new TermsPresenterImpl(termsView);
    }
}
