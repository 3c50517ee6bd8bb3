/*
 * Builds the object graph for the profile image selection screen from one SelectModule and puts
 * its presenter into a SelectProfileImageGallery. Builder.build requires the module, and the
 * constructor runs initialize, which chains module factories into providers: view, OkHttp client,
 * Gson and its converter, RxJava2 call adapter, the Retrofit from provideRetrofita,
 * ProfileService, CompositeDisposable and finally the presenter. The factories only store
 * references, so nothing is built until inject first asks for the presenter.
 */
package co.galvozo.buckleup.di.profile.select;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.profile.select.SelectProfileImageGallery;
import co.galvozo.buckleup.profile.select.SelectProfileImageGallery_MembersInjector;
import co.galvozo.buckleup.profile.select.SelectProfilePresenter;
import co.galvozo.buckleup.profile.select.SelectProfileView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerSelectComponent implements SelectComponent {
  private Provider<SelectProfileView> getSelectProfileViewProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitaProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<SelectProfilePresenter> selectProfilePresenterProvider;

  private DaggerSelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keep these assignments in this order. Each provider field is passed by value to the factories
   * created after it, so moving a line above the provider it needs would capture null and fail
   * with NullPointerException on the first get.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck wraps every binding so its module method runs at most once per component, as the
    // scope annotations require. For example, two inject calls receive the same presenter.
    this.getSelectProfileViewProvider =
        DoubleCheck.provider(
            SelectModule_GetSelectProfileViewFactory.create(builder.selectModule));

    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(SelectModule_ProvideOkHttpClient1Factory.create(builder.selectModule));

    this.gsonProvider = DoubleCheck.provider(SelectModule_GsonFactory.create(builder.selectModule));

    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            SelectModule_ProvideGsonConverterFactoryFactory.create(
                builder.selectModule, gsonProvider));

    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            SelectModule_RxJava2CallAdapterFactoryFactory.create(builder.selectModule));

    // This Retrofit comes from provideRetrofita, the binding ProfileService asks for, so its base
    // URL is ApiSettings.BACKEND.
    this.provideRetrofitaProvider =
        DoubleCheck.provider(
            SelectModule_ProvideRetrofitaFactory.create(
                builder.selectModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));

    this.profileServiceProvider =
        DoubleCheck.provider(
            SelectModule_ProfileServiceFactory.create(builder.selectModule, provideRetrofitaProvider));

    this.compositeDisposableProvider =
        DoubleCheck.provider(SelectModule_CompositeDisposableFactory.create(builder.selectModule));

    this.selectProfilePresenterProvider =
        DoubleCheck.provider(
            SelectModule_SelectProfilePresenterFactory.create(
                builder.selectModule,
                getSelectProfileViewProvider,
                profileServiceProvider,
                compositeDisposableProvider));
  }

  @Override
  public void inject(SelectProfileImageGallery selectProfileImageGallery) {
    injectSelectProfileImageGallery(selectProfileImageGallery);
  }

  /**
   * The first get builds the presenter along with the view, ProfileService and disposable
   * container it needs. Later calls reuse that presenter, and the same instance is returned.
   */
  private SelectProfileImageGallery injectSelectProfileImageGallery(
      SelectProfileImageGallery instance) {
    SelectProfileImageGallery_MembersInjector.injectSelectProfilePresenter(
        instance, selectProfilePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SelectModule selectModule;

    private Builder() {}

    /**
     * No factory can be made without the module. If selectModule was never called, this fails here
     * with an IllegalStateException naming SelectModule instead of failing during injection.
     */
    public SelectComponent build() {
      if (selectModule == null) {
        throw new IllegalStateException(SelectModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectComponent(this);
    }

    public Builder selectModule(SelectModule selectModule) {
      // checkNotNull refuses null at once, so build's check only catches the case where this
      // setter was never called.
      this.selectModule = Preconditions.checkNotNull(selectModule);
      return this;
    }
  }
}
