/*
 * Fills MapProfileActivity's unMatchPresenter field. injectMembers takes one presenter from the
 * provider for each activity and assigns it through the static helper, which writes the
 * package-private field directly.
 */
package co.galvozo.buckleup.landing.inv;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapProfileActivity_MembersInjector implements MembersInjector<MapProfileActivity> {
  private final Provider<MapProfilePresenter> unMatchPresenterProvider;

  public MapProfileActivity_MembersInjector(Provider<MapProfilePresenter> unMatchPresenterProvider) {
    this.unMatchPresenterProvider = unMatchPresenterProvider;
  }

  public static MembersInjector<MapProfileActivity> create(
      Provider<MapProfilePresenter> unMatchPresenterProvider) {
    return new MapProfileActivity_MembersInjector(unMatchPresenterProvider);
  }

  @Override
  public void injectMembers(MapProfileActivity instance) {
    // One get per injected activity; whether that yields a new instance depends on the provider.
    injectUnMatchPresenter(instance, unMatchPresenterProvider.get());
  }

  public static void injectUnMatchPresenter(
      MapProfileActivity instance, MapProfilePresenter unMatchPresenter) {
    instance.unMatchPresenter = unMatchPresenter;
  }
}
