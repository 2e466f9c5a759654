/*
 * Carries a message id and a DragView.IViewInfo across a Parcel, such as in an Intent extra or a
 * Bundle. writeToParcel writes the id and then the view info. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.widget.DragView;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DragViewInfo implements Parcelable {
    @Metadata
    public static final class Creator implements android.os.Parcelable.Creator {
        public static ChangeQuickRedirect quickRedirect;

        public Creator() {
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the instance by reading the parcel through the Parcel constructor;
         * createFromParcel delegates here, and newArray delegates to createArray.
         */
        public DragViewInfo parse(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, quickRedirect, false, 23591);
            return result.isSupported ? (DragViewInfo) result.result : new DragViewInfo(parcel);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public DragViewInfo[] createArray(int i) {
            return new DragViewInfo[i];
        }
    }

    /**
     * -1 means no message id was given; the no-argument constructor sets it and the other
     * constructors overwrite it.
     */
    public long messageId;
    public DragView.IViewInfo viewInfo;
    public static final Creator CREATOR = new Creator(null);
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public int describeContents() {
        return 0;
    }

    public DragViewInfo() {
        this.messageId = -1;
    }

    public DragViewInfo(Parcel parcel) {
        this();
        // The read order has to match writeToParcel, with the long first and the parcelable
        // second; swapping either side would read the view info bytes as the id.
        this.messageId = parcel.readLong();
        // The IViewInfo class loader is passed so the concrete view info class can be resolved
        // while unparcelling. A null view info written by writeParcelable comes back as null.
        this.viewInfo = (DragView.IViewInfo) parcel.readParcelable(DragView.IViewInfo.class.getClassLoader());
    }

    public DragViewInfo(long j, DragView.IViewInfo iViewInfo) {
        this();
        this.messageId = j;
        this.viewInfo = iViewInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (!PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(i)}, this, quickRedirect, false, 23592).isSupported) {
            // A null parcel skips both writes rather than throwing.
            if (parcel != null) {
                parcel.writeLong(this.messageId);
            }
            if (parcel != null) {
                parcel.writeParcelable(this.viewInfo, i);
            }
        }
    }
}
