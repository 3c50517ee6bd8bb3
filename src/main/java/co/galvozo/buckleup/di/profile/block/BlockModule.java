/*
 * Wires the block screen. A caller-supplied BlockView, a lenient Gson, an OkHttpClient with
 * 20-second timeouts and two Retrofit instances lead to a ProfileService, which together with a
 * CompositeDisposable builds the BlockPresenterImpl. Every binding carries CustomScope, so within
 * one component instance each is built once and shared, and both Retrofits therefore use the same
 * client and converter. The @Named qualifiers tell the two Retrofits apart and tie each to its
 * client and converter. The module must be constructed with the view before the component is
 * built.
 */
package co.galvozo.buckleup.di.profile.block;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.block.BlockPresenter;
import co.galvozo.buckleup.profile.block.BlockPresenterImpl;
import co.galvozo.buckleup.profile.block.BlockView;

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
public class BlockModule {

    /**
     * Held for the component's lifetime and handed out unchanged by getBlockView. The module never
     * checks it for null, but BlockModule_GetBlockViewFactory rejects a null view when it calls
     * getBlockView.
     */
    private BlockView blockView;

    public BlockModule(BlockView blockView) {
        this.blockView = blockView;
    }

    @CustomScope
    @Provides
    public BlockView getBlockView() {
        return blockView;
    }

    @CustomScope
    @Provides
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory(){
        return RxJava2CallAdapterFactory.create();
    }

    @CustomScope
    @Provides
    Gson gson(){
        // Lenient mode lets Gson accept JSON that strict parsing would reject, such as unquoted
        // names.
        return new GsonBuilder()
                .setLenient()
                .create();
    }


    @CustomScope
    @Provides
    @Named("one")
    GsonConverterFactory provideGsonConverterFactory(Gson gson){
        return GsonConverterFactory.create(gson);
    }

    @CustomScope
    @Provides
    @Named("ok-1")
    OkHttpClient provideOkHttpClient1(){
        // Both timeouts are 20 seconds, so a connection or read that takes longer fails the call
        // instead of waiting.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @CustomScope
    @Provides
    @Named("retro1")
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient client, @Named("one") GsonConverterFactory converterFactory, RxJava2CallAdapterFactory adapterFactory){
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.SPOTIFY)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(adapterFactory)
                .client(client)
                .build();
    }

    @CustomScope
    @Provides
    @Named("retro2")
    Retrofit provideRetrofita(@Named("ok-1") OkHttpClient client, @Named("one") GsonConverterFactory converterFactory, RxJava2CallAdapterFactory adapterFactory){
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(adapterFactory)
                .client(client)
                .build();
    }

    @CustomScope
    @Provides
    ProfileService profileService(@Named("retro2") Retrofit retrofit){
        return retrofit.create(ProfileService.class);
    }

    @CustomScope
    @Provides
    CompositeDisposable compositeDisposable(){
        return new CompositeDisposable();
    }

    @CustomScope
    @Provides
    BlockPresenter blockPresenter(BlockView view, ProfileService service, CompositeDisposable disposable){
        return new BlockPresenterImpl(view, service, disposable);
    }
}
