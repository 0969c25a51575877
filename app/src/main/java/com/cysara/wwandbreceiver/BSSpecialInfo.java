/*
 * Holds the same six int fields as BSInfo and parcels them the same way, as six ints in
 * declaration order, so the two types share one wire layout. The no-arg constructor leaves every
 * field at zero, while the private one fills the fields from a Parcel.
 */
package com.cysara.wwandbreceiver;

import android.os.Parcel;
import android.os.Parcelable;

public final class BSSpecialInfo implements Parcelable{
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;
    public int psc;
    public int arfcn;

    public BSSpecialInfo() {
    }

    /**
     * Each readInt advances the Parcel by one int, so this sequence consumes exactly what
     * writeToParcel produced and no more.
     */
    public void readFromParcel(Parcel _aidl_parcel) {
        mcc = _aidl_parcel.readInt();
        mnc = _aidl_parcel.readInt();
        lac = _aidl_parcel.readInt();
        cid = _aidl_parcel.readInt();
        psc = _aidl_parcel.readInt();
        arfcn = _aidl_parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
        _aidl_parcel.writeInt(mcc);
        _aidl_parcel.writeInt(mnc);
        _aidl_parcel.writeInt(lac);
        _aidl_parcel.writeInt(cid);
        _aidl_parcel.writeInt(psc);
        _aidl_parcel.writeInt(arfcn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BSSpecialInfo> CREATOR =
            new Parcelable.Creator<BSSpecialInfo>() {
                @Override
                public BSSpecialInfo createFromParcel(Parcel parcel) {
                    return new BSSpecialInfo(parcel);
                }

                @Override
                public BSSpecialInfo[] newArray(int length) {
                    return new BSSpecialInfo[length];
                }
            };

    /**
     * Private, so code outside the class obtains parceled instances through CREATOR.
     */
    private BSSpecialInfo(Parcel parcel) {
        readFromParcel(parcel);
    }
}
