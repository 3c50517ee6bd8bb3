package co.galvozo.buckleup.whatsnew;

import android.content.SharedPreferences;
import android.view.View;

import co.galvozo.buckleup.whatsnew.extensions.CommuterCampaignView;
import co.galvozo.buckleup.whatsnew.extensions.PrivacyView;

/**
 * Presenter shared by the what's-new screen and its two pages: the privacy consent page and the
 * commuter campaign page. Each page registers itself before calling anything else.
 */
public interface WhatsNewPresenter {

    void setCommuterCampaignView(CommuterCampaignView commuterCampaignView);

    void setPrivacyView(PrivacyView privacyView);

    void proceedWhatsNew();

    void proceedSkipping();

    /**
     * Signs the email up to the campaign's MailChimp list; success goes on to the map.
     */
    void workForMailChimp(SharedPreferences sharedPreferences, String email);

    void proceedGDPR();

    void initLink(View view, String text);

    void checkUserLoggedIn();

    /**
     * Logged out: on to sign-in. Logged in: the consent is stored on the server and locally, then
     * on to the map.
     */
    void continueAfterCheck();

    void showAlertDialogMsgGDPR();

    void onDestroy();
}
