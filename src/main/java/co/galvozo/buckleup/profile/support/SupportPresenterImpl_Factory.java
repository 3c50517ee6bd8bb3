/*
 * Builds SupportPresenterImpl instances for injection from a SupportView provider. get delegates
 * to provideInstance, which passes a view to the constructor and then sets the field again.
 * newSupportPresenterImpl uses only the constructor.
 */
package co.galvozo.buckleup.profile.support;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportPresenterImpl_Factory implements Factory<SupportPresenterImpl> {
  private final Provider<SupportView> supportViewProvider;

  public SupportPresenterImpl_Factory(Provider<SupportView> supportViewProvider) {
    this.supportViewProvider = supportViewProvider;
  }

  @Override
  public SupportPresenterImpl get() {
    return provideInstance(supportViewProvider);
  }

  public static SupportPresenterImpl provideInstance(Provider<SupportView> supportViewProvider) {
    SupportPresenterImpl instance = new SupportPresenterImpl(supportViewProvider.get());
    // Calls the provider a second time. The field ends up holding this second value, which differs
    // from the constructor's value only if the provider returns a new view on each call.
    SupportPresenterImpl_MembersInjector.injectSupportView(instance, supportViewProvider.get());
    return instance;
  }

  public static SupportPresenterImpl_Factory create(Provider<SupportView> supportViewProvider) {
    return new SupportPresenterImpl_Factory(supportViewProvider);
  }

  public static SupportPresenterImpl newSupportPresenterImpl(SupportView supportView) {
    return new SupportPresenterImpl(supportView);
  }
}
