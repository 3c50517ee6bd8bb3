/*
 * Writes TermsPresenterImpl.termsView from a provider, taking one view on each injectMembers call.
 * The static injectTermsView is the same write that the factory runs after construction, so it
 * overwrites whatever the constructor stored.
 */
package co.galvozo.buckleup.profile.terms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsPresenterImpl_MembersInjector
    implements MembersInjector<TermsPresenterImpl> {
  private final Provider<TermsView> termsViewProvider;

  public TermsPresenterImpl_MembersInjector(Provider<TermsView> termsViewProvider) {
    this.termsViewProvider = termsViewProvider;
  }

  public static MembersInjector<TermsPresenterImpl> create(Provider<TermsView> termsViewProvider) {
    return new TermsPresenterImpl_MembersInjector(termsViewProvider);
  }

  @Override
  public void injectMembers(TermsPresenterImpl instance) {
    injectTermsView(instance, termsViewProvider.get());
  }

  public static void injectTermsView(TermsPresenterImpl instance, TermsView termsView) {
    instance.termsView = termsView;
  }
}
