/*
 * Bundles a Location, a BSInfo and an int tag into one Parcelable so the three travel together
 * through a Parcel. writeToParcel and readFromParcel must agree on field order. Each nullable
 * object is preceded by a presence byte so that null survives the round trip.
 */
package com.cysara.wwandbprovider;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.cysara.wwandbreceiver.BSInfo;

public final class BSObsLocationData implements Parcelable {
    public Location location;
    public BSInfo bsInfo;
    public int tag;

    public BSObsLocationData() {
    }

    /**
     * Reads in write order: flag then Location, flag then BSInfo, then tag. Any flag other than 1
     * yields null and reads no object data for that field.
     */
    public void readFromParcel(Parcel _aidl_parcel) {
        byte _aidl_tmpByte;
        _aidl_tmpByte = _aidl_parcel.readByte();
        this.location = (_aidl_tmpByte == 1)? Location.CREATOR.createFromParcel(_aidl_parcel) : null;
        _aidl_tmpByte = _aidl_parcel.readByte();
        this.bsInfo = (_aidl_tmpByte == 1)? BSInfo.CREATOR.createFromParcel(_aidl_parcel) : null;
        this.tag = _aidl_parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
//非空标记：1 表示后面跟着数据，0 表示为空
        _aidl_parcel.writeByte((byte) ((location != null)? 1 : 0));
        if (location != null) {
            location.writeToParcel(_aidl_parcel, _aidl_flag);
        }
//非空标记：1 表示后面跟着数据，0 表示为空
        _aidl_parcel.writeByte((byte) ((bsInfo == null)? 0 : 1));
        if (bsInfo != null) {
            bsInfo.writeToParcel(_aidl_parcel, _aidl_flag);
        }
        // Written last and with no flag, since an int cannot be null.
        _aidl_parcel.writeInt(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BSObsLocationData> CREATOR =
            new Parcelable.Creator<BSObsLocationData>() {
                @Override
                public BSObsLocationData createFromParcel(Parcel parcel) {
                    return new BSObsLocationData(parcel);
                }

                @Override
                public BSObsLocationData[] newArray(int length) {
                    return new BSObsLocationData[length];
                }
    };

    /**
     * Shares readFromParcel with CREATOR so parsing has a single definition.
     */
    private BSObsLocationData(Parcel parcel) {
        readFromParcel(parcel);
    }
}
