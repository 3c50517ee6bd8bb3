package co.galvozo.buckleup.util.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The spinner of the onboarding form, declared in its layout. It reports no selection (-1, null)
 * until an item is chosen or set, so the form can tell an unanswered field.
 */
public class CustomSpinner extends AppCompatSpinner {

    private boolean chosen;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        chosen = true;
        super.setSelection(position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        chosen = true;
        super.setSelection(position, animate);
    }

    @Override
    public int getSelectedItemPosition() {
        return chosen ? super.getSelectedItemPosition() : INVALID_POSITION;
    }

    @Override
    public Object getSelectedItem() {
        return chosen ? super.getSelectedItem() : null;
    }
}
