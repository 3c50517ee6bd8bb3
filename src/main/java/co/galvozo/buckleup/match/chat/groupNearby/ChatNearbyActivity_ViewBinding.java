/*
 * Binds the nine view fields of a ChatNearbyActivity to views looked up by resource ID, and later
 * clears them again. The constructor does every lookup at once, searching either the activity's
 * decor view or a root view passed in. After that, unbind may be called once to drop all the
 * references, so the activity no longer holds its views through these fields.
 */
package co.galvozo.buckleup.match.chat.groupNearby;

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

public class ChatNearbyActivity_ViewBinding implements Unbinder {
    private ChatNearbyActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs or the lookups find nothing.
     */
    public ChatNearbyActivity_ViewBinding(ChatNearbyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatNearbyActivity_ViewBinding(ChatNearbyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is not found under source or the view is not of the given
        // class, and the quoted text names the field in that error; note the view with ID iconMore
        // lands in the field menu_icon.
        target.menu_icon = Utils.findRequiredViewAsType(source, R.id.iconMore, "field 'menu_icon'", ImageView.class);
        target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
        target.mSendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'mSendButton'", ImageView.class);
        target.mMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.messageRecyclerView, "field 'mMessageRecyclerView'", RecyclerView.class);
        target.mAddMessageImageView = Utils.findRequiredViewAsType(source, R.id.addMessageImageView, "field 'mAddMessageImageView'", ImageView.class);
        target.mMessageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'mMessageEditText'", EditText.class);
        target.profilePictureCircleImageView = Utils.findRequiredViewAsType(source, R.id.profilePictureCircleImageView, "field 'profilePictureCircleImageView'", CircleImageView.class);
        target.nameAgeTextView = Utils.findRequiredViewAsType(source, R.id.nameAgeTextView, "field 'nameAgeTextView'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ChatNearbyActivity target = this.target;
        // A second unbind throws here instead of passing silently, because the first call already
        // set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menu_icon = null;
        target.backArrow = null;
        target.mSendButton = null;
        target.mMessageRecyclerView = null;
        target.mAddMessageImageView = null;
        target.mMessageEditText = null;
        target.profilePictureCircleImageView = null;
        target.nameAgeTextView = null;
        target.progressBar = null;
    }
}
