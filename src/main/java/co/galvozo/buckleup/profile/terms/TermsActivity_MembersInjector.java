/*
 * Sets the presenter field of a TermsActivity. The create method wraps a provider, and
 * injectMembers takes one presenter from it on each call. The static injectTermsPresenter does the
 * plain field write, so it also works without an injector instance.
 */
package co.galvozo.buckleup.profile.terms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsActivity_MembersInjector
    implements MembersInjector<TermsActivity> {
  private final Provider<TermsPresenter> termsPresenterProvider;

  public TermsActivity_MembersInjector(Provider<TermsPresenter> termsPresenterProvider) {
    this.termsPresenterProvider = termsPresenterProvider;
  }

  public static MembersInjector<TermsActivity> create(
      Provider<TermsPresenter> termsPresenterProvider) {
    return new TermsActivity_MembersInjector(termsPresenterProvider);
  }

  @Override
  public void injectMembers(TermsActivity instance) {
    injectTermsPresenter(instance, termsPresenterProvider.get());
  }

  public static void injectTermsPresenter(TermsActivity instance, TermsPresenter termsPresenter) {
    // A direct write, so termsPresenter cannot be private and must be reachable from this package.
    instance.termsPresenter = termsPresenter;
  }
}
