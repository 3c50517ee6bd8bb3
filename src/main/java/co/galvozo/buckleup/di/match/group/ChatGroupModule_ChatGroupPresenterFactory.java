/*
 * Builds ChatGroupPresenter instances on request by taking the current view from its provider and
 * passing it to the module's chatGroupPresenter method. A caller can keep an instance from create
 * and wrap it in a caching provider, or call the static helpers directly. get delegates to
 * provideInstance, which delegates to proxyChatGroupPresenter.
 */
package co.galvozo.buckleup.di.match.group;

import co.galvozo.buckleup.match.chat.group.ChatGroupPresenter;
import co.galvozo.buckleup.match.chat.group.ChatGroupView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatGroupModule_ChatGroupPresenterFactory implements Factory<ChatGroupPresenter> {
    private final ChatGroupModule module;
    private final Provider<ChatGroupView> chatGroupViewProvider;

    public ChatGroupModule_ChatGroupPresenterFactory(ChatGroupModule module, Provider<ChatGroupView> chatGroupViewProvider) {
        this.module = module;
        this.chatGroupViewProvider = chatGroupViewProvider;
    }

    @Override
    public ChatGroupPresenter get() {
      return provideInstance(module, chatGroupViewProvider);
    }

    public static ChatGroupPresenter provideInstance(ChatGroupModule module, Provider<ChatGroupView> chatGroupViewProvider) {
        // The view provider is queried on every call, and the module method constructs a new
        // ChatGroupPresenterImpl each time, so without an outer cache each get yields a fresh
        // presenter.
        return proxyChatGroupPresenter(module, chatGroupViewProvider.get());
    }

    public static ChatGroupModule_ChatGroupPresenterFactory create(ChatGroupModule module, Provider<ChatGroupView> chatGroupViewProvider) {
        return new ChatGroupModule_ChatGroupPresenterFactory(module, chatGroupViewProvider);
    }

    public static ChatGroupPresenter proxyChatGroupPresenter(ChatGroupModule instance, ChatGroupView chatGroupView) {
        // A null result from the module becomes a NullPointerException with this message instead
        // of reaching the injected field.
        return Preconditions.checkNotNull(
          instance.chatGroupPresenter(chatGroupView), "Cannot return null from a non-@Nullable @Provides method");
    }
}
