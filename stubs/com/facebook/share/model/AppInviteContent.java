// Plain stand-in for the Facebook SDK (com.facebook.share.model): what a Facebook app invite links to.
package com.facebook.share.model;

/**
 * Unlike the SDK class, this stub has no getters, so the stored URLs cannot be read back.
 */
public class AppInviteContent {

    private final String applinkUrl;
    private final String previewImageUrl;

    private AppInviteContent(Builder builder) {
        applinkUrl = builder.applinkUrl;
        previewImageUrl = builder.previewImageUrl;
    }

    public static class Builder {
        private String applinkUrl;
        private String previewImageUrl;

        public Builder setApplinkUrl(String applinkUrl) {
            this.applinkUrl = applinkUrl;
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            this.previewImageUrl = previewImageUrl;
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent(this);
        }
    }
}
