/*
 * Describes one keyword particle animation as read from JSON; isValid tells whether every field
 * the animation needs is present with the right length. isValid returns true only when resourceId
 * is non-empty and resourceUrls has at least one entry. particleNum, particleProDelay and
 * particleFallSpeed must also be non-null, and the list fields must have their fixed sizes. The
 * alpha fields play no part in the check.
 */
package com.ss.android.ugc.aweme.im.sdk.download;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ParticleAnimateConfig {
   public static ChangeQuickRedirect quickRedirect;
   @SerializedName("resource_id")
   public String resourceId;
   @SerializedName("resource_url")
   public List<String> resourceUrls;
   @SerializedName("particle_num")
   public Integer particleNum;
   @SerializedName("particle_size")
   public List<Integer> particleSize;
   @SerializedName("particle_alpha_start")
   public Float particleAlphaStart;
   @SerializedName("particle_alpha")
   public List<Float> particleAlpha;
   @SerializedName("particle_pro_delay")
   public Long particleProDelay;
   @SerializedName("particle_fall_x")
   public List<Integer> particleFallX;
   @SerializedName("particle_fall_y")
   public List<Float> particleFallY;
   @SerializedName("particle_fall_curve")
   public List<Float> particleFallCurve;
   @SerializedName("particle_fall_speed")
   public List<Integer> particleFallSpeed;
   public boolean valid;

   public final boolean isValid() {
      boolean complete = false;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27706);
      if(proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      }
      if(TextUtils.isEmpty(this.resourceId)) {
         return false;
      }
      // Example: one URL, particleNum 20, size [10, 30], delay 100, fall x [0, 5], fall y [1.0,
      // 2.0], a four-value curve and any speed list give true.
      if(this.resourceUrls != null && this.resourceUrls.size() > 0) {
         if(this.particleNum == null) {
            return false;
         }
         // Size needs exactly two values; a list of one or three entries fails.
         if(this.particleSize != null && this.particleSize.size() == 2) {
            if(this.particleProDelay == null) {
               return false;
            }
            // Fall x/y take two values each, the fall curve four
            if(this.particleFallX != null && this.particleFallX.size() == 2
                  && this.particleFallY != null && this.particleFallY.size() == 2
                  && this.particleFallCurve != null && this.particleFallCurve.size() == 4) {
               // Fall speed is checked only for null, so an empty list still passes.
               if(this.particleFallSpeed == null) {
                  return false;
               }
               complete = true;
            }
         }
      }
      return complete;
   }
}
