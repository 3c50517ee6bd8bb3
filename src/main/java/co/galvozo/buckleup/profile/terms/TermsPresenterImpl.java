/*
 * Holds the terms view and hands it the fixed BASE address when setWebViewClient is called. The
 * onDestroy method drops the view reference.
 */
package co.galvozo.buckleup.profile.terms;

import javax.inject.Inject;

public class TermsPresenterImpl implements TermsPresenter {

    private static final String BASE = "https://helpdesk.example/hc/en-gb/sections/360003255919-Terms-Conditions";

    /**
     * Set by the constructor, then set again by field injection when the factory builds the
     * presenter.
     */
    @Inject TermsView termsView;

    @Inject
    public TermsPresenterImpl(TermsView termsView) {
        this.termsView = termsView;
    }

    @Override
    public void setWebViewClient() {
        termsView.setWebViewClient(BASE);
    }

    @Override
    public void onDestroy() {
        // Calling setWebViewClient after this would use a null view, so it must be the last call.
        termsView = null;
    }
}
