// Plain stand-in for the Pinterest PDK (com.pinterest.android.pdk): a pin, Parcelable so the app can pass
// pins in an Intent.
package com.pinterest.android.pdk;

import android.os.Parcel;
import android.os.Parcelable;

public class PDKPin implements Parcelable {

    private final String imageUrl;

    public PDKPin(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
    }

    public static final Creator<PDKPin> CREATOR = new Creator<PDKPin>() {
        @Override
        public PDKPin createFromParcel(Parcel in) {
            return new PDKPin(in.readString());
        }

        @Override
        public PDKPin[] newArray(int size) {
            return new PDKPin[size];
        }
    };
}
