/*
 * Shows a travel data provider's web page in a WebView under a toolbar. onCreate reads the
 * provider name from the launching intent, and initUI binds the views, titles the toolbar, logs an
 * analytics event and picks the page from that name. Back presses step back through the page
 * history first, and the view bindings are released in onDestroy.
 */
package co.galvozo.buckleup.trip;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

public class PoweredByActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.poweredBy)
    WebView powered;

    private Unbinder unbinder;
    private Intent intent;
    private String providerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trip_poweredby);

        intent = getIntent();
        // Null when the intent has no such extra; initUI then loads no page and keeps the default
        // title.
        providerName = intent.getStringExtra("providerName");
        initUI();
    }

    public void initUI() {
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app; cached copies are used when present, else the network.
        powered.setWebViewClient(new WebViewClient());
        powered.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        if (providerName != null) {
            getSupportActionBar().setTitle(providerName);

            // Case-sensitive check: a name containing STATS opens one provider's home page, and
            // any other non-null name opens the other one.
            if (providerName.contains("STATS")) {
                pushAnalytics("tripOpenFlightStats");
                powered.loadUrl("http://www.flightstats.com/go/Home/home.do");
            }
            else {
                pushAnalytics("tripOpenWorldMate");
                powered.loadUrl("https://www.worldmatelive.com/");
            }
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void pushAnalytics(String key) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics.getInstance(this).logEvent(key, null);
    }

    @Override
    public void onBackPressed() {
        if (powered.canGoBack()) {
            powered.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar's up arrow closes the screen; the event still goes to super, and its
            // result is returned.
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
