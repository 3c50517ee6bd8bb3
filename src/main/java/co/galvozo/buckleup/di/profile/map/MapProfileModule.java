/*
 * Declares the bindings for the map profile screen: the caller-supplied view, a Retrofit stack
 * built from a lenient Gson and an OkHttpClient with 20-second timeouts, a ProfileService created
 * from that Retrofit, a CompositeDisposable, and a presenter combining view, service and
 * disposable. Every method carries @CustomScope, so within one component each object is made once
 * and shared.
 */
package co.galvozo.buckleup.di.profile.map;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.landing.inv.MapProfilePresenter;
import co.galvozo.buckleup.landing.inv.MapProfilePresenterImpl;
import co.galvozo.buckleup.landing.inv.MapProfileView;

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
public class MapProfileModule {
    /**
     * Stored as given; a null view is accepted here and only fails with NullPointerException when
     * the view binding is first requested.
     */
    private MapProfileView mapProfileView;

    public MapProfileModule(MapProfileView mapProfileView) {
        this.mapProfileView = mapProfileView;
    }

    @CustomScope
    @Provides
    MapProfileView getMapProfileView() {
        return mapProfileView;
    }

    @CustomScope
    @Provides
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @CustomScope
    @Provides
    Gson gson() {
        // setLenient lets Gson accept loosely formed JSON that strict parsing would reject.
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
        // Connect and read waits are each capped at 20 seconds, so a slow server makes a call fail
        // with a timeout instead of waiting indefinitely.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @CustomScope
    @Provides
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient client, @Named("one") GsonConverterFactory factory, RxJava2CallAdapterFactory factory2) {
        // Retrofit.Builder.build throws IllegalStateException without a base URL, so
        // ApiSettings.BACKEND must hold one; responses are read through the Gson converter and
        // calls can return RxJava 2 types through the adapter.
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(factory)
                .addCallAdapterFactory(factory2)
                .client(client)
                .build();
    }

    @CustomScope
    @Provides
    ProfileService profileService(Retrofit retrofit) {
        // Retrofit builds an implementation of the ProfileService interface whose calls run over
        // the client and converters configured above.
        return retrofit.create(ProfileService.class);
    }

    @CustomScope
    @Provides
    CompositeDisposable compositeDisposable() {
        return new CompositeDisposable();
    }

    @CustomScope
    @Provides
    MapProfilePresenter mapProfilePresenter(MapProfileView view, ProfileService service, CompositeDisposable disposable) {
        // The presenter receives the same CompositeDisposable the component shares, so disposing
        // it disposes whatever was added to it.
        return new MapProfilePresenterImpl(view, service, disposable);
    }
}
