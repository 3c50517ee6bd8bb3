/*
 * Shows a web page with a toolbar whose up arrow closes the screen. onCreate sets the layout,
 * injects the presenter through a Dagger component built around this view, then binds the views
 * and asks the presenter for the page. The address arrives through setWebViewClient(String), which
 * loads it. Back steps through the page history before leaving.
 */
package co.galvozo.buckleup.profile.support;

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
import co.galvozo.buckleup.di.profile.support.DaggerSupportProfileComponent;
import co.galvozo.buckleup.di.profile.support.SupportProfileModule;

import javax.inject.Inject;

/**
 * Shows the support page in a WebView; the presenter supplies its address.
 */
public class SupportActivity extends AppCompatActivity implements SupportView {

    @Inject
    SupportPresenter supportPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webViewSupport)
    WebView webViewSupport;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_profile_support);
        // Injection must come before initUI, which calls supportPresenter; the field stays null
        // until inject runs.
        initDI();
        initUI();
    }

    @Override
    public void initDI() {
        DaggerSupportProfileComponent.builder()
                .supportProfileModule(new SupportProfileModule(this))
                .build().inject(this);
    }

    @Override
    public void initUI() {
        // Needs the layout from onCreate, since bind looks up toolbar and webViewSupport in it.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        supportPresenter.setWebViewClient();
    }

    @Override
    public void setWebViewClient(String url) {
        // With a client set, links tapped in the page open inside this WebView rather than in a
        // separate browser app.
        webViewSupport.setWebViewClient(new WebViewClient());
        webViewSupport.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while the WebView has one, and closes the screen only at
        // the first page.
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
        // Releases the bound views before the presenter is told to finish.
        unbinder.unbind();
        supportPresenter.onDestroy();
    }
}
