/*
 * Lets a cover's text model travel both as JSON through Gson and through Android parcels. The
 * parcel form holds only one serialized value, the text model, and the creator reads that value
 * back into a new instance.
 */
package com.ss.android.ugc.aweme.editSticker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The cover chosen for a work, with the text put on it.
 */
public class CoverPublishModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<CoverPublishModel> CREATOR = new Parcelable.Creator<CoverPublishModel>() {
        @Override
        public CoverPublishModel createFromParcel(Parcel parcel) {
            CoverPublishModel model = new CoverPublishModel();
            // This read must mirror writeToParcel, which writes exactly this one serializable. If
            // null was written, it comes back null and replaces the default model.
            model.effectTextModel = (EffectTextModel) parcel.readSerializable();
            return model;
        }

        @Override
        public CoverPublishModel[] newArray(int size) {
            return new CoverPublishModel[size];
        }
    };

    /**
     * Gson maps the JSON key effect_text_model to this field. A new instance starts with an empty
     * model whose hasCoverText is false.
     */
    @SerializedName("effect_text_model")
    public EffectTextModel effectTextModel = new EffectTextModel();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this.effectTextModel);
    }
}
