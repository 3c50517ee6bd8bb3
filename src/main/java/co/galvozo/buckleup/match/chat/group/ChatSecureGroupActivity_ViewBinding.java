/*
 * Connects the nine view fields of a ChatSecureGroupActivity to the widgets in its layout and
 * later clears them. The constructor looks each widget up by id under a root view and checks it
 * against the field's type. unbind nulls the same fields so the activity stops holding its
 * widgets. A binding is single-use: a second unbind fails.
 */
package co.galvozo.buckleup.match.chat.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatSecureGroupActivity_ViewBinding implements Unbinder {
  private ChatSecureGroupActivity target;

  public ChatSecureGroupActivity_ViewBinding(ChatSecureGroupActivity target) {
    // With no root given, lookups start from the window's decor view, which holds the whole
    // content hierarchy, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatSecureGroupActivity_ViewBinding(ChatSecureGroupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the hierarchy or the view is not of
    // the given class; the quoted field description is used in that error message.
    target.menu_icon = Utils.findRequiredViewAsType(source, R.id.iconMore, "field 'menu_icon'", ImageView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'mSendButton'", ImageView.class);
    target.mMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.messageRecyclerView, "field 'mMessageRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mAddMessageImageView = Utils.findRequiredViewAsType(source, R.id.addMessageImageView, "field 'mAddMessageImageView'", ImageView.class);
    target.mMessageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'mMessageEditText'", EditText.class);
    target.profilePictureCircleImageView = Utils.findRequiredViewAsType(source, R.id.profilePictureCircleImageView, "field 'profilePictureCircleImageView'", CircleImageView.class);
    target.nameAgeTextView = Utils.findRequiredViewAsType(source, R.id.nameAgeTextView, "field 'nameAgeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatSecureGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the null check above and throws instead of
    // running twice.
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
  }
}
