/*
 * Describes how to build every object the edit-profile screen needs, starting from the
 * EditProfileView given to the constructor. Each provides method carries CustomScope, so a
 * component built from this module makes at most one of each. Lenient Gson feeds a converter
 * factory. That factory, a 20-second OkHttp client and an RxJava2 call adapter factory build
 * Retrofit instances. The instance qualified retro2 creates ProfileService, which together with
 * the view and a CompositeDisposable builds EditProfilePresenterImpl.
 */
package co.galvozo.buckleup.di.profile.edit;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.edit.EditProfilePresenter;
import co.galvozo.buckleup.profile.edit.EditProfilePresenterImpl;
import co.galvozo.buckleup.profile.edit.EditProfileView;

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
public class EditModule {

  /**
   * Returned unchanged, so a null view only shows up as NullPointerException when the component
   * first requests it.
   */
  private EditProfileView editProfileView;

  public EditModule(EditProfileView editProfileView) {
    this.editProfileView = editProfileView;
  }

  @CustomScope
  @Provides
  EditProfileView getEditProfileView(){
    return editProfileView;
  }

  @CustomScope
  @Provides
  RxJava2CallAdapterFactory rxJava2CallAdapterFactory(){
    return RxJava2CallAdapterFactory.create();
  }

  @CustomScope
  @Provides
  Gson gson(){
    // setLenient lets Gson accept loosely formed JSON, such as unquoted names, instead of
    // throwing.
    return new GsonBuilder().setLenient().create();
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
    // Connect and read each give up after 20 seconds; every other OkHttp setting stays at its
    // default.
    return new OkHttpClient.Builder().connectTimeout(20l, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
  }

  @CustomScope
  @Provides
  @Named("retro1")
  Retrofit provideRetrofit(@Named("ok-1") OkHttpClient okHttpClient, @Named("one")
      GsonConverterFactory gsonConverterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory){
      return new Retrofit.Builder().baseUrl(ApiSettings.SPOTIFY)
          .addConverterFactory(gsonConverterFactory)
          .addCallAdapterFactory(rxJava2CallAdapterFactory)
          .client(okHttpClient)
          .build();
  }

  @CustomScope
  @Provides
  @Named("retro2")
  Retrofit provideRetrofita(@Named("ok-1") OkHttpClient okHttpClient, @Named("one")
      GsonConverterFactory gsonConverterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory){
      return new Retrofit.Builder().baseUrl(ApiSettings.BACKEND)
          .addConverterFactory(gsonConverterFactory)
          .addCallAdapterFactory(rxJava2CallAdapterFactory)
          .client(okHttpClient)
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
  EditProfilePresenter editProfilePresenter(EditProfileView editProfileView, CompositeDisposable compositeDisposable, ProfileService profileService){
    return new EditProfilePresenterImpl(editProfileView, compositeDisposable, profileService);
  }
}
