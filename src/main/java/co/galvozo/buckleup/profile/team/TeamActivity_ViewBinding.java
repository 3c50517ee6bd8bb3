/*
 * Binds a TeamActivity's toolbar and web view from a view hierarchy and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and a missing or mistyped id throws.
 */
package co.galvozo.buckleup.profile.team;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  public TeamActivity_ViewBinding(TeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamActivity_ViewBinding(TeamActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field named webViewSupport is filled from the webViewTeam id in this layout.
    target.webViewSupport = Utils.findRequiredViewAsType(source, R.id.webViewTeam, "field 'webViewSupport'", WebView.class);
  }

  @Override
  public void unbind() {
    TeamActivity target = this.target;
    // Clearing the target first makes a second unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webViewSupport = null;
  }
}
