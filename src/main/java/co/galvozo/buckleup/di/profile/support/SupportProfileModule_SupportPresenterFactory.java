/*
 * Adapts SupportProfileModule.supportPresenter to a Factory that first obtains the view from a
 * provider and then asks the module for a presenter. get hands the stored module and view provider
 * to provideInstance, which resolves the view and passes both to proxySupportPresenter, where a
 * null presenter is rejected.
 */
package co.galvozo.buckleup.di.profile.support;

import co.galvozo.buckleup.profile.support.SupportPresenter;
import co.galvozo.buckleup.profile.support.SupportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportProfileModule_SupportPresenterFactory implements Factory<SupportPresenter> {
    private final SupportProfileModule module;
    /**
     * This is kept as a provider rather than a view, so the view is resolved only when a presenter
     * is actually requested.
     */
    private final Provider<SupportView> supportViewProvider;

    public SupportProfileModule_SupportPresenterFactory(SupportProfileModule supportProfileModule, Provider<SupportView> provider) {
        this.module = supportProfileModule;
        this.supportViewProvider = provider;
    }

    @Override
    public SupportPresenter get() {
        return provideInstance(this.module, this.supportViewProvider);
    }

    public static SupportPresenter provideInstance(SupportProfileModule supportProfileModule, Provider<SupportView> supportViewProvider) {
        // Each call asks the provider again; because the component wraps the view provider in
        // DoubleCheck, every call gets back the same view.
        return proxySupportPresenter(supportProfileModule, supportViewProvider.get());
    }

    public static SupportProfileModule_SupportPresenterFactory create(SupportProfileModule supportProfileModule, Provider<SupportView> provider) {
        return new SupportProfileModule_SupportPresenterFactory(supportProfileModule, provider);
    }

    public static SupportPresenter proxySupportPresenter(SupportProfileModule instance, SupportView supportView) {
        return Preconditions.checkNotNull(instance.supportPresenter(supportView), "Cannot return null from a non-@Nullable @Provides method");
    }
}
