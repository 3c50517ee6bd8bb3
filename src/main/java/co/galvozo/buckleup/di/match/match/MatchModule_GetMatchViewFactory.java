/*
 * Hands out the MatchView stored in a MatchModule; get forwards to provideInstance and then to
 * proxyGetMatchView, which reads the module's view.
 */
package co.galvozo.buckleup.di.match.match;

import co.galvozo.buckleup.match.match.MatchView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchModule_GetMatchViewFactory implements Factory<MatchView> {
    private final MatchModule module;
  
    public MatchModule_GetMatchViewFactory(MatchModule module) {
        this.module = module;
    }
  
    @Override
    public MatchView get() {
      return provideInstance(module);
    }
  
    public static MatchView provideInstance(MatchModule module) {
      return proxyGetMatchView(module);
    }
  
    public static MatchModule_GetMatchViewFactory create(MatchModule module) {
        return new MatchModule_GetMatchViewFactory(module);
    }
  
    public static MatchView proxyGetMatchView(MatchModule instance) {
        // A module built with a null view fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
            instance.getMatchView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
