/*
 * Screen with three image buttons that start adding a trip: scanning a ticket behind a camera
 * permission check, typing trip details, or mailing the ticket. onCreateView binds the views,
 * injects a TripPresenter through a component built on the host activity, registers itself with
 * that presenter and then wires the buttons. Each click is handed to the presenter and logs an
 * analytics event. Because the presenter holds this fragment as its AddTripView, the permission
 * check, the screen launches and the email action are calls it can make back into this fragment.
 */
package co.galvozo.buckleup.trip;

import android.Manifest;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.trip.trip.DaggerTripComponent;
import co.galvozo.buckleup.di.trip.trip.TripModule;
import co.galvozo.buckleup.trip.add.TripAddActivity;
import co.galvozo.buckleup.trip.scan.ScanCode;
import co.galvozo.buckleup.trip.trip.TripPresenter;
import co.galvozo.buckleup.trip.trip.TripView;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import timber.log.Timber;

public class FragmentAddTrip extends Fragment implements co.galvozo.buckleup.trip.AddTripView {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to pick
     * out the camera request.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 2;

    @BindView(R.id.button_scan_my_ticket)
    ImageView buttonScanMyTicket;

    @BindView(R.id.button_enter_trip_details)
    ImageView buttonEnterTripDetails;

    @BindView(R.id.button_send_the_ticket)
    ImageView buttonSendTicket;

    /**
     * Filled by initDI and null until then, so anything that uses it must run after that call.
     */
    @Inject
    TripPresenter tripPresenter;
    private Unbinder unbinder;

    public FragmentAddTrip() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewGroup fragmentView = (ViewGroup) inflater.inflate(
                R.layout.layout_fragment_addtrip, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // Order matters: views are bound first, initDI must fill tripPresenter before
        // initPresenter registers with it, and initUI needs both the bound buttons and the
        // presenter.
        initDI();
        initPresenter();
        initUI();
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void initUI() {
        // The scan click asks the presenter to check the camera permission rather than opening the
        // scanner directly; each click logs its own event name after delegating.
        buttonScanMyTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tripPresenter.checkCameraPermission();
                pushAnalytics("tripScanTicketClick");
            }
        });

        buttonEnterTripDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tripPresenter.startEnterTripDetailsActivity();
                pushAnalytics("tripAddTripClick");
            }
        });

        buttonSendTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tripPresenter.startEmailIntent();
                pushAnalytics("tripSendTicketClick");
            }
        });
    }

    @Override
    public void initDI() {
        // Builds a new trip component on each call, with a TripModule on the host activity; the
        // cast requires that activity to implement TripView, else it throws ClassCastException.
        DaggerTripComponent.builder()
                .tripModule(new TripModule((TripView) getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void initPresenter() {
        tripPresenter.setAddTripView(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only the camera request is handled here. A denial or an empty result array (an
        // interrupted request) does nothing, so the scanner opens only on an explicit grant.
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanTicketActivity();
                Timber.d("camera permission granted");
            }
        }
    }

    @Override
    public void checkCameraPermission() {
        if (PermissionChecker.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.CAMERA)
                != PermissionChecker.PERMISSION_GRANTED) {
            // Runtime permission requests exist from API 23 on; below that, a missing permission
            // leaves the click with no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        PERMISSION_REQUEST_CAMERA);
            }
        } else {
            startScanTicketActivity();
        }
    }

    @Override
    public void startScanTicketActivity() {
        Intent intent = new Intent(getActivity(), ScanCode.class);

        startActivity(intent);
    }

    @Override
    public void startEnterTripDetailsActivity() {
        Intent intent = new Intent(getActivity(), TripAddActivity.class);

        startActivity(intent);
    }

    @Override
    public void startEmailIntent() {
        // The address goes onto the clipboard because the chooser below opens an email app's main
        // screen, where no recipient is filled in.
        pushAnalytics("tripEmailChose");
        // copy email into a clipboard on device
        // open user Email client
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", "contact@mailbox.example");
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Address copied to the clipboard", Toast.LENGTH_SHORT).show();
        // ACTION_MAIN with CATEGORY_APP_EMAIL launches an email app itself rather than a compose
        // screen, and the chooser lets the user pick which app.
        Intent emailIntent = new Intent(Intent.ACTION_MAIN);
        emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL);

        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    @Override
    public void pushAnalytics(String eventName) {
        // Fetches the FirebaseAnalytics instance on every call and logs the event with no
        // parameters; getActivity() is used as the context, so this needs the fragment to be
        // attached.
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.logEvent(eventName, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound buttons to null; onCreateView binds them again if the view is
        // recreated.
        unbinder.unbind();
    }
}
