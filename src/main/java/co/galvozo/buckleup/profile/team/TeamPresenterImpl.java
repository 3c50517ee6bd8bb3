/*
 * Tells the team view which address to load, and clears its view reference on destroy.
 */
package co.galvozo.buckleup.profile.team;

import javax.inject.Inject;

public class TeamPresenterImpl implements TeamPresenter {

    private static final String BASE = "https://company.example/#team";

    @Inject
    TeamView teamView;

    @Inject
    public TeamPresenterImpl(TeamView teamView) {
        this.teamView = teamView;
    }

    @Override
    public void onDestroy() {
        // setWebViewClient dereferences teamView, so it must not run after this.
        teamView = null;
    }

    @Override
    public void setWebViewClient() {
        teamView.setWebViewClient(BASE);
    }
}
