/*
 * Wires the chat group graph for a ChatSecureGroupActivity. The builder demands a ChatGroupModule,
 * initialize chains the two module factories behind caching providers, and inject gives the
 * activity's presenter field the cached presenter. Because both providers cache, repeated inject
 * calls on one component share a single view and presenter, while a new component from the builder
 * starts fresh.
 */
package co.galvozo.buckleup.di.match.group;

import co.galvozo.buckleup.match.chat.group.ChatGroupPresenter;
import co.galvozo.buckleup.match.chat.group.ChatGroupView;
import co.galvozo.buckleup.match.chat.group.ChatSecureGroupActivity;
import co.galvozo.buckleup.match.chat.group.ChatSecureGroupActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatGroupComponent implements ChatGroupComponent {
    private Provider<ChatGroupView> getChatGroupViewProvider;
    private Provider<ChatGroupPresenter> chatGroupPresenterProvider;

    private DaggerChatGroupComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Must be assigned before the presenter provider is built, because that factory captures
        // this field's current value; reversing the two lines would pass null and fail on first
        // use.
        this.getChatGroupViewProvider = DoubleCheck.provider(ChatGroupModule_GetChatGroupViewFactory.create(builder.chatGroupModule));
        this.chatGroupPresenterProvider = DoubleCheck.provider(ChatGroupModule_ChatGroupPresenterFactory.create(builder.chatGroupModule, getChatGroupViewProvider));
    }

    @Override
    public void inject(ChatSecureGroupActivity chatSecureGroupActivity) {
        injectChatSecureGroupActivity(chatSecureGroupActivity);
    }

    private ChatSecureGroupActivity injectChatSecureGroupActivity(ChatSecureGroupActivity instance) {
        ChatSecureGroupActivity_MembersInjector.injectChatGroupPresenter(instance, chatGroupPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private ChatGroupModule chatGroupModule;

        private Builder() {
        }

        public ChatGroupComponent build() {
            // build refuses to run until chatGroupModule has been called, because initialize reads
            // the module from the builder.
            if (chatGroupModule == null) {
                throw new IllegalStateException(ChatGroupModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerChatGroupComponent(this);
        }

        public Builder chatGroupModule(ChatGroupModule chatGroupModule) {
            this.chatGroupModule = Preconditions.checkNotNull(chatGroupModule);
            return this;
        }
    }
}
