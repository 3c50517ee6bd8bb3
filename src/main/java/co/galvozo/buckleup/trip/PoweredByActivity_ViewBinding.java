/*
 * Binds and clears the web page screen's toolbar and WebView fields, throwing an exception that
 * names the field if either id is missing or has another class.
 */
package co.galvozo.buckleup.trip;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class PoweredByActivity_ViewBinding implements Unbinder {
  private PoweredByActivity target;

  public PoweredByActivity_ViewBinding(PoweredByActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PoweredByActivity_ViewBinding(PoweredByActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.powered = Utils.findRequiredViewAsType(source, R.id.poweredBy, "field 'powered'", WebView.class);
  }

  @Override
  public void unbind() {
    PoweredByActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.powered = null;
  }
}
