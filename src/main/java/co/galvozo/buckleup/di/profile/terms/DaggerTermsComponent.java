/*
 * Assembles the terms screen's graph and injects a TermsPresenter into a TermsActivity. The caller
 * must pass a TermsModule to the Builder before build. The constructor then creates two
 * DoubleCheck providers, one for the view and one for a presenter that depends on it, so each
 * component holds one of each.
 */
package co.galvozo.buckleup.di.profile.terms;

import co.galvozo.buckleup.profile.terms.TermsActivity;
import co.galvozo.buckleup.profile.terms.TermsActivity_MembersInjector;
import co.galvozo.buckleup.profile.terms.TermsPresenter;
import co.galvozo.buckleup.profile.terms.TermsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTermsComponent implements TermsComponent {
    private Provider<TermsView> getTermsViewProvider;
    private Provider<TermsPresenter> termsPresenterProvider;

    private DaggerTermsComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The view provider is created first because the presenter provider on the next line takes
        // it as an argument; reversing the lines would pass null.
        this.getTermsViewProvider = DoubleCheck.provider(TermsModule_GetTermsViewFactory.create(builder.termsModule));
        this.termsPresenterProvider = DoubleCheck.provider(TermsModule_TermsPresenterFactory.create(builder.termsModule, getTermsViewProvider));
    }

    @Override
    public void inject(TermsActivity termsActivity) {
        injectTermsActivity(termsActivity);
    }

    private TermsActivity injectTermsActivity(TermsActivity instance) {
        // Because the presenter provider is cached, every activity injected by this component
        // receives the same presenter.
        TermsActivity_MembersInjector.injectTermsPresenter(instance, termsPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private TermsModule termsModule;

        private Builder() {
        }

        public TermsComponent build() {
            // Building without a module would leave both factories pointing at null, so build
            // fails with IllegalStateException instead.
            if (termsModule == null) {
                throw new IllegalStateException(TermsModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerTermsComponent(this);
        }

        public Builder termsModule(TermsModule termsModule) {
            // A null module is rejected right away, so build only reports a missing module when
            // this method was never called.
            this.termsModule = Preconditions.checkNotNull(termsModule);
            return this;
        }
    }
}
