/*
 * Provides the what's-new presenter and everything it needs: the caller's view, two REST services
 * created by Retrofit, and a CompositeDisposable. Both Retrofit instances share one OkHttpClient
 * with 20-second connect and read timeouts, one lenient Gson converter and one RxJava2 call
 * adapter, and differ only in base URL. Qualifiers keep the two Retrofit bindings apart: the one
 * named custom serves MailChimpService, and the unnamed one serves ProfileService. Every binding
 * is CustomScope, so a component makes each at most once.
 */
package co.galvozo.buckleup.di.whatsnew;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.MailChimpService;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.whatsnew.WhatsNewPresenter;
import co.galvozo.buckleup.whatsnew.WhatsNewPresenterImpl;
import co.galvozo.buckleup.whatsnew.WhatsNewView;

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
public class WhatsNewModule {

    private WhatsNewView whatsNewView;

    public WhatsNewModule(WhatsNewView whatsNewView) {
        this.whatsNewView = whatsNewView;
    }

    @Provides @CustomScope
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @Provides @CustomScope
    Gson gson() {
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings.
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    /**
     * Named one so the Retrofit methods can request this exact converter; both request it by that
     * name.
     */
    @Provides @CustomScope @Named("one")
    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides @CustomScope @Named("ok-1")
    OkHttpClient provideOkHttpClient1() {
        // A connection attempt that takes longer than 20 seconds, or a read that waits more than
        // 20 seconds for data, fails with a timeout.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Qualified custom so it does not clash with the unqualified Retrofit below; both have the
     * same type and would otherwise be a duplicate binding.
     */
    @Provides @CustomScope @Named("custom")
    Retrofit provideRetrofita(@Named("ok-1") OkHttpClient okHttpClient,
                              @Named("one") GsonConverterFactory converterFactory,
                              RxJava2CallAdapterFactory callAdapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.MAILCHIMP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(okHttpClient)
                .build();
    }

    @Provides @CustomScope
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient okHttpClient,
                             @Named("one") GsonConverterFactory converterFactory,
                             RxJava2CallAdapterFactory callAdapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(okHttpClient)
                .build();
    }

    @Provides @CustomScope
    ProfileService profileService(Retrofit retrofit) {
        return retrofit.create(ProfileService.class);
    }

    @Provides @CustomScope
    MailChimpService mailChimpService(@Named("custom") Retrofit retrofit) {
        return retrofit.create(MailChimpService.class);
    }

    @Provides @CustomScope
    CompositeDisposable compositeDisposable() {
        // Scoped, so the presenter gets a single disposable container per component.
        return new CompositeDisposable();
    }

    @Provides @CustomScope
    WhatsNewView getWhatsNewView() {
        return whatsNewView;
    }

    /**
     * Argument order differs from the constructor call: the disposable is passed third and the
     * MailChimp service fourth.
     */
    @Provides @CustomScope
    WhatsNewPresenter whatsNewPresenter(WhatsNewView whatsNewView,
                                        ProfileService profileService,
                                        MailChimpService mailChimpService,
                                        CompositeDisposable compositeDisposable) {
        return new WhatsNewPresenterImpl(whatsNewView, profileService, compositeDisposable, mailChimpService);
    }

}
