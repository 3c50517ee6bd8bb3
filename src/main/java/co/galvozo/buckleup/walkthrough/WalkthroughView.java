/*
 * Lists the setup and navigation steps that the walkthrough screen implements.
 */
package co.galvozo.buckleup.walkthrough;

public interface WalkthroughView {

    void securityCheck();

    void initUI();

    void startFacebookLoginActivity();

    void initViewPager();

    void initDI();
}
