/*
 * Binds eleven view fields of a ChatSecureActivity to views in its layout, looked up by resource
 * id under a root view, and clears them again on unbind. The constructors fill the fields.
 * unbind() then nulls them all and can succeed once per binding.
 */
package co.galvozo.buckleup.match.chat.standart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatSecureActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null value marks a binding that is already
   * cleared.
   */
  private ChatSecureActivity target;

  public ChatSecureActivity_ViewBinding(ChatSecureActivity target) {
    // With no root given, lookups search the activity window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatSecureActivity_ViewBinding(ChatSecureActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.menu_icon = Utils.findRequiredViewAsType(source, R.id.iconMore, "field 'menu_icon'", ImageView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'mSendButton'", ImageView.class);
    target.mMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.messageRecyclerView, "field 'mMessageRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mAddMessageImageView = Utils.findRequiredViewAsType(source, R.id.addMessageImageView, "field 'mAddMessageImageView'", ImageView.class);
    target.mMessageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'mMessageEditText'", EditText.class);
    target.profilePictureCircleImageView = Utils.findRequiredViewAsType(source, R.id.profilePictureCircleImageView, "field 'profilePictureCircleImageView'", CircleImageView.class);
    target.nameAgeTextView = Utils.findRequiredViewAsType(source, R.id.nameAgeTextView, "field 'nameAgeTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatSecureActivity target = this.target;
    // A second unbind() lands here, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding reference is cleared before the fields are, so the object counts as unbound even
    // if a later step fails.
    this.target = null;

    target.menu_icon = null;
    target.backArrow = null;
    target.mSendButton = null;
    target.mMessageRecyclerView = null;
    target.mProgressBar = null;
    target.mAddMessageImageView = null;
    target.mMessageEditText = null;
    target.profilePictureCircleImageView = null;
    target.nameAgeTextView = null;
    target.toolbar = null;
    target.content = null;
  }
}
