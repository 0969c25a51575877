/*
 * Holds a subscription id with its phone number as an immutable value that can travel in a Parcel;
 * CREATOR rebuilds it from the same field stream writeToParcel produces.
 */
package com.xiaomi.phonenum.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PlainPhoneNumber implements Parcelable {
    public final int subId;
    public final String phoneNumber;

    protected PlainPhoneNumber(Parcel in) {
        // Must mirror writeToParcel, int first and then string, or each field is read from the
        // wrong position in the stream.
        subId = in.readInt();
        phoneNumber = in.readString();
    }

    public static final Creator<PlainPhoneNumber> CREATOR = new Creator<PlainPhoneNumber>() {
        @Override
        public PlainPhoneNumber createFromParcel(Parcel in) {
            return new PlainPhoneNumber(in);
        }

        @Override
        public PlainPhoneNumber[] newArray(int size) {
            return new PlainPhoneNumber[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(subId);
        dest.writeString(phoneNumber);
    }
}
