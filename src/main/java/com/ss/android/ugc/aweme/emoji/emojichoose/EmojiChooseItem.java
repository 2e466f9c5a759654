/*
 * Builds the emoji chooser cell that leads to emoji management. createView inflates the cell and
 * decides whether its icon shows the new-dot badge, based on emojiType, showBadge and the Xmoji
 * entry config. It also wires the container's click to onManageClick, which either shows a warning
 * toast or opens the emoji manager route.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.emoji.R;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListManager;
import com.ss.android.ugc.aweme.emoji.utils.EmojiStateChecks;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiEntryConfig;

import imsaas.com.bytedance.router.PrivacySettingsRouter;

/**
 * Emoji chooser item that opens the emoji manager.
 */
public class EmojiChooseItem extends EmojiChooseBaseHolder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Only tested through EmojiStateChecks.isOne, and when that is true showBadge is ignored.
     */
    public int emojiType;
    public Boolean showBadge;

    public EmojiChooseItem(int emojiType, Boolean showBadge) {
        this.emojiType = emojiType;
        this.showBadge = showBadge;
    }

    @Override
    public View createView(ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, quickRedirect, false, 5778);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        final Context context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.item_emoji_choose, parent, false);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);

        // showBadge is unboxed here, so it must be non-null whenever isOne(emojiType) is false. If
        // neither branch matches, the icon keeps whatever the layout gives it.
        if (!EmojiStateChecks.isOne(emojiType) && showBadge) {
            ivIcon.setImageResource(R.drawable.new_dot);
        } else if (EmojiStateChecks.isOne(this.emojiType) && XmojiEntryConfig.isEnabled()) {
            ivIcon.setImageResource(R.drawable.new_dot);
        }

        view.findViewById(R.id.emoji_choose_container).setOnClickListener(v -> {
            onManageClick(view, context, v);
        });
        return view;
    }

    /**
     * 点击"表情管理"按钮
     */
    public static void onManageClick(View view, Context context, View v) {
        if (PatchProxy.proxy(new Object[]{view, context, v}, null, quickRedirect, true, 5779).isSupported) return;
        // When EmojiListManager reports both isGroupEmoji and isStickerEnabled, only a negative
        // toast appears and the manager is not opened. In every other case the activity for the
        // "emoji_manager" route is started from the given context.
        if (EmojiListManager.getInstance().isGroupEmoji() && EmojiListManager.getInstance().isStickerEnabled()) {
            DmtToast.makeNegativeToast(view.getContext(), R.string.emoji_in_group_tip).show();
        } else {
            context.startActivity(PrivacySettingsRouter.buildRoute(context, "emoji_manager").buildIntent());
        }
    }
}
