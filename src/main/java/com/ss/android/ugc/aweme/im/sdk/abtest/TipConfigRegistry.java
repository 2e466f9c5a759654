/*
 * Builds, once at class load, a map from message type number to MsgVideoConfig and serves lookups
 * through the companion's getTipConfig. Two entries exist, keyed 509 and 30, each keyed by the
 * same number it passes as the config's first argument. Texts come from string resources and each
 * tail video path is a helper directory plus a fixed file name.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.ImPictureHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

@Metadata
public final class TipConfigRegistry {
    public static final TipConfigLookup companion = new TipConfigLookup(null);
    /**
     * Public and mutable; getTipConfig reads whatever map it holds, and the LinkedHashMap keeps
     * insertion order 509 then 30.
     */
    public static Map<Integer, MsgVideoConfig> tipConfigs;

    @Metadata
    public static final class TipConfigLookup {
        public static ChangeQuickRedirect quickRedirect;

        public final MsgVideoConfig getTipConfig(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 10175);
            if (proxy.isSupported) {
                return (MsgVideoConfig) proxy.result;
            }
            // Returns null for keys not in the map, such as 0.
            return TipConfigRegistry.tipConfigs.get(Integer.valueOf(i));
        }

        public TipConfigLookup() {
        }

        public TipConfigLookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String oeTipText = RedPacketErrorsKt.getString4(2131757080);
        String oeFloatTipsText1 = RedPacketErrorsKt.getString4(2131757093);
        String oeFloatTipsText2 = RedPacketErrorsKt.getString4(2131757092);
        FloatTipsInfo floatTipsInfo = new FloatTipsInfo(oeFloatTipsText1, oeFloatTipsText2);
        String oeGuideText1 = RedPacketErrorsKt.getString4(2131757095);
        String oeGuideText2 = RedPacketErrorsKt.getString4(2131757094);
        GuideInfo guideInfo = new GuideInfo(oeGuideText1, oeGuideText2, null, 4, null);
        String oeCoverText = RedPacketErrorsKt.getString4(2131757091);
        // Only the 509 entry carries a cover text; the 30 entry passes null for it.
        VideoCoverInfo videoCoverInfo = new VideoCoverInfo(oeCoverText);
        String oeMsgVideoTailPath = ImPictureHelper.instance.getOeMsgVideoTailPath();
        // Tail path is the OE video directory joined with the file name, so directory /a gives
        // /a/im_x_msg_oe_video_tail.mp4.
        linkedHashMap.put(Integer.valueOf(509), new MsgVideoConfig(509, oeTipText, floatTipsInfo, guideInfo, videoCoverInfo, false, Intrinsics.stringPlus(oeMsgVideoTailPath, "/im_x_msg_oe_video_tail.mp4")));
        // Both entries share this tip text resource; their float tips and guide texts use
        // different resources.
        String tipText = RedPacketErrorsKt.getString4(2131757080);
        String floatTipsText1 = RedPacketErrorsKt.getString4(2131757108);
        String floatTipsText2 = RedPacketErrorsKt.getString4(2131757107);
        FloatTipsInfo floatTipsInfo2 = new FloatTipsInfo(floatTipsText1, floatTipsText2);
        String guideText1 = RedPacketErrorsKt.getString4(2131757110);
        String guideText2 = RedPacketErrorsKt.getString4(2131757109);
        GuideInfo guideInfo2 = new GuideInfo(guideText1, guideText2, null, 4, null);
        String msgVideoTailPath = ImPictureHelper.instance.getMsgVideoTailPath();
        linkedHashMap.put(Integer.valueOf(30), new MsgVideoConfig(30, tipText, floatTipsInfo2, guideInfo2, null, false, Intrinsics.stringPlus(msgVideoTailPath, "/im_x_msg_video_tail.mp4"), 16, null));
        tipConfigs = linkedHashMap;
    }
}
