/*
 * Contract the team screen uses to load its page and to release its view.
 */
package co.galvozo.buckleup.profile.team;

public interface TeamPresenter {

    void setWebViewClient();

    void onDestroy();
}
