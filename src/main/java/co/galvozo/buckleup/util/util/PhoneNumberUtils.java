package co.galvozo.buckleup.util.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Phone numbers in E.164 form ("+" followed by the country calling code and the national number).
 */
public class PhoneNumberUtils {

    /**
     * The two-digit country calling codes. No calling code is a prefix of another, so a number
     * starts with one of these, or with 1 or 7 (the only one-digit codes), or else with a
     * three-digit code.
     */
    private static final Set<String> TWO_DIGIT_CODES = new HashSet<>(Arrays.asList(
            "20", "27", "30", "31", "32", "33", "34", "36", "39", "40", "41", "43", "44", "45",
            "46", "47", "48", "49", "51", "52", "53", "54", "55", "56", "57", "58", "60", "61",
            "62", "63", "64", "65", "66", "81", "82", "84", "86", "90", "91", "92", "93", "94",
            "95", "98"));

    /**
     * Splits an E.164 number, e.g. "+447700900123" into "44" and "7700900123".
     */
    public static PhoneNumber getPhoneNumber(String e164) {
        String digits = e164.replaceAll("[^0-9]", "");
        int codeLength;
        if (digits.length() >= 2 && TWO_DIGIT_CODES.contains(digits.substring(0, 2))) {
            codeLength = 2;
        } else if (digits.startsWith("1") || digits.startsWith("7")) {
            codeLength = 1;
        } else {
            codeLength = Math.min(3, digits.length());
        }
        return new PhoneNumber(digits.substring(0, codeLength), digits.substring(codeLength));
    }
}
