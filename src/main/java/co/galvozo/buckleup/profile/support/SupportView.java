/*
 * Operations the support screen exposes; the presenter calls setWebViewClient with the address to
 * show.
 */
package co.galvozo.buckleup.profile.support;

public interface SupportView {

    void initUI();
    void setWebViewClient(String url);
    void initDI();
}
