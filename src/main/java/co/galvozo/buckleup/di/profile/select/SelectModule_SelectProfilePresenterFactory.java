/*
 * Builds the presenter binding, the last link of the component's chain, from three providers: the
 * view, the ProfileService and the CompositeDisposable. get resolves each provider when called and
 * passes the instances to SelectModule.selectProfilePresenter, which constructs a
 * SelectProfilePresenterImpl; the proxy rejects a null result. In the component, the
 * ProfileService provider pulls in Retrofit, OkHttp and Gson, so the first get here builds the
 * whole network stack.
 */
package co.galvozo.buckleup.di.profile.select;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.profile.select.SelectProfilePresenter;
import co.galvozo.buckleup.profile.select.SelectProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SelectModule_SelectProfilePresenterFactory
    implements Factory<SelectProfilePresenter> {
  private final SelectModule module;

  private final Provider<SelectProfileView> selectProfileViewProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectModule_SelectProfilePresenterFactory(
      SelectModule module,
      Provider<SelectProfileView> selectProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.selectProfileViewProvider = selectProfileViewProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SelectProfilePresenter get() {
    return provideInstance(
        module,
        selectProfileViewProvider,
        profileServiceProvider,
        compositeDisposableProvider);
  }

  public static SelectProfilePresenter provideInstance(
      SelectModule module,
      Provider<SelectProfileView> selectProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Providers are resolved in the order view, service, disposable. If the view is null, its own
    // factory throws before any network object is built.
    return proxySelectProfilePresenter(
        module,
        selectProfileViewProvider.get(),
        profileServiceProvider.get(),
        compositeDisposableProvider.get());
  }

  public static SelectModule_SelectProfilePresenterFactory create(
      SelectModule module,
      Provider<SelectProfileView> selectProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectModule_SelectProfilePresenterFactory(
        module, selectProfileViewProvider, profileServiceProvider, compositeDisposableProvider);
  }

  /**
   * Takes resolved dependencies directly, skipping the providers but keeping the non-null check on
   * the module's result.
   */
  public static SelectProfilePresenter proxySelectProfilePresenter(
      SelectModule instance,
      SelectProfileView selectProfileView,
      ProfileService profileService,
      CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNull(
        instance.selectProfilePresenter(selectProfileView, profileService, compositeDisposable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
