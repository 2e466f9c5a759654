/*
 * Immutable holder for the seven values describing a mention span: color, text, userId, type,
 * atUserType, secId and followStatus. equals, hashCode and toString each cover all seven fields in
 * the same order, so two instances built from equal arguments compare equal and hash alike. Each
 * of these methods first lets PatchProxy supply the answer when it reports support.
 */
package com.ss.android.ugc.aweme.views.mention;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MentionSpanParam {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final int color;
   public final String text;
   public final String userId;
   public final int type;
   public final String atUserType;
   public final String secId;
   public final int followStatus;

   /**
    * Stores the arguments as given with no null checks; any of the four String fields may be null,
    * and both equals and hashCode handle that.
    */
   public MentionSpanParam(int color, String text, String userId, int type, String atUserType, String secId, int followStatus) {
      super();
      this.color = color;
      this.text = text;
      this.userId = userId;
      this.type = type;
      this.atUserType = atUserType;
      this.secId = secId;
      this.followStatus = followStatus;
   }

   @Override
   public boolean equals(Object other) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 41922);
      if (proxyResult.isSupported) {
         return (boolean)proxyResult.result;
      } else {
         sameFields: {
            // Identity returns true before any field is compared.
            if (this != other) {
               if (other instanceof MentionSpanParam) {
                  MentionSpanParam it = (MentionSpanParam)other;
                  // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
                  if (this.color == it.color && Intrinsics.areEqual(this.text, it.text) && Intrinsics.areEqual(this.userId, it.userId) && this.type == it.type && Intrinsics.areEqual(this.atUserType, it.atUserType) && Intrinsics.areEqual(this.secId, it.secId) && this.followStatus == it.followStatus) {
                     break sameFields;
                  }
               }

               // Reached when other is null, is of another class, or differs in any field.
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41921);
      if (proxyResult.isSupported) {
         return (int)proxyResult.result;
      } else {
         // Folds the fields as h = h*31 + field hash in declaration order, with null strings
         // counting as 0; for example, color 1, type 0, followStatus 0 and all strings null gives
         // 31^6 = 887503681, and larger values wrap on int overflow.
         int result = Integer.hashCode(this.color);
         String value = this.text;
         // Stays 0 when userId is null, so that field adds nothing to the hash.
         int valueHash = 0;
         int partHash;
         if (value != null) {
            partHash = value.hashCode();
         } else {
            partHash = 0;
         }

         partHash += result * 31;
         value = this.userId;
         if (value != null) {
            valueHash = value.hashCode();
         }

         result = (partHash * 31 + valueHash) * 31;
         partHash = Integer.hashCode(this.type);
         value = this.atUserType;
         valueHash = value != null ? value.hashCode() : 0;
         result = ((result + partHash) * 31 + valueHash) * 31;
         String secId = this.secId;
         if (secId != null) {
            partHash = secId.hashCode();
         } else {
            partHash = 0;
         }

         return (result + partHash) * 31 + Integer.hashCode(this.followStatus);
      }
   }

   @Override
   public String toString() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41923);
      // userId prints under the label id and secId under the label secid.
      return proxyResult.isSupported ? (String)proxyResult.result : "MentionSpanParam(color=" + this.color + ", text=" + this.text + ", id=" + this.userId + ", type=" + this.type + ", atUserType=" + this.atUserType + ", secid=" + this.secId + ", followStatus=" + this.followStatus + ")";
   }
}
