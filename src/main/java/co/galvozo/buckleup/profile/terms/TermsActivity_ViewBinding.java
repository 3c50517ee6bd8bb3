/*
 * Finds the toolbar and web view of a TermsActivity by id in a view tree, stores them on the
 * activity, and clears them on unbind. The one-argument constructor searches the window's decor
 * view, so the layout must already be set. A missing id or a wrong view type makes the lookup
 * throw.
 */
package co.galvozo.buckleup.profile.terms;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class TermsActivity_ViewBinding implements Unbinder {
  private TermsActivity target;

  public TermsActivity_ViewBinding(TermsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermsActivity_ViewBinding(TermsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webViewTerms = Utils.findRequiredViewAsType(source, R.id.webViewTerms, "field 'webViewTerms'", WebView.class);
  }

  @Override
  public void unbind() {
    TermsActivity target = this.target;
    // Target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webViewTerms = null;
  }
}
