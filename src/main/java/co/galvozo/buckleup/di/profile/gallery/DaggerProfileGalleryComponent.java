/*
 * Builds the object graph for the profile gallery screen from one ProfileGalleryModule and injects
 * its presenter into a ProfileGallery. The Builder must receive the module before build(). The
 * constructor then runs initialize, which creates one memoizing provider per binding and feeds
 * each the providers it depends on. Nothing is built at that point. The first inject pulls the
 * presenter, which pulls the view, the ProfileService (through a Retrofit that needs the client,
 * converter factory and call adapter factory) and the CompositeDisposable. Each binding is built
 * at most once per component instance.
 */
package co.galvozo.buckleup.di.profile.gallery;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.profile.gallery.ProfileGallery;
import co.galvozo.buckleup.profile.gallery.ProfileGalleryPresenter;
import co.galvozo.buckleup.profile.gallery.ProfileGalleryView;
import co.galvozo.buckleup.profile.gallery.ProfileGallery_MembersInjector;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerProfileGalleryComponent implements ProfileGalleryComponent {
  private Provider<ProfileGalleryView> getProfileGalleryViewProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitaProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<ProfileGalleryPresenter> profileGalleryPresenterProvider;

  private DaggerProfileGalleryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck wraps each factory, so its first get() builds the value and later calls return
    // that same object, matching the module's scope.
    this.getProfileGalleryViewProvider =
        DoubleCheck.provider(
            ProfileGalleryModule_GetProfileGalleryViewFactory.create(
                builder.profileGalleryModule));
    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(
            ProfileGalleryModule_ProvideOkHttpClient1Factory.create(builder.profileGalleryModule));
    this.gsonProvider =
        DoubleCheck.provider(ProfileGalleryModule_GsonFactory.create(builder.profileGalleryModule));
    // The order of these assignments matters: each create call receives fields assigned above it,
    // so moving a line below a line that uses it would pass a null provider.
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            ProfileGalleryModule_ProvideGsonConverterFactoryFactory.create(
                builder.profileGalleryModule, gsonProvider));
    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            ProfileGalleryModule_RxJava2CallAdapterFactoryFactory.create(
                builder.profileGalleryModule));
    // This is the module's provideRetrofita binding, and ProfileService is created from it.
    this.provideRetrofitaProvider =
        DoubleCheck.provider(
            ProfileGalleryModule_ProvideRetrofitaFactory.create(
                builder.profileGalleryModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));
    this.profileServiceProvider =
        DoubleCheck.provider(
            ProfileGalleryModule_ProfileServiceFactory.create(
                builder.profileGalleryModule, provideRetrofitaProvider));
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            ProfileGalleryModule_CompositeDisposableFactory.create(
                builder.profileGalleryModule));
    this.profileGalleryPresenterProvider =
        DoubleCheck.provider(
            ProfileGalleryModule_ProfileGalleryPresenterFactory.create(
                builder.profileGalleryModule,
                getProfileGalleryViewProvider,
                profileServiceProvider,
                compositeDisposableProvider));
  }

  @Override
  public void inject(ProfileGallery gallery) {
    injectProfileGallery(gallery);
  }

  private ProfileGallery injectProfileGallery(ProfileGallery instance) {
    // The presenter provider is memoized, so every ProfileGallery injected from one component
    // receives the same presenter instance.
    ProfileGallery_MembersInjector.injectProfileGalleryPresenter(
        instance, profileGalleryPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ProfileGalleryModule profileGalleryModule;

    private Builder() {}

    public ProfileGalleryComponent build() {
      // The module has no default, so building without it fails at once with an
      // IllegalStateException naming the module class.
      if (profileGalleryModule == null) {
        throw new IllegalStateException(
            ProfileGalleryModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileGalleryComponent(this);
    }

    public Builder profileGalleryModule(ProfileGalleryModule profileGalleryModule) {
      // Null is rejected here, so a module set through this method never trips the check in
      // build().
      this.profileGalleryModule = Preconditions.checkNotNull(profileGalleryModule);
      return this;
    }
  }
}
