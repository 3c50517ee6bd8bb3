/*
 * Sets the three injected fields of an existing SelectProfilePresenterImpl from providers.
 * injectMembers asks each provider once and passes the value to the matching static setter. The
 * factory also calls these setters directly. They write the fields by plain assignment, which
 * works because the fields are package-private and this class is in the same package.
 */
package co.galvozo.buckleup.profile.select;

import co.galvozo.buckleup.api.ProfileService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SelectProfilePresenterImpl_MembersInjector
    implements MembersInjector<SelectProfilePresenterImpl> {
  private final Provider<SelectProfileView> selectProfileViewProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectProfilePresenterImpl_MembersInjector(
      Provider<SelectProfileView> selectProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.selectProfileViewProvider = selectProfileViewProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static MembersInjector<SelectProfilePresenterImpl> create(
      Provider<SelectProfileView> selectProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectProfilePresenterImpl_MembersInjector(
        selectProfileViewProvider, profileServiceProvider, compositeDisposableProvider);
  }

  @Override
  public void injectMembers(SelectProfilePresenterImpl instance) {
    // The order is view, then service, then disposable; each get is a separate request to its
    // provider.
    injectSelectProfileView(instance, selectProfileViewProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * Replaces whatever value the constructor set, even when the new value is null.
   */
  public static void injectSelectProfileView(
      SelectProfilePresenterImpl instance, SelectProfileView selectProfileView) {
    instance.selectProfileView = selectProfileView;
  }

  public static void injectProfileService(
      SelectProfilePresenterImpl instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectCompositeDisposable(
      SelectProfilePresenterImpl instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
