/*
 * Backs the blocked-users list. Each row shows the person's name plus a capitalised last initial,
 * a circular photo loaded from the user's URI, and a remove button. The button forwards the uid
 * and the row's current position to the presenter. The adapter keeps the caller's list itself, so
 * addItem and removeItem change the list the activity and presenter also hold.
 */
package co.galvozo.buckleup.profile.block;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.models.models.BlockedUser;
import co.galvozo.buckleup.util.util.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BlockRecyclerAdapter extends RecyclerView.Adapter<BlockRecyclerAdapter.BlockHolder> {

	private ArrayList<BlockedUser> mList;
	private BlockPresenter blockPresenter;
	private BlockActivity blockActivity;

	/**
	 * Keeps references to all three arguments; the list is not copied.
	 */
	BlockRecyclerAdapter(BlockActivity blockActivity, ArrayList<BlockedUser> mList, BlockPresenter blockPresenter) {
		this.mList = mList;
		this.blockPresenter = blockPresenter;
		this.blockActivity = blockActivity;
	}

	@NonNull
	@Override
	public BlockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blocked_user_info, parent, false);
		return new BlockHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final BlockHolder holder, int position) {
		// DiskCacheStrategy.ALL keeps both the original and the transformed image on disk for
		// later rows.
		final RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL);


		final BlockedUser blockedUser = mList.get(position);
		// Null entries are skipped, so nothing is bound for that position.
		if (blockedUser != null) {
			// The last index is drawn at the top of the reversed layout.
			if (position == getItemCount() - 1) {
				holder.addTopMargin();
			}
			// Requires a non-empty last name; for example, a last name "doe" shows as the blocked
			// name followed by " D.".
			char lastLetter = Character.toUpperCase(blockedUser.getLastName().charAt(0));
			holder.userBlockedname.setText(blockedUser.getBlockedName() + " " + lastLetter + ".");
			Glide.with(blockActivity)
					.load(blockedUser.getUri())
					.apply(options)
					.into(holder.blockedImage);
			holder.removeBlock.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position is read when the button is tapped, not when the row is bound,
					// so it stays correct after earlier rows are removed.
					blockPresenter.unblockPerson(blockedUser.getUid(), holder.getAdapterPosition());
				}
			});
		}


	}

	public void addItem(int position, BlockedUser user) {
		mList.add(position, user);
		notifyItemInserted(position);
	}

	/**
	 * Shifts later items down by one index; the position must be within the list's range.
	 */
	public void removeItem(int position) {
		mList.remove(position);
		notifyItemRemoved(position);
	}


	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return this.mList == null ? 0 : mList.size();
	}


	class BlockHolder extends RecyclerView.ViewHolder {

		private TextView userBlockedname;
		private ImageView removeBlock;
		private CircleImageView blockedImage;

		BlockHolder(View itemView) {
			super(itemView);
			userBlockedname = itemView.findViewById(R.id.user_blocked_name);
			removeBlock = itemView.findViewById(R.id.block_remove);
			blockedImage = itemView.findViewById(R.id.circleImageView);
		}

		void addTopMargin() {

			// Assumes the row view is attached with RecyclerView layout params.
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
			layoutParams.setMargins(0, (int) ImageUtils.
					dpToPx(itemView.getContext(), 0), 0, 0);
		}


	}
}
