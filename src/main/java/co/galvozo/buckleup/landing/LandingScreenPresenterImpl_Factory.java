/*
 * Creates LandingScreenPresenterImpl for Dagger from four providers: the view, the composite
 * disposable, ProfileService and the interactor. provideInstance passes one value from each
 * provider to the constructor and then sets the same four fields again through
 * LandingScreenPresenterImpl_MembersInjector, so every provider's get() runs twice for each
 * presenter built.
 */
package co.galvozo.buckleup.landing;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingScreenPresenterImpl_Factory implements Factory<LandingScreenPresenterImpl> {
    private final Provider<LandingScreenView> landingScreenViewProvider;

    private final Provider<CompositeDisposableBuckle> compositeDisposableProvider;

    private final Provider<ProfileService> profileServiceProvider;

    private final Provider<LandingScreenInteractor> landingScreenInteractorProvider;

    public LandingScreenPresenterImpl_Factory(Provider<LandingScreenView> landingScreenViewProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider, Provider<ProfileService> profileServiceProvider, Provider<LandingScreenInteractor> landingScreenInteractorProvider) {
        this.landingScreenViewProvider = landingScreenViewProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.landingScreenInteractorProvider = landingScreenInteractorProvider;
    }

    @Override
    public LandingScreenPresenterImpl get() {
        return provideInstance(landingScreenViewProvider, compositeDisposableProvider, profileServiceProvider, landingScreenInteractorProvider);
    }

    public static LandingScreenPresenterImpl provideInstance(Provider<LandingScreenView> landingScreenViewProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider, Provider<ProfileService> profileServiceProvider, Provider<LandingScreenInteractor> landingScreenInteractorProvider) {
        // The constructor arguments come from the first get() on each provider.
        LandingScreenPresenterImpl instance = new LandingScreenPresenterImpl(landingScreenViewProvider.get(), compositeDisposableProvider.get(), profileServiceProvider.get(), landingScreenInteractorProvider.get());
        // Field injection then asks each provider again, in the order profileService,
        // compositeDisposable, landingScreenView, landingScreenInteractor. For an unscoped binding
        // that second value can be a different object from the one the constructor got, and the
        // injected one is what the field finally holds.
        LandingScreenPresenterImpl_MembersInjector.injectProfileService(instance, profileServiceProvider.get());
        LandingScreenPresenterImpl_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
        LandingScreenPresenterImpl_MembersInjector.injectLandingScreenView(instance, landingScreenViewProvider.get());
        LandingScreenPresenterImpl_MembersInjector.injectLandingScreenInteractor(instance, landingScreenInteractorProvider.get());
        return instance;
    }

    /**
     * Returns a new factory on every call, unlike the interactor factory's single INSTANCE,
     * because this factory holds the providers it was given.
     */
    public static LandingScreenPresenterImpl_Factory create(Provider<LandingScreenView> landingScreenViewProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider, Provider<ProfileService> profileServiceProvider, Provider<LandingScreenInteractor> landingScreenInteractorProvider) {
        return new LandingScreenPresenterImpl_Factory(landingScreenViewProvider, compositeDisposableProvider, profileServiceProvider, landingScreenInteractorProvider);
    }

    /**
     * Builds the presenter with the constructor alone and runs no field injection.
     */
    public static LandingScreenPresenterImpl newLandingScreenPresenterImpl(LandingScreenView landingScreenView, CompositeDisposableBuckle compositeDisposable, ProfileService profileService, LandingScreenInteractor landingScreenInteractor) {
        return new LandingScreenPresenterImpl(landingScreenView, compositeDisposable, profileService, landingScreenInteractor);
    }
}
