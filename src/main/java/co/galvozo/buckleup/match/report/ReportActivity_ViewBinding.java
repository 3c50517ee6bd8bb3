/*
 * Connects ReportActivity's view fields to the inflated layout and clears them again. The
 * one-argument constructor looks up views under the window's decor view, so it works only after
 * setContentView; onCreate calls that before initUI binds. unbind nulls every field and the stored
 * target, so a second call throws.
 */
package co.galvozo.buckleup.match.report;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    public ReportActivity_ViewBinding(ReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // field name appears in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.reportButton = Utils.findRequiredViewAsType(source, R.id.button_report, "field 'reportButton'", Button.class);
        target.editTextReport = Utils.findRequiredViewAsType(source, R.id.edittext_report, "field 'editTextReport'", EditText.class);
        target.errorReport = Utils.findRequiredViewAsType(source, R.id.error_report, "field 'errorReport'", RelativeLayout.class);
        target.abuse = Utils.findRequiredViewAsType(source, R.id.abuse, "field 'abuse'", CheckBox.class);
        target.nudity = Utils.findRequiredViewAsType(source, R.id.nudity, "field 'nudity'", CheckBox.class);
        target.spam = Utils.findRequiredViewAsType(source, R.id.spam, "field 'spam'", CheckBox.class);
        target.fakeProfile = Utils.findRequiredViewAsType(source, R.id.fakeProfile, "field 'fakeProfile'", CheckBox.class);
        target.scammer = Utils.findRequiredViewAsType(source, R.id.scammer, "field 'scammer'", CheckBox.class);
        // The layout id otherm maps to the field othermisc.
        target.othermisc = Utils.findRequiredViewAsType(source, R.id.otherm, "field 'othermisc'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // A null target means unbind has already run, so a repeated call fails fast here instead
        // of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as unbound from this point on.
        this.target = null;

        target.toolbar = null;
        target.reportButton = null;
        target.editTextReport = null;
        target.errorReport = null;
        target.abuse = null;
        target.nudity = null;
        target.spam = null;
        target.fakeProfile = null;
        target.scammer = null;
        target.othermisc = null;
    }
}
