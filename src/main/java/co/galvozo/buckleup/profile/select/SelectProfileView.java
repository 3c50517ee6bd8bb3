/*
 * Callbacks the presenter makes on its screen: setup, the cache dir for downloads, list updates,
 * saving and error toasts.
 */
package co.galvozo.buckleup.profile.select;

import java.io.File;

public interface SelectProfileView {
    void initUI();

    void initDI();

    void initRecyclerView();

    File getExternalCacheDirPresenter();

    void notifyItemChanged(int position, String uri);

    void addProfileImageFromDB(byte[] data, String url, String uri);

    void saveData();

    void showToastError(String message);
}
