/*
 * Supplies an RxJava2CallAdapterFactory, the type the Retrofit factories take as their adapter
 * input, from ProfileModule.rxJava2CallAdapterFactory without any inputs. get() goes through
 * provideInstance to proxyRxJava2CallAdapterFactory, which calls the module on each request. If
 * the module returns null, a NullPointerException with a fixed message is thrown.
 */
package co.galvozo.buckleup.di.profile.profile;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final ProfileModule module;

  public ProfileModule_RxJava2CallAdapterFactoryFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {  
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(ProfileModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static ProfileModule_RxJava2CallAdapterFactoryFactory create(ProfileModule module) {  
    return new ProfileModule_RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(ProfileModule instance) {
    return Preconditions.checkNotNull(instance.rxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
