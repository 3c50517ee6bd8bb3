/*
 * Scans a barcode full screen with ZXingScannerView and reads a carrier, a flight number and a day
 * of the year from fixed character offsets of the decoded text. The day of the year becomes a day,
 * a 1-based month and a year in the current year, and these go to the injected ScanCodePresenter
 * to add a trip. The camera runs only between onResume and onPause. A failed read or parse logs
 * "tripAddScanFailedWrongBarcode" and closes the screen, and the presenter later calls back either
 * goToTheAddedTrip, which opens TripDetailsActivity, or finishActivity.
 */
package co.galvozo.buckleup.trip.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import co.galvozo.buckleup.di.trip.scan.DaggerScanComponent;
import co.galvozo.buckleup.di.trip.scan.ScanModule;
import co.galvozo.buckleup.trip.detail.TripDetailsActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.Result;

import java.util.Calendar;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import timber.log.Timber;

public class ScanCode extends Activity implements ScanCodeView, ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;
    /**
     * Kept as fields, so a value set by an earlier scan stays set if a later text is too short to
     * refill it.
     */
    private String carrier;
    private String flight;
    private String dayOfTheYear;
    @Inject
    ScanCodePresenter scanCodePresenter;


    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
        // Injection runs after the content view is set and fills scanCodePresenter, which
        // onDestroy dereferences.
        initDI();
    }

    @Override
    public void initDI() {
        DaggerScanComponent.builder()
                .scanModule(new ScanModule(ScanCode.this))
                .build()
                .inject(ScanCode.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts so that each decoded result reaches
        // handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        Timber.v("Scan Code " + rawResult.getText());
        Timber.v("Scan Second " + rawResult.getBarcodeFormat().toString());
        // Boarding pass fields: carrier, flight number and day of the year at fixed offsets
        if(rawResult.getText().length()>38) {
            // Takes the characters at indexes 36 to 38, which needs a length of at least 39, hence
            // the check against 38.
            carrier = rawResult.getText().substring(36, 39);
        }
        if(rawResult.getText().length()>43) {
            // Flight number is 5 characters, taken only when the text is longer than 43.
            flight = rawResult.getText().substring(39, 44);
        }
        if(rawResult.getText().length()>47) {
            // Day of year is 3 characters, taken only when the text is longer than 47.
            dayOfTheYear = rawResult.getText().substring(44, 47);
        }
        // A null field falls through to the failure branch; if all are set but any one is empty,
        // nothing happens and the scanner stays open.
        if(carrier!=null && flight!=null && dayOfTheYear!=null) {
            if (carrier.isEmpty() || flight.isEmpty() || dayOfTheYear.isEmpty()) {
            } else {



                // Calendar starts at the current date, so setting DAY_OF_YEAR keeps the current
                // year: "045" parses to 45, which gives February 14, so day is 14 and MONTH is 1.
                Calendar c = Calendar.getInstance();
                try {
                    c.set(Calendar.DAY_OF_YEAR, Integer.parseInt(dayOfTheYear.trim()));
                } catch (NumberFormatException e) {
                    pushAnalytics("tripAddScanFailedWrongBarcode");
                    finish();
                    return;
                }
                int day = c.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based, so the presenter is passed month + 1, giving 2 for
                // February.
                int month = c.get(Calendar.MONTH);
                int year = c.get(Calendar.YEAR);
                Timber.d("TODAY: " + day + (month + 1) + year);

                Timber.d("Carrier " + carrier);
                Timber.d("Flight " + flight);
                // Without an injected presenter the scan is dropped with no request and no
                // analytics.
                if (scanCodePresenter != null) {
                    scanCodePresenter.makeRequestForAddTrip(carrier.trim(), flight.trim(), day, month + 1, year);
                }
            }
        } else {
            String tripAddScanFailedWrongBarcode = "tripAddScanFailedWrongBarcode";
            pushAnalytics(tripAddScanFailedWrongBarcode);
            finish();
        }
        Timber.v("Scan " + carrier + flight);

    }

    @Override
    public void goToTheAddedTrip(String tripId) {
        String tripAddScanSuccess = "tripAddScanSuccess";
        pushAnalytics(tripAddScanSuccess);
        Intent goToTrip = new Intent(this, TripDetailsActivity.class);
        goToTrip.putExtra("TRIP_ID",tripId);
        startActivity(goToTrip);
        finish();
    }

    @Override
    public void pushAnalytics(String message) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics.getInstance(this).logEvent(message, null);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the screen is gone.
        scanCodePresenter.onDestroy();
    }
}
