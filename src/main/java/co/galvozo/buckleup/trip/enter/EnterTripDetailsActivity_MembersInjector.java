/*
 * Copies a presenter from a Provider into the enterTripDetailsPresenter field of
 * EnterTripDetailsActivity. injectMembers asks the provider for a value on each call and passes it
 * to the static injectEnterTripDetailsPresenter. That static method can also be called directly to
 * set the field without a provider.
 */
package co.galvozo.buckleup.trip.enter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterTripDetailsActivity_MembersInjector
    implements MembersInjector<EnterTripDetailsActivity> {
  private final Provider<EnterTripDetailsPresenter> enterTripDetailsPresenterProvider;

  public EnterTripDetailsActivity_MembersInjector(
      Provider<EnterTripDetailsPresenter> enterTripDetailsPresenterProvider) {
    this.enterTripDetailsPresenterProvider = enterTripDetailsPresenterProvider;
  }

  public static MembersInjector<EnterTripDetailsActivity> create(
      Provider<EnterTripDetailsPresenter> enterTripDetailsPresenterProvider) {
    return new EnterTripDetailsActivity_MembersInjector(enterTripDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(EnterTripDetailsActivity instance) {
    injectEnterTripDetailsPresenter(instance, enterTripDetailsPresenterProvider.get());
  }

  public static void injectEnterTripDetailsPresenter(
      EnterTripDetailsActivity instance, EnterTripDetailsPresenter enterTripDetailsPresenter) {
    instance.enterTripDetailsPresenter = enterTripDetailsPresenter;
  }
}
