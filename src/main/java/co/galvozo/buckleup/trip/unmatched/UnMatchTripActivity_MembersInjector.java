/*
 * Injects UnMatchTripActivity's presenter. create() wraps a provider, and injectMembers fetches
 * one UnMatchTripPresenter per call and stores it through the static injectUnMatchPresenter, which
 * can also be called directly with a ready presenter.
 */
package co.galvozo.buckleup.trip.unmatched;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnMatchTripActivity_MembersInjector implements MembersInjector<UnMatchTripActivity> {
  private final Provider<UnMatchTripPresenter> unMatchPresenterProvider;

  public UnMatchTripActivity_MembersInjector(Provider<UnMatchTripPresenter> unMatchPresenterProvider) {
    this.unMatchPresenterProvider = unMatchPresenterProvider;
  }

  public static MembersInjector<UnMatchTripActivity> create(
      Provider<UnMatchTripPresenter> unMatchPresenterProvider) {
    return new UnMatchTripActivity_MembersInjector(unMatchPresenterProvider);
  }

  @Override
  public void injectMembers(UnMatchTripActivity instance) {
    // Nothing here checks the value, so the field gets whatever the provider returns.
    injectUnMatchPresenter(instance, unMatchPresenterProvider.get());
  }

  public static void injectUnMatchPresenter(UnMatchTripActivity instance,
      UnMatchTripPresenter unMatchPresenter) {
    // Direct field assignment, so unMatchPresenter must stay non-private.
    instance.unMatchPresenter = unMatchPresenter;
  }
}
