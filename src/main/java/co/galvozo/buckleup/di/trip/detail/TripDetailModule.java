/*
 * Supplies the trip details screen with the view passed to the constructor, a Retrofit-backed
 * TripService, a CompositeDisposable and a presenter that combines them. Every provider method
 * carries CustomScope, so within one component each object is built once and shared. The client
 * and converter bindings carry @Named qualifiers, and provideRetrofit asks for the same names,
 * which is how it receives these exact instances.
 */
package co.galvozo.buckleup.di.trip.detail;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.detail.TripDetailsPresenter;
import co.galvozo.buckleup.trip.detail.TripDetailsPresenterImpl;
import co.galvozo.buckleup.trip.detail.TripDetailsView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class TripDetailModule {

  /**
   * The view is not checked here. A null view is accepted and only fails when the view is first
   * requested through the component's non-null check.
   */
  private TripDetailsView tripDetailsView;

  public TripDetailModule(TripDetailsView view) {
    this.tripDetailsView = view;
  }

  @CustomScope
  @Provides
  TripDetailsView getTripDetailsView() {
    return tripDetailsView;
  }

  @CustomScope
  @Provides
  RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
    return RxJava2CallAdapterFactory.create();
  }

  @CustomScope
  @Provides
  Gson gson() {
    // Lenient mode lets Gson accept JSON that strict parsing would reject, and the converter below
    // uses this instance for every response body.
    return new GsonBuilder().setLenient().create();
  }

  @CustomScope
  @Provides
  @Named("one")
  GsonConverterFactory provideGsonConverterFactory(Gson gson) {
    return GsonConverterFactory.create(gson);
  }

  @CustomScope
  @Provides
  @Named("ok-1")
  OkHttpClient provideOkHttpClient1() {
    // The connect and read phases each give up after 20 seconds. Other timeouts keep OkHttp's
    // defaults.
    return new OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build();
  }

  @CustomScope
  @Provides
  Retrofit provideRetrofit(
      @Named("ok-1") OkHttpClient okHttpClient,
      @Named("one") GsonConverterFactory factory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // Calls resolve against ApiSettings.BACKEND. Bodies go through the lenient Gson converter, and
    // service methods may return RxJava 2 types through the registered adapter.
    return new Retrofit.Builder()
        .baseUrl(ApiSettings.BACKEND)
        .addConverterFactory(factory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .client(okHttpClient)
        .build();
  }

  @CustomScope
  @Provides
  TripService tripService(Retrofit retrofit) {
    return retrofit.create(TripService.class);
  }

  @CustomScope
  @Provides
  CompositeDisposable compositeDisposable() {
    // A fresh container per component, and the same instance is passed to the presenter below.
    return new CompositeDisposable();
  }

  @CustomScope
  @Provides
  TripDetailsPresenter tripDetailsPresenter(
      TripDetailsView tripDetailsView,
      TripService tripService,
      CompositeDisposable compositeDisposable) {
    return new TripDetailsPresenterImpl(tripDetailsView, tripService, compositeDisposable);
  }
}
