/*
 * Exposes TermsModule.getTermsView as a Factory for the component. get passes the stored module
 * through provideInstance to proxyGetTermsView, which calls the module and rejects a null result.
 */
package co.galvozo.buckleup.di.profile.terms;

import co.galvozo.buckleup.profile.terms.TermsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsModule_GetTermsViewFactory implements Factory<TermsView> {
    private final TermsModule module;

    public TermsModule_GetTermsViewFactory(TermsModule termsModule) {
        this.module = termsModule;
    }

    @Override
    public TermsView get() {
        return provideInstance(this.module);
    }

    public static TermsView provideInstance(TermsModule termsModule) {
        return proxyGetTermsView(termsModule);
    }

    public static TermsModule_GetTermsViewFactory create(TermsModule termsModule) {
        return new TermsModule_GetTermsViewFactory(termsModule);
    }

    /**
     * A module whose view was null is accepted at construction and only fails here, with a
     * NullPointerException on the first view request.
     */
    public static TermsView proxyGetTermsView(TermsModule termsModule) {
        return Preconditions.checkNotNull(termsModule.getTermsView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
