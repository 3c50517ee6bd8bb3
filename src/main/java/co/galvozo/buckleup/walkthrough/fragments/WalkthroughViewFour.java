/*
 * Setup hooks that WalkthroughFragmentFour calls, in order, from onCreateView.
 */
package co.galvozo.buckleup.walkthrough.fragments;

public interface WalkthroughViewFour {

    void initDI();
    void initPresenter();
    void initUI();
}
