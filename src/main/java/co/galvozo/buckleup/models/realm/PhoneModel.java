/*
 * Realm object holding a phone number split into a country code and a number, both kept as text.
 */
package co.galvozo.buckleup.models.realm;

import io.realm.RealmObject;

/**
 * A phone number with its country code ("+" included).
 */
public class PhoneModel extends RealmObject {

    private String codeCountry;
    private String number;

    public PhoneModel() {
    }

    public String getCodeCountry() {
        return codeCountry;
    }

    public void setCodeCountry(String codeCountry) {
        this.codeCountry = codeCountry;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Joins the two parts with one space, such as "+44" and "123" into "+44 123". A null part
        // prints as "null".
        return codeCountry + " " + number;
    }
}
