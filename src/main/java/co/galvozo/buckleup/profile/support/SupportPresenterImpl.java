/*
 * Tells the support view which address to load, and drops its reference to that view on destroy.
 */
package co.galvozo.buckleup.profile.support;

import javax.inject.Inject;

public class SupportPresenterImpl implements SupportPresenter {
    private static final String BASE = "https://developer.android.com/guide/webapps/webview.html";

    @Inject
    SupportView supportView;

    @Inject
    public SupportPresenterImpl(SupportView supportView) {
        this.supportView = supportView;
    }

    @Override
    public void onDestroy() {
        // After this, setWebViewClient would dereference null, so it must not be called after
        // onDestroy.
        supportView = null;
    }

    @Override
    public void setWebViewClient() {
        supportView.setWebViewClient(BASE);
    }
}
