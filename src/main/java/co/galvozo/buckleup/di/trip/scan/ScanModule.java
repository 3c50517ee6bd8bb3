/*
 * Supplies the scan screen's dependencies to Dagger: the view passed to the constructor, a lenient
 * Gson with its Retrofit converter, an OkHttpClient with fixed timeouts, and an RxJava 2 call
 * adapter. It also provides a Retrofit client pointed at ApiSettings.BACKEND, the TripService
 * built from it, a CompositeDisposable, and the presenter that joins view, service and disposable.
 * Every method carries CustomScope, so the component creates each value once. The qualifiers
 * "ok-1" and "one" tie the client and converter to provideRetrofit's parameters.
 */
package co.galvozo.buckleup.di.trip.scan;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.scan.ScanCodePresenter;
import co.galvozo.buckleup.trip.scan.ScanCodePresenterImpl;
import co.galvozo.buckleup.trip.scan.ScanCodeView;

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
public class ScanModule {
    /**
     * Held for the module's lifetime and returned as-is. A null view is accepted here but fails
     * the non-null check when it is first provided.
     */
    private ScanCodeView scanCodeView;

    public ScanModule(ScanCodeView scanCodeView) {
        this.scanCodeView = scanCodeView;
    }

    @CustomScope
    @Provides
    ScanCodeView getScanCodeView() {
        return scanCodeView;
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
        return new GsonBuilder().setLenient()
                .create();
    }

    @CustomScope
    @Named("one")
    @Provides
    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @CustomScope
    @Provides
    @Named("ok-1")
    OkHttpClient provideOkHttpClient1() {
        // Connect and read waits each stop after 20 seconds, so a server slower than that makes
        // the call fail with a timeout.
        return new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @CustomScope
    @Provides
    Retrofit provideRetrofit(
            @Named("ok-1") OkHttpClient okHttpClient,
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
        // Retrofit returns an implementation of the TripService interface whose calls go through
        // the client, converter and call adapter configured in provideRetrofit.
        return retrofit.create(TripService.class);
    }

    @CustomScope
    @Provides
    CompositeDisposable compositeDisposable() {
        return new CompositeDisposable();
    }

    @CustomScope
    @Provides
    ScanCodePresenter scanCodePresenter(ScanCodeView scanCodeView, TripService tripService, CompositeDisposable compositeDisposable) {
        return new ScanCodePresenterImpl(scanCodeView, tripService, compositeDisposable);
    }
}
