/*
 * Assembles the matched-profile second-state graph from one MatchedProfileSecondModule. initialize
 * creates a chain of DoubleCheck-memoized providers that runs from the HTTP client, Gson and call
 * adapter factory through Retrofit and MatchService to the presenter, which also takes the view
 * and a CompositeDisposable. Both inject methods read the same presenter provider, so an activity
 * and a fragment injected from one component instance share one presenter, and with it one view,
 * service and disposable container. Nothing in the chain is built until the first injection
 * resolves it.
 */
package co.galvozo.buckleup.di.match.second;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.fragments.matched.MatchedTripsFragment;
import co.galvozo.buckleup.match.fragments.matched.MatchedTripsFragment_MembersInjector;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStateActivity;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStateActivity_MembersInjector;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStatePresenter;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStateView;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("unchecked")
public final class DaggerMatchedProfileSecondComponent implements MatchedProfileSecondComponent {
  private Provider<MatchedProfileSecondStateView> getMatchedProfileSecondStateViewProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<MatchService> matchServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<MatchedProfileSecondStatePresenter> matchedProfileSecondStatePresenterProvider;

  private DaggerMatchedProfileSecondComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any provider that takes it as an argument. Swapping two
   * dependent assignments would pass a null field into a factory, which would fail when that
   * factory first resolves it.
   */
  private void initialize(final Builder builder) {

    this.getMatchedProfileSecondStateViewProvider =
        DoubleCheck.provider(
            MatchedProfileSecondModule_GetMatchedProfileSecondStateViewFactory.create(
                builder.matchedProfileSecondModule));

    // One memoized HTTP client per component instance, later fed to the Retrofit factory.
    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(
            MatchedProfileSecondModule_ProvideOkHttpClient1Factory.create(
                builder.matchedProfileSecondModule));

    this.gsonProvider =
        DoubleCheck.provider(
            MatchedProfileSecondModule_GsonFactory.create(builder.matchedProfileSecondModule));

    // Depends on gsonProvider, so the converter factory wraps the single cached Gson instance.
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            MatchedProfileSecondModule_ProvideGsonConverterFactoryFactory.create(
                builder.matchedProfileSecondModule, gsonProvider));

    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            MatchedProfileSecondModule_RxJava2CallAdapterFactoryFactory.create(
                builder.matchedProfileSecondModule));

    // Retrofit takes the three providers assigned just above. Resolving it first builds, or
    // reuses, the client, the converter factory and the call adapter factory.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            MatchedProfileSecondModule_ProvideRetrofitFactory.create(
                builder.matchedProfileSecondModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));

    // The service is created from the cached Retrofit, so all MatchService calls from this
    // component share one client configuration.
    this.matchServiceProvider =
        DoubleCheck.provider(
            MatchedProfileSecondModule_MatchServiceFactory.create(
                builder.matchedProfileSecondModule, provideRetrofitProvider));

    // Memoized, so the presenter receives one CompositeDisposable for the component's lifetime.
    this.compositeDisposableProvider =
        DoubleCheck.provider(
            MatchedProfileSecondModule_CompositeDisposableFactory.create(
                builder.matchedProfileSecondModule));

    // Comes last in the order because it needs the view, service and disposable providers set
    // above.
    this.matchedProfileSecondStatePresenterProvider =
        DoubleCheck.provider(
            MatchedProfileSecondModule_MatchedProfileSecondStatePresenterFactory.create(
                builder.matchedProfileSecondModule,
                getMatchedProfileSecondStateViewProvider,
                matchServiceProvider,
                compositeDisposableProvider));
  }

  @Override
  public void inject(MatchedProfileSecondStateActivity activity) {
    injectMatchedProfileSecondStateActivity(activity);
  }

  @Override
  public void inject(MatchedTripsFragment fragment) {
    injectMatchedTripsFragment(fragment);
  }

  private MatchedProfileSecondStateActivity injectMatchedProfileSecondStateActivity(
      MatchedProfileSecondStateActivity instance) {
    MatchedProfileSecondStateActivity_MembersInjector.injectMatchedProfileSecondStatePresenter(
        instance, matchedProfileSecondStatePresenterProvider.get());
    return instance;
  }

  private MatchedTripsFragment injectMatchedTripsFragment(MatchedTripsFragment instance) {
    // This is the same provider the activity injection uses, so the fragment gets the very
    // presenter instance the activity received from this component.
    MatchedTripsFragment_MembersInjector.injectMatchedProfileSecondStatePresenter(
        instance, matchedProfileSecondStatePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MatchedProfileSecondModule matchedProfileSecondModule;

    private Builder() {}

    public MatchedProfileSecondComponent build() {
      // The module holds the view, so building without it is rejected up front; the setter below
      // also rejects null.
      if (matchedProfileSecondModule == null) {
        throw new IllegalStateException(
            MatchedProfileSecondModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchedProfileSecondComponent(this);
    }

    public Builder matchedProfileSecondModule(MatchedProfileSecondModule matchedProfileSecondModule) {
      this.matchedProfileSecondModule = Preconditions.checkNotNull(matchedProfileSecondModule);
      return this;
    }
  }
}
