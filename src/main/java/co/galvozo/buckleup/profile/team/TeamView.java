/*
 * Operations the team screen exposes; the presenter passes the page address to setWebViewClient.
 */
package co.galvozo.buckleup.profile.team;

public interface TeamView {

    void initUI();
    void setWebViewClient(String url);
    void initDI();
}
