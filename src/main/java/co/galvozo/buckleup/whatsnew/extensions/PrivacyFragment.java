/*
 * Fragment for a privacy-policy step, showing policy text with clickable links, a consent checkbox
 * and a proceed button. onCreateView binds the views, injects the presenter, registers this
 * fragment with it and wires the UI, ending with a logged-in check through the presenter. The
 * proceed button calls the presenter's proceedGDPR. This fragment's proceedGDPR requires the
 * checkbox to be ticked while it is visible, and initUIUserLoggedIn hides it. In this fragment,
 * only showToastNetworkError makes a disabled proceed button clickable again.
 */
package co.galvozo.buckleup.whatsnew.extensions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.whatsnew.DaggerWhatsNewComponent;
import co.galvozo.buckleup.di.whatsnew.WhatsNewModule;
import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.signup.FacebookLoginActivity;
import co.galvozo.buckleup.whatsnew.WhatsNewPresenter;
import co.galvozo.buckleup.whatsnew.WhatsNewView;

import javax.inject.Inject;

import timber.log.Timber;

public class PrivacyFragment extends Fragment implements PrivacyView {

    @BindView(R.id.proceed)
    Button proceed;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.textView7)
    TextView privacyPolicy;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.privacyPolicySubTitle)
    TextView privacyPolicySubTitle;
    @Inject
    WhatsNewPresenter whatsNewPresenter;

    private Unbinder unbinder;
    /**
     * Kept from onCreateView so showAlertDialogMsgGDPR can inflate the dialog layout. It stays
     * null until the view is created.
     */
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.layout_fragment_privacy, container, false);
        // Binding comes first because initUI and the callbacks use the views. The presenter field
        // is null until initDI has run.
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
        DaggerWhatsNewComponent.builder()
                .whatsNewModule(new WhatsNewModule((WhatsNewView) getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void initUI() {
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                whatsNewPresenter.proceedGDPR();
            }
        });
        // Both link texts are routed through the presenter. The logged-in check comes last, after
        // the button and links are set up.
        whatsNewPresenter.initLink(privacyPolicySubTitle, getString(R.string.privacy_policy_sub_title));
        whatsNewPresenter.initLink(checkBox, getString(R.string.web_text_privacy_checkbox));

        whatsNewPresenter.checkUserLoggedIn();
    }

    @Override
    public void initLink(View view, String text) {
        Spanned spanned;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(text);
        }

        // A null view is ignored. CheckBox is tested first even though it is itself a TextView,
        // and any other view type gets nothing.
        if (view != null) {
            if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setText(spanned);
                checkBox.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setText(spanned);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override
    public void proceedGDPR() {
        // Checkbox visibility stands for the login state, since initUIUserLoggedIn hides it. If it
        // is visible and unticked, the dialog is shown and the button stays clickable.
        if (checkBox.getVisibility() == View.VISIBLE) { //user not logged in
            if (checkBox.isChecked()) {
                // Disabling the button blocks repeat taps while the presenter continues.
                proceed.setClickable(false);
                whatsNewPresenter.continueAfterCheck();
            }
            else {
                whatsNewPresenter.showAlertDialogMsgGDPR();
            }
        }
        else { //user logged in
            proceed.setClickable(false);
            whatsNewPresenter.continueAfterCheck();
        }
    }

    @Override
    public void showAlertDialogMsgGDPR() {
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialog));

        // Inflated without a parent because the dialog hosts the view. inflater is null if this
        // runs before onCreateView.
        View alertLayout = inflater.inflate(R.layout.add_interest_dialog_text, null);
        builder.setView(alertLayout);

        TextView deleteAccountTextViewInfo = alertLayout.findViewById(R.id.deleteAccountTextViewInfo);
        deleteAccountTextViewInfo.setText(R.string.privacy_policy_update_screen);

        builder.setTitle("Privacy Policy");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            // The handler is empty, so Ok only dismisses the dialog.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Both navigation methods start the next screen and finish the host activity. They do nothing
     * once the fragment is detached.
     */
    @Override
    public void goToFacebook() {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), FacebookLoginActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initPresenter() {
        whatsNewPresenter.setPrivacyView(this);
    }

    @Override
    public void goToMap() {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), MapActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public void showToastNetworkError() {
        Toast.makeText(getContext(), "No internet connection, try again.", Toast.LENGTH_SHORT).show();
        // Restores the button that proceedGDPR disabled, so the user can retry.
        proceed.setClickable(true);
    }

    @Override
    public void initUIUserLoggedIn(String username) {
        // Replaces the heading with a greeting and hides the explanatory text and the checkbox.
        // Hiding the checkbox switches proceedGDPR to its logged-in branch.
        privacyPolicy.setText("Hey " + username);
        textView6.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
    }
}
