/*
 * Injects ChatListFragment's dependencies with Dagger: it holds a provider of MatchPresenter, and
 * injectMembers takes one presenter from it and assigns it to the fragment's package-visible
 * matchPresenter field.
 */
package co.galvozo.buckleup.match.fragments.chat;

import co.galvozo.buckleup.match.match.MatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  private final Provider<MatchPresenter> matchPresenterProvider;

  public ChatListFragment_MembersInjector(Provider<MatchPresenter> matchPresenterProvider) {
    this.matchPresenterProvider = matchPresenterProvider;
  }

  public static MembersInjector<ChatListFragment> create(
      Provider<MatchPresenter> matchPresenterProvider) {
    return new ChatListFragment_MembersInjector(matchPresenterProvider);
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    // The provider is asked again on every injection, so each fragment gets whatever instance the
    // provider returns at that moment.
    injectMatchPresenter(instance, matchPresenterProvider.get());
  }

  public static void injectMatchPresenter(
      ChatListFragment instance, MatchPresenter matchPresenter) {
    instance.matchPresenter = matchPresenter;
  }
}
