// Plain stand-in for Google Play services on the device (the Nearby, Location and Places APIs that
// GoogleApiClient.Builder.addApi takes): used with the real GoogleApiClient, each API's client needs Play
// services, which this device lacks, so connecting reports the device's availability error (or
// API_UNAVAILABLE where Play services answer but hold no such API) to onConnectionFailed.
package com.google.android.gms.standin;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public final class UnavailableApi {

    private UnavailableApi() {
    }

    public static Api<Api.ApiOptions.NoOptions> create(String name) {
        return new Api<>(name, new Api.AbstractClientBuilder<Client, Api.ApiOptions.NoOptions>() {
            @Override
            public Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                      GoogleApiClient.ConnectionCallbacks callbacks,
                                      GoogleApiClient.OnConnectionFailedListener listener) {
                // Settings, options and both listeners are ignored; connection results go only
                // through the callbacks passed to connect.
                return new Client(context);
            }
        }, new Api.ClientKey<Client>());
    }

    static final class Client implements Api.Client {
        private final Context context;

        Client(Context context) {
            this.context = context;
        }

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            int availability = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
            // Nothing is bound. The result is GoogleApiAvailabilityLight's code when Play services
            // is missing or unusable, else API_UNAVAILABLE, so connect never ends in SUCCESS.
            callbacks.onReportServiceBinding(new ConnectionResult(
                    availability != ConnectionResult.SUCCESS ? availability : ConnectionResult.API_UNAVAILABLE));
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            // With no session to end, sign-out completes at once.
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return true;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            // No service is ever bound, so there is no broker binder to give.
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE;
        }

        @Override
        public int getMinApkVersion() {
            return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
