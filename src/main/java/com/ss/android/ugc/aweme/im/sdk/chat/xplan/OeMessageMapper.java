/*
 * Maps extension fields of a Message2 onto app-card content objects. fillTextCard and
 * fillStoryCard parse the JSON under a:1128_default_card and copy seven display and event fields
 * onto the caller's content object; fillStoryCard then also fills the OE state and OE video
 * through fillOeFields. parseVideoContent turns the a:oe_video JSON into a VideoContent, for
 * special tip messages only. reportAppStatus logs card events tagged by whether the app is
 * installed. All logic lives in the stateless Converter reached through the Companion field.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.xplan;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseCardContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.XPlanOeVideoCardContent;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImContextHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class OeMessageMapper {
    public static final Converter Companion = new Converter(null);

    @Metadata
    public static final class Converter {
        public static ChangeQuickRedirect patchRedirect;

        public Converter() {
        }

        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Runs after the card fields are copied. The state is overwritten only when the ext map
         * has the key, but the story video is always set, and it is set to null when parsing
         * yields nothing.
         */
        private final void fillOeFields(Message2 message, XPlanOeVideoCardContent xPlanOeVideoCardContent) {
            if (PatchProxy.proxy(new Object[]{message, xPlanOeVideoCardContent}, this, patchRedirect, false, 16318).isSupported) {
                return;
            }
            Map<String, String> ext = message.getExt();
            if (ext != null && ext.containsKey("a:oe_state")) {
                xPlanOeVideoCardContent.setOeState(ext.get("a:oe_state"));
            }
            xPlanOeVideoCardContent.setStoryVideoContent(parseVideoContent(message));
        }

        /**
         * Fixed content classes that callers use as the type for text cards and for video cards.
         */
        public final Class<? extends BaseContent> getTextCardClass() {
            return BaseCardContent.class;
        }

        public final Class<? extends BaseContent> getVideoCardClass() {
            return XPlanOeVideoCardContent.class;
        }

        public final VideoContent parseVideoContent(Message2 message) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 16323);
            if (proxy.isSupported) {
                return (VideoContent) proxy.result;
            }
            // Messages that are not special tips return null before ext is read.
            if (!ReferenceMessageHelper.isSpecialTipMsg(message)) {
                return null;
            }
            try {
                Map<String, String> ext = message.getExt();
                if (ext == null || !ext.containsKey("a:oe_video")) {
                    return null;
                }
                // Any exception while parsing the JSON or marking the result, including one from a
                // null parse result, is printed and turned into null.
                VideoContent videoContent = GsonHelper.fromJson(ext.get("a:oe_video"), VideoContent.class);
                videoContent.setXAppMsgVideo(true);
                return videoContent;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public final void reportAppStatus(String eventName, String extra) {
            if (PatchProxy.proxy(new Object[]{eventName, extra}, this, patchRedirect, false, 16324).isSupported) {
                return;
            }
            // The action is open when the app is installed and install otherwise. It is computed
            // before the empty-name check, so the install lookup runs even when nothing is logged.
            String action = ImContextHelper.isAppInstalled(AppContextManager.INSTANCE.getApplicationContext()) ? "open" : "install";
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            ImEventTracker.logAppCardEvent(eventName, extra, action);
        }

        public final void fillStoryCard(Message2 message, XPlanOeVideoCardContent xPlanOeVideoCardContent) {
            if (PatchProxy.proxy(new Object[]{message, xPlanOeVideoCardContent}, this, patchRedirect, false, 16321).isSupported) {
                return;
            }
            String json = message.getExt().get("a:1128_default_card");
            try {
                // The card JSON is parsed as the video card type, but only its base card fields
                // are copied.
                BaseCardContent baseCardContent = GsonHelper.fromJson(json, XPlanOeVideoCardContent.class);
                xPlanOeVideoCardContent.setTitle(baseCardContent.getTitle());
                xPlanOeVideoCardContent.setIcon(baseCardContent.getIcon());
                xPlanOeVideoCardContent.setInstalledDesc(baseCardContent.getInstalledDesc());
                xPlanOeVideoCardContent.setUnInstallDesc(baseCardContent.getUnInstallDesc());
                xPlanOeVideoCardContent.setSourceTitle(baseCardContent.getSourceTitle());
                xPlanOeVideoCardContent.setHint(baseCardContent.getHint());
                xPlanOeVideoCardContent.setEvent(baseCardContent.getEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }
            fillOeFields(message, xPlanOeVideoCardContent);
        }

        public final void fillTextCard(Message2 message, BaseCardContent baseCardContent) {
            if (PatchProxy.proxy(new Object[]{message, baseCardContent}, this, patchRedirect, false, 16325).isSupported) {
                return;
            }
            String json = message.getExt().get("a:1128_default_card");
            try {
                // Same copy as fillStoryCard, but parsed as a plain BaseCardContent and with no OE
                // fields afterwards. A failure is printed and leaves baseCardContent as it was.
                BaseCardContent parsed = GsonHelper.fromJson(json, BaseCardContent.class);
                baseCardContent.setTitle(parsed.getTitle());
                baseCardContent.setIcon(parsed.getIcon());
                baseCardContent.setInstalledDesc(parsed.getInstalledDesc());
                baseCardContent.setUnInstallDesc(parsed.getUnInstallDesc());
                baseCardContent.setSourceTitle(parsed.getSourceTitle());
                baseCardContent.setHint(parsed.getHint());
                baseCardContent.setEvent(parsed.getEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
