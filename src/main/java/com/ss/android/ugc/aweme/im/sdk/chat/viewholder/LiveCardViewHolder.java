/*
 * Binds a live card chat message by filling four text views, loading a cover image with a fixed
 * fallback drawable, styling an action button by card status, and logging an invite-show event.
 * The lookups in initViews supply the views, the container wrapper and the ChatLiveViewModel that
 * bind relies on. When content is non-null, bind sets the texts, starts the cover load and calls
 * notifyLiveState with the card status. It then always calls updateActionButton, and calls
 * reportCoverClick, both reading the held content field. Taps on the button do nothing, so it only
 * shows the card's state.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.lighten.core.ImageInfo;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.ImageSourceModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.LdiCardContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadListener;
import com.ss.android.ugc.aweme.im.sdk.live.ChatLiveViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.HashMap;
import java.util.Set;

public class LiveCardViewHolder extends BaseChatViewHolder<LdiCardContent> {

    /**
     * Filled by initViews; bind null-checks each text view before setting it.
     */
    public TextView titleText1;
    public TextView titleText2;
    public TextView subtitleText1;
    public TextView subtitleText2;
    public TextView actionButton;
    public RemoteImageView coverImage;
    /**
     * Obtained in initViews only when the hosting activity is a FragmentActivity, otherwise null;
     * notifyLiveState obtains its own view model instead of reading this field.
     */
    public ChatLiveViewModel liveCardActions;
    /**
     * Keyed by the card's item id string; this class never assigns it or shownMessageIds, so
     * updateActionButton's bookkeeping runs only once other code has set both.
     */
    public HashMap<String, NewLiveRoomStruct> liveRoomMap;
    /**
     * Message ids recorded by updateActionButton when the card's item id is present in
     * liveRoomMap; being a Set, repeated binds of one message keep a single entry.
     */
    public Set<Long> shownMessageIds;
    public final int primaryLimit = 10;
    public final int secondaryLimit = 20;

    public static ChangeQuickRedirect patchRedirect;

    public LiveCardViewHolder(View view, int type) {
        super(view, type);
    }

    @Override
    public boolean isSelfMessage() {
        return false;
    }

    /**
     * Runs at the end of every bind, so one live_cover event is logged per bind with content, not
     * per tap.
     */
    private void reportCoverClick() {
        // If the patch redirect reports the call as supported, the method returns without doing
        // anything; every method in this class opens with the same check.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15203).isSupported) {
            return;
        }
        if (content == null) {
            return;
        }
        String schema = content.getLdiSchema();
        // from_user_type is read from the schema's query string; a null schema, or a schema
        // without that parameter, passes null to the tracker.
        String fromUserType = schema == null ? null : Uri.parse(schema).getQueryParameter("from_user_type");
        // extraCallback is dereferenced without a check, so it must be non-null whenever content
        // is.
        ImEventTracker.getInstance().logInteractInviteShow("chat", "live_cover", content.getItemId(),
                content.getOwnerId(), String.valueOf(extraCallback.getSender()), null, null
                , null, fromUserType);
    }

    @Override
    public void bind(Message2 message, Message2 previousMessage, LdiCardContent content, int position) {
        if (PatchProxy.proxy(new Object[]{message, previousMessage, content, new Integer(position)}, this, patchRedirect, false, 15211).isSupported) {
            return;
        }
        // updateActionButton, reportCoverClick and notifyLiveState read the content field, not
        // this parameter.
        super.bind(message, previousMessage, content, position);
        focusListener.setTag(50331648, 55);
        // With null content, texts and cover keep what an earlier bind left. The button update
        // still runs; the event report is skipped.
        if (content != null) {
            if (titleText1 != null) {
                titleText1.setText(content.getLdiTitlePart1());
            }

            if (titleText2 != null) {
                titleText2.setText(content.getLdiTitlePart2());
            }

            if (subtitleText1 != null) {
                subtitleText1.setText(content.getLdiSubTitlePart1());
            }

            if (subtitleText2 != null) {
                subtitleText2.setText(content.getLdiSubTitlePart2());
            }


            // A null or empty image URL skips the network load and shows the fixed fallback
            // drawable directly.
            if (!TextUtils.isEmpty(content.getLdiImgUrl())) {
                // The listener only logs each stage, except onFailureInView, which swaps in the
                // same fallback drawable used when no URL is present.
                ImFrescoHelper.displayWithLighten(new ImageLoadBuilder(coverImage)
                        .setUrl(content.getLdiImgUrl() == null ? "" : content.getLdiImgUrl())
                        .setListener(new ImageLoadListener() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onRequest(Uri uri) {
                                if (PatchProxy.proxy(new Object[]{uri}, this, patchRedirect, false, 15199).isSupported) {
                                    return;
                                }
                                ImLog.logInfo("WebViewHolder", "onRelease uri = " + uri);
                            }

                            @Override
                            public void onRequestInView(Uri uri, View view) {
                                if (PatchProxy.proxy(new Object[]{uri, view}, this, patchRedirect, false, 15201).isSupported) {
                                    return;
                                }
                                ImLog.logInfo("WebViewHolder", "onStart uri = " + uri + ", view = " + view);
                            }

                            @Override
                            public void onFinalImage(Uri uri, ImageInfo imageInfo) {
                                if (PatchProxy.proxy(new Object[]{uri, imageInfo}, this, patchRedirect, false, 15197).isSupported) {
                                    return;
                                }
                                ImLog.logInfo("WebViewHolder", "onIntermediateImageSet uri = " + uri + ", imageInfo = " + imageInfo);
                            }

                            @Override
                            public void onFailure(Uri uri, Throwable throwable) {
                                if (PatchProxy.proxy(new Object[]{uri, throwable}, this, patchRedirect, false, 15200).isSupported) {
                                    return;
                                }
                                ImLog.logInfo("WebViewHolder", "onIntermediateImageFailed uri = " + uri + ", throwable = " + throwable);
                            }

                            @Override
                            public void onFailureInView(Uri uri, View view, Throwable throwable) {
                                if (PatchProxy.proxy(new Object[]{uri, view, throwable}, this, patchRedirect, false, 15202).isSupported) {
                                    return;
                                }
                                // Without this, a failed load would leave the cover showing
                                // whatever image it last held.
                                ImFrescoHelper.loadFrescoImage(coverImage, ImageSourceModel.fromResource(2131231754));
                                ImLog.logInfo("WebViewHolder", "onFailed uri = " + uri + ", view = " + view + ", throwable = " + throwable);
                            }

                            @Override
                            public void onSuccessInView(Uri uri, View view, ImageInfo imageInfo, Animatable animatable) {
                                if (PatchProxy.proxy(new Object[]{uri, view, imageInfo, animatable}, this, patchRedirect, false, 15198).isSupported) {
                                    return;
                                }
                                ImLog.logInfo("WebViewHolder", "onComplete uri = " + uri + ", view = " + view + ", imageInfo = " + imageInfo + ", animatable = " + animatable);
                            }
                        }).config
                );

            } else {
                ImFrescoHelper.loadFrescoImage(coverImage, ImageSourceModel.fromResource(2131231754));
            }
            // Sits inside the null check because notifyLiveState calls content's getters
            // unguarded; start is passed as false.
            notifyLiveState(false);
        }
        // With null content the button ends up disabled, on the disabled background, with null
        // text.
        updateActionButton();
        reportCoverClick();
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15204).isSupported) {
            return;
        }
        // titleText1 must be looked up before getActivity below, which resolves the activity from
        // that view.
        super.initViews();
        focusListener = ContentViewContainer.Companion.wrap(this.itemView.findViewById(R.id.im_chat_container));
        titleText1 = this.itemView.findViewById(R.id.im_live_card_title_text1);
        titleText2 = this.itemView.findViewById(R.id.im_live_card_title_text2);
        subtitleText1 = this.itemView.findViewById(R.id.im_live_card_subtitle1);
        subtitleText2 = this.itemView.findViewById(R.id.im_live_card_subtitle2);
        actionButton = this.itemView.findViewById(R.id.im_live_card_action_button);
        coverImage = this.itemView.findViewById(R.id.im_live_card_cover_image);
        Activity activity = ActivityUtils.getActivity(titleText1);
        // Any other activity type leaves liveCardActions null rather than failing.
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (fragmentActivity != null) {
            liveCardActions = ChatLiveViewModel.Companion.obtain(fragmentActivity);
        }
    }

    private void updateActionButton() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15209).isSupported) {
            return;
        }
        TextView btn = actionButton;
        if (btn != null) {
            // Enabled only for status 0 or 1; any other status, or null content, disables it.
            // Because enabled implies non-null content, the enabled branch reads content
            // unchecked. Example: status 2 with an empty disable text shows the normal button text
            // on the disabled background.
            btn.setEnabled(content != null && (content.getStatus() == 1 || content.getStatus() == 0));
            if (btn.isEnabled()) {
                btn.setBackgroundResource(R.drawable.bg_c2c_live_card_content_enable);
                btn.setTextColor(btn.getContext().getResources().getColor(R.color.button_text));
                btn.setText(content.getLdiBtnText());
            } else {
                btn.setBackgroundResource(R.drawable.bg_c2c_live_card_content_disable);
                btn.setTextColor(btn.getContext().getResources().getColor(R.color.im_sheet_button_text));
                btn.setText(content == null ? null : (TextUtils.isEmpty(content.getLdiBtnTextDisable()) ? content.getLdiBtnText() : content.getLdiBtnTextDisable()));
            }
            // Set on every bind, replacing any listener left by an earlier bind of this holder.
            btn.setOnClickListener(NoOpClickListener.INSTANCE);
        }

        HashMap<String, NewLiveRoomStruct> map = liveRoomMap;
        if (map != null) {
            // Null content or a null item id string becomes the empty key, so the lookup still
            // runs.
            String itemIdStr = "";
            if (content != null) {
                itemIdStr = content.getItemIdStr();
                if (itemIdStr == null) {
                    itemIdStr = "";
                }
            }
            if (map.containsKey(itemIdStr)) {
                long msgId = extraCallback.getMsgId();
                // A zero msgId is not recorded.
                if (msgId != 0) {
                    Set<Long> set = shownMessageIds;
                    if (set != null) {
                        if (!set.contains(msgId)) {
                            Set<Long> set2 = shownMessageIds;
                            if (set2 != null) {
                                set2.add(msgId);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the activity from titleText1 on each call and passes the message uuid (null when
     * extraCallback is null), the item id, the status and start to the ChatLiveViewModel obtained
     * for that activity. Outside a FragmentActivity nothing happens, and content must be non-null.
     */
    public final void notifyLiveState(boolean start) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(start ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15205).isSupported) {
            return;
        }
        Activity activity = ActivityUtils.getActivity(titleText1);
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (fragmentActivity != null) {
            ChatLiveViewModel viewModel = ChatLiveViewModel.Companion.obtain(fragmentActivity);
            Message2 message = extraCallback;
            viewModel.updateStatus(message != null ? message.getUuid() : null, content.getItemId(), content.getStatus(), start);
        }
    }

}
