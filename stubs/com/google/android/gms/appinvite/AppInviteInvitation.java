// Plain stand-in for Google Play services App Invites (com.google.android.gms.appinvite): the invite
// screen of Play services isn't on this device, so the intent shares the invitation as plain text through
// the apps that can send it. Play services would return the ids of the invitations it sent; sharing gives
// none.
package com.google.android.gms.appinvite;

import android.content.Intent;

public final class AppInviteInvitation {

    private static final String EXTRA_INVITATION_IDS = "invitation_ids";

    private AppInviteInvitation() {
    }

    public static String[] getInvitationIds(int resultCode, Intent data) {
        String[] ids = data == null ? null : data.getStringArrayExtra(EXTRA_INVITATION_IDS);
        return ids != null ? ids : new String[0];
    }

    public static final class IntentBuilder {
        private final CharSequence title;
        private CharSequence message;
        private CharSequence callToActionText;

        public IntentBuilder(CharSequence title) {
            this.title = title;
        }

        public IntentBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public IntentBuilder setCallToActionText(CharSequence callToActionText) {
            this.callToActionText = callToActionText;
            return this;
        }

        public Intent build() {
            String text = callToActionText == null ? String.valueOf(message) : message + "\n" + callToActionText;
            return new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, text);
        }
    }
}
