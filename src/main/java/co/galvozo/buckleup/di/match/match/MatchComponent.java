/*
 * Declares a scoped match graph built from MatchModule that injects both a MatchActivity and a
 * ChatListFragment through overloaded inject methods.
 */
package co.galvozo.buckleup.di.match.match;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.match.fragments.chat.ChatListFragment;
import co.galvozo.buckleup.match.match.MatchActivity;

import dagger.Component;

@CustomScope
@Component(modules = MatchModule.class)
public interface MatchComponent {
    void inject(MatchActivity matchActivity);
    void inject(ChatListFragment chatListFragment);
}
