/*
 * Sets the presenter field of a FacebookLoginActivity. The create method stores a provider, and
 * injectMembers fetches one presenter on each call. It hands that presenter to the static
 * injectFacebookLoginPresenter, which is a plain field write that can also be called on its own.
 */
package co.galvozo.buckleup.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookLoginActivity_MembersInjector
    implements MembersInjector<FacebookLoginActivity> {
  private final Provider<FacebookLoginPresenter> facebookLoginPresenterProvider;

  public FacebookLoginActivity_MembersInjector(
      Provider<FacebookLoginPresenter> facebookLoginPresenterProvider) {
    this.facebookLoginPresenterProvider = facebookLoginPresenterProvider;
  }

  public static MembersInjector<FacebookLoginActivity> create(
      Provider<FacebookLoginPresenter> facebookLoginPresenterProvider) {
    return new FacebookLoginActivity_MembersInjector(facebookLoginPresenterProvider);
  }

  @Override
  public void injectMembers(FacebookLoginActivity instance) {
    // Whether repeated calls share one presenter depends on how the provider is bound, not on this
    // class.
    injectFacebookLoginPresenter(instance, facebookLoginPresenterProvider.get());
  }

  public static void injectFacebookLoginPresenter(FacebookLoginActivity instance,
      FacebookLoginPresenter facebookLoginPresenter) {
    // A direct write, so the activity's field cannot be private and must be reachable from this
    // package.
    instance.facebookLoginPresenter = facebookLoginPresenter;
  }
}
