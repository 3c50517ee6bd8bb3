/*
 * Realm object pairing one date type name with whether the user picked it. PreferencesModel keeps
 * a list of these in typeOfDate.
 */
package co.galvozo.buckleup.models.realm;

import io.realm.RealmObject;

/**
 * One type of date and whether the user picked it.
 */
public class DatePreference extends RealmObject {

    private String name;
    /**
     * Defaults to false, so a new entry starts unpicked.
     */
    private boolean selected;

    public DatePreference() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
