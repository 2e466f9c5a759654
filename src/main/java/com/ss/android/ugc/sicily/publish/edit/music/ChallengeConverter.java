/*
 * Converts between the shortvideo AVChallenge and the discover Challenge in both directions. apply
 * builds a Challenge whose connect-music list holds one Music2 carrying only the music id. convert
 * reads that id back from the first list entry, so a round trip keeps the copied fields and a
 * single music id.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

import java.util.ArrayList;

public final class ChallengeConverter implements com.google.common.base.Function<AVChallenge, Challenge> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ChallengeConverter INSTANCE = new ChallengeConverter();

   /**
    * A null input gives null out; a supported PatchProxy result is returned before any copying.
    */
   public Challenge apply(AVChallenge avChallenge) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{avChallenge}, this, changeQuickRedirect, false, 56603);
      if(result.isSupported) {
         return (Challenge)result.result;
      } else if(avChallenge == null) {
         return null;
      } else {
         Challenge challenge = new Challenge();
         challenge.setCid(avChallenge.cid);
         challenge.setChallengeName(avChallenge.challengeName);
         challenge.setStickerId(avChallenge.stickerId);
         challenge.setType(avChallenge.type);
         challenge.setUserCount(avChallenge.userCount);
         challenge.setCommerce(avChallenge.isCommerce);
         // The list always holds exactly one Music2 whose only set field is the mid, whatever
         // musicId holds.
         ArrayList<Music2> connectMusics = new ArrayList<>();
         Music2 music = new Music2();
         music.setMid(avChallenge.musicId);
         connectMusics.add(music);
         challenge.setConnectMusics(connectMusics);
         challenge.setMvId(avChallenge.mvId);
         return challenge;
      }
   }

   /**
    * Copies the Challenge fields onto a new AVChallenge (the first connected music gives the
    * music id). A null input returns null.
    */
   public AVChallenge convert(Challenge challenge) {
      if(challenge == null) {
         return null;
      }
      AVChallenge avChallenge = new AVChallenge();
      avChallenge.cid = challenge.cid;
      avChallenge.challengeName = challenge.challengeName;
      avChallenge.stickerId = challenge.stickerId;
      avChallenge.type = challenge.type;
      avChallenge.userCount = challenge.userCount;
      avChallenge.isCommerce = challenge.isCommerce;
      // A null list, an empty list or a null first entry leave musicId unset; entries after the
      // first are ignored.
      if(challenge.connectMusics != null && !challenge.connectMusics.isEmpty() && challenge.connectMusics.get(0) != null) {
         avChallenge.musicId = challenge.connectMusics.get(0).mid;
      }
      avChallenge.mvId = challenge.mvId;
      return avChallenge;
   }
}
