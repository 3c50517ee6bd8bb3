/*
 * Declares the secure chat screen's graph, built from a ChatModule under CustomScope, which fills
 * the injected members of a ChatSecureActivity.
 */
package co.galvozo.buckleup.di.match.chat;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.match.chat.standart.ChatSecureActivity;

import dagger.Component;

@CustomScope
@Component(modules = ChatModule.class)
public interface ChatComponent {
    void inject(ChatSecureActivity chatSecureActivity);
}
