/*
 * Lists the callbacks the presenter uses to drive the blocked-users screen. They cover building
 * the list, switching the empty-state text, removing a row after an unblock, showing a failure
 * toast, logging an analytics event, and exposing the external cache directory.
 */
package co.galvozo.buckleup.profile.block;

import co.galvozo.buckleup.models.models.BlockedUser;

import java.io.File;
import java.util.ArrayList;

public interface BlockView {
	void initUI();

	void initDI();

	void showConversationLayout(ArrayList<BlockedUser> blockedUserArrayList);

	File getExternalCacheDirPresenter();

	void visibilityBlockedText();

	void unvisibleBlockedText();

	void ublockUser(int adapterPosition);

	void refreshVisibilityItems();

	void showProblem();

	void pushAnalytics(String eventName);
}
