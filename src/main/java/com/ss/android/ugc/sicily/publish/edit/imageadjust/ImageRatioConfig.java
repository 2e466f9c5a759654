/*
 * Defines the aspect-ratio choices offered when adjusting an image. Ratio is a value type carrying
 * a width-to-height ratio, a label string, an icon resource, and a width and height in pixels.
 * ratios lists six of them, and withClampedRatio derives a custom Ratio held within the 9:16 to
 * 16:9 range. Longer texts come from the static descriptions map, keyed by label resource id and
 * filled from the app context when Ratio is first initialised, so that context must be set by
 * then.
 */
package com.ss.android.ugc.sicily.publish.edit.imageadjust;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.utils.ResourceHelpersKt;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ImageRatioConfig {

    @Metadata
    public static final class Ratio {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Metadata
        public static final class Companion {
            public static ChangeQuickRedirect changeQuickRedirect;

            private final String loadString(int resId) {
                PatchProxyResult result = PatchProxy.proxy(new Object[] {Integer.valueOf(resId)}, this,
                    changeQuickRedirect, false, 56154);
                if(result.isSupported) {
                    return (String)result.result;
                }
                // Reads through the context held by AppInfo2.instance, so that context has to be
                // set before this runs, including during descriptions' initialisation.
                return AppInfo2.instance.getContext().getString(resId);
            }

            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Static bridge that lets the descriptions initializer reach the private loadString,
             * after first checking PatchProxy.
             */
            public static final String access$loadString(Companion companion, int resId) {
                PatchProxyResult result = PatchProxy.proxy(new Object[] {companion, Integer.valueOf(resId)}, null,
                    changeQuickRedirect, true, 56155);
                if(result.isSupported) {
                    return (String)result.result;
                }
                return companion.loadString(resId);
            }
        }

        public static final Companion companion = new Companion((DefaultConstructorMarker)null);
        /**
         * Maps each label resource id to its text: the original label maps to its own string, and
         * each fixed-ratio label maps to its matching _desc string. The map is built once when
         * Ratio is first initialised, so the texts follow the resources at that moment; it is
         * mutable and shared by every Ratio.
         */
        public static final Map<Integer, String> descriptions = MapsKt.mutableMapOf(TuplesKt.to(R.string.image_ratio_original, Companion.access$loadString(companion, R.string.image_ratio_original)), TuplesKt.to(R.string.image_ratio_9_16, Companion.access$loadString(companion, R.string.image_ratio_9_16_desc)), TuplesKt.to(R.string.image_ratio_3_4, Companion.access$loadString(companion, R.string.image_ratio_3_4_desc)), TuplesKt.to(R.string.image_ratio_1_1, Companion.access$loadString(companion, R.string.image_ratio_1_1_desc)), TuplesKt.to(R.string.image_ratio_4_3, Companion.access$loadString(companion, R.string.image_ratio_4_3_desc)), TuplesKt.to(R.string.image_ratio_16_9, Companion.access$loadString(companion, R.string.image_ratio_16_9_desc)));
        public int height;
        /**
         * Label resource id, or -1 when the Ratio was built from a plain string, which includes
         * every copy; it keys the descriptions map but is left out of equals and hashCode.
         */
        public int labelResId;
        public float ratio;
        public String description;
        public int iconRes;
        public int width;

        public final String getDescription() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56160);
            if(result.isSupported) {
                return (String)result.result;
            }
            // Looks up by labelResId, so a Ratio built from a string or through copy (labelResId
            // -1) gets an empty string, as does any id missing from the map.
            String returnValue = descriptions.get(Integer.valueOf(this.labelResId));
            if(returnValue == null) {
                returnValue = "";
            }
            return returnValue;
        }

        public final Ratio withClampedRatio(float newRatio) {
            PatchProxyResult result = PatchProxy.proxy(new Object[] {Float.valueOf(newRatio)}, this,
                changeQuickRedirect, false, 56164);
            if(result.isSupported) {
                return (Ratio)result.result;
            }
            // Clamp between 9:16 and 16:9
            if(newRatio <= 0.5625F) {
                newRatio = 0.5625F;
            } else if(newRatio >= 1.7777778F) {
                newRatio = 1.7777778F;
            }
            // Mask 30 (2|4|8|16) keeps the description, icon, width and height of this Ratio and
            // takes only the clamped ratio; for example, 2.0 becomes 1.7777778 and 0.75 passes
            // unchanged. NaN fails both checks and passes through unclamped. The result is built
            // by the string constructor, so its labelResId is -1.
            return copy$default(this, newRatio, (String)null, 0, 0, 0, 30, (Object)null);
        }

        /**
         * Resolves labelResId to its label text through the app resources, then records the id.
         * The assignment must come after the delegating call, because the other constructor sets
         * labelResId to -1.
         */
        public Ratio(float ratio, int labelResId, int iconRes, int width, int height) {
            this(ratio, AppInfo2.instance.getContext()
                          .getResources()
                          .getString(labelResId), iconRes, width, height);
            this.labelResId = labelResId;
        }

        public Ratio(float ratio, String description, int iconRes, int width, int height) {
            super();
            this.ratio = ratio;
            this.description = description;
            this.iconRes = iconRes;
            this.width = width;
            this.height = height;
            this.labelResId = -1;
        }

        // Bits of mask select which values are taken from the given instance
        public static Ratio copy$default(Ratio ratio, float newRatio, String description, int iconRes, int width, int height, int mask, Object obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[] {ratio, Float.valueOf(newRatio), description,
                Integer.valueOf(iconRes), Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(mask), obj},
                null, changeQuickRedirect, true, 56158);
            if(result.isSupported) {
                return (Ratio)result.result;
            }
            // Each set bit replaces the matching argument with the value from ratio: 1 for ratio,
            // 2 for description, 4 for iconRes, 8 for width and 16 for height. Mask 31 therefore
            // yields a Ratio equal to the source; obj is not read.
            if((mask & 1) != 0) {
                newRatio = ratio.ratio;
            }
            if((mask & 2) != 0) {
                description = ratio.description;
            }
            if((mask & 4) != 0) {
                iconRes = ratio.iconRes;
            }
            if((mask & 8) != 0) {
                width = ratio.width;
            }
            if((mask & 16) != 0) {
                height = ratio.height;
            }
            return ratio.copy(newRatio, description, iconRes, width, height);
        }

        public final Ratio copy(float ratio, String description, int iconRes, int width, int height) {
            PatchProxyResult result = PatchProxy.proxy(new Object[] {Float.valueOf(ratio), description,
                Integer.valueOf(iconRes), Integer.valueOf(width), Integer.valueOf(height)}, this,
                changeQuickRedirect, false, 56157);
            if(result.isSupported) {
                return (Ratio)result.result;
            }
            // Goes through the string constructor, so the copy equals its source when the fields
            // match but loses labelResId.
            return new Ratio(ratio, description, iconRes, width, height);
        }

        @Override
        public boolean equals(Object obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[] {obj}, this, changeQuickRedirect, false, 56161);
            if(result.isSupported) {
                return (Boolean)result.result;
            }
            if(this != obj) {
                if(!(obj instanceof Ratio)) {
                    return false;
                }
                Ratio ratio = (Ratio)obj;
                // Compares ratio with Float.compare, plus description, icon and size, and ignores
                // labelResId. A copy and its labelled source can therefore be equal while their
                // getDescription results differ.
                if(Float.compare(this.ratio, ratio.ratio) != 0 || !Intrinsics.areEqual(this.description, ratio.description) || this.iconRes != ratio.iconRes || this.width != ratio.width || this.height != ratio.height) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56159);
            if(result.isSupported) {
                return (Integer)result.result;
            }
            // Combines the same five fields that equals compares in a 31-multiplier chain, with a
            // null description counting as 0, which keeps hashing consistent with equality.
            return ((((Float.hashCode(this.ratio) * 31 + (this.description != null ? this.description.hashCode() : 0)) * 31 + Integer.hashCode(this.iconRes)) * 31 + Integer.hashCode(this.width)) * 31 + Integer.hashCode(this.height));
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56162);
            if(result.isSupported) {
                return (String)result.result;
            }
            return "Ratio(ratio=" + this.ratio + ", desc=" + this.description + ", iconPath=" + this.iconRes + ", width=" + this.width + ", height=" + this.height + ")";
        }
    }

    /**
     * Six choices in list order. Original and 1:1 share ratio 1 but differ in label and icon, so
     * they are not equal. Each width/height pair is converted with dpToPx and follows the frame's
     * shape, for example 18 by 24 for 3:4 and 24 by 14 for 16:9. The 9:16 and 16:9 entries sit
     * exactly on the withClampedRatio bounds.
     */
    public List<Ratio> ratios = CollectionsKt.mutableListOf(new Ratio[] {new Ratio(1f, R.string.image_ratio_original, R.drawable.image_ratio_original_icon, ResourceHelpersKt.dpToPx(22), ResourceHelpersKt.dpToPx(22)), new Ratio(1f, R.string.image_ratio_1_1, R.drawable.image_ratio_frame_icon, ResourceHelpersKt.dpToPx(20), ResourceHelpersKt.dpToPx(20)), new Ratio(0.75f, R.string.image_ratio_3_4, R.drawable.image_ratio_frame_icon, ResourceHelpersKt.dpToPx(18), ResourceHelpersKt.dpToPx(24)), new Ratio(0.5625f, R.string.image_ratio_9_16, R.drawable.image_ratio_frame_icon, ResourceHelpersKt.dpToPx(14), ResourceHelpersKt.dpToPx(24)), new Ratio(1.3333334f, R.string.image_ratio_4_3, R.drawable.image_ratio_frame_icon, ResourceHelpersKt.dpToPx(24), ResourceHelpersKt.dpToPx(18)), new Ratio(1.7777778f, R.string.image_ratio_16_9, R.drawable.image_ratio_frame_icon, ResourceHelpersKt.dpToPx(24), ResourceHelpersKt.dpToPx(14))});

}
