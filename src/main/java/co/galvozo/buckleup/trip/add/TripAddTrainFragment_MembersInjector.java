/*
 * Fills TripAddTrainFragment's injected field. injectMembers pulls one presenter from the provider
 * and hands it to injectTripAddPresenter, which writes it straight into the field.
 */
package co.galvozo.buckleup.trip.add;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripAddTrainFragment_MembersInjector implements MembersInjector<TripAddTrainFragment> {
  private final Provider<TripAddPresenter> tripAddPresenterProvider;

  public TripAddTrainFragment_MembersInjector(Provider<TripAddPresenter> tripAddPresenterProvider) {
    this.tripAddPresenterProvider = tripAddPresenterProvider;
  }

  public static MembersInjector<TripAddTrainFragment> create(
      Provider<TripAddPresenter> tripAddPresenterProvider) {
    return new TripAddTrainFragment_MembersInjector(tripAddPresenterProvider);
  }

  @Override
  public void injectMembers(TripAddTrainFragment instance) {
    // The provider is asked anew on each call, so whether fragments share a presenter depends on
    // the provider given to create().
    injectTripAddPresenter(instance, tripAddPresenterProvider.get());
  }

  public static void injectTripAddPresenter(TripAddTrainFragment instance,
      TripAddPresenter tripAddPresenter) {
    instance.tripAddPresenter = tripAddPresenter;
  }
}
