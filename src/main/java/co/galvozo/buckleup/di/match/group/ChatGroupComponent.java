/*
 * Declares a scoped dependency graph, built from ChatGroupModule, whose single method fills the
 * injectable fields of a ChatSecureGroupActivity.
 */
package co.galvozo.buckleup.di.match.group;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.match.chat.group.ChatSecureGroupActivity;

import dagger.Component;

@CustomScope
@Component(modules = ChatGroupModule.class)
public interface ChatGroupComponent {
    public void inject(ChatSecureGroupActivity chatSecureGroupActivity);
}
