/*
 * Holds the data for one share action (target id, title, content, image, link, cover and icon
 * URLs, a flag named local, subtitle, description and a Bundle of extras) and sends it between
 * Android components as a Parcelable. Callers fill a Builder through its chained setters and
 * put*Extra methods, then call build(). The SharePackage constructor copies the builder's values,
 * turning null strings into "" and requiring a target id. writeToParcel and Builder.readFromParcel
 * must handle the fields in the same order, because unparceling reads them back into a new Builder
 * and runs that same constructor.
 */
package com.ss.android.ugc.aweme.sharer.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class SharePackage implements Parcelable {

    public static final class SharePackageCreator implements Parcelable.Creator<SharePackage> {
        public static ChangeQuickRedirect quickRedirect;

        public SharePackage[] createArray(int i) {
            return new SharePackage[i];
        }

        /**
         * Unparceling goes through a fresh Builder rather than setting fields directly, so a
         * parceled package gets the same null-to-empty handling and target id check as one made
         * with build(). When the patch proxy reports the call as supported, its result is returned
         * instead.
         */
        public SharePackage createSharePackage(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, quickRedirect, false, 36932);
            if (proxy.isSupported) {
                return (SharePackage) proxy.result;
            }
            return new SharePackage(new Builder().readFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        public SharePackage createFromParcel(Parcel parcel) {
            return createSharePackage(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SharePackage[] newArray(int i) {
            return createArray(i);
        }
    }

    @Metadata
    public static class Builder {
        public static ChangeQuickRedirect quickRedirect;
        public String content;
        public String coverUrl;
        public String description;
        public final Bundle extras;
        public String imageUrl;
        public String linkUrl;
        public String targetId;
        public String title;
        /**
         * Starts as "" rather than null, as description does in the constructor below.
         */
        public String subtitle = "";
        public String iconUrl;
        public boolean local;

        /**
         * Fails with a NullPointerException from the SharePackage constructor if setTargetId was
         * never called with a non-null value.
         */
        public final SharePackage build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 36921);
            return proxy.isSupported ? (SharePackage) proxy.result : new SharePackage(this);
        }

        public final Builder putBooleanExtra(String str, boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 36920);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.extras.putBoolean(str, z);
            return this;
        }

        /**
         * Reads seven strings, then the extras Bundle, then an int flag, then two more strings.
         * This must match writeToParcel step for step, because a Parcel has no field names and a
         * shift in order would put each value into the wrong field.
         */
        public Builder readFromParcel(Parcel parcel) {
            boolean z = true;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, quickRedirect, false, 36928);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.targetId = parcel.readString();
            this.title = parcel.readString();
            this.content = parcel.readString();
            this.imageUrl = parcel.readString();
            this.linkUrl = parcel.readString();
            this.coverUrl = parcel.readString();
            this.iconUrl = parcel.readString();
            // putAll merges the read entries into the existing extras, so an entry already added
            // under the same key is replaced. The class loader lets the Bundle rebuild custom
            // Parcelable values.
            this.extras.putAll(parcel.readBundle(getClass().getClassLoader()));
            // writeToParcel writes 1 or 0, and any value other than 1 is read as false.
            if (parcel.readInt() != 1) {
                z = false;
            }
            this.local = z;
            this.subtitle = parcel.readString();
            this.description = parcel.readString();
            return this;
        }

        public final Builder putStringExtra(String str, String str2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, quickRedirect, false, 36927);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.extras.putString(str, str2);
            return this;
        }

        public final Builder setContent(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 36925);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.content = str;
            return this;
        }

        public final Builder setImageUrl(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 36919);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.imageUrl = str;
            return this;
        }

        public final Builder setLinkUrl(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 36926);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.linkUrl = str;
            return this;
        }

        /**
         * Unlike the other setters, this one assigns directly and never asks the patch proxy
         * first.
         */
        public final Builder setLocal(boolean z) {
            this.local = z;
            return this;
        }

        public final Builder setTargetId(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 36930);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.targetId = str;
            return this;
        }

        public final Builder setTitle(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 36931);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.title = str;
            return this;
        }

        public Builder() {
            String str = "";
            this.description = str;
            // The other string fields stay null until set. The SharePackage constructor turns each
            // null into "", except targetId.
            this.extras = new Bundle();
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Parcelable.Creator<SharePackage> CREATOR = new SharePackageCreator();
    /**
     * The package copies its values when it is built. Calling the builder's setters afterwards
     * changes the builder's fields but not these.
     */
    public final Builder builder;
    public final String content;
    public final String coverUrl;
    /**
     * Not final, unlike most fields, so setDescription can change it after construction. subtitle
     * works the same way.
     */
    public String description;
    /**
     * A separate Bundle filled with putAll, so entries added to the builder after build() do not
     * appear here.
     */
    public final Bundle extras;
    public final String imageUrl;
    public final String linkUrl;
    public final String targetId;
    public final String title;
    public String subtitle;
    public final String iconUrl;
    public final boolean local;
    public static final Companion companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;

    /**
     * 0 means the parceled data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void setDescription(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, quickRedirect, false, 36935).isSupported) {
            return;
        }
        this.description = value;
    }

    public void setSubtitle(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, quickRedirect, false, 36937).isSupported) {
            return;
        }
        this.subtitle = value;
    }

    public void writeToParcel(Parcel dest, int i) {
        // A null destination is skipped without writing anything.
        if (PatchProxy.proxy(new Object[]{dest, Integer.valueOf(i)}, this, quickRedirect, false, 36938).isSupported || dest == null) {
            return;
        }
        dest.writeString(this.targetId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.imageUrl);
        dest.writeString(this.linkUrl);
        dest.writeString(this.coverUrl);
        dest.writeString(this.iconUrl);
        dest.writeBundle(this.extras);
        // Written as an int, 1 for true and 0 for false. Builder.readFromParcel reads it back the
        // same way.
        dest.writeInt(this.local ? 1 : 0);
        dest.writeString(this.subtitle);
        dest.writeString(this.description);
    }

    /**
     * The fields are assigned before the null checks run, so subtitle and description already hold
     * "" if a patch intercepts their setters below.
     */
    public SharePackage(Builder builder) {
        this.builder = builder;
        this.extras = new Bundle();
        this.subtitle = "";
        this.description = "";
        String str = builder.targetId;
        if (str == null) {
            // targetId is the only field with no fallback. For example, a Builder with only
            // setTitle("a") called makes both build() and unparceling throw here.
            Intrinsics.throwNpe();
        }
        this.targetId = str;
        String str2 = builder.title;
        // For example, a builder title of null gives "", and "a" stays "a". The next five fields
        // follow the same rule.
        this.title = str2 == null ? "" : str2;
        String str3 = builder.content;
        this.content = str3 == null ? "" : str3;
        String str4 = builder.imageUrl;
        this.imageUrl = str4 == null ? "" : str4;
        String str5 = builder.linkUrl;
        this.linkUrl = str5 == null ? "" : str5;
        String str6 = builder.coverUrl;
        this.coverUrl = str6 == null ? "" : str6;
        String str7 = builder.iconUrl;
        this.iconUrl = str7 == null ? "" : str7;
        this.extras.putAll(builder.extras);
        this.local = builder.local;
        String str8 = builder.subtitle;
        // Goes through setSubtitle rather than assigning directly, so a supported patch for that
        // setter decides the value. In that case subtitle keeps the "" set above.
        setSubtitle(str8 == null ? "" : str8);
        String str9 = builder.description;
        setDescription(str9 == null ? "" : str9);
    }
}
