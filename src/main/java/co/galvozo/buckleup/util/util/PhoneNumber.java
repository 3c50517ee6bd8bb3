package co.galvozo.buckleup.util.util;

/**
 * A phone number split into its country calling code (digits only, without "+") and the national
 * number.
 */
public class PhoneNumber {

    private final String countryCode;
    private final String phoneNumber;

    public PhoneNumber(String countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
