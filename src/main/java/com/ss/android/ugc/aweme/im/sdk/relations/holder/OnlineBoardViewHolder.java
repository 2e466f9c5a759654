/*
 * Renders one promotional cell of an online board in the relations list and reports its show and
 * click events. The Factory inflates the layout and builds the holder. bind stores the PromotInfo
 * in item, loads its icon, sets its text and logs a show event once per item by flagging it. A
 * click reads the link from the same item and opens it according to its jump type. The click then
 * posts a refresh event on the default EventBus, records the click in ConversationSettingsManager
 * and logs a click event. Both paths share the mutable item field, so a click acts on whatever was
 * bound last.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.CircleImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.IconInfo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.PromotInfo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImImageLoader;
import com.ss.android.ugc.aweme.im.sdk.utils.SafeUrlOpenHelper;
import com.ss.android.ugc.aweme.im.service.event.ImOnlineStatusEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

public final class OnlineBoardViewHolder extends RelationBindViewHolder {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared factory; the null argument picks the marker constructor, which only delegates to the
     * no-argument one.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Last PromotInfo bound, null until the first bind with PromotInfo data. The click listener
     * and logEvent read it, and its isShown flag is written so show events are not repeated.
     */
    public PromotInfo item;
    /**
     * Built in the constructor and set on the root view, whose Context it uses to open links.
     */
    public final View.OnClickListener clickListener;
    public final CircleImageView avatarView;
    public final AppCompatTextView nameView;

    /**
     * Defers to reportShowOnce, so calling it after bind logs nothing more for the same item.
     */
    public final void trackShown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27601).isSupported) {
            return;
        }
        reportShowOnce();
    }

    // Logs the show event only the first time an item is displayed.
    private final void reportShowOnce() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27605).isSupported) {
            return;
        }
        PromotInfo item1 = item;
        // An item already flagged isShown returns here. With no item bound, the check passes and
        // the event is still logged, with empty ids.
        if (item1 != null && item1.isShown) {
            return;
        }
        PromotInfo item2 = item;
        if (item2 != null) {
            // The flag is set before logging, so rebinding the same PromotInfo object later does
            // not log again.
            item2.isShown = true;
        }
        logEvent("online_board_cell_show");
    }

    public OnlineBoardViewHolder(View view) {
        super(view);
        clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 27598).isSupported) {
                    return;
                }
                PromotInfo item1 = OnlineBoardViewHolder.this.item;
                String fallback = null;
                IconInfo icon1;
                String linkUrl;
                // The link comes from item.icon.jumpSchema. A missing item or icon leaves it null,
                // and the empty check below then makes the click do nothing.
                if (item1 != null && (icon1 = item1.icon) != null) {
                    linkUrl = icon1.jumpSchema;
                } else {
                    linkUrl = null;
                }
                Context context = view.getContext();
                // Everything in this block runs only with a Context and a non-empty link. That
                // includes the refresh event, the click mark and the click log, which run even
                // when the jump type is neither 2 nor 4 and nothing is opened.
                if (context != null && !TextUtils.isEmpty(linkUrl)) {
                    PromotInfo item2 = OnlineBoardViewHolder.this.item;
                    if (item2 != null) {
                        IconInfo icon2 = item2.icon;
                        if (icon2 != null) {
                            Integer linkType = icon2.jumpType;
                            // Type 4 opens the link directly; type 2 hands it to the host app as an open_url intent.
                            if (linkType == null || linkType.intValue() != 4) {
                                if (linkType != null && linkType.intValue() == 2) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.ss.android.sdk.snssdk1128");
                                    intent.putExtra("open_url",
                                            linkUrl != null ? StringsKt.replace(linkUrl, "sslocal://", "snssdk1128://", false) : null);
                                    context.startActivity(intent);
                                }
                            } else {
                                SafeUrlOpenHelper.openSafeUrl(context, linkUrl);
                            }
                        }
                    }
                    OnlineBoardViewHolder.callPostRefreshEvent(OnlineBoardViewHolder.this, true);
                    ConversationSettingsManager manager = ConversationSettingsManager.getInstance();
                    StringBuilder builder = new StringBuilder()
                            .append(AccountServices.getUserService().getCurUserId());
                    PromotInfo item3 = OnlineBoardViewHolder.this.item;
                    // The key is the current user id with promotId appended, e.g. user id "42" and
                    // promotId "7" give "427". If item is null, StringBuilder appends the text
                    // "null".
                    manager.markOnlineBoardClicked(builder.append(item3 != null ? item3.promotId : fallback).toString());
                    OnlineBoardViewHolder.callLogEvent(OnlineBoardViewHolder.this, "online_board_cell_click");
                }
            }
        };
        // Both views come from findViewById casts and are null when the layout lacks the id; bind
        // checks each before use.
        avatarView = (CircleImageView) view.findViewById(R.id.session_avatar);
        nameView = (AppCompatTextView) view.findViewById(R.id.message_view);
        view.setOnClickListener(clickListener);
    }

    private final void logEvent(String eventName) {
        if (PatchProxy.proxy(new Object[]{eventName}, this, changeQuickRedirect, false, 27599).isSupported) {
            return;
        }
        EventParamsBuilder builder = EventParamsBuilder.newBuilder();
        PromotInfo item1 = item;
        String activityId = "";
        String requestId;
        // request_id is filled from promotText and activity_id from promotId. A missing item or
        // null field becomes "", so the event always carries all three keys.
        if (item1 == null || (requestId = item1.promotText) == null) {
            requestId = "";
        }
        EventParamsBuilder builderWithRequest = builder.appendParam("request_id", requestId);
        PromotInfo item2 = item;
        if (item2 != null) {
            String promotId = item2.promotId;
            if (promotId != null) {
                activityId = promotId;
            }
        }
        builderWithRequest.appendParam("activity_id", activityId).appendParam("type", "new_event");
        // The params map is read from the first builder, and the appendParam calls above are
        // chained from it.
        EventReporter.onEvent(eventName, builder.params);
    }

    private final void postRefreshEvent(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27603).isSupported) {
            return;
        }
        // refresh becomes the second ImOnlineStatusEvent argument, and the first argument is
        // always false here.
        EventBus.getDefault().post(new ImOnlineStatusEvent(false, refresh));
    }

    /**
     * Static bridges that let the anonymous click listener reach the private logEvent and
     * postRefreshEvent.
     */
    public static final void callLogEvent(OnlineBoardViewHolder holder, String eventName) {
        if (PatchProxy.proxy(new Object[]{holder, eventName}, null, changeQuickRedirect, true, 27604).isSupported) {
            return;
        }
        holder.logEvent(eventName);
    }

    public static final void callPostRefreshEvent(OnlineBoardViewHolder holder, boolean refresh) {
        if (PatchProxy.proxy(new Object[]{holder, new Byte(refresh ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 27606).isSupported) {
            return;
        }
        holder.postRefreshEvent(refresh);
    }

    @Override
    public void bind(RelationDiffBase data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 27602).isSupported) {
            return;
        }
        // Any other data type is ignored entirely. item and the views keep the previous bind's
        // state, and super.bind is skipped.
        if (!(data instanceof PromotInfo)) {
            return;
        }
        PromotInfo promotInfo = (PromotInfo) data;
        item = promotInfo;
        CircleImageView avatar = avatarView;
        if (avatar != null) {
            // Circle mode is set on every bind, before any image is loaded into the view.
            avatar.setCircleMode(true, false);
        }
        IconInfo icon = promotInfo.icon;
        String fallback = null;
        // With an empty iconUrl no load starts, so the avatar keeps whatever it last showed.
        if (!TextUtils.isEmpty(icon != null ? icon.iconUrl : null)) {
            IconInfo icon1 = promotInfo.icon;
            String urlType;
            if (icon1 != null) {
                String iconUrlType = icon1.iconUrlType;
                if (iconUrlType != null) {
                    Locale locale = Locale.getDefault();
                    // Uppercased with the default locale, so "gif" or "Webp" match the constants
                    // below.
                    urlType = iconUrlType.toUpperCase(locale);
                } else {
                    urlType = null;
                }
            } else {
                urlType = null;
            }
            // Animated formats go through the sized image loader, everything else through Fresco.
            if (!Intrinsics.areEqual((Object) urlType, (Object) "GIF") && !Intrinsics.areEqual((Object) urlType, (Object) "WEBP")) {
                CircleImageView avatar2 = avatarView;
                ImageLoadBuilder loadBuilder = new ImageLoadBuilder(avatar2);
                IconInfo icon2 = promotInfo.icon;
                // Static icons load with an ARGB_8888 bitmap config.
                ImFrescoHelper.displayWithFresco(loadBuilder.setUrl(icon2 != null ? icon2.iconUrl : fallback).setBitmapConfig(Bitmap.Config.ARGB_8888).config);
            } else {
                UrlModel model = new UrlModel();
                // The sized loader takes a UrlModel, so the single icon URL is wrapped in a new
                // one-element list.
                model.setUrlList(new ArrayList<>());
                List<String> urlList = model.getUrlList();
                IconInfo icon2 = promotInfo.icon;
                urlList.add(icon2 != null ? icon2.iconUrl : fallback);
                ImImageLoader.showImageSizedFlag(avatarView, model, 0, 0, false);
            }
        }
        AppCompatTextView textView = this.nameView;
        if (textView != null) {
            IconInfo icon1 = promotInfo.icon;
            String iconText;
            if (icon1 == null || (iconText = icon1.iconText) == null) {
                // A missing icon or text sets the label to "", so no old text stays on the view.
                iconText = "";
            }
            textView.setText(iconText);
        }
        // Show logging runs after the views are filled and before super.bind.
        reportShowOnce();
        super.bind(data, position);
    }

    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final OnlineBoardViewHolder create(ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 27597);
            if (result.isSupported) {
                // When PatchProxy handles the call, its result is returned as the holder.
                return (OnlineBoardViewHolder) result.result;
            }
            // attachToRoot is false, so the parent only supplies layout params and the view is not
            // attached here.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493481, parent, false);
            return new OnlineBoardViewHolder(view);
        }
    }
}
