package co.galvozo.buckleup.models.realm;

import io.realm.RealmObject;

/**
 * One interest; lists are queried by the field name "interest".
 */
public class InterestModel extends RealmObject {

    private String interest;

    public InterestModel() {
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }
}
