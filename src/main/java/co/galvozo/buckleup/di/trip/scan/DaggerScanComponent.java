/*
 * Assembles the scan screen's object graph with Dagger. The Builder takes a ScanModule, and
 * initialize wraps each of that module's per-binding factories in a DoubleCheck provider, linking
 * each one to the providers it depends on. inject then hands the finished presenter to a ScanCode
 * instance. No object is built while wiring; the first inject pulls in the view, HTTP client, Gson
 * converter, call adapter, Retrofit, TripService and CompositeDisposable in turn. Each of these is
 * then cached for the life of this component.
 */
package co.galvozo.buckleup.di.trip.scan;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.scan.ScanCode;
import co.galvozo.buckleup.trip.scan.ScanCodePresenter;
import co.galvozo.buckleup.trip.scan.ScanCodeView;
import co.galvozo.buckleup.trip.scan.ScanCode_MembersInjector;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerScanComponent implements ScanComponent {
  /**
   * Each provider field is assigned once in initialize and only read afterwards. Each wraps a
   * factory in DoubleCheck, so the first get() creates the value and later calls return that same
   * instance.
   */
  private Provider<ScanCodeView> getScanCodeViewProvider;

  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TripService> tripServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<ScanCodePresenter> scanCodePresenterProvider;

  private DaggerScanComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: a provider must be assigned before it is passed into a later factory. For
   * example, gsonProvider must come before the converter factory, and the three Retrofit inputs
   * before provideRetrofitProvider. Otherwise a null provider would be captured and fail on its
   * first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getScanCodeViewProvider =
        DoubleCheck.provider(ScanModule_GetScanCodeViewFactory.create(builder.scanModule));
    this.provideOkHttpClient1Provider =
        DoubleCheck.provider(ScanModule_ProvideOkHttpClient1Factory.create(builder.scanModule));
    this.gsonProvider = DoubleCheck.provider(ScanModule_GsonFactory.create(builder.scanModule));
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            ScanModule_ProvideGsonConverterFactoryFactory.create(
                builder.scanModule, gsonProvider));
    this.rxJava2CallAdapterFactoryProvider =
        DoubleCheck.provider(
            ScanModule_RxJava2CallAdapterFactoryFactory.create(builder.scanModule));
    // Retrofit is assembled from the client qualified "ok-1" and the converter qualified "one",
    // matching the qualifiers on ScanModule.provideRetrofit's parameters.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ScanModule_ProvideRetrofitFactory.create(
                builder.scanModule,
                provideOkHttpClient1Provider,
                provideGsonConverterFactoryProvider,
                rxJava2CallAdapterFactoryProvider));
    this.tripServiceProvider =
        DoubleCheck.provider(
            ScanModule_TripServiceFactory.create(builder.scanModule, provideRetrofitProvider));
    this.compositeDisposableProvider =
        DoubleCheck.provider(ScanModule_CompositeDisposableFactory.create(builder.scanModule));
    this.scanCodePresenterProvider =
        DoubleCheck.provider(
            ScanModule_ScanCodePresenterFactory.create(
                builder.scanModule,
                getScanCodeViewProvider,
                tripServiceProvider,
                compositeDisposableProvider));
  }

  @Override
  public void inject(ScanCode scanCode) {
    injectScanCode(scanCode);
  }

  /**
   * Calling get() here triggers the whole construction chain on the first inject. A second inject
   * into another ScanCode from this same component receives the same presenter instance.
   */
  private ScanCode injectScanCode(ScanCode instance) {
    ScanCode_MembersInjector.injectScanCodePresenter(instance, scanCodePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ScanModule scanModule;

    private Builder() {}

    public ScanComponent build() {
      // A missing module is caught at build time rather than on first use, and the exception
      // message names ScanModule.
      if (scanModule == null) {
        throw new IllegalStateException(ScanModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanComponent(this);
    }

    public Builder scanModule(ScanModule scanModule) {
      // checkNotNull rejects null at once, so build() can fail only for a module that was never
      // set.
      this.scanModule = Preconditions.checkNotNull(scanModule);
      return this;
    }
  }
}
