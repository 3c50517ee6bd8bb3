/*
 * Shows the terms and conditions page in a toolbar screen. The layout is set, the presenter is
 * injected through a Dagger component built from this view, and initUI then binds the views and
 * asks the presenter for the page. Its address is loaded when setWebViewClient(String) is called.
 * Up closes the screen and back walks the page history first.
 */
package co.galvozo.buckleup.profile.terms;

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
import co.galvozo.buckleup.di.profile.terms.DaggerTermsComponent;
import co.galvozo.buckleup.di.profile.terms.TermsModule;

import javax.inject.Inject;

/**
 * Shows the terms and conditions page in a WebView; the presenter supplies its address.
 */
public class TermsActivity extends AppCompatActivity implements TermsView {

    @Inject
    TermsPresenter termsPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webViewTerms)
    WebView webViewTerms;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_profile_terms);
        // initDI has to precede initUI, which calls termsPresenter; the field is null until
        // injection.
        initDI();
        initUI();
    }

    @Override
    public void initDI() {
        DaggerTermsComponent.builder()
                .termsModule(new TermsModule(this))
                .build().inject(this);
    }

    @Override
    public void initUI() {
        // Finds the toolbar and webViewTerms in the layout set just before.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the previous line, so it is not
        // null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        termsPresenter.setWebViewClient();
    }

    @Override
    public void setWebViewClient(String baseUrl) {
        // Links followed in the page stay inside this WebView because a client is set.
        webViewTerms.setWebViewClient(new WebViewClient());
        webViewTerms.loadUrl(baseUrl);
    }

    @Override
    public void onBackPressed() {
        // A page reached by a link is left first; the activity closes only when no earlier page
        // remains.
        if (webViewTerms.canGoBack()) {
            webViewTerms.goBack();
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
        termsPresenter.onDestroy();
    }
}
