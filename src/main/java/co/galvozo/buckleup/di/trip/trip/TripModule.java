/*
 * Supplies the trip screen's dependencies: the caller's TripView, a lenient Gson, a Gson
 * converter, an RxJava2 call adapter and an OkHttp client with 20-second timeouts. These are
 * combined into a Retrofit instance that creates TripService. Finally, a TripPresenterImpl is
 * built from the view, the service and a fresh CompositeDisposableBuckle. Each method carries
 * CustomScope, and the component caches each value, so a component makes each one once.
 */
package co.galvozo.buckleup.di.trip.trip;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.trip.TripPresenter;
import co.galvozo.buckleup.trip.trip.TripPresenterImpl;
import co.galvozo.buckleup.trip.trip.TripView;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class TripModule {


    /**
     * Fixed at construction and returned as is by getTripView. A null view is accepted here but is
     * rejected by checkNotNull in its factory when first requested.
     */
    private TripView tripView;

    public TripModule(TripView tripView) {
        this.tripView = tripView;
    }

    @CustomScope
    @Provides
    TripView getTripView() {
        return tripView;
    }

    @CustomScope
    @Provides
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @CustomScope
    @Provides
    Gson gson() {
        // Lenient mode lets Gson accept malformed JSON that strict parsing would reject.
        return new GsonBuilder()
                .setLenient()
                .create();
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
        // Connect and read each give up after 20 seconds, so a stalled backend call fails instead
        // of waiting indefinitely.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @CustomScope
    @Provides
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient okHttpClient, @Named("one") GsonConverterFactory gsonConverterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
        // The parameter qualifiers pick the "ok-1" client and the "one" converter, and they must
        // stay equal to the names on the providing methods. The base URL comes from
        // ApiSettings.BACKEND.
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(gsonConverterFactory)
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
    CompositeDisposableBuckle compositeDisposable() {
        return new CompositeDisposableBuckle();
    }

    @CustomScope
    @Provides
    TripPresenter tripPresenter(TripView tripView, TripService tripService, CompositeDisposableBuckle compositeDisposable) {
        // The presenter receives the same scoped view, service and disposable holder that the
        // component caches, so none of them is created anew for each screen injection.
        return new TripPresenterImpl(tripView, tripService, compositeDisposable);
    }
}
