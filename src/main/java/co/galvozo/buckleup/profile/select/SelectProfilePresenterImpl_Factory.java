/*
 * Builds SelectProfilePresenterImpl from three providers: one for the view, one for ProfileService
 * and one for the CompositeDisposable. get delegates to provideInstance, which calls the
 * constructor and then sets the same three fields again through
 * SelectProfilePresenterImpl_MembersInjector. create wraps the providers in a new factory.
 * newSelectProfilePresenterImpl builds from ready values using the constructor alone.
 */
package co.galvozo.buckleup.profile.select;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SelectProfilePresenterImpl_Factory implements Factory<SelectProfilePresenterImpl> {
  private final Provider<SelectProfileView> selectProfileViewProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectProfilePresenterImpl_Factory(
      Provider<SelectProfileView> selectProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.selectProfileViewProvider = selectProfileViewProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SelectProfilePresenterImpl get() {
    // Each call builds a new presenter; nothing is cached.
    return provideInstance(
        selectProfileViewProvider, profileServiceProvider, compositeDisposableProvider);
  }

  public static SelectProfilePresenterImpl provideInstance(
      Provider<SelectProfileView> selectProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each provider is asked twice, once here and once for field injection below, so the fields
    // end up holding the second values. For a provider that returns a new object on each call, the
    // constructor's values are replaced.
    SelectProfilePresenterImpl instance =
        new SelectProfilePresenterImpl(
            selectProfileViewProvider.get(),
            profileServiceProvider.get(),
            compositeDisposableProvider.get());
    SelectProfilePresenterImpl_MembersInjector.injectSelectProfileView(
        instance, selectProfileViewProvider.get());
    SelectProfilePresenterImpl_MembersInjector.injectProfileService(
        instance, profileServiceProvider.get());
    SelectProfilePresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    return instance;
  }

  public static SelectProfilePresenterImpl_Factory create(
      Provider<SelectProfileView> selectProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectProfilePresenterImpl_Factory(
        selectProfileViewProvider, profileServiceProvider, compositeDisposableProvider);
  }

  public static SelectProfilePresenterImpl newSelectProfilePresenterImpl(
      SelectProfileView selectProfileView,
      ProfileService profileService,
      CompositeDisposable compositeDisposable) {
    // Skips field injection, so the fields hold only the constructor's arguments.
    return new SelectProfilePresenterImpl(selectProfileView, profileService, compositeDisposable);
  }
}
