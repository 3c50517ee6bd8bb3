// Stand-in for Zendesk Support SDK (zendesk.support): the fields of a support request to be created.
package zendesk.support;

import java.util.List;

public class CreateRequest {

    private String subject;
    private String description;
    private List<String> tags;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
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
