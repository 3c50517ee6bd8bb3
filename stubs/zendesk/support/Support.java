// Stand-in for Zendesk Support SDK (zendesk.support): entry point to the in-process support requests.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();

    /** The only module here is the in-process request store, which needs no set-up. */
    public void init(Zendesk zendesk) {
    }

    public ProviderStore provider() {
        return providerStore;
    }
}
