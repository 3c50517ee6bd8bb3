// Stand-in for Zendesk Support SDK (zendesk.core): holds the identity that in-process support requests carry.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
