/*
 * Fills the four injectable fields of an existing LandingScreenPresenterImpl by plain assignment.
 * injectMembers takes one value from each provider and passes it to the matching static inject
 * method. LandingScreenPresenterImpl_Factory also calls those static methods directly after
 * construction, so any value the constructor stored in these fields is replaced.
 */
package co.galvozo.buckleup.landing;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingScreenPresenterImpl_MembersInjector implements MembersInjector<LandingScreenPresenterImpl> {
    private final Provider<ProfileService> profileServiceProvider;

    private final Provider<CompositeDisposableBuckle> compositeDisposableProvider;

    private final Provider<LandingScreenView> landingScreenViewProvider;

    private final Provider<LandingScreenInteractor> landingScreenInteractorProvider;

    public LandingScreenPresenterImpl_MembersInjector(Provider<ProfileService> profileServiceProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider, Provider<LandingScreenView> landingScreenViewProvider, Provider<LandingScreenInteractor> landingScreenInteractorProvider) {
        this.profileServiceProvider = profileServiceProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.landingScreenViewProvider = landingScreenViewProvider;
        this.landingScreenInteractorProvider = landingScreenInteractorProvider;
    }

    /**
     * Creates a new injector on each call, taking the providers in the order service, disposable,
     * view, interactor, which differs from the constructor order used by
     * LandingScreenPresenterImpl_Factory.
     */
    public static MembersInjector<LandingScreenPresenterImpl> create(Provider<ProfileService> profileServiceProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider, Provider<LandingScreenView> landingScreenViewProvider, Provider<LandingScreenInteractor> landingScreenInteractorProvider) {
        return new LandingScreenPresenterImpl_MembersInjector(profileServiceProvider, compositeDisposableProvider, landingScreenViewProvider, landingScreenInteractorProvider);
    }

    @Override
    public void injectMembers(LandingScreenPresenterImpl instance) {
        // Each provider is asked once per call, in the same order
        // LandingScreenPresenterImpl_Factory.provideInstance uses.
        injectProfileService(instance, this.profileServiceProvider.get());
        injectCompositeDisposable(instance, this.compositeDisposableProvider.get());
        injectLandingScreenView(instance, this.landingScreenViewProvider.get());
        injectLandingScreenInteractor(instance, this.landingScreenInteractorProvider.get());
    }

    /**
     * Writing the field directly from this class requires it to be non-private in
     * LandingScreenPresenterImpl; a null argument is stored as given.
     */
    public static void injectProfileService(LandingScreenPresenterImpl instance, ProfileService profileService) {
        instance.profileService = profileService;
    }

    public static void injectCompositeDisposable(LandingScreenPresenterImpl instance, CompositeDisposableBuckle compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectLandingScreenView(LandingScreenPresenterImpl instance, LandingScreenView landingScreenView) {
        instance.landingScreenView = landingScreenView;
    }

    public static void injectLandingScreenInteractor(LandingScreenPresenterImpl instance, LandingScreenInteractor landingScreenInteractor) {
        instance.landingScreenInteractor = landingScreenInteractor;
    }
}
