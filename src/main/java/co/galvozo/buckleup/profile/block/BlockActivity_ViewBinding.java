/*
 * Looks up BlockActivity's toolbar, recycler and empty-state text by view id, assigns them to its
 * fields, and clears them again on unbind.
 */
package co.galvozo.buckleup.profile.block;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class BlockActivity_ViewBinding implements Unbinder {
  private BlockActivity target;

  public BlockActivity_ViewBinding(BlockActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BlockActivity_ViewBinding(BlockActivity target, View source) {
    this.target = target;

    // The quoted field description labels the error raised when a required view is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_chat, "field 'mRecyclerView'", RecyclerView.class);
    target.blockedText = Utils.findRequiredViewAsType(source, R.id.blockedText, "field 'blockedText'", TextView.class);
  }

  @Override
  public void unbind() {
    BlockActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.blockedText = null;
  }
}
