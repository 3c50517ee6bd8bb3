/*
 * Exposes the view stored in MatchedProfileSecondModule to Dagger. get() goes through
 * provideInstance to the proxy, which reads getMatchedProfileSecondStateView and checks the result
 * for null.
 */
package co.galvozo.buckleup.di.match.second;

import co.galvozo.buckleup.match.second.MatchedProfileSecondStateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchedProfileSecondModule_GetMatchedProfileSecondStateViewFactory
    implements Factory<MatchedProfileSecondStateView> {
  private final MatchedProfileSecondModule module;

  public MatchedProfileSecondModule_GetMatchedProfileSecondStateViewFactory(
      MatchedProfileSecondModule module) {
    this.module = module;
  }

  @Override
  public MatchedProfileSecondStateView get() {
    return provideInstance(module);
  }

  public static MatchedProfileSecondStateView provideInstance(MatchedProfileSecondModule module) {
    return proxyGetMatchedProfileSecondStateView(module);
  }

  public static MatchedProfileSecondModule_GetMatchedProfileSecondStateViewFactory create(
      MatchedProfileSecondModule module) {
    return new MatchedProfileSecondModule_GetMatchedProfileSecondStateViewFactory(module);
  }

  public static MatchedProfileSecondStateView proxyGetMatchedProfileSecondStateView(
      MatchedProfileSecondModule instance) {
    // The module returns whatever view its constructor received. A module built with null
    // therefore fails here with a NullPointerException at the first injection, not at
    // construction, since neither the module nor this factory checks the view earlier.
    return Preconditions.checkNotNull(
        instance.getMatchedProfileSecondStateView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
