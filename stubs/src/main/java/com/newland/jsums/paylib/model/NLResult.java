// Stand-in for the Newland paylib SDK's NLResult: the payment app's answer, in the result intent's "result" extra.
package com.newland.jsums.paylib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NLResult implements Parcelable {
    private final int resultCode;
    private final Serializable data;

    public NLResult(int resultCode, Serializable data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeSerializable(data);
    }

    public static final Creator<NLResult> CREATOR = new Creator<NLResult>() {
        @Override
        public NLResult createFromParcel(Parcel in) {
            return new NLResult(in.readInt(), in.readSerializable());
        }

        @Override
        public NLResult[] newArray(int size) {
            return new NLResult[size];
        }
    };
}
