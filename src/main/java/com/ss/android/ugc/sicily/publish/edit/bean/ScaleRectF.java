/*
 * Extends RectF with a float scale that travels with the rectangle through a Parcel and takes part
 * in equals and hashCode. CREATOR rebuilds an instance by creating an empty ScaleRectF and calling
 * readFromParcel. That method reads the four edges through RectF and then scale, in the same order
 * writeToParcel writes them. Most overrides first return a PatchProxy result when it reports
 * isSupported.
 */
package com.ss.android.ugc.sicily.publish.edit.bean;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ScaleRectF extends RectF {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Parcelable.Creator<ScaleRectF> CREATOR = new ScaleRectFCreator();

    private static final class ScaleRectFCreator implements Parcelable.Creator<ScaleRectF> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ScaleRectF createFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[] {parcel}, this, changeQuickRedirect, false, 56184);
            if(proxy.isSupported) {
                return (ScaleRectF)proxy.result;
            }
            // Starts from the no-arg constructor, so the edges and scale are 0 until
            // readFromParcel fills them.
            ScaleRectF scaleRectF = new ScaleRectF();
            scaleRectF.readFromParcel(parcel);
            return scaleRectF;
        }

        @Override
        public ScaleRectF[] newArray(int size) {
            return new ScaleRectF[size];
        }
    }

    /**
     * A floating-point representation of the scale value
     */
    public float scale;

    public ScaleRectF() {
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56186);
        if(proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // Scale bits are mixed in only when bottom is non-zero; with bottom 0 the hash is
            // super.hashCode()*31. Equal rects still hash alike, because equals also requires
            // matching edges.
            return super.hashCode() * 31 + (this.bottom != 0.0f ? Float.floatToIntBits(this.scale) : 0);
        }
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        if(!PatchProxy.proxy(new Object[] {parcel}, this, changeQuickRedirect, false, 56194)
            .isSupported) {
            super.readFromParcel(parcel);
            // Scale is read after the edges because writeToParcel writes it after them; changing
            // one order without the other shifts every value read.
            this.scale = parcel.readFloat();
        }
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {obj}, this, changeQuickRedirect, false, 56196);
        if(proxy.isSupported) {
            return ((Boolean)proxy.result).booleanValue();
        } else if(this == obj) {
            return true;
        } else if(!(obj instanceof ScaleRectF)) {
            return false;
        } else if(!super.equals(obj)) {
            return false;
        } else {
            ScaleRectF scaleRectF = (ScaleRectF)obj;
            // Float.compare is used rather than ==, so NaN scales match each other while 0.0f and
            // -0.0f do not.
            if(Float.compare(scaleRectF.scale, this.scale) == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean contains(float x, float y) {
        // Returns true only for a non-empty rect (left < right and top < bottom) whose bounds hold
        // the point, edges included; for example, (0,0,10,10) contains (10,5), but a rect with
        // left == right contains nothing.
        if(this.left < this.right && this.top < this.bottom && x >= this.left && x <= this.right
            && y >= this.top && y <= this.bottom) {
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(!PatchProxy.proxy(new Object[] {parcel, Integer.valueOf(flags)}, this, changeQuickRedirect,
            false, 56199).isSupported) {
            super.writeToParcel(parcel, flags);
            parcel.writeFloat(this.scale);
        }
    }

    public ScaleRectF(float left, float top, float right, float bottom, float scale) {
        super(left, top, right, bottom);
        this.scale = scale;
    }
}
