/*
 * Returns the MatchedProfileView that was passed to the MatchProfileModule constructor, through
 * the module's getMatchedProfileView. The view is not created here, and the same object comes back
 * from every get.
 */
package co.galvozo.buckleup.di.match.profile;

import co.galvozo.buckleup.match.profile.MatchedProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchProfileModule_GetMatchedProfileViewFactory implements Factory<MatchedProfileView> {
  private final MatchProfileModule module;

  public MatchProfileModule_GetMatchedProfileViewFactory(MatchProfileModule module) {
    this.module = module;
  }

  @Override
  public MatchedProfileView get() {
    return provideInstance(module);
  }

  public static MatchedProfileView provideInstance(MatchProfileModule module) {
    return proxyGetMatchedProfileView(module);
  }

  public static MatchProfileModule_GetMatchedProfileViewFactory create(MatchProfileModule module) {
    return new MatchProfileModule_GetMatchedProfileViewFactory(module);
  }

  public static MatchedProfileView proxyGetMatchedProfileView(MatchProfileModule instance) {
    // If the module was built with a null view, this check throws a NullPointerException on first
    // use rather than when the module was constructed.
    return Preconditions.checkNotNull(
        instance.getMatchedProfileView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
