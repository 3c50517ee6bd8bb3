package co.galvozo.buckleup.util.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date conversions between the server and the device.
 * The server keeps instants as UTC strings like "2019-03-14T09:26:53.000Z" and a date of birth as
 * midnight UTC of that day. The device keeps a date of birth as "month/day/year" without padding
 * (e.g. "3/14/1990", as DatePickerFragment writes it) and trip times as seconds since the epoch.
 * Birth dates are read and written in UTC both ways, so a date survives the round trip in any time
 * zone; ages count whole years up to today's date on the device.
 * A string in neither form makes the parsing methods throw IllegalArgumentException.
 */
public class DateUtils {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static final String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String UTC_PATTERN_SECONDS = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String DOB_PATTERN = "M/d/yyyy";

    /**
     * The current time as a UTC string.
     */
    public static String getUTCstring() {
        return getUtcFromTimestamp(System.currentTimeMillis());
    }

    /**
     * Milliseconds since the epoch as a UTC string.
     */
    public static String getUtcFromTimestamp(long millis) {
        return format(UTC_PATTERN, millis);
    }

    /**
     * Milliseconds since the epoch as a UTC string to the whole second, e.g.
     * "2019-03-14T09:26:53Z", as a job's due date.
     */
    public static String getUtcFromTimestampAPD(long millis) {
        return format(UTC_PATTERN_SECONDS, millis);
    }

    /**
     * Seconds since the epoch of a UTC string; the milliseconds are dropped.
     */
    public static long getTimestampFromUtc(String utc) {
        return parse(UTC_PATTERN, utc).getTime() / 1000;
    }

    /**
     * A date of birth from the server, as "month/day/year".
     */
    public static String getOldDobFromUtc(String utc) {
        return format(DOB_PATTERN, parse(UTC_PATTERN, utc).getTime());
    }

    /**
     * A "month/day/year" date of birth as the server's UTC string.
     */
    public static String getUtcFromDateBirthdate(String birthdate) {
        return format(UTC_PATTERN, parse(DOB_PATTERN, birthdate).getTime());
    }

    /**
     * Age in whole years of a "month/day/year" date of birth, as digits.
     */
    public static String getAge(String birthdate) {
        return age(parse(DOB_PATTERN, birthdate));
    }

    /**
     * Age in whole years of a date of birth from the server, as digits.
     */
    public static String getBirth(String utc) {
        return age(parse(UTC_PATTERN, utc));
    }

    private static String age(Date birth) {
        Calendar born = Calendar.getInstance(UTC);
        born.setTime(birth);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(age);
    }

    private static SimpleDateFormat formatter(String pattern) {
        // A new formatter each time: SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        formatter.setTimeZone(UTC);
        formatter.setLenient(false);
        return formatter;
    }

    private static String format(String pattern, long millis) {
        return formatter(pattern).format(new Date(millis));
    }

    private static Date parse(String pattern, String text) {
        try {
            return formatter(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date of the form " + pattern + ": " + text, e);
        }
    }
}
