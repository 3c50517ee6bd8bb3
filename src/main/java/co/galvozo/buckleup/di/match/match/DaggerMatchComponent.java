/*
 * Assembles the match screen graph from one MatchModule. An HTTP client, lenient JSON conversion
 * and an RxJava call adapter feed a Retrofit instance, which creates the MatchService the
 * presenter uses alongside the view, a disposable container and three interactors. Every provider
 * is wrapped in DoubleCheck, so each dependency is created on its first get and reused for the
 * life of this component. MatchActivity and ChatListFragment are both injected from
 * matchPresenterProvider, so when injected from the same component they receive the same presenter
 * object.
 */
package co.galvozo.buckleup.di.match.match;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.fragments.chat.ChatListFragment;
import co.galvozo.buckleup.match.fragments.chat.ChatListFragment_MembersInjector;
import co.galvozo.buckleup.match.match.MatchActivity;
import co.galvozo.buckleup.match.match.MatchActivity_MembersInjector;
import co.galvozo.buckleup.match.match.MatchPresenter;
import co.galvozo.buckleup.match.match.MatchView;
import co.galvozo.buckleup.match.match.interactors.MatchNetworkInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchOfflineInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchRealmInteractor;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerMatchComponent implements MatchComponent {
    private Provider<MatchView> getMatchViewProvider;
    private Provider<MatchNetworkInteractor> matchNetworkInteractorProvider;
    private Provider<MatchOfflineInteractor> matchOfflineInteractorProvider;
    private Provider<MatchRealmInteractor> matchRealmInteractorProvider;
    private Provider<OkHttpClient> provideOkHttpClient1Provider;
    private Provider<Gson> gsonProvider;
    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;
    private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<MatchService> matchServiceProvider;
    private Provider<CompositeDisposableBuckle> compositeDisposableProvider;
    private Provider<MatchPresenter> matchPresenterProvider;

    private DaggerMatchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only providers are created here and no module method runs; objects come into being when
     * inject first calls get on the presenter provider, which then pulls its whole dependency
     * chain.
     */
    private void initialize(final Builder builder) {
        this.getMatchViewProvider = DoubleCheck.provider(MatchModule_GetMatchViewFactory.create(builder.matchModule));
        this.provideOkHttpClient1Provider = DoubleCheck.provider(MatchModule_ProvideOkHttpClient1Factory.create(builder.matchModule));
        this.gsonProvider = DoubleCheck.provider(MatchModule_GsonFactory.create(builder.matchModule));
        // gsonProvider is assigned on the line above because this factory stores the provider
        // reference it is given; the same rule ties the Retrofit, service and presenter lines to
        // those before them.
        this.provideGsonConverterFactoryProvider = DoubleCheck.provider(MatchModule_ProvideGsonConverterFactoryFactory.create(builder.matchModule, gsonProvider));
        this.rxJava2CallAdapterFactoryProvider = DoubleCheck.provider(MatchModule_RxJava2CallAdapterFactoryFactory.create(builder.matchModule));
        // Retrofit receives the client, converter and adapter providers, so its first get also
        // builds any of those three not yet cached.
        this.provideRetrofitProvider = DoubleCheck.provider(MatchModule_ProvideRetrofitFactory.create(builder.matchModule, provideOkHttpClient1Provider, provideGsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider));
        this.matchServiceProvider = DoubleCheck.provider(MatchModule_MatchServiceFactory.create(builder.matchModule, provideRetrofitProvider));
        this.compositeDisposableProvider = DoubleCheck.provider(MatchModule_CompositeDisposableFactory.create(builder.matchModule));
        // The three interactor providers are set before the presenter provider, which is their
        // only consumer in this component.
        this.matchNetworkInteractorProvider = DoubleCheck.provider(MatchModule_MatchNetworkInteractorFactory.create(builder.matchModule));
        this.matchOfflineInteractorProvider = DoubleCheck.provider(MatchModule_MatchOfflineInteractorFactory.create(builder.matchModule));
        this.matchRealmInteractorProvider = DoubleCheck.provider(MatchModule_MatchRealmInteractorFactory.create(builder.matchModule));
        this.matchPresenterProvider = DoubleCheck.provider(MatchModule_MatchPresenterFactory.create(builder.matchModule, getMatchViewProvider, matchServiceProvider, compositeDisposableProvider, matchNetworkInteractorProvider, matchOfflineInteractorProvider, matchRealmInteractorProvider));
    }

    @Override
    public void inject(MatchActivity matchActivity) {
        injectMatchActivity(matchActivity);
    }

    @Override
    public void inject(ChatListFragment chatListFragment) {
        injectChatListFragment(chatListFragment);
    }

    private MatchActivity injectMatchActivity(MatchActivity instance) {
        // Calling get here builds the presenter on first use; later inject calls, including the
        // fragment's, receive the cached object.
        MatchActivity_MembersInjector.injectMatchPresenter(instance, matchPresenterProvider.get());
        return instance;
    }

    private ChatListFragment injectChatListFragment(ChatListFragment instance) {
        ChatListFragment_MembersInjector.injectMatchPresenter(instance, matchPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private MatchModule matchModule;

        private Builder() {
        }

        public MatchComponent build() {
            // Without a module initialize would hand null to every factory, so build stops early
            // with an IllegalStateException naming the module class.
            if (matchModule == null) {
                throw new IllegalStateException(MatchModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerMatchComponent(this);
        }

        public Builder matchModule(MatchModule matchModule) {
            // checkNotNull rejects a null module at this call, so the null test in build only
            // catches a builder whose setter was never called.
            this.matchModule = Preconditions.checkNotNull(matchModule);
            return this;
        }
    }
}
