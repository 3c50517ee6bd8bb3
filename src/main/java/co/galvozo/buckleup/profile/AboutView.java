/*
 * Declares the callbacks that the About screen offers for its own setup and for the
 * ProfilePresenter it registers with: logout and delete confirmations, the personal-data request
 * dialog with its email check, analytics events, and leaving the app.
 */
package co.galvozo.buckleup.profile;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public interface AboutView {

    void showDialogCustomMessage(String message, String buttonText);

    /**
     * fireId is passed through unchanged so that the dialog's confirm button can hand that same id
     * to the presenter's removeProfileCompletely.
     */
    void showDialogCustomMessageDelete(String fireId, String message, String buttonText);

    void initUI();
    void initDI();
    void showDialogAccessData();
    void showAlertDialogSubmitSuccess();
    void changeEditTextUnderlineColor(EditText editTextView, int color);
    void onSubmitDataDialog(View dialogView, AlertDialog alertDialog);
    void initPresenter();
    void closeApplication();
    void pushAnalytics(String eventName);
}
