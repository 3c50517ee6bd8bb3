/*
 * Implements the chat component. A Builder takes a required ChatModule, and construction wires one
 * provider per binding, each wrapped in DoubleCheck so the first get result is cached and reused
 * for the life of this component. Injecting a ChatSecureActivity asks the presenter provider for
 * its instance, which lazily pulls the view, MatchService and CompositeDisposable; through the
 * service it also pulls the Retrofit client, converter, Gson, OkHttp client and call adapter. Each
 * component keeps its own caches, while repeated injections through one component receive the same
 * presenter.
 */
package co.galvozo.buckleup.di.match.chat;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.chat.standart.ChatPresenter;
import co.galvozo.buckleup.match.chat.standart.ChatSecureActivity;
import co.galvozo.buckleup.match.chat.standart.ChatSecureActivity_MembersInjector;
import co.galvozo.buckleup.match.chat.standart.ChatView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerChatComponent implements ChatComponent {
    private Provider<ChatView> getChatViewProvider;

    private Provider<OkHttpClient> provideOkHttpClient1Provider;

    private Provider<Gson> gsonProvider;

    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<MatchService> matchServiceProvider;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<ChatPresenter> chatPresenterProvider;

    private DaggerChatComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each provider must be assigned before any factory that takes it as an
     * argument, because create stores the reference at that moment. Moving the Retrofit line above
     * the converter line, for example, would hand it a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.getChatViewProvider =
                DoubleCheck.provider(ChatModule_GetChatViewFactory.create(builder.chatModule));
        this.provideOkHttpClient1Provider =
                DoubleCheck.provider(
                        ChatModule_ProvideOkHttpClient1Factory.create(builder.chatModule));
        // DoubleCheck uses double-checked locking, so concurrent first calls still produce one
        // Gson.
        this.gsonProvider = DoubleCheck.provider(ChatModule_GsonFactory.create(builder.chatModule));
        this.provideGsonConverterFactoryProvider =
                DoubleCheck.provider(
                        ChatModule_ProvideGsonConverterFactoryFactory.create(
                                builder.chatModule, gsonProvider));
        this.rxJava2CallAdapterFactoryProvider =
                DoubleCheck.provider(
                        ChatModule_RxJava2CallAdapterFactoryFactory.create(builder.chatModule));
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        ChatModule_ProvideRetrofitFactory.create(
                                builder.chatModule,
                                provideOkHttpClient1Provider,
                                provideGsonConverterFactoryProvider,
                                rxJava2CallAdapterFactoryProvider));
        this.matchServiceProvider =
                DoubleCheck.provider(
                        ChatModule_MatchServiceFactory.create(
                                builder.chatModule, provideRetrofitProvider));
        this.compositeDisposableProvider =
                DoubleCheck.provider(ChatModule_CompositeDisposableFactory.create(builder.chatModule));
        this.chatPresenterProvider =
                DoubleCheck.provider(
                        ChatModule_ChatPresenterFactory.create(
                                builder.chatModule,
                                getChatViewProvider,
                                matchServiceProvider,
                                compositeDisposableProvider));
    }

    @Override
    public void inject(ChatSecureActivity chatSecureActivity) {
        injectChatSecureActivity(chatSecureActivity);
    }

    /**
     * Only the presenter field is injected. The first call builds the whole chain behind it, and
     * later calls reuse the cached presenter.
     */
    private ChatSecureActivity injectChatSecureActivity(ChatSecureActivity instance) {
        ChatSecureActivity_MembersInjector.injectChatPresenter(instance, chatPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private ChatModule chatModule;

        private Builder() {
        }

        public ChatComponent build() {
            // A missing module is caught here, when the component is built, not on the first
            // injection; the message names ChatModule's canonical class name.
            if (chatModule == null) {
                throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerChatComponent(this);
        }

        public Builder chatModule(ChatModule chatModule) {
            // Passing null throws a NullPointerException at once, and calling this again replaces
            // the earlier module.
            this.chatModule = Preconditions.checkNotNull(chatModule);
            return this;
        }
    }
}
