/*
 * Carries the result of an IoT command for one button: a button id, an int code, an error type and
 * a toast text. Gson maps the JSON keys button_id and error_type through @SerializedName and fills
 * code and toast by field name. Through Parcelable, an instance can be flattened into a Parcel and
 * rebuilt, with the four fields written and read in one fixed order.
 */
package com.xiaomi.zalneza.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class IotResult implements Parcelable{
    /**
     * Android rebuilds instances through this field when unparceling; newArray only allocates an
     * array of the given size with every slot null.
     */
    public static final Creator<IotResult> CREATOR = new Creator<IotResult>() {
        @Override
        public IotResult createFromParcel(Parcel in) {
            return new IotResult(in);
        }

        @Override
        public IotResult[] newArray(int size) {
            return new IotResult[size];
        }
    };

    /**
     * Code values named for success, failure and timeout; nothing in this class checks that code
     * holds one of them.
     */
    public static final int IOT_EXE_CODE_SUCCESS = 200;
    public static final int IOT_EXE_CODE_FAILED = 400;
    public static final int IOT_EXE_CODE_TIMEOUT = 600;

    @SerializedName("button_id")
    private String buttonId;
    private int code;
    @SerializedName("error_type")
    private String errorType;
    private String toast;

    public IotResult(String buttonId, int code, String errorType, String toast) {
        this.buttonId = buttonId;
        this.code = code;
        this.errorType = errorType;
        this.toast = toast;
    }

    /**
     * Zero means the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is buttonId, code, errorType, toast, and the Parcel constructor reads in
        // that same order; adding or reordering a field means changing both, or values land in the
        // wrong fields.
        dest.writeString(buttonId);
        dest.writeInt(code);
        dest.writeString(errorType);
        dest.writeString(toast);
    }

    protected IotResult(Parcel in) {
        buttonId = in.readString();
        code = in.readInt();
        errorType = in.readString();
        toast = in.readString();
    }

    public String getButtonId() {
        return buttonId;
    }

    public int getCode() {
        return code;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getToast() {
        return toast;
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    @Override
    public String toString() {
        return "IotResult{" +
                "buttonId='" + buttonId + '\'' +
                ", code=" + code +
                ", errorType='" + errorType + '\'' +
                ", toast='" + toast + '\'' +
                '}';
    }
}
