/*
 * Dialog fragment with a 24-hour time picker that opens on the current hour and minute. When a
 * time is set, it writes it into the host activity's departure time EditText in the HH:mm form the
 * presenter parses.
 */
package co.galvozo.buckleup.trip.enter;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TimePicker;

import co.galvozo.buckleup.R;

import java.util.Calendar;
import java.util.Locale;

public class TripTimeDeparturePickerFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default time in the picker
        final Calendar c = Calendar.getInstance();

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // The final true selects the 24-hour view, so the hour runs from 0 to 23.
        return new TimePickerDialog(getActivity(), R.style.TripDatePicker,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        EditText edittext = getActivity().findViewById(R.id.edittext_departure_time);
                        // %02d pads both parts, e.g. hour 9 and minute 5 become "09:05";
                        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                        edittext.setText(String.format(Locale.ENGLISH,"%02d:%02d",hour,minute));

                    }
                }, hour, minute, true);


    }
}
