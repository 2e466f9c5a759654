/*
 * Value type for one birthday wish movie: an image url, an effect id and a list of effects.
 * Equality, hashing and the text form are all built from these three fields. The fields are
 * public, mutable and start as null, and each method tolerates null fields.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.birthday;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BirthdayWishMovie {
   public static ChangeQuickRedirect redirector;
   public String effectId;
   public List<Effect> effectList;
   public String url;

   @Override
   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, redirector, false, 13580);
      boolean equal;
      if (result.isSupported) {
         equal = (Boolean) result.result;
      } else if (this == other) {
         equal = true;
      } else if (!(other instanceof BirthdayWishMovie)) {
         equal = false;
      } else {
         BirthdayWishMovie movie = (BirthdayWishMovie) other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. So two movies
         // with all fields null are equal, and the effect lists compare element by element.
         if (Intrinsics.areEqual((Object) this.url, (Object) movie.url) && Intrinsics.areEqual((Object) this.effectId, (Object) movie.effectId) && Intrinsics.areEqual(this.effectList, movie.effectList)) {
            equal = true;
         } else {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      // The hash reads the mutable fields, so reassigning one after the object is stored in a
      // hashed collection changes its hash.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 13579);
      int hash;
      if (result.isSupported) {
         hash = (Integer) result.result;
      } else {
         String text = this.url;
         if (text != null) {
            hash = text.hashCode();
         } else {
            hash = 0;
         }

         text = this.effectId;
         // Standard multiply-by-31 combination, where a null field adds 0. Example: url null and
         // effectId "a" give 0, then 0*31+97 = 97, then 97*31 = 3007 with a null list.
         hash = hash * 31;
         if (text != null) {
            hash += text.hashCode();
         }

         List<Effect> effects = this.effectList;
         hash = hash * 31;
         if (effects != null) {
            hash += effects.hashCode();
         }
      }

      return hash;
   }

   @Override
   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 13582);
      if (result.isSupported) {
         return (String) result.result;
      } else {
         // Null fields print as the text null.
         StringBuilder builder = new StringBuilder();
         builder.append("BirthdayWishMovie(url=");
         builder.append(this.url);
         builder.append(", effectId=");
         builder.append(this.effectId);
         builder.append(", effectList=");
         builder.append(this.effectList);
         builder.append(")");
         return builder.toString();
      }
   }
}
