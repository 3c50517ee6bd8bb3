package co.galvozo.buckleup;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * The app's process. On a phone firebase-common's FirebaseInitProvider (declared in the manifest)
 * initialises the default FirebaseApp before the first screen; Robolectric installs no manifest
 * providers, so the process start does the same here. On a phone the call finds the app already
 * initialised and returns it.
 */
public class BuckleUpApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
