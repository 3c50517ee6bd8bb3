package co.galvozo.buckleup.models.realm;

import io.realm.RealmObject;

/**
 * Age range the user wants to see; min and max are not checked against each other.
 */
public class AgeRangeModel extends RealmObject {

    private int min;
    private int max;

    public AgeRangeModel() {
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
