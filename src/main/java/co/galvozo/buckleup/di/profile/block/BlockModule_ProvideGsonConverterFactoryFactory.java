/*
 * Supplies the GsonConverterFactory bound as "one" in BlockModule by fetching a Gson from its
 * provider and passing it to provideGsonConverterFactory. get delegates to provideInstance, which
 * resolves the Gson at call time, and proxyProvideGsonConverterFactory makes the module call and
 * does the null check.
 */
package co.galvozo.buckleup.di.profile.block;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class BlockModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final BlockModule module;

  private final Provider<Gson> gsonProvider;

  public BlockModule_ProvideGsonConverterFactoryFactory(BlockModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(BlockModule module, Provider<Gson> gsonProvider) {
    // Each call fetches the Gson again and asks the module again, and the module method builds a
    // new converter factory around whatever Gson it receives.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static BlockModule_ProvideGsonConverterFactoryFactory create(BlockModule module, Provider<Gson> gsonProvider) {
    return new BlockModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(BlockModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory(gson),"Cannot return null from a non-@Nullable @Provides method");
  }
}
