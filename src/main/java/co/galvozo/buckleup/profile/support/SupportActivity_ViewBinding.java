/*
 * Binds a SupportActivity's toolbar and support web view from a view hierarchy and clears them
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if an id is missing or has the wrong type.
 */
package co.galvozo.buckleup.profile.support;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  public SupportActivity_ViewBinding(SupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivity_ViewBinding(SupportActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webViewSupport = Utils.findRequiredViewAsType(source, R.id.webViewSupport, "field 'webViewSupport'", WebView.class);
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // unbind works once: the target is cleared first, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webViewSupport = null;
  }
}
