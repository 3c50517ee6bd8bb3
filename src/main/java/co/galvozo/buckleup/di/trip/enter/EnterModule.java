/*
 * Supplies the enter-trip screen's dependencies. These are the view passed to the constructor, a
 * Gson-backed Retrofit client with RxJava2 call adaptation, the TripService built from it, a
 * CompositeDisposable, and the presenter that combines the view, service and disposable. The
 * @Named qualifiers tie provideRetrofit to the specific client and converter factory declared
 * here. CustomScope marks each binding for one instance per component.
 */
package co.galvozo.buckleup.di.trip.enter;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsPresenter;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsPresenterImpl;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsView;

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
public class EnterModule {
    /**
     * Held as given and returned unchanged by getEnterTripDetailsView. A null here makes the
     * component's non-null check throw when the presenter is first requested.
     */
    private EnterTripDetailsView enterTripDetailsView;

    public EnterModule(EnterTripDetailsView view) {
        this.enterTripDetailsView = view;
    }

    @Provides
    @CustomScope
    EnterTripDetailsView getEnterTripDetailsView() {
        return this.enterTripDetailsView;
    }

    @Provides
    @CustomScope
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @Provides
    @CustomScope
    Gson gson() {
        // Lenient mode lets Gson accept malformed JSON that strict parsing would reject.
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    @Provides
    @Named("one")
    @CustomScope
    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @Named("ok-1")
    @CustomScope
    OkHttpClient provideOkHttpClient1() {
        // Both connect and read time out after 20 seconds, so a stalled backend call fails rather
        // than waiting indefinitely.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }


    @Provides
    @CustomScope
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient client, @Named("one") GsonConverterFactory gsonConverterFactory,
                             RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .client(client)
                .build();
    }

    @Provides
    @CustomScope
    TripService tripService(Retrofit retrofit) {
        // Retrofit builds a TripService implementation from the interface's annotations, sending
        // requests against ApiSettings.BACKEND.
        return retrofit.create(TripService.class);
    }


    @Provides
    @CustomScope
    CompositeDisposable compositeDisposable() {
        return new CompositeDisposable();
    }


    @Provides
    @CustomScope
    EnterTripDetailsPresenter enterTripDetailsPresenter(EnterTripDetailsView view, TripService service, CompositeDisposable compositeDisposable) {
        return new EnterTripDetailsPresenterImpl(view, service, compositeDisposable);
    }
}
