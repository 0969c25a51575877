/*
 * Carries six int fields and flattens them into a Parcel as six consecutive ints with no tags or
 * length. CREATOR rebuilds an instance by reading them back in the same order.
 */
package com.cysara.wwandbreceiver;

import android.os.Parcel;
import android.os.Parcelable;

public final class BSInfo implements Parcelable {
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;
    public int psc;
    public int arfcn;

    public BSInfo() {
    }

    /**
     * Order must mirror writeToParcel exactly. Nothing marks field boundaries, so swapping two
     * reads would silently move values; for example, lac would receive the int written for cid.
     */
    public void readFromParcel(Parcel _aidl_parcel) {
        this.mcc = _aidl_parcel.readInt();
        this.mnc = _aidl_parcel.readInt();
        this.lac = _aidl_parcel.readInt();
        this.cid =  _aidl_parcel.readInt();
        this.psc =  _aidl_parcel.readInt();
        this.arfcn = _aidl_parcel.readInt();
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

    public static final Parcelable.Creator<BSInfo> CREATOR =
            new Parcelable.Creator<BSInfo>() {
                @Override
                public BSInfo createFromParcel(Parcel parcel) {
                    return new BSInfo(parcel);
                }

                @Override
                public BSInfo[] newArray(int length) {
                    return new BSInfo[length];
                }
    };

    /**
     * Reached only through CREATOR, which hands in a Parcel positioned at this object's first int.
     */
    private BSInfo(Parcel parcel) {
        readFromParcel(parcel);
    }
}
