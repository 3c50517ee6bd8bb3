/*
 * Supplies the ChatGroupView stored in a ChatGroupModule. get, provideInstance and
 * proxyGetChatGroupView each forward to the next, and only the last one touches the module.
 */
package co.galvozo.buckleup.di.match.group;

import co.galvozo.buckleup.match.chat.group.ChatGroupView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatGroupModule_GetChatGroupViewFactory implements Factory<ChatGroupView> {
    private final ChatGroupModule module;

    public ChatGroupModule_GetChatGroupViewFactory(ChatGroupModule module) {
        this.module = module;
    }

    @Override
    public ChatGroupView get() {
        return provideInstance(module);
    }

    public static ChatGroupView provideInstance(ChatGroupModule module) {
        return proxyGetChatGroupView(module);
    }

    public static ChatGroupModule_GetChatGroupViewFactory create(ChatGroupModule module) {
        return new ChatGroupModule_GetChatGroupViewFactory(module);
    }

    public static ChatGroupView proxyGetChatGroupView(ChatGroupModule instance) {
        // If the module was constructed with a null view, the first lookup fails here with a
        // NullPointerException rather than later inside the presenter.
        return Preconditions.checkNotNull(
          instance.getChatGroupView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
