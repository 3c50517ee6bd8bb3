/*
 * Builds the interactor for Dagger. create() hands out the single shared INSTANCE factory, while
 * get(), provideInstance() and newLandingScreenInteractorImpl() each return a new
 * LandingScreenInteractorImpl, since it takes no dependencies.
 */
package co.galvozo.buckleup.landing;

import dagger.internal.Factory;

public final class LandingScreenInteractorImpl_Factory implements Factory<LandingScreenInteractorImpl> {
    private static final LandingScreenInteractorImpl_Factory INSTANCE = new LandingScreenInteractorImpl_Factory();

    @Override
    public LandingScreenInteractorImpl get() {
        return provideInstance();
    }

    public static LandingScreenInteractorImpl provideInstance() {
        return new LandingScreenInteractorImpl();
    }

    public static LandingScreenInteractorImpl_Factory create() {
        return INSTANCE;
    }

    public static LandingScreenInteractorImpl newLandingScreenInteractorImpl() {
        return new LandingScreenInteractorImpl();
    }
}
