/*
 * Assigns the scanCodePresenter field of a ScanCode instance from a provider. Every injectMembers
 * call queries the provider once and overwrites the field, so the scope of that provider decides
 * whether repeated injection shares one presenter.
 */
package co.galvozo.buckleup.trip.scan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanCode_MembersInjector implements MembersInjector<ScanCode> {
  private final Provider<ScanCodePresenter> scanCodePresenterProvider;

  public ScanCode_MembersInjector(Provider<ScanCodePresenter> scanCodePresenterProvider) {
    this.scanCodePresenterProvider = scanCodePresenterProvider;
  }

  public static MembersInjector<ScanCode> create(
      Provider<ScanCodePresenter> scanCodePresenterProvider) {
    return new ScanCode_MembersInjector(scanCodePresenterProvider);
  }

  @Override
  public void injectMembers(ScanCode instance) {
    injectScanCodePresenter(instance, scanCodePresenterProvider.get());
  }

  /**
   * This is a plain field assignment; the field must stay non-private for it to compile.
   */
  public static void injectScanCodePresenter(
      ScanCode instance, ScanCodePresenter scanCodePresenter) {
    instance.scanCodePresenter = scanCodePresenter;
  }
}
