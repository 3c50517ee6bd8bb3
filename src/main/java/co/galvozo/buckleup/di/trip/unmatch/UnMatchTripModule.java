/*
 * Supplies the unmatched-trip screen's dependencies: the view handed in by the caller, a
 * Retrofit-based TripService, a CompositeDisposable and the presenter that combines them. The
 * network chain runs from a lenient Gson into a converter factory. That factory, the OkHttp client
 * and the RxJava2 adapter then feed Retrofit, which creates the service. Every method carries
 * CustomScope, and the component caches each binding, so within one component each method runs at
 * most once and its result is shared.
 */
package co.galvozo.buckleup.di.trip.unmatch;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripPresenter;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripPresenterImpl;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripView;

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
public class UnMatchTripModule {
  /**
   * The view is stored exactly as given. A null view is caught only when the component first
   * requests it, where the null check throws.
   */
  private UnMatchTripView unMatchProfileView;

  public UnMatchTripModule(UnMatchTripView unMatchProfileView) {
    this.unMatchProfileView = unMatchProfileView;
  }

  @CustomScope
  @Provides
  UnMatchTripView getUnMatchProfileView() {
    return unMatchProfileView;
  }

  @CustomScope
  @Provides
  RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
    return RxJava2CallAdapterFactory.create();
  }

  @CustomScope
  @Provides
  Gson gson() {
    // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names or
    // single-quoted strings.
    return new GsonBuilder().setLenient().create();
  }

  @CustomScope
  @Named("one")
  @Provides
  GsonConverterFactory provideGsonConverterFactory(Gson gson) {
    return GsonConverterFactory.create(gson);
  }

  @CustomScope
  @Named("ok-1")
  @Provides
  OkHttpClient provideOkHttpClient1() {
    return new OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build();
  }

  /**
   * The Named qualifiers on client and converterFactory must match those on provideOkHttpClient1
   * and provideGsonConverterFactory, or the binding cannot be resolved. Retrofit.Builder needs a
   * base URL, and build throws if it is missing or malformed.
   */
  @CustomScope
  @Provides
  Retrofit provideRetrofit(
      @Named("ok-1") OkHttpClient client,
      @Named("one") GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory adapterFactory) {
    return new Retrofit.Builder()
        .baseUrl(ApiSettings.BACKEND)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(adapterFactory)
        .client(client)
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
    return new CompositeDisposable();
  }

  @CustomScope
  @Provides
  UnMatchTripPresenter unMatchPresenter(
      UnMatchTripView view, TripService tripService, CompositeDisposable compositeDisposable) {
    return new UnMatchTripPresenterImpl(view, tripService, compositeDisposable);
  }
}
