/*
 * The calls the terms screen makes on its presenter: set up the web view client, then release on
 * destroy.
 */
package co.galvozo.buckleup.profile.terms;

public interface TermsPresenter {

    void setWebViewClient();

    void onDestroy();
}
