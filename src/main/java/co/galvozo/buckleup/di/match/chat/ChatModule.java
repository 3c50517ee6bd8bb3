/*
 * Describes how the chat screen's objects are built: a view held from construction, a Gson-backed
 * Retrofit client aimed at the backend, a MatchService made from that client, and a presenter that
 * combines the view, the service and a CompositeDisposable. Data flows from the OkHttpClient,
 * converter and call adapter into Retrofit, then into MatchService, then into the presenter. Every
 * binding carries CustomScope, so one component reuses a single instance of each.
 */
package co.galvozo.buckleup.di.match.chat;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.match.chat.standart.ChatPresenter;
import co.galvozo.buckleup.match.chat.standart.ChatPresenterImpl;
import co.galvozo.buckleup.match.chat.standart.ChatView;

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
public class ChatModule {

    /**
     * The caller supplies this when building the component, and nothing here checks it for null;
     * the provision factory rejects a null view the first time the view is requested.
     */
    private ChatView chatView;

    public ChatModule(ChatView chatView){
        this.chatView = chatView;
    }

    @CustomScope
    @Provides
    ChatView getChatView(){
        return chatView;
    }

    @CustomScope
    @Provides
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @CustomScope
    @Provides
    Gson gson() {
        // Lenient mode lets Gson accept JSON that strict parsing would reject, such as unquoted
        // names.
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
        final OkHttpClient.Builder b = new OkHttpClient.Builder();
        // The connect and read timeouts are 20 seconds each, and the write timeout keeps OkHttp's
        // default.
        b.connectTimeout(20, TimeUnit.SECONDS);
        b.readTimeout(20, TimeUnit.SECONDS);
        return b.build();
    }

    @CustomScope
    @Provides
    Retrofit provideRetrofit(
            @Named("ok-1") OkHttpClient client,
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
    MatchService matchService(Retrofit retrofit){
        // Retrofit builds a proxy that implements MatchService from the interface's annotations.
        return retrofit.create(MatchService.class);
    }

    @CustomScope
    @Provides
    CompositeDisposable compositeDisposable(){
        return new CompositeDisposable();
    }

    @CustomScope
    @Provides
    ChatPresenter chatPresenter(ChatView view, MatchService matchService, CompositeDisposable compositeDisposable){
        return new ChatPresenterImpl(view, matchService, compositeDisposable);
    }

}
