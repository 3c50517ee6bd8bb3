/*
 * Fragment that asks the user for an email address for a commuter campaign, with a skip button, a
 * rules text with clickable links and a looping animation. onCreateView binds the views, injects
 * the presenter, registers this fragment with it and then wires the UI. The proceed button checks
 * network access and hands control to the presenter. proceedWhatsNew validates the typed address
 * and passes it, with the default shared preferences, to the presenter. goToMap records the
 * campaign choice in preferences and replaces the host activity with the map screen.
 */
package co.galvozo.buckleup.whatsnew.extensions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.whatsnew.DaggerWhatsNewComponent;
import co.galvozo.buckleup.di.whatsnew.WhatsNewModule;
import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.util.util.NetworkUtils;
import co.galvozo.buckleup.whatsnew.WhatsNewPresenter;
import co.galvozo.buckleup.whatsnew.WhatsNewView;

import com.airbnb.lottie.LottieAnimationView;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

import timber.log.Timber;

public class CommuterCampaign extends Fragment implements CommuterCampaignView {

    @BindView(R.id.proceed)
    Button proceed;
    @BindView(R.id.editEmail)
    EditText email;
    @BindView(R.id.skipbtn)
    Button skipBtn;
    @BindView(R.id.rules)
    TextView rules;
    @BindView(R.id.imageView3)
    LottieAnimationView lottieAnimationView;
    @Inject
    WhatsNewPresenter whatsNewPresenter;

    private Unbinder unbinder;
    private LayoutInflater inflater;

    /**
     * Taken from the arguments under the key userEmail. It is null when there are no arguments or
     * no such key, and it is prefilled only if it passes isValidEmail.
     */
    private String storedEmail;

    /**
     * Preference key and value that goToMap stores when the user continues from this screen.
     */
    public static final String CAMPAIGNINFO = "campaigninfo";
    public static final String COMMUTERS_CLUB = "none";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.layout_fragment_commuters, container, false);
        if (getArguments() != null) {
            storedEmail = getArguments().getString("userEmail");
        }
        // Views must be bound before initUI touches them. initDI must run before initPresenter,
        // because whatsNewPresenter stays null until injection.
        unbinder = ButterKnife.bind(this, rootView);
        this.inflater = inflater;
        Timber.d("BindView initialize");
        initDI();
        initPresenter();
        initUI();
        return rootView;
    }

    @Override
    public void initDI() {
        // The host activity must implement WhatsNewView, or the cast throws ClassCastException. A
        // null activity passes the cast and reaches the module as null.
        DaggerWhatsNewComponent.builder()
                .whatsNewModule(new WhatsNewModule((WhatsNewView) getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void initUI() {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (storedEmail != null && isValidEmail(storedEmail)) {
            email.setText(storedEmail);
        }

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline taps show an error toast and never reach the presenter. Taps after the
                // fragment is detached are ignored.
                if (getActivity() != null) {
                    if (NetworkUtils.isNetAvailable(getActivity()))
                        whatsNewPresenter.proceedWhatsNew();
                    else
                        Toasty.error(getActivity(), "No internet connection!").show();
                }
            }
        });

        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                whatsNewPresenter.proceedSkipping();
            }
        });

        // API 24 and later use the two-argument Html.fromHtml and older versions the one-argument
        // form. Links are made clickable the same way in both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rules.setText(Html.fromHtml(getString(R.string.rules_competition), Html.FROM_HTML_MODE_LEGACY));
            rules.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            rules.setText(Html.fromHtml(getString(R.string.rules_competition)));
            rules.setMovementMethod(LinkMovementMethod.getInstance());
        }

        lottieAnimationView.setAnimation("campaign.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void initPresenter() {
        whatsNewPresenter.setCommuterCampaignView(this);
    }

    @Override
    public void showErrorToUser() {
        if (getActivity() != null)
            Toasty.error(getActivity(), "This email has been already used!").show();
    }

    @Override
    public void showToastNetworkError() {
        if (getActivity() != null)
            Toasty.error(getActivity(), "No internet connection, try again.").show();
    }

    @Override
    public void proceedWhatsNew() {
        if (getActivity() != null) {
            if (!email.getText().toString().isEmpty()) {
                if (isValidEmail(email.getText().toString())) {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    whatsNewPresenter.workForMailChimp(sharedPreferences ,email.getText().toString());
                } else {
                    email.setError("Invalid email!");
                }
            } else {
                email.setError("Enter email!");
            }
        }
    }

    @Override
    public void goToMap() {
        if (getActivity() != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            // commit writes synchronously, so the value is already stored when the map activity
            // starts and this one finishes.
            editor.putString(CAMPAIGNINFO, COMMUTERS_CLUB);
            editor.commit();

            startActivity(new Intent(getActivity(), MapActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
