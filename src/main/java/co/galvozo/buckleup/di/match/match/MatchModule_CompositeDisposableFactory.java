/*
 * Produces the CompositeDisposableBuckle binding by calling the module's compositeDisposable
 * method through get, provideInstance and proxyCompositeDisposable in turn, and rejects a null
 * result.
 */
package co.galvozo.buckleup.di.match.match;

import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchModule_CompositeDisposableFactory implements Factory<CompositeDisposableBuckle> {
    private final MatchModule module;
  
    public MatchModule_CompositeDisposableFactory(MatchModule module) {
        this.module = module;
    }
  
    @Override
    public CompositeDisposableBuckle get() {
      return provideInstance(module);
    }
  
    /**
     * Each call reaches the module method, which constructs a new container, so sharing depends on
     * the caching provider the component wraps around this factory.
     */
    public static CompositeDisposableBuckle provideInstance(MatchModule module) {
      return proxyCompositeDisposable(module);
    }
  
    public static MatchModule_CompositeDisposableFactory create(MatchModule module) {
        return new MatchModule_CompositeDisposableFactory(module);
    }
  
    public static CompositeDisposableBuckle proxyCompositeDisposable(MatchModule instance) {
        return Preconditions.checkNotNull(
            instance.compositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
