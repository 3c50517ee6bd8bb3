/*
 * Builds a MatchedProfilePresenter by resolving the view, the MatchService and a
 * CompositeDisposable from providers. It passes them to
 * MatchProfileModule.matchedProfilePresenter, which constructs a MatchedProfilePresenterImpl. The
 * providers are stored at construction and read on every get, so the presenter receives shared
 * objects only when those providers memoize, as the DoubleCheck wrappers in
 * DaggerMatchProfileComponent do. The static methods allow the same construction from either
 * providers or ready values.
 */
package co.galvozo.buckleup.di.match.profile;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.profile.MatchedProfilePresenter;
import co.galvozo.buckleup.match.profile.MatchedProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MatchProfileModule_MatchedProfilePresenterFactory implements Factory<MatchedProfilePresenter> {
  private final MatchProfileModule module;

  /**
   * Supplies the view that was given to the module's constructor.
   */
  private final Provider<MatchedProfileView> matchedProfileViewProvider;

  private final Provider<MatchService> matchServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MatchProfileModule_MatchedProfilePresenterFactory(
      MatchProfileModule module,
      Provider<MatchedProfileView> matchedProfileViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.matchedProfileViewProvider = matchedProfileViewProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MatchedProfilePresenter get() {
    return provideInstance(
        module, matchedProfileViewProvider, matchServiceProvider, compositeDisposableProvider);
  }

  public static MatchedProfilePresenter provideInstance(
      MatchProfileModule module,
      Provider<MatchedProfileView> matchedProfileViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Dependencies are fetched in the order view, service, disposable. Asking for the service can
    // trigger building Retrofit, the HTTP client and Gson on first use.
    return proxyMatchedProfilePresenter(
        module,
        matchedProfileViewProvider.get(),
        matchServiceProvider.get(),
        compositeDisposableProvider.get());
  }

  public static MatchProfileModule_MatchedProfilePresenterFactory create(
      MatchProfileModule module,
      Provider<MatchedProfileView> matchedProfileViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MatchProfileModule_MatchedProfilePresenterFactory(module, matchedProfileViewProvider, matchServiceProvider, compositeDisposableProvider);
  }

  public static MatchedProfilePresenter proxyMatchedProfilePresenter(
      MatchProfileModule instance,
      MatchedProfileView matchedProfileView,
      MatchService matchService,
      CompositeDisposable compositeDisposable) {
    // A null presenter from the module ends in a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.matchedProfilePresenter(matchedProfileView, matchService, compositeDisposable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
