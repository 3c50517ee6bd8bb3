// Plain stand-in for the Instagram login helper (com.example.idk.objects): one Instagram media item and
// its image URLs.
package com.example.idk.objects;

public class IGMedia {

    private final Images images;

    public IGMedia(String lowResolutionUrl) {
        images = new Images(new Image(lowResolutionUrl));
    }

    public Images getImages() {
        return images;
    }

    public static class Images {
        private final Image lowResolution;

        Images(Image lowResolution) {
            this.lowResolution = lowResolution;
        }

        public Image getLowResolution() {
            return lowResolution;
        }
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
