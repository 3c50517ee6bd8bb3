/*
 * Wires the edit-profile screen: from one EditModule it builds the chain that ends in an
 * EditProfilePresenter and puts that presenter into an EditProfileInfo. Each factory is wrapped in
 * DoubleCheck, so every object is created on first use and shared afterwards by everything this
 * component injects. Data flows from Gson to the converter factory, then with the OkHttp client
 * and call adapter into Retrofit, then to ProfileService. ProfileService, the view and a
 * CompositeDisposable finally build the presenter. build refuses to run without a module.
 */
package co.galvozo.buckleup.di.profile.edit;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.profile.edit.EditProfileInfo;
import co.galvozo.buckleup.profile.edit.EditProfileInfo_MembersInjector;
import co.galvozo.buckleup.profile.edit.EditProfilePresenter;
import co.galvozo.buckleup.profile.edit.EditProfileView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerEditComponent implements EditComponent {
  /**
   * All fields are set once in initialize and never reassigned.
   */
  private Provider<EditProfileView> getEditProfileViewProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitaProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<EditProfilePresenter> editProfilePresenterProvider;

  private DaggerEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call copies the provider references it is given. Gson, for
   * example, must be assigned before the converter factory and Retrofit before ProfileService, or
   * a null provider is captured and fails on its first get.
   */
  private void initialize(final Builder builder) {
    this.getEditProfileViewProvider = DoubleCheck.provider(EditModule_GetEditProfileViewFactory.create(builder.editModule));
    this.compositeDisposableProvider = DoubleCheck.provider(EditModule_CompositeDisposableFactory.create(builder.editModule));
    this.provideOkHttpClient1Provider = DoubleCheck.provider(EditModule_ProvideOkHttpClient1Factory.create(builder.editModule));
    this.gsonProvider = DoubleCheck.provider(EditModule_GsonFactory.create(builder.editModule));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(EditModule_ProvideGsonConverterFactoryFactory.create(builder.editModule, gsonProvider));
    this.rxJava2CallAdapterFactoryProvider = DoubleCheck.provider(EditModule_RxJava2CallAdapterFactoryFactory.create(builder.editModule));
    this.provideRetrofitaProvider = DoubleCheck.provider(EditModule_ProvideRetrofitaFactory.create(builder.editModule, provideOkHttpClient1Provider, provideGsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider));
    this.profileServiceProvider = DoubleCheck.provider(EditModule_ProfileServiceFactory.create(builder.editModule, provideRetrofitaProvider));
    // Arguments follow the order of EditModule.editProfilePresenter: view, then disposable
    // container, then service.
    this.editProfilePresenterProvider = DoubleCheck.provider(EditModule_EditProfilePresenterFactory.create(builder.editModule, getEditProfileViewProvider, compositeDisposableProvider, profileServiceProvider));
  }

  @Override
  public void inject(EditProfileInfo editProfileInfo) {
    injectEditProfileInfo(editProfileInfo);
  }

  private EditProfileInfo injectEditProfileInfo(EditProfileInfo instance) {
    // Only the presenter is injected. Two EditProfileInfo objects injected through the same
    // component share one presenter, together with its view and CompositeDisposable.
    EditProfileInfo_MembersInjector.injectEditProfilePresenter(instance, editProfilePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditModule editModule;

    private Builder() {
    }

    public EditComponent build() {
      // Fails fast with IllegalStateException naming EditModule when editModule was never called.
      if (editModule == null) {
        throw new IllegalStateException(EditModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditComponent(this);
    }

    public Builder editModule(EditModule editModule) {
      // A null module throws NullPointerException here; a later call replaces the stored module.
      this.editModule = Preconditions.checkNotNull(editModule);
      return this;
    }
  }
}
