/*
 * Exposes EditModule.provideOkHttpClient1 as a Provider. Each get asks the module for a new client
 * with 20-second connect and read timeouts, and the component's DoubleCheck wrapper keeps just
 * one.
 */
package co.galvozo.buckleup.di.profile.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class EditModule_ProvideOkHttpClient1Factory
    implements Factory<OkHttpClient> {
  private final EditModule module;

  public EditModule_ProvideOkHttpClient1Factory(EditModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(EditModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static EditModule_ProvideOkHttpClient1Factory create(EditModule module) {
    return new EditModule_ProvideOkHttpClient1Factory(module);
  }

  /**
   * Null from the module becomes NullPointerException with the message below.
   */
  public static OkHttpClient proxyProvideOkHttpClient1(EditModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
