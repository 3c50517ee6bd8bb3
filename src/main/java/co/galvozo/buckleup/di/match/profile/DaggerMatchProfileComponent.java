/*
 * Builds the object graph for the matched-profile screen and injects its presenter into a
 * MatchedProfileActivity. A Builder must receive a MatchProfileModule before build. The
 * constructor then wires every provider once, each wrapped in DoubleCheck so it creates its value
 * on the first get and returns that same value for the lifetime of this component. Dependencies
 * flow from the module's view, HTTP client, Gson and adapters, through Retrofit and MatchService,
 * to the presenter, which inject hands to the activity.
 */
package co.galvozo.buckleup.di.match.profile;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.profile.MatchedProfileActivity;
import co.galvozo.buckleup.match.profile.MatchedProfileActivity_MembersInjector;
import co.galvozo.buckleup.match.profile.MatchedProfilePresenter;
import co.galvozo.buckleup.match.profile.MatchedProfileView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerMatchProfileComponent implements MatchProfileComponent {
    /**
     * These fields are written only in initialized and hold the memoizing providers, one for each
     * binding of MatchProfileModule.
     */
    private Provider<MatchedProfileView> getMatchedProfileViewProvider;
    private Provider<OkHttpClient> provideOkHttpClient1Provider;
    private Provider<Gson> gsonProvider;
    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;
    private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<MatchService> matchServiceProvider;
    private Provider<CompositeDisposable> compositeDisposableProvider;
    private Provider<MatchedProfilePresenter> matchedProfilePresenterProvider;

    private DaggerMatchProfileComponent(Builder builder) {
        initialized(builder);
    }

    public static Builder builder(){
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialized(final Builder builder) {
        getMatchedProfileViewProvider = DoubleCheck.provider(MatchProfileModule_GetMatchedProfileViewFactory.create(builder.matchProfileModule));
        provideOkHttpClient1Provider = DoubleCheck.provider(MatchProfileModule_ProvideOkHttpClient1Factory.create(builder.matchProfileModule));
        gsonProvider = DoubleCheck.provider(MatchProfileModule_GsonFactory.create(builder.matchProfileModule));
        provideGsonConverterFactoryProvider = DoubleCheck.provider(MatchProfileModule_ProvideGsonConverterFactoryFactory.create(builder.matchProfileModule, gsonProvider));
        rxJava2CallAdapterFactoryProvider = DoubleCheck.provider(MatchProfileModule_RxJava2CallAdapterFactoryFactory.create(builder.matchProfileModule));
        provideRetrofitProvider = DoubleCheck.provider(MatchProfileModule_ProvideRetrofitFactory.create(builder.matchProfileModule, provideOkHttpClient1Provider, provideGsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider));
        matchServiceProvider = DoubleCheck.provider(MatchProfileModule_MatchServiceFactory.create(builder.matchProfileModule, provideRetrofitProvider));
        compositeDisposableProvider = DoubleCheck.provider(MatchProfileModule_CompositeDisposableFactory.create(builder.matchProfileModule));
        matchedProfilePresenterProvider = DoubleCheck.provider(MatchProfileModule_MatchedProfilePresenterFactory.create(builder.matchProfileModule, getMatchedProfileViewProvider, matchServiceProvider, compositeDisposableProvider));
    }

    @Override
    public void inject(MatchedProfileActivity activity) {
        injectMatchedProfileActivity(activity);
    }


    private MatchedProfileActivity injectMatchedProfileActivity(MatchedProfileActivity instance) {
        // The first injection builds the whole chain down to the presenter. Later injections
        // through this component receive the same presenter, view and service because of
        // DoubleCheck.
        MatchedProfileActivity_MembersInjector.injectMatchedProfilePresenter(instance, matchedProfilePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private MatchProfileModule matchProfileModule;

        private Builder() {
        }

        public MatchProfileComponent build() {
            // Failing here at build time avoids a later failure on a null module, since every
            // factory above calls into it.
            if (matchProfileModule == null) {
                throw new IllegalStateException(MatchProfileModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerMatchProfileComponent(this);
        }

        public Builder matchProfileModule(MatchProfileModule matchProfileModule) {
            // A null module is refused at once with a NullPointerException, and calling this again
            // replaces the earlier module.
            this.matchProfileModule = Preconditions.checkNotNull(matchProfileModule);
            return this;
        }
    }
}
