package co.galvozo.buckleup.whatsnew;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.whatsnew.DaggerWhatsNewComponent;
import co.galvozo.buckleup.di.whatsnew.WhatsNewModule;
import co.galvozo.buckleup.whatsnew.extensions.CommuterCampaign;
import co.galvozo.buckleup.whatsnew.extensions.PrivacyFragment;

import com.guardsquare.dexguard.runtime.detection.EmulatorDetector;

import javax.inject.Inject;

/**
 * Hosts the privacy consent page, or the commuter campaign page when the "EVENT" extra is set. The
 * extra carries the user's email, or "CLUB" when none is known; the campaign page gets it as
 * "userEmail" and prefills only a valid address.
 */
public class WhatsNewActivity extends AppCompatActivity implements WhatsNewView {

    public static final String EVENT = "EVENT";
    public static final String USER_EMAIL = "userEmail";

    @Inject
    WhatsNewPresenter whatsNewPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_whatsnew);
        securityCheck();
        initDI();
        // A recreated activity gets its page back from the fragment manager.
        if (savedInstanceState == null) {
            initUI();
        }
    }

    @Override
    public void securityCheck() {
        if (EmulatorDetector.isRunningInEmulator(this) != 0) {
            Toast.makeText(this, "Application is running on emulator, please stop or you will be banned!", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void initDI() {
        DaggerWhatsNewComponent.builder()
                .whatsNewModule(new WhatsNewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initUI() {
        handleIncomingData(getIntent().getStringExtra(EVENT));
    }

    @Override
    public void handleIncomingData(String whatsNewPage) {
        Fragment page;
        if (whatsNewPage == null) {
            page = new PrivacyFragment();
        } else {
            page = new CommuterCampaign();
            Bundle arguments = new Bundle();
            arguments.putString(USER_EMAIL, whatsNewPage);
            page.setArguments(arguments);
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.contentFramePages, page)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        whatsNewPresenter.onDestroy();
    }
}
