/*
 * Builds TermsPresenterImpl objects. The get method forwards to provideInstance, which builds the
 * presenter with one view from the provider and then writes the termsView field from a second
 * provider call. The newTermsPresenterImpl method only runs the constructor and skips that field
 * step.
 */
package co.galvozo.buckleup.profile.terms;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsPresenterImpl_Factory implements Factory<TermsPresenterImpl> {
  private final Provider<TermsView> termsViewProvider;

  public TermsPresenterImpl_Factory(Provider<TermsView> termsViewProvider) {
    this.termsViewProvider = termsViewProvider;
  }

  @Override
  public TermsPresenterImpl get() {
    return provideInstance(termsViewProvider);
  }

  public static TermsPresenterImpl provideInstance(Provider<TermsView> termsViewProvider) {
    TermsPresenterImpl instance = new TermsPresenterImpl(termsViewProvider.get());
    // This replaces the constructor's view. If the view binding returns a new object per call, the
    // presenter keeps this second instance.
    TermsPresenterImpl_MembersInjector.injectTermsView(instance, termsViewProvider.get());
    return instance;
  }

  public static TermsPresenterImpl_Factory create(Provider<TermsView> termsViewProvider) {
    return new TermsPresenterImpl_Factory(termsViewProvider);
  }

  public static TermsPresenterImpl newTermsPresenterImpl(TermsView termsView) {
    return new TermsPresenterImpl(termsView);
  }
}
