/*
 * Hands out SpotifyInteractorImpl instances for dependency injection: create returns one shared,
 * stateless factory object, and each get call builds a new interactor.
 */
package co.galvozo.buckleup.profile.profile.spotify;

import dagger.internal.Factory;

public final class SpotifyInteractorImpl_Factory implements Factory<SpotifyInteractorImpl> {
    private static final SpotifyInteractorImpl_Factory INSTANCE = new SpotifyInteractorImpl_Factory();

    @Override
    public SpotifyInteractorImpl get() {
        return provideInstance();
    }

    public static SpotifyInteractorImpl provideInstance() {
        return new SpotifyInteractorImpl();
    }

    public static SpotifyInteractorImpl_Factory create() {
        return INSTANCE;
    }

    /**
     * Builds a new interactor, just as provideInstance does.
     */
    public static SpotifyInteractorImpl newSpotifyInteractorImpl() {
        return new SpotifyInteractorImpl();
    }
}
