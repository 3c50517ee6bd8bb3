/*
 * Privacy-step operations: setup, link rendering, consent handling, the policy dialog, and
 * navigation to login or the map.
 */
package co.galvozo.buckleup.whatsnew.extensions;

import android.view.View;

public interface PrivacyView {

        void initDI();

        void initPresenter();

        void initUI();

        void initLink(View view, String text);

        void proceedGDPR();

        void showAlertDialogMsgGDPR();

        void goToFacebook();

        void goToMap();

        void showToastNetworkError();

        /**
         * Adapts the screen for a known user; the name is shown in a greeting.
         */
        void initUIUserLoggedIn(String username);
}
