/*
 * Builds and holds the object graph that injects a MapProfilePresenter into MapProfileActivity.
 * Builder.build demands a MapProfileModule, then initialize wires one provider per binding, each
 * wrapped in DoubleCheck so the first get creates the object and later gets on this component
 * return the same one. Data flows from the OkHttpClient, Gson, converter factory and call adapter
 * factory into Retrofit, from Retrofit into ProfileService, and from the view, service and
 * CompositeDisposable into the presenter. Nothing is built until inject asks for the presenter.
 */
package co.galvozo.buckleup.di.profile.map;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.landing.inv.MapProfileActivity;
import co.galvozo.buckleup.landing.inv.MapProfileActivity_MembersInjector;
import co.galvozo.buckleup.landing.inv.MapProfilePresenter;
import co.galvozo.buckleup.landing.inv.MapProfileView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerMapProfileComponent implements MapProfileComponent {
  private Provider<MapProfileView> getMapProfileViewProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<MapProfilePresenter> mapProfilePresenterProvider;

  private DaggerMapProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed to a later factory's create,
   * because create stores the field's current value; moving gsonProvider below the converter
   * factory line, for example, would hand that factory null and fail at the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getMapProfileViewProvider =
        DoubleCheck.provider(MapProfileModule_GetMapProfileViewFactory.create(builder.mapProfileModule));

    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(MapProfileModule_ProvideOkHttpClient1Factory.create(builder.mapProfileModule));

    this.gsonProvider = DoubleCheck.provider(MapProfileModule_GsonFactory.create(builder.mapProfileModule));

    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            MapProfileModule_ProvideGsonConverterFactoryFactory.create(
                builder.mapProfileModule, gsonProvider));

    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            MapProfileModule_RxJava2CallAdapterFactoryFactory.create(builder.mapProfileModule));

    // The first request for the presenter pulls through this provider, which in turn creates the
    // client, Gson, converter factory and call adapter factory once each for this component.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            MapProfileModule_ProvideRetrofitFactory.create(
                builder.mapProfileModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));

    this.profileServiceProvider =
        DoubleCheck.provider(
            MapProfileModule_ProfileServiceFactory.create(
                builder.mapProfileModule, provideRetrofitProvider));

    this.compositeDisposableProvider =
        DoubleCheck.provider(MapProfileModule_CompositeDisposableFactory.create(builder.mapProfileModule));

    this.mapProfilePresenterProvider =
        DoubleCheck.provider(
            MapProfileModule_MapProfilePresenterFactory.create(
                builder.mapProfileModule,
                getMapProfileViewProvider,
                profileServiceProvider,
                compositeDisposableProvider));
  }

  @Override
  public void inject(MapProfileActivity activity) {
    injectMapProfileActivity(activity);
  }

  /**
   * Repeated inject calls on the same component hand the same presenter to every activity, since
   * mapProfilePresenterProvider caches it; a fresh presenter needs a fresh component.
   */
  private MapProfileActivity injectMapProfileActivity(MapProfileActivity instance) {
    MapProfileActivity_MembersInjector.injectUnMatchPresenter(instance, mapProfilePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MapProfileModule mapProfileModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the module class when mapProfileModule was never called;
     * the builder makes no default module, as MapProfileModule's only constructor takes a view.
     */
    public MapProfileComponent build() {
      if (mapProfileModule == null) {
        throw new IllegalStateException(MapProfileModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapProfileComponent(this);
    }

    /**
     * Rejects null with NullPointerException at once, so build's check only catches a setter that
     * was never called; calling it twice keeps the last module.
     */
    public Builder mapProfileModule(MapProfileModule mapProfileModule) {
      this.mapProfileModule = Preconditions.checkNotNull(mapProfileModule);
      return this;
    }
  }
}
