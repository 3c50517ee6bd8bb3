/*
 * Stand-in for Firebase Dynamic Links' DynamicLink builders (com.google.firebase:
 * firebase-dynamic-links, which needs Google Play services here). Without the link-shortening
 * service, the link built is the long form: https://<domain>/?link=<deep link> followed by one
 * query parameter per value set (apn, amv, afl, ibi, isi, ius, imv, ifl, utm_source, utm_medium,
 * utm_campaign, st, sd). As the service would, the task fails when the device has no connected network.
 */
package com.google.firebase.dynamiclinks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Merges the entries of each parameter object into one insertion-ordered map, and
 * buildShortDynamicLink writes that map as query parameters on an https link to the chosen domain,
 * with no service call.
 */
public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private String domain;

        Builder() {
        }

        public Builder setLink(Uri link) {
            parameters.put("link", link.toString());
            return this;
        }

        public Builder setDynamicLinkDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            parameters.putAll(androidParameters.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            parameters.putAll(iosParameters.parameters);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters googleAnalyticsParameters) {
            parameters.putAll(googleAnalyticsParameters.parameters);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            parameters.putAll(socialMetaTagParameters.parameters);
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (domain == null || !parameters.containsKey("link")) {
                return Tasks.forException(new IllegalArgumentException("A dynamic link needs a domain and a link"));
            }
            ConnectivityManager connectivity = (ConnectivityManager) FirebaseApp.getInstance().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                return Tasks.forException(new FirebaseNetworkException("No network connection"));
            }
            Uri.Builder uri = new Uri.Builder().scheme("https").authority(domain).path("/");
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                uri.appendQueryParameter(parameter.getKey(), parameter.getValue());
            }
            final Uri link = uri.build();
            // The task is already complete when returned, unlike Firebase, where it completes only
            // after the link service answers.
            return Tasks.<ShortDynamicLink>forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return link;
                }
            });
        }
    }

    public static final class AndroidParameters {
        final Map<String, String> parameters;

        AndroidParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder(String packageName) {
                parameters.put("apn", packageName);
            }

            public Builder setMinimumVersion(int minimumVersion) {
                parameters.put("amv", String.valueOf(minimumVersion));
                return this;
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                parameters.put("afl", fallbackUrl.toString());
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(parameters);
            }
        }
    }

    public static final class IosParameters {
        final Map<String, String> parameters;

        IosParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder(String bundleId) {
                parameters.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                parameters.put("isi", appStoreId);
                return this;
            }

            public Builder setCustomScheme(String customScheme) {
                parameters.put("ius", customScheme);
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                parameters.put("imv", minimumVersion);
                return this;
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                parameters.put("ifl", fallbackUrl.toString());
                return this;
            }

            public IosParameters build() {
                return new IosParameters(parameters);
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        final Map<String, String> parameters;

        GoogleAnalyticsParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder setSource(String source) {
                parameters.put("utm_source", source);
                return this;
            }

            public Builder setMedium(String medium) {
                parameters.put("utm_medium", medium);
                return this;
            }

            public Builder setCampaign(String campaign) {
                parameters.put("utm_campaign", campaign);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(parameters);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Map<String, String> parameters;

        SocialMetaTagParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder setTitle(String title) {
                parameters.put("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.put("sd", description);
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(parameters);
            }
        }
    }
}
