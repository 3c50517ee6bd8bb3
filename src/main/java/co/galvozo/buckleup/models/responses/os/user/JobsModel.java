/*
 * Write-only job request: a due date, a type and remarks as plain strings, plus a nested payload
 * whose only field is an email address.
 */
package co.galvozo.buckleup.models.responses.os.user;

/**
 * Body of POST user/{uid}/jobs, for example a request to mail the user's data.
 */
public class JobsModel {

    /**
     * Kept as a string rather than a date type, so its format is whatever the caller supplies.
     */
    private String dueDate;
    private String type;
    private String remarks;
    private PayloadBean payload;

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * Nested payload object. Email is its only field, so a job carries no other extra data.
     */
    public static class PayloadBean {

        private String email;

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
