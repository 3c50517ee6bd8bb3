/*
 * Produces MatchNetworkInteractor objects by forwarding get through provideInstance to
 * proxyMatchNetworkInteractor, which calls the module's matchNetworkInteractor method and rejects
 * a null return.
 */
package co.galvozo.buckleup.di.match.match;

import co.galvozo.buckleup.match.match.interactors.MatchNetworkInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchModule_MatchNetworkInteractorFactory implements Factory<MatchNetworkInteractor> {
    private final MatchModule module;
  
    public MatchModule_MatchNetworkInteractorFactory(MatchModule module) {
        this.module = module;
    }
  
    @Override
    public MatchNetworkInteractor get() {
      return provideInstance(module);
    }
  
    /**
     * The module method creates a new MatchNetworkInteractorImpl on every call, so without the
     * component's cache each get would return a distinct object.
     */
    public static MatchNetworkInteractor provideInstance(MatchModule module) {
      return proxyMatchNetworkInteractor(module);
    }
  
    public static MatchModule_MatchNetworkInteractorFactory create(MatchModule module) {
        return new MatchModule_MatchNetworkInteractorFactory(module);
    }
  
    public static MatchNetworkInteractor proxyMatchNetworkInteractor(MatchModule instance) {
        return Preconditions.checkNotNull(
            instance.matchNetworkInteractor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
