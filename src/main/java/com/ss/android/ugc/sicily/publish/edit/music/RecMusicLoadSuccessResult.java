/*
 * Immutable value pairing a recommended AVMusic with whether music was already chosen; equality,
 * hashing and text are built from both fields.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import kotlin.jvm.internal.Intrinsics;

public final class RecMusicLoadSuccessResult {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final AVMusic music;
   public final boolean isAlreadyChooseMusic;

   public RecMusicLoadSuccessResult(AVMusic music, boolean isAlreadyChooseMusic) {
      this.music = music;
      this.isAlreadyChooseMusic = isAlreadyChooseMusic;
   }

   /**
    * The same reference is equal at once; otherwise another RecMusicLoadSuccessResult matches when
    * music compares equal via Intrinsics.areEqual, so two null musics match, and the flags agree.
    */
   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 56600);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else {
         if(this != other) {
            if(other instanceof RecMusicLoadSuccessResult) {
               RecMusicLoadSuccessResult that = (RecMusicLoadSuccessResult)other;
               if(Intrinsics.areEqual(this.music, that.music) && this.isAlreadyChooseMusic == that.isAlreadyChooseMusic) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Hash is music's hash, or 0 for null, times 31, plus 1 for true; e.g. null music with the flag
    * set gives 1, and equal objects get equal hashes.
    */
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56599);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         AVMusic music = this.music;
         int hash;
         if(music != null) {
            hash = music.hashCode();
         } else {
            hash = 0;
         }

         int flag = this.isAlreadyChooseMusic ? 1 : 0;
         if(flag != 0) {
            flag = 1;
         }

         return hash * 31 + flag;
      }
   }

   /**
    * Produces e.g. RecMusicLoadSuccessResult(music=null, isAlreadyChooseMusic=false), with music
    * in its own toString form.
    */
   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56602);
      if(result.isSupported) {
         return (String)result.result;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("RecMusicLoadSuccessResult(music=");
         builder.append(this.music);
         builder.append(", isAlreadyChooseMusic=");
         builder.append(this.isAlreadyChooseMusic);
         builder.append(")");
         return builder.toString();
      }
   }
}
