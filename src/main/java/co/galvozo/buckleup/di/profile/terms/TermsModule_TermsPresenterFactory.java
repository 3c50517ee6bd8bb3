/*
 * Exposes TermsModule.termsPresenter as a Factory that first resolves the view from a provider and
 * then asks the module for a presenter. get forwards its stored module and view provider to
 * provideInstance, and proxyTermsPresenter throws if the module returns null.
 */
package co.galvozo.buckleup.di.profile.terms;

import co.galvozo.buckleup.profile.terms.TermsPresenter;
import co.galvozo.buckleup.profile.terms.TermsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsModule_TermsPresenterFactory implements Factory<TermsPresenter> {
    private final TermsModule module;
    /**
     * The view is stored as a provider so that it is resolved only when a presenter is requested.
     */
    private final Provider<TermsView> termsViewProvider;

    public TermsModule_TermsPresenterFactory(TermsModule termsModule, Provider<TermsView> provider) {
        this.module = termsModule;
        this.termsViewProvider = provider;
    }

    @Override
    public TermsPresenter get() {
        return provideInstance(this.module, this.termsViewProvider);
    }

    public static TermsPresenter provideInstance(TermsModule termsModule, Provider<TermsView> termsViewProvider) {
        // The provider is queried on every call, and the component's DoubleCheck wrapper makes
        // each of those queries return the same view.
        return proxyTermsPresenter(termsModule, termsViewProvider.get());
    }

    public static TermsModule_TermsPresenterFactory create(TermsModule termsModule, Provider<TermsView> provider) {
        return new TermsModule_TermsPresenterFactory(termsModule, provider);
    }

    public static TermsPresenter proxyTermsPresenter(TermsModule instance, TermsView termsView) {
        return Preconditions.checkNotNull(instance.termsPresenter(termsView), "Cannot return null from a non-@Nullable @Provides method");
    }
}
