/*
 * Supplies the OnBoardView handed to the OnBoardModule constructor, returning the same stored
 * object on every call.
 */
package co.galvozo.buckleup.di.onboard;

import co.galvozo.buckleup.onboard.onboard.OnBoardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardModule_GetOnBoardViewFactory implements Factory<OnBoardView> {
  private final OnBoardModule module;

  public OnBoardModule_GetOnBoardViewFactory(OnBoardModule module) {
    this.module = module;
  }

  @Override
  public OnBoardView get() {
    return provideInstance(module);
  }

  public static OnBoardView provideInstance(OnBoardModule module) {
    return proxyGetOnBoardView(module);
  }

  public static OnBoardModule_GetOnBoardViewFactory create(OnBoardModule module) {
    return new OnBoardModule_GetOnBoardViewFactory(module);
  }

  public static OnBoardView proxyGetOnBoardView(OnBoardModule instance) {
    // If the module was constructed with a null view, injection fails here with a
    // NullPointerException instead of passing null on to the presenter.
    return Preconditions.checkNotNull(instance.getOnBoardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
