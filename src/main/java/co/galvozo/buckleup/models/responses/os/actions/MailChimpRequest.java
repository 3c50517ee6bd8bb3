/*
 * Groups an email address, a status string and a nested set of three name and id strings into one
 * object. It has getters and setters only, with no check on any value.
 */
package co.galvozo.buckleup.models.responses.os.actions;

public class MailChimpRequest {


    /**
     * The underscored names carry into the accessors, as getEmail_address and getMerge_fields.
     */
    private String email_address;
    private String status;
    private MergeFieldsBean merge_fields;

    public String getEmail_address() {
        return email_address;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MergeFieldsBean getMerge_fields() {
        return merge_fields;
    }

    public void setMerge_fields(MergeFieldsBean merge_fields) {
        this.merge_fields = merge_fields;
    }


    public static class MergeFieldsBean {

        /**
         * The upper-case field names pass unchanged to getFNAME, getLNAME and getUID.
         */
        private String FNAME;
        private String LNAME;
        private String UID;

        public String getFNAME() {
            return FNAME;
        }

        public void setFNAME(String FNAME) {
            this.FNAME = FNAME;
        }

        public String getLNAME() {
            return LNAME;
        }

        public void setLNAME(String LNAME) {
            this.LNAME = LNAME;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }
    }
}
