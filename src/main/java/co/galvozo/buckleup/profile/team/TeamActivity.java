/*
 * Shows the team web page in a toolbar screen. onCreate sets the layout, injects the presenter
 * with a Dagger component built from this view, then binds the views and asks the presenter for
 * the page, whose address comes in through setWebViewClient(String). Up closes the screen; back
 * walks the page history first.
 */
package co.galvozo.buckleup.profile.team;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.profile.team.DaggerTeamComponent;
import co.galvozo.buckleup.di.profile.team.TeamModule;

import javax.inject.Inject;

/**
 * Shows the team page in a WebView; the presenter supplies its address.
 */
public class TeamActivity extends AppCompatActivity implements TeamView {

    @Inject
    TeamPresenter teamPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webViewTeam)
    WebView webViewSupport;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_profile_team);
        // Must run before initUI, since initUI calls teamPresenter, which is null until injected.
        initDI();
        initUI();
    }

    @Override
    public void initDI() {
        DaggerTeamComponent.builder()
                .teamModule(new TeamModule(this))
                .build().inject(this);
    }

    @Override
    public void initUI() {
        // Relies on setContentView having run, so the toolbar and the WebView can be found.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Safe to dereference only because setSupportActionBar was called on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        teamPresenter.setWebViewClient();
    }

    @Override
    public void setWebViewClient(String url) {
        // A WebViewClient keeps followed links inside this WebView instead of handing them to a
        // browser app.
        webViewSupport.setWebViewClient(new WebViewClient());
        webViewSupport.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Pages visited inside the WebView are undone one by one before back leaves the activity.
        if (webViewSupport.canGoBack()) {
            webViewSupport.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The presenter is told of the end after the views are unbound.
        teamPresenter.onDestroy();
    }
}
