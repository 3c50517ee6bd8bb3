/*
 * Supplies the trip-people screen's dependencies: the view passed in at construction, a lenient
 * Gson, a Retrofit client with 20-second timeouts, the TripService built from it, a disposable
 * container, and the presenter that ties view, service and disposables together. Qualifier names
 * link the client and converter to the parameters of provideRetrofit.
 */
package co.galvozo.buckleup.di.trip.people;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.people.TripPeoplePresenter;
import co.galvozo.buckleup.trip.people.TripPeoplePresenterImpl;
import co.galvozo.buckleup.trip.people.TripPeopleView;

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
public class TripPeopleModule {

    /**
     * Set once by the constructor and returned unchanged by getTripPeopleView. A null here passes
     * construction but makes the view factory throw when the presenter is first built.
     */
    public TripPeopleView tripPeopleView;

    public TripPeopleModule(TripPeopleView tripPeopleView) {
        this.tripPeopleView = tripPeopleView;
    }

    @CustomScope
    @Provides
    public TripPeopleView getTripPeopleView() {
        return tripPeopleView;
    }

    @CustomScope
    @Provides
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @CustomScope
    @Provides
    Gson gson() {
        // Lenient mode lets Gson accept JSON that is not strictly well-formed, such as unquoted
        // names, instead of failing the parse.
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
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @CustomScope
    @Provides
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient client,
                             @Named("one") GsonConverterFactory gsonConverterFactory,
                             RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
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
    TripPeoplePresenter tripPeoplePresenter(TripPeopleView tripPeopleView, TripService tripService, CompositeDisposable compositeDisposable) {
        // The constructor takes the disposables before the service, the reverse of this method's
        // parameter order, so keep the arguments in the order written.
        return new TripPeoplePresenterImpl(tripPeopleView, compositeDisposable, tripService);
    }
}
