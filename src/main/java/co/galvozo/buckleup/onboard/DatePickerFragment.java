/*
 * Shows a date-picker dialog for a birthday. The start date is the stored birthday when there is
 * one, and the latest date that can be picked is eighteen years before today. onCreateDialog first
 * calls getBirthday, which reads the date of birth from Realm into the birthday field, and then
 * parses that month/day/year text into the dialog's start date. When a date is set, the listener
 * writes it as month/day/year into an EditText of the hosting activity, picking the field by
 * whether that activity is an EditProfileInfo.
 */
package co.galvozo.buckleup.onboard;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.profile.edit.EditProfileInfo;

import io.realm.Realm;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    /**
     * Filled only by getBirthday, and set to an empty string when no matching user record is
     * found.
     */
    private String birthday;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Default to today's date 18 years ago, or the stored birthday if there is one
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR) - 18;
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Must run before the check below, because it is what fills the birthday field.
        getBirthday();
        if (birthday != null && !birthday.isEmpty()) {
            // Expects month/day/year, so "3/14/1990" gives year 1990, month 3 and day 14 before
            // the month is adjusted.
            String split [] = birthday.split("/");
            year = Integer.parseInt(split[2]);
            // Calendar and DatePicker months are zero-based, so a stored month of 3 (March)
            // becomes 2.
            month = Integer.parseInt(split[0]) - 1;
            day = Integer.parseInt(split[1]);
        }
        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), R.style.DatePicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Turns the zero-based month back into 1 to 12, so the text matches the format
                // that is parsed above.
                month = month + 1;
                if (getActivity() instanceof EditProfileInfo)
                    ((EditText) getActivity().findViewById(R.id.edittext_profileedit_birthdate)).setText(month + "/" + day + "/" + year);
                else
                    ((EditText) getActivity().findViewById(R.id.edittext_onboarding_birthday)).setText(month + "/" + day + "/" + year);
            }
        }, year, month, day);
        Calendar cal = Calendar.getInstance();
        // Only the year moves back, and month, day and time stay at now, so the latest date that
        // can be picked is exactly eighteen years ago today.
        cal.set(cal.YEAR, Calendar.getInstance().get(Calendar.YEAR) - 18);
        dpd.getDatePicker().setMaxDate(cal.getTimeInMillis());
        return dpd;
    }

    private void getBirthday(){
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Looks the record up by a fixed id, and findFirst returns null when nothing
                // matches.
                UserModel userModel = realm.where(UserModel.class).equalTo("id", "nikikeyid").findFirst();
                if (userModel != null) {
                    birthday = userModel.getDob();
                }
                else
                    birthday = "";
            }
        });
        // Closes the default instance opened above, after the synchronous transaction has
        // finished.
        realm.close();
    }
}
