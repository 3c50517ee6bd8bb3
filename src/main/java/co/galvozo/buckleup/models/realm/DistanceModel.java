/*
 * Realm object holding a distance range as two ints plus a unit string. Plain setters store
 * whatever they are given, and min is not checked against max.
 */
package co.galvozo.buckleup.models.realm;

import io.realm.RealmObject;

/**
 * Distance range with its unit (metrics).
 */
public class DistanceModel extends RealmObject {

    /**
     * Both bounds default to 0 until set.
     */
    private int min;
    private int max;
    /**
     * Free text: no set of allowed units is enforced here.
     */
    private String metrics;

    public DistanceModel() {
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

    public String getMetrics() {
        return metrics;
    }

    public void setMetrics(String metrics) {
        this.metrics = metrics;
    }
}
