/*
 * Builds the object graph for the block screen from one BlockModule and hands the resulting
 * presenter to a BlockActivity. initialize wraps every module factory in DoubleCheck, so each
 * object is built on its first request and then reused for the life of this component. The OkHttp
 * client, the Gson converter factory and the call adapter factory build the Retrofit, which builds
 * ProfileService. ProfileService, the view and a CompositeDisposable then build BlockPresenter.
 * Nothing is built until inject asks for the presenter, and the Builder must receive a module
 * before build.
 */
package co.galvozo.buckleup.di.profile.block;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.profile.block.BlockActivity;
import co.galvozo.buckleup.profile.block.BlockActivity_MembersInjector;
import co.galvozo.buckleup.profile.block.BlockPresenter;
import co.galvozo.buckleup.profile.block.BlockView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerBlockComponent implements BlockComponent {
  /**
   * Each field holds a memoizing provider, and initialize assigns every field before any of them
   * is read.
   */
  private Provider<BlockView> getBlockViewProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitaProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<BlockPresenter> blockPresenterProvider;

  private DaggerBlockComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order because create captures the field's current value. If
   * provideRetrofitaProvider were assigned before provideOkHttpClient1Provider, it would capture
   * null and fail with NullPointerException on its first get.
   */
  private void initialize(final Builder builder) {
    this.getBlockViewProvider = DoubleCheck.provider(BlockModule_GetBlockViewFactory.create(builder.blockModule));
    this.provideOkHttpClient1Provider = DoubleCheck.provider(BlockModule_ProvideOkHttpClient1Factory.create(builder.blockModule));
    this.gsonProvider = DoubleCheck.provider(BlockModule_GsonFactory.create(builder.blockModule));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(BlockModule_ProvideGsonConverterFactoryFactory.create(builder.blockModule, gsonProvider));
    this.rxJava2CallAdapterFactoryProvider = DoubleCheck.provider(BlockModule_RxJava2CallAdapterFactoryFactory.create(builder.blockModule));
    this.provideRetrofitaProvider = DoubleCheck.provider(BlockModule_ProvideRetrofitaFactory.create(builder.blockModule, provideOkHttpClient1Provider, provideGsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider));
    this.profileServiceProvider = DoubleCheck.provider(BlockModule_ProfileServiceFactory.create(builder.blockModule, provideRetrofitaProvider));
    this.compositeDisposableProvider = DoubleCheck.provider(BlockModule_CompositeDisposableFactory.create(builder.blockModule));
    this.blockPresenterProvider = DoubleCheck.provider(BlockModule_BlockPresenterFactory.create(builder.blockModule, getBlockViewProvider, profileServiceProvider, compositeDisposableProvider));
  }

  @Override
  public void inject(BlockActivity blockActivity) {
    injectBlockActivity(blockActivity);
  }

  private BlockActivity injectBlockActivity(BlockActivity instance) {
    // The first call walks the whole chain and builds every object. Later calls, for example for a
    // second activity injected by the same component, receive the same presenter instance.
    BlockActivity_MembersInjector.injectBlockPresenter(instance, blockPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BlockModule blockModule;

    private Builder() {
    }

    public BlockComponent build() {
      // A missing module is reported here with an IllegalStateException naming BlockModule, not as
      // a null failure later during injection.
      if (blockModule == null) {
        throw new IllegalStateException(BlockModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlockComponent(this);
    }

    public Builder blockModule(BlockModule blockModule) {
      // Null is rejected at once with NullPointerException; calling this again replaces the
      // earlier module.
      this.blockModule = Preconditions.checkNotNull(blockModule);
      return this;
    }
  }
}
