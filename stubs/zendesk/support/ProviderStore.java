// Stand-in for Zendesk Support SDK (zendesk.support): gives access to the in-process request provider.
package zendesk.support;

public class ProviderStore {

    private final RequestProvider requestProvider = new RequestProvider();

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
