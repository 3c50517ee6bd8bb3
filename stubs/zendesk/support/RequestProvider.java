// Stand-in for Zendesk Support SDK (zendesk.support): creates support requests and keeps them in-process.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;

public class RequestProvider {

    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    /**
     * Stores the request under the current identity's name and answers on the main thread: the
     * created Request, or an error when no identity is set or the description is empty.
     */
    public void createRequest(CreateRequest createRequest, final ZendeskCallback<Request> callback) {
        Identity identity = Zendesk.INSTANCE.getIdentity();
        final String error;
        Request created = null;
        if (identity == null) {
            error = "No identity set";
        } else if (createRequest.getDescription() == null || createRequest.getDescription().trim().isEmpty()) {
            error = "A request needs a description";
        } else {
            String name = identity instanceof AnonymousIdentity ? ((AnonymousIdentity) identity).getName() : null;
            created = new Request(String.valueOf(requests.size() + 1), name, createRequest);
            requests.add(created);
            error = null;
        }
        final Request result = created;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (result != null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(new ErrorResponse(error));
                    }
                }
            });
        }
    }

    public List<Request> getRequests() {
        return new ArrayList<>(requests);
    }
}
