// Stand-in for Zendesk Support SDK (zendesk.support): a support request created and kept in-process.
package zendesk.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids here are in-process counts set by RequestProvider, not ticket ids assigned by a Zendesk
 * server.
 */
public class Request {

    private final String id;
    private final String requesterName;
    private final String subject;
    private final String description;
    private final List<String> tags;

    Request(String id, String requesterName, CreateRequest source) {
        this.id = id;
        this.requesterName = requesterName;
        this.subject = source.getSubject();
        this.description = source.getDescription();
        this.tags = source.getTags() == null ? new ArrayList<String>() : new ArrayList<>(source.getTags());
    }

    public String getId() {
        return id;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getTags() {
        return tags;
    }
}
