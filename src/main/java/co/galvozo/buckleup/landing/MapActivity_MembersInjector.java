/*
 * Dagger members injector for MapActivity: create wraps a presenter provider, and injectMembers
 * pulls one presenter from it and writes it into the activity's field.
 */
package co.galvozo.buckleup.landing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<LandingScreenPresenter> landingScreenPresenterProvider;

  public MapActivity_MembersInjector(Provider<LandingScreenPresenter> landingScreenPresenterProvider) {
    this.landingScreenPresenterProvider = landingScreenPresenterProvider;
  }

  public static MembersInjector<MapActivity> create(Provider<LandingScreenPresenter> landingScreenPresenterProvider) {
    return new MapActivity_MembersInjector(landingScreenPresenterProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    // Calls get() on every injection; whether the same presenter instance comes back depends on
    // how the provider is scoped.
    injectLandingScreenPresenter(instance, landingScreenPresenterProvider.get());
  }

  public static void injectLandingScreenPresenter(MapActivity instance,
      LandingScreenPresenter landingScreenPresenter) {
    // Assigns the field directly, so landingScreenPresenter cannot be private in MapActivity.
    instance.landingScreenPresenter = landingScreenPresenter;
  }
}
