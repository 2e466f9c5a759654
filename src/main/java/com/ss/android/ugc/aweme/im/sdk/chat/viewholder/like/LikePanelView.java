/*
 * Declares what a like panel must do: attach a digg layout, bind the sender, the target user and a
 * message, follow drags, react to outside clicks and show in guide mode. LikePanelViewDefaults
 * fills in default arguments chosen by a bit mask and then calls the matching interface method.
 * LikePanelViewFactory.createPanel hands construction to LikeViewHolderFactory, so callers get a
 * panel through COMPANION without naming a concrete class.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.view.ChatDiggLayout;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.lazy.DmLikeExprView;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface LikePanelView {
    /**
     * Points at the factory singleton so createPanel can be reached through the interface type
     * itself.
     */
    LikePanelViewFactory COMPANION = LikePanelViewFactory.INSTANCE;

    void attachDiggLayout(ChatDiggLayout chatDiggLayout);

    void bindUsers(IMUser fromUser, IMUser targetUser, Message2 message, boolean showCurrentEmoji);

    List<DmLikeItem> getItems();

    void handleOutterClick(float x, float y);

    boolean isShowing();

    void onDrag(float x, float y);


    void showForGuideMode(boolean guideMode);

    /**
     * Applies Kotlin default arguments selected by the bit mask before delegating.
     */
    @Metadata
    public static final class LikePanelViewDefaults {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A non-null marker is rejected with UnsupportedOperationException before any default is
         * applied. Bit 1 of mask replaces x with 0 and bit 2 replaces y with 0, so mask 3 calls
         * handleOutterClick(0, 0) whatever coordinates were passed, and mask 0 keeps both.
         */
        public static void handleOutterClickDefault(LikePanelView likePanelView, float x, float y, int mask, Object marker) {
            if (PatchProxy.proxy(new Object[]{likePanelView, new Float(x), new Float(y), new Integer(mask), marker}, null,
                    changeQuickRedirect, true, 16024).isSupported) {
                return;
            }
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleOutterClick");
            }
            if ((mask & 1) != 0) {
                x = 0.0f;
            }
            if ((mask & 2) != 0) {
                y = 0.0f;
            }
            likePanelView.handleOutterClick(x, y);
        }

        /**
         * Only bit 1 of mask is read; when it is set guideMode is forced to false, and other bits
         * have no effect.
         */
        public static void showForGuideModeDefault(LikePanelView likePanelView, boolean guideMode, int mask, Object marker) {
            if (PatchProxy.proxy(new Object[]{likePanelView, new Byte(guideMode ? (byte) 1 : (byte) 0), new Integer(mask), marker},
                    null, changeQuickRedirect, true, 16023).isSupported) {
                return;
            }
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showForGuideMode");
            }
            if ((mask & 1) != 0) {
                guideMode = false;
            }
            likePanelView.showForGuideMode(guideMode);
        }
    }

    @Metadata
    public static final class LikePanelViewFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final LikePanelViewFactory INSTANCE = new LikePanelViewFactory();

        /**
         * Returns the PatchProxy result when supported, otherwise whatever LikeViewHolderFactory
         * builds from the same five arguments; nothing is checked here.
         */
        public final LikePanelView createPanel(DmLikeExprView dmLikeExprView, int userLimit, ChatParams params, View memberView, BaseChatViewHolder<?> holder) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dmLikeExprView, new Integer(userLimit), params, memberView, holder},
                    this, changeQuickRedirect, false, 16021);
            if (proxy.isSupported) {
                return (LikePanelView) proxy.result;
            }
            return LikeViewHolderFactory.INSTANCE.createLikeHolder(dmLikeExprView, userLimit, params, memberView, holder);
        }
    }
}
