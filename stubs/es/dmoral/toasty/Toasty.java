// Stand-in for Toasty (es.dmoral.toasty): a real Toast styled as an error (white text on red).
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Unlike Toasty's error toast, this one has no icon and an unrounded red background.
 */
public class Toasty {

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.rgb(0xD5, 0x00, 0x00));
        text.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setView(text);
        return toast;
    }
}
