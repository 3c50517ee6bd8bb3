package co.galvozo.buckleup.trip.add;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;

import co.galvozo.buckleup.R;

import java.util.Calendar;

/**
 * Date picker for the flight date. It opens on today's date and writes the choice into flightdate
 * of the host activity's flight form.
 */
public class TripDatePickerFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);

        return new DatePickerDialog(getActivity(), R.style.TripDatePicker,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        EditText edittext = getActivity().findViewById(R.id.flightdate);
                        // DatePicker months are zero-based, hence the +1. The text is unpadded
                        // month/day/year, which the presenter's MM/dd/yyyy pattern still parses.
                        edittext.setText((month+1)+"/"+day+"/"+year);
                    }
                }, year, month, day);
    }
}
