package com.bytedance.keva.ext.fast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a repo on its way between processes. valueType tells which field holds the value:
 * 1 int, 2 boolean, 3 long, 4 float and 5 double in numValue (a boolean as 1 or 0), 6 a String in
 * sValue, 7 bytes in bArrayValue, 55 a String array in sArrayValue.
 */
public class ValueWrapper implements Parcelable {

    public static final Creator<ValueWrapper> CREATOR = new Creator<ValueWrapper>() {
        @Override
        public ValueWrapper createFromParcel(Parcel source) {
            ValueWrapper wrapper = new ValueWrapper();
            wrapper.key = source.readString();
            wrapper.valueType = source.readInt();
            wrapper.numValue = source.readDouble();
            wrapper.sValue = source.readString();
            wrapper.sArrayValue = source.createStringArray();
            wrapper.bArrayValue = source.createByteArray();
            return wrapper;
        }

        @Override
        public ValueWrapper[] newArray(int size) {
            return new ValueWrapper[size];
        }
    };

    public String key;
    public int valueType;
    public double numValue;
    public String sValue;
    public String[] sArrayValue;
    public byte[] bArrayValue;

    /** The value in the type valueType names; null for a type this wrapper does not carry. */
    public Object value() {
        switch (valueType) {
            case 1:
                return (int) numValue;
            case 2:
                return numValue != 0;
            case 3:
                return (long) numValue;
            case 4:
                return (float) numValue;
            case 5:
                return numValue;
            case 6:
                return sValue;
            case 7:
                return bArrayValue;
            case 55:
                return sArrayValue;
            default:
                return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(valueType);
        dest.writeDouble(numValue);
        dest.writeString(sValue);
        dest.writeStringArray(sArrayValue);
        dest.writeByteArray(bArrayValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
