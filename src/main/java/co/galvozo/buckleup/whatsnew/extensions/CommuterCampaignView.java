/*
 * Email-campaign screen operations: setup, error toasts, email submission and validation, and
 * navigation to the map.
 */
package co.galvozo.buckleup.whatsnew.extensions;

public interface CommuterCampaignView {

    void initDI();

    void initUI();

    void initPresenter();

    void showErrorToUser();

    void showToastNetworkError();

    void proceedWhatsNew();

    void goToMap();

    boolean isValidEmail(CharSequence target);
}
