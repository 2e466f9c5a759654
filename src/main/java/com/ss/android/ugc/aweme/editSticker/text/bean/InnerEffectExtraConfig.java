/*
 * Carries one boolean flag, forceUpdate, and lets it pass through an Android Parcel. writeToParcel
 * stores the flag as an int, 1 or 0, and ParcelCreator reads that int back into a new instance.
 * The no-argument constructor goes through the default-argument constructor, so it yields
 * forceUpdate false. The flag is final, so an instance never changes after it is built.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class InnerEffectExtraConfig implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel, so its name and
     * type must stay as they are.
     */
    public static final Parcelable.Creator<InnerEffectExtraConfig> CREATOR = new ParcelCreator();
    public final boolean forceUpdate;

    @Metadata
    public static final class ParcelCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Delegates to the typed readFromParcel so the patch guard applies there.
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public final InnerEffectExtraConfig readFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 5104);
            if (proxy.isSupported) {
                return (InnerEffectExtraConfig) proxy.result;
            }
            // Reads exactly one int, matching the one int that writeToParcel writes. Any nonzero
            // value gives true.
            return new InnerEffectExtraConfig(parcel.readInt() != 0);
        }

        public final InnerEffectExtraConfig[] createArray(int i) {
            return new InnerEffectExtraConfig[i];
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean getForceUpdate() {
        return this.forceUpdate;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        if (!PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, 5105).isSupported) {
            // Writes nothing if the patch proxy handled the call, so the proxy must write the same
            // layout.
            parcel.writeInt(this.forceUpdate ? 1 : 0);
        }
    }

    public InnerEffectExtraConfig(boolean z) {
        this.forceUpdate = z;
    }

    public InnerEffectExtraConfig() {
        this(false, 1, null);
    }

    public InnerEffectExtraConfig(boolean z, int i, DefaultConstructorMarker marker) {
        // Bit 1 of the mask tells the constructor to use the default. A mask of 1 gives false
        // whatever z is, and a mask of 0 keeps z.
        this((i & 1) != 0 ? false : z);
    }
}
