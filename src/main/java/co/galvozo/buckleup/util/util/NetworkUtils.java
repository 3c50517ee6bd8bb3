package co.galvozo.buckleup.util.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Network state and the app's running screens.
 */
public class NetworkUtils {

    /**
     * Whether the device has a connected network.
     */
    public static boolean isNetAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Whether the activity on top of the app's current task is the given one. component is a
     * ComponentName.toString(), e.g. "ComponentInfo{co.galvozo.buckleup/co.galvozo.buckleup.match.match.MatchActivity}".
     */
    public static boolean isActivityRunning(Context context, String component) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && tasks.get(0).topActivity.toString().equals(component);
    }

    /**
     * Switches Wi-Fi on if it is off.
     */
    public static void startWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }
}
