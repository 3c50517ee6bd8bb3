/*
 * Host activity contract; both fragments cast their activity to it for injection.
 */
package co.galvozo.buckleup.whatsnew;

public interface WhatsNewView {

    void initDI();

    void initUI();

    void handleIncomingData(String whatsNewPage);

    void securityCheck();
}
