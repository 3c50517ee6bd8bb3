/*
 * Connects ChatListFragment's two view fields to views in an inflated layout. The constructor
 * looks each one up by id and expected type, and unbind sets both fields back to null.
 */
package co.galvozo.buckleup.match.fragments.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import com.airbnb.lottie.LottieAnimationView;

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_chat_list, "field 'mRecyclerView'", RecyclerView.class);
    target.showEmptyChat = Utils.findRequiredViewAsType(source, R.id.showChatEmpty, "field 'showEmptyChat'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    ChatListFragment target = this.target;
    // unbind works only once: the first call clears target, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.showEmptyChat = null;
  }
}
