package co.galvozo.buckleup.models.responses.os.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The temporary id of a pre-registration (the same fields as PreRegister). It is Parcelable so
 * that sign-in can hand it to onboarding in an Intent extra.
 */
public class PreRegisterToken extends PreRegister implements Parcelable {

    public PreRegisterToken(boolean success, String tempId) {
        setSuccess(success);
        setTempId(tempId);
    }

    protected PreRegisterToken(Parcel in) {
        this(in.readByte() != 0, in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSuccess() ? 1 : 0));
        dest.writeString(getTempId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreRegisterToken> CREATOR = new Creator<PreRegisterToken>() {
        @Override
        public PreRegisterToken createFromParcel(Parcel in) {
            return new PreRegisterToken(in);
        }

        @Override
        public PreRegisterToken[] newArray(int size) {
            return new PreRegisterToken[size];
        }
    };
}
