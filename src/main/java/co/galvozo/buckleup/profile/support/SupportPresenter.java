/*
 * Contract the support screen uses to load its page and to release its view.
 */
package co.galvozo.buckleup.profile.support;

public interface SupportPresenter {

    void setWebViewClient();

    void onDestroy();
}
