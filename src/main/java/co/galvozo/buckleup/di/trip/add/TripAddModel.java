/*
 * Supplies the bindings for adding a trip: the view passed to the constructor, and an HTTP stack
 * of lenient Gson, converter, RxJava2 call adapter, OkHttp client and Retrofit. It also supplies
 * the TripService built from Retrofit, a CompositeDisposable, and a TripAddPresenterImpl that
 * takes the view, service and disposable. Every method is CustomScope, so one component keeps a
 * single instance of each.
 */
package co.galvozo.buckleup.di.trip.add;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.add.TripAddPresenter;
import co.galvozo.buckleup.trip.add.TripAddPresenterImpl;
import co.galvozo.buckleup.trip.add.TripTwoWaysAddView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class TripAddModel {

    private TripTwoWaysAddView tripTwoWaysAddView;

    /**
     * The view is stored as given; if null is passed, requesting it through the component fails
     * with a NullPointerException on first use.
     */
    public TripAddModel(TripTwoWaysAddView tripTwoWaysAddView) {
        this.tripTwoWaysAddView = tripTwoWaysAddView;
    }

    @CustomScope
    @Provides
    public TripTwoWaysAddView getTripTwoWaysAddView() {
        return tripTwoWaysAddView;
    }

    @CustomScope
    @Provides
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @CustomScope
    @Provides
    Gson gson() {
        // Lenient mode lets the parser accept JSON that strict parsing would reject.
        return new GsonBuilder().setLenient().create();
    }

    /**
     * The qualifiers "one" and "ok-1" must match those on provideRetrofit's parameters; renaming
     * one side alone leaves the Retrofit binding without a source.
     */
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
        // Both connect and read time out after 20 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }


    @CustomScope
    @Provides
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient okHttpClient,
                             @Named("one") GsonConverterFactory gsonConverterFactory,
                             RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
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
        // Retrofit turns the TripService interface into a working implementation whose calls go to
        // ApiSettings.BACKEND.
        return retrofit.create(TripService.class);
    }

    @CustomScope
    @Provides
    CompositeDisposable compositeDisposable() {
        return new CompositeDisposable();
    }

    @CustomScope
    @Provides
    TripAddPresenter tripAddPresenter(TripTwoWaysAddView tripTwoWaysAddView, TripService tripService, CompositeDisposable compositeDisposable) {
        return new TripAddPresenterImpl(tripTwoWaysAddView, tripService, compositeDisposable);
    }
}
