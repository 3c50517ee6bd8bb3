// Stand-in for Zendesk Support SDK (zendesk.core): an identity known only by the name it was built with.
package zendesk.core;

public class AnonymousIdentity implements Identity {

    private final String name;

    AnonymousIdentity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class Builder {
        private String name;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name);
        }
    }
}
