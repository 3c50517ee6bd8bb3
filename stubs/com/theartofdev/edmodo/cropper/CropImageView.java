// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): the crop options the app names.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    private CropImageView() {
    }

    public enum CropShape {
        RECTANGLE
    }

    public enum Guidelines {
        ON
    }
}
