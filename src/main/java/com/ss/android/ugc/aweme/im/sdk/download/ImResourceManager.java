/*
 * Keeps one process-wide emoji resource configuration in static fields and answers lookups against
 * it. fetchResourceConfig fills it in one of two ways. If the last successful fetch is within the
 * configured interval, it loads the copy saved in ConversationSettingsManager. Otherwise it sends
 * an asynchronous API request whose result ResourceConfigConsumer stores and whose error
 * ResourceErrorHandler logs. The query methods return null or false while no config is held. reset
 * clears the config and cancels a pending request. Each public method first asks the patch proxy
 * and returns the proxy's result when it is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.download;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImSettingsHolder;
import com.ss.android.ugc.aweme.im.sdk.abtest.StickerModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;

import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.disposables.Disposable;
import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class ImResourceManager {
   public static ChangeQuickRedirect quickRedirect;
   /**
    * Subscription of the request in flight; reset disposes it, and so does fetchResourceConfig
    * before it starts a new request.
    */
   public static Disposable disposable;
   /**
    * Set to true only by ResourceConfigConsumer after a successful response; while it is true,
    * fetchResourceConfig does nothing.
    */
   public static boolean resourceLoaded;
   public static EmojiConfigResponse resourceConfig;
   public static final ImResourceManager instance;

   public final StickerModel getEasyEmoji() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27699);
      if(result.isSupported) {
         return (StickerModel)result.result;
      }
      // Delegates to findEasyEmoji with the current config, so it returns null until a config is
      // loaded.
      return findEasyEmoji(resourceConfig);
   }

   public final boolean isXmojiUploaded() {
      boolean uploaded = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27703);
      if(result.isSupported) {
         return (Boolean)result.result;
      }
      EmojiConfigResponse config = resourceConfig;
      return config != null?config.xmojiUploaded:uploaded;
   }

   public final void reset() {
      if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27697).isSupported) {
         // Clearing both the flag and the config lets the next fetchResourceConfig pass its guard.
         // A disposed Rx subscription no longer delivers to ResourceConfigConsumer, so the config
         // cannot be refilled afterwards.
         resourceLoaded = false;
         Disposable current = disposable;
         if(current != null) {
            current.dispose();
         }

         resourceConfig = null;
      }
   }

   public final String getRedPacketResource() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27698);
      if(result.isSupported) {
         return (String)result.result;
      }
      EmojiConfigResponse config = resourceConfig;
      if(config != null) {
         HitConfig redpacketConf = config.redpacketConf;
         if(redpacketConf != null) {
            return redpacketConf.resource;
         }
      }
      return null;
   }

   public final boolean hasKeywordConfig() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27705);
      if(result.isSupported) {
         return (Boolean)result.result;
      }
      EmojiConfigResponse config = resourceConfig;
      if(config != null) {
         List<KeywordRule> keywordConf = config.keywordConf;
         if(keywordConf != null && ImUtils.isNotEmpty(keywordConf)) {
            return true;
         }
      }
      return false;
   }

   public final boolean hasEasyEmojiConfig() {
      boolean hasConfig = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27696);
      if(result.isSupported) {
         return (Boolean)result.result;
      }
      EmojiConfigResponse config = resourceConfig;
      String resource = null;
      // True only when easyEmojiConf exists and its resource is neither null nor empty; an empty
      // resource counts as no config.
      if(config != null && config.easyEmojiConf != null) {
         EmojiConfigResponse current = resourceConfig;
         if(current != null) {
            HitConfig easyEmojiConf = current.easyEmojiConf;
            if(easyEmojiConf != null) {
               resource = easyEmojiConf.resource;
            }
         }
         if(!TextUtils.isEmpty(resource)) {
            hasConfig = true;
         }
      }
      return hasConfig;
   }

   public final void fetchResourceConfig() {
      if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27704).isSupported) {
         return;
      }
      // Once a response has been stored or a config is held, repeated calls start no new request.
      if(!resourceLoaded && resourceConfig == null) {
         // Example: last fetch at 1 000 000 ms, now 1 030 000 ms and interval 60 000 give elapsed
         // 30 000, so the saved copy is used. A null interval counts as 0, which sends a request
         // unless the clock went backwards.
         long elapsed = System.currentTimeMillis() - ConversationSettingsManager.getInstance().getResourceFetchTime();
         Long fetchInterval = ImSettingsHolder.instance.getSettings().imResourceApiInterval;
         // Within the fetch interval the cached config is used instead of a request
         if(elapsed < (fetchInterval != null?fetchInterval.longValue():0L)) {
            // resourceLoaded is not set on this path; if the saved copy is null, the next call
            // repeats the check and may fetch.
            resourceConfig = ConversationSettingsManager.getInstance().getResourceConfig();
            return;
         }

         Disposable current = disposable;
         if(current != null && !current.isDisposed()) {
            Disposable running = disposable;
            if(running != null) {
               running.dispose();
            }
         }

         // The request is subscribed on the Rx io scheduler and nothing here moves the callbacks
         // to another thread.
         disposable = ImApiUtil.getImApi().getResourceInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(ResourceConfigConsumer.instance, ResourceErrorHandler.instance);
      }

   }

   public final StickerModel findEasyEmoji(EmojiConfigResponse config) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{config}, this, quickRedirect, false, 27700);
      if(result.isSupported) {
         return (StickerModel)result.result;
      }
      // Returns the first sticker in list order whose lightId equals easyEmojiConf.resource.
      // StringsKt.equals with ignoreCase false is case-sensitive and treats two nulls as equal.
      if(config != null && config.easyEmojiConf != null && config.easyEmojis != null) {
         for(StickerModel sticker : config.easyEmojis) {
            HitConfig easyEmojiConf = config.easyEmojiConf;
            String resource = easyEmojiConf != null?easyEmojiConf.resource:null;
            if(StringsKt.equals(sticker.lightId, resource, false)) {
               return sticker;
            }
         }
      }
      return null;
   }

   public final ParticleAnimateConfig matchKeywordAnimate(String text) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 27701);
      if(result.isSupported) {
         return (ParticleAnimateConfig)result.result;
      }
      // Null or empty text returns null. Rules are tried in list order, and a rule matches when
      // its regex is found anywhere in the text; for example, "happy" is found in "so happy
      // today". The first animation whose resourceId equals the rule's hit resource is then
      // returned. A matching rule with no such animation falls through to the next rule.
      if(!TextUtils.isEmpty(text)) {
         EmojiConfigResponse config = resourceConfig;
         if(config != null && config.keywordConf != null) {
            EmojiConfigResponse current = resourceConfig;
            if(current != null) {
               List<KeywordRule> rules = current.keywordConf;
               if(rules != null) {
                  for(KeywordRule rule : rules) {
                     // Empty patterns are skipped. A malformed pattern makes Pattern.compile throw
                     // PatternSyntaxException, and this method does not catch it.
                     if(!TextUtils.isEmpty(rule.rule)) {
                        String pattern = rule.rule;
                        if(Pattern.compile(pattern).matcher(text).find()) {
                           EmojiConfigResponse latest = resourceConfig;
                           if(latest != null) {
                              List<ParticleAnimateConfig> animates = latest.keywordAnimates;
                              if(animates != null) {
                                 for(ParticleAnimateConfig animate : animates) {
                                    String resourceId = animate.resourceId;
                                    if(resourceId != null) {
                                       HitConfig hit = rule.hit;
                                       if(resourceId.equals(hit != null?hit.resource:null)) {
                                          return animate;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      return null;
   }

   static {
      instance = new ImResourceManager();
   }
}
