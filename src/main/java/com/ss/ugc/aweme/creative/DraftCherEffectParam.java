package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class DraftCherEffectParam implements Parcelable,Serializable {
    @SerializedName(value = "matrix")
    public List<String> matrix;
    @SerializedName(value = "duration")
    public List<Double> duration;
    @SerializedName(value = "seg_user_cher")
    public List<Boolean> segUserCher;

    public DraftCherEffectParam(List<String> matrix, List<Double> duration, List<Boolean> segUserCher) {
        this.matrix = matrix;
        this.duration = duration;
        this.segUserCher = segUserCher;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public DraftCherEffectParam(List matrix, List duration, List segUserCher, int mask, DefaultConstructorMarker marker) {
        this((mask & '\u0001') != 0 ? (List)(new ArrayList()) : matrix, (mask & 2) != 0 ? (List)(new ArrayList()) : duration, (mask & 4) != 0 ? (List)(new ArrayList()) : segUserCher);
    }

    public DraftCherEffectParam() {
        this((List)null, (List)null, (List)null, 7, (DefaultConstructorMarker)null);
    }


    public final List<Double> getDuration() {
        return this.duration;
    }

    public final List<String> getMatrix() {
        return this.matrix;
    }

    public final List<Boolean> getSegUserCher() {
        return this.segUserCher;
    }

    public final void setDuration(List<Double> value) {
        this.duration = value;
    }

    public final void setMatrix(List<String> value) {
        this.matrix = value;
    }

    public final void setSegUserCher(List<Boolean> value) {
        this.segUserCher = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.matrix);
        Collection defaultvalue = (Collection)this.duration;
        Iterator iterator = defaultvalue.iterator();
        dest.writeInt(defaultvalue.size());
        while(iterator.hasNext()) {
            double matrix = ((Number)iterator.next()).doubleValue();
            dest.writeDouble(matrix);
        }
        defaultvalue = (Collection)this.segUserCher;
        iterator = defaultvalue.iterator();
        dest.writeInt(defaultvalue.size());

        while(iterator.hasNext()) {
            boolean duration = ((Boolean)iterator.next()).booleanValue();
            dest.writeInt(duration==true?1:0);
        }
    }

    public static final Creator<DraftCherEffectParam> CREATOR = new DraftCherEffectParamCreator();

    @Metadata
    public static final class DraftCherEffectParamCreator implements Creator {

        @Override
        public DraftCherEffectParam createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public DraftCherEffectParam[] newArray(int size) {
            return createArray(size);
        }


        public final DraftCherEffectParam parseFromParcel(Parcel input) {
            List matrix = input.createStringArrayList();
            int temduration = input.readInt();
            ArrayList duration = new ArrayList(temduration);
            int index = 0;

            while(index < temduration) {
                double value = input.readDouble();
                duration.add(value);
                ++index;
            }

            temduration = input.readInt();
            ArrayList segUserCher = new ArrayList(temduration);
            index = 0;

            while(index < temduration) {
                boolean flag = input.readInt() != 0;
                segUserCher.add(flag);
                ++index;
            }

            DraftCherEffectParam result = new DraftCherEffectParam(matrix, duration, segUserCher);
            return result;

        }

        public final DraftCherEffectParam[] createArray(int size) {
            return new DraftCherEffectParam[size];
        }
    }

}
