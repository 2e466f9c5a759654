/*
 * Holds one action-bar entry: its view type and click time, the label text and icon the holders
 * display, and a channel, room id and panel parameters carried along with it. getClickType derives
 * a report label from type, and for type -200 also from icon.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.actionbar;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.ChatChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ActionBarData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * channel, icon, panelParams and roomId are transient, so Java serialization and serializers
     * that honor the modifier keep only type, text and clickTime.
     */
    public transient ChatChannel channel;
    public long clickTime;
    public transient int icon;
    public transient InputPanelParams panelParams;
    public transient String roomId;
    public String text;
    public int type;

    public final ChatChannel getChannel() {
        return this.channel;
    }

    public final long getClickTime() {
        return this.clickTime;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final InputPanelParams getPanelParams() {
        return this.panelParams;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    public final String getText() {
        return this.text;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Passes mask 3 so both defaults apply: type 0 and clickTime 0, with text and roomId set to
     * empty strings.
     */
    public ActionBarData() {
        this(0, 0, 3, null);
    }

    public ActionBarData(int type, long clickTime) {
        this.type = type;
        this.clickTime = clickTime;
        this.text = "";
        this.roomId = "";
    }

    /**
     * Bit 1 of mask replaces type with 0 and bit 2 replaces clickTime with 0; for example, mask 2
     * with type 11 yields type 11 and clickTime 0.
     */
    public /* synthetic */ ActionBarData(int type, long clickTime, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? 0 : clickTime);
    }

    public final void setChannel(ChatChannel chatChannel) {
        this.channel = chatChannel;
    }

    public final void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setPanelParams(InputPanelParams inputPanelParams) {
        this.panelParams = inputPanelParams;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setRoomId(String roomId) {
        if (!PatchProxy.proxy(new Object[]{roomId}, this, changeQuickRedirect, false, 12737).isSupported) {
            this.roomId = roomId;
        }
    }

    public final void setText(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 12738).isSupported) {
            this.text = text;
        }
    }

    /**
     * Maps the entry to a click label; for example, type 12 gives co_sing, type 8 gives
     * light_emoji, and an unlisted type such as 0 gives an empty string.
     */
    public final String getClickType() {
        int type = this.type;
        // For type -200, only one specific icon resource yields co_watch; every other icon value
        // falls through to co_sing.
        if (type == -200) {
            if (this.icon == 2131231944) {
                return "co_watch";
            }
            return "co_sing";
        } else if (type == -100 || type == 8) {
            return "light_emoji";
        } else if (type == 11) {
            return "co_watch";
        } else if (type == 12) {
            return "co_sing";
        } else if (type == 15) {
            return "voice_chat";
        } else if (type == 16) {
            return "video_chat";
        } else {
            return "";
        }
    }
}
