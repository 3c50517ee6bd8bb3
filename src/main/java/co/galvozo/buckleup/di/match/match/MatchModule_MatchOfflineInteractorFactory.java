/*
 * Produces MatchOfflineInteractor objects by forwarding get through provideInstance to
 * proxyMatchOfflineInteractor, which calls the module's matchOfflineInteractor method and rejects
 * a null return.
 */
package co.galvozo.buckleup.di.match.match;

import co.galvozo.buckleup.match.match.interactors.MatchOfflineInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchModule_MatchOfflineInteractorFactory implements Factory<MatchOfflineInteractor> {
    private final MatchModule module;
  
    public MatchModule_MatchOfflineInteractorFactory(MatchModule module) {
        this.module = module;
    }
  
    @Override
    public MatchOfflineInteractor get() {
      return provideInstance(module);
    }
  
    /**
     * The module method creates a new MatchOfflineInteractorImpl on every call, so without the
     * component's cache each get would return a distinct object.
     */
    public static MatchOfflineInteractor provideInstance(MatchModule module) {
      return proxyMatchOfflineInteractor(module);
    }
  
    public static MatchModule_MatchOfflineInteractorFactory create(MatchModule module) {
        return new MatchModule_MatchOfflineInteractorFactory(module);
    }
  
    public static MatchOfflineInteractor proxyMatchOfflineInteractor(MatchModule instance) {
        return Preconditions.checkNotNull(
            instance.matchOfflineInteractor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
