/*
 * Holds the view handed in at construction and supplies it, together with a presenter built around
 * that same view, to the chat group graph. Both bindings are scoped, so one component keeps one of
 * each.
 */
package co.galvozo.buckleup.di.match.group;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.match.chat.group.ChatGroupPresenter;
import co.galvozo.buckleup.match.chat.group.ChatGroupPresenterImpl;
import co.galvozo.buckleup.match.chat.group.ChatGroupView;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatGroupModule {

    private ChatGroupView chatGroupView;

    public ChatGroupModule(ChatGroupView chatGroupView) {
        this.chatGroupView = chatGroupView;
    }

    @CustomScope
    @Provides
    ChatGroupView getChatGroupView() {
        return chatGroupView;
    }

    @CustomScope
    @Provides
    ChatGroupPresenter chatGroupPresenter(ChatGroupView chatGroupView) {
        return new ChatGroupPresenterImpl(chatGroupView);
    }
}
