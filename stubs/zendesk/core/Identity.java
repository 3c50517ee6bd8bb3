// Stand-in for Zendesk Support SDK (zendesk.core): the identity that support requests are sent under.
package zendesk.core;

public interface Identity {
}
