/*
 * Binds one general notice item in the notice list. The header holds the avatar, the sender name,
 * a mute icon and a "more" button that opens NoticeDisturbDialog. Below it come the title, the
 * formatted time and an unread badge, then content text with an optional image; the text is cut to
 * a line limit and ends in an expandable "... 全文" suffix. An action button and a muted tip follow.
 * bind is the entry point and stores pageSource and currentNotice, which the later click handling
 * reads. Tapping the item hides the badge, records its nid, and, when a jump view exists, logs the
 * click and opens the schema URL.
 */
package com.ss.android.ugc.aweme.notification.general;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.ImageRequestBuilder;
import com.bytedance.lighten.loader.SmartCircleImageView;
import com.bytedance.lighten.loader.SmartImageView;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.base.UrlUtils;
import com.ss.android.ugc.aweme.notice2.EmptyHolder;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.notice.abtest.JumpToOtherAppExtra;
import com.ss.android.ugc.aweme.notice.abtest.JumpToOtherAppHelper;
import com.ss.android.ugc.aweme.notice.api.log.OfficialMessageLogger;
import com.ss.android.ugc.aweme.notice.repo.list.bean.ActionStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralNoticeMessageExtraStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralNoticeStruct2;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MessageExtraStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeConfigStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisturbStruct;
import com.ss.android.ugc.aweme.notification.general.disturb.NoticeDisturbDialog;
import com.ss.android.ugc.aweme.notification.general.model.NoticeIDStruct;
import com.ss.android.ugc.aweme.notification.general.view.GeneralNotificationButtonView;
import com.ss.android.ugc.aweme.notification.notice.BaseNoticeHolder;
import com.ss.android.ugc.aweme.utils.StringUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.message.notice2.NoticeTimeFormatter;
import com.bytedance.ies.dmt.ui.common.ThemeConfig;

import imsaas.com.bytedance.router.PrivacySettingsRouter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@Metadata
public final class GeneralNotificationHolder extends BaseNoticeHolder {
    /**
     * Redirect checked by each PatchProxy.proxy guard in this class; when the result isSupported,
     * the method skips its body, and a method with a return value returns the proxied result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Map handed to NoticeTextResolver.getTemplate in handleClick, together with the current nid
     * and the message extra, to find a template.
     */
    public final HashMap<String, MessageExtraStruct> noticeMap;
    /**
     * Overwritten on every bind and passed to NoticeTextResolver.resolveContent when a click is
     * logged.
     */
    public String pageSource;
    public final Function1<NoticeIDStruct, Unit> clickCallback;
    /**
     * Last notice passed to bind. handleClick reads the nid, hasRead and messageExtra from this
     * field rather than from its own baseNotice argument.
     */
    public BaseNotice currentNotice;
    /**
     * Shared listener set on the avatar, sender name, title and time. Setting any listener makes
     * those views clickable, so taps on them are consumed and do not reach the item view's click
     * listener.
     */
    public static final View.OnClickListener noOpClickListener = NoOpClickListener.INSTANCE;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static bridge that lets the anonymous pre-draw listener in bindContent reach the private
     * collapseContent.
     */
    public static final void collapseContentCallback(GeneralNotificationHolder generalNotificationHolder, DmtTextView dmtTextView, ViewTreeObserver.OnPreDrawListener onPreDrawListener, boolean z, String str) {
        if (PatchProxy.proxy(new Object[]{generalNotificationHolder, dmtTextView, onPreDrawListener, new Byte(z ? (byte) 1 : (byte) 0), str}, null, changeQuickRedirect, true, 34275).isSupported) {
            return;
        }
        generalNotificationHolder.collapseContent(dmtTextView, onPreDrawListener, z, str);
    }

    /**
     * Static bridge from the item's click listener to the private handleClick.
     */
    public static final void bindJump(GeneralNotificationHolder generalNotificationHolder, GeneralNoticeStruct2 generalNoticeStruct2, NoticeDisturbStruct noticeDisturbStruct, BaseNotice baseNotice) {
        if (PatchProxy.proxy(new Object[]{generalNotificationHolder, generalNoticeStruct2, noticeDisturbStruct, baseNotice}, null, changeQuickRedirect, true, 34267).isSupported) {
            return;
        }
        generalNotificationHolder.handleClick(generalNoticeStruct2, noticeDisturbStruct, baseNotice);
    }

    /**
     * Passes map, baseNotice, z and str to the base bind. i, i2 and set go only to the badge
     * logic, and set also collects nids when the item is tapped. str2 becomes pageSource.
     */
    public final void bind(Map<String, ? extends BaseNotice> map, BaseNotice baseNotice, boolean z, String str, NoticeDisturbStruct noticeDisturbStruct, Collection<NoticeDisturbStruct> collection, String str2, int i, int i2, Set<String> set, List<NoticeConfigStruct> list) {
        if (PatchProxy.proxy(new Object[]{map, baseNotice, new Byte(z ? (byte) 1 : (byte) 0), str, noticeDisturbStruct, collection, str2, new Integer(i), new Integer(i2), set, list}, this, changeQuickRedirect, false, 34261).isSupported) {
            return;
        }
        super.bind((Map) map, baseNotice, z, str);
        // Both fields are stored before the early return below, so a later click always reads
        // values from this bind, even when the notice is null.
        this.pageSource = str2;
        this.currentNotice = baseNotice;
        GeneralNoticeStruct2 generalNoticeStruct = baseNotice != null ? baseNotice.getGeneralNoticeStruct() : null;
        // A null notice, or one without a general struct, stops here; the item's views then keep
        // whatever a previous binding set on them.
        if (generalNoticeStruct == null) {
            return;
        }
        bindHeader(generalNoticeStruct, noticeDisturbStruct);
        bindTitleAndTime(generalNoticeStruct, baseNotice, i, i2, set);
        // bindDismissClick must run before bindContent, because its result (true only when a jump
        // view exists) is passed into the content binding.
        bindContent(generalNoticeStruct, bindDismissClick(generalNoticeStruct, noticeDisturbStruct, set, baseNotice));
        bindButton(generalNoticeStruct.actionStruct, baseNotice.getNid(), noticeDisturbStruct);
        bindDisturbTip(noticeDisturbStruct, generalNoticeStruct, collection, list);
    }

    /**
     * Sets the click listener of the whole item and returns whether the layout has a jump view.
     * Both listeners add the notice's nid (null for a null notice) to the shared set and hide the
     * badge at once. Because updateBadge checks that set, the badge stays hidden when the item is
     * bound again. Only the jump variant also shows schemaText and calls handleClick.
     */
    private final boolean bindDismissClick(final GeneralNoticeStruct2 generalNoticeStruct2, final NoticeDisturbStruct noticeDisturbStruct, final Set<String> set, final BaseNotice baseNotice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{generalNoticeStruct2, noticeDisturbStruct, set, baseNotice}, this, changeQuickRedirect, false, 34270);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The listener always goes on the whole item view; the jump view only decides which
        // listener is used.
        View view = this.itemView;
        View findViewById = this.itemView.findViewById(R.id.general_notice_jump);
        if (findViewById == null) {
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34252).isSupported) {
                        return;
                    }
                    Set<String> alreadyShowBadge = set;
                    BaseNotice notice = baseNotice;
                    String nid;
                    if (notice != null) {
                        nid = notice.getNid();
                    } else {
                        nid = null;
                    }
                    alreadyShowBadge.add(nid);
                    // The badge is hidden right away, without waiting for a rebind to reread the
                    // set.
                    View badge = itemView.findViewById(R.id.general_notice_badge);
                    badge.setVisibility(View.GONE);
                }
            });
            return false;
        }
        DmtTextView dmtTextView = (DmtTextView) this.itemView.findViewById(R.id.general_notice_schema_text);
        dmtTextView.setText(generalNoticeStruct2.schemaText);
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34253).isSupported) {
                    return;
                }
                Set<String> alreadyShowBadge = set;
                BaseNotice notice = baseNotice;
                String nid;
                if (notice != null) {
                    nid = notice.getNid();
                } else {
                    nid = null;
                }
                alreadyShowBadge.add(nid);
                View badge = itemView.findViewById(R.id.general_notice_badge);
                badge.setVisibility(View.GONE);
                // The jump starts after the badge is cleared and the nid is recorded.
                GeneralNotificationHolder.bindJump(GeneralNotificationHolder.this, generalNoticeStruct2, noticeDisturbStruct, baseNotice);
            }
        });
        return true;
    }

    /**
     * Returns true only after handing off to JumpToOtherAppHelper. It returns false when the
     * helper is disabled, when str is null or empty, when the JSON fails to parse or parses to
     * null, or when zlink is not valid according to StringUtils.isValid. Parse errors are logged,
     * not thrown. A false result makes handleClick open the URL with the router instead.
     */
    private final boolean tryJumpToOtherApp(String str, String str2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 34264);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!JumpToOtherAppHelper.INSTANCE.isEnabled()) {
            return false;
        }
        if ((str == null || str.length() == 0) ? true : false) {
            return false;
        }
        if (str == null) {
            Intrinsics.throwNpe();
        }
        JumpToOtherAppExtra jumpToOtherAppExtra;
        try {
            jumpToOtherAppExtra = new Gson().fromJson(str, JumpToOtherAppExtra.class);
            if (jumpToOtherAppExtra == null) {
                return false;
            }

        } catch (Exception e) {
            AppLogger.logException(e);
            return false;
        }
        ImLog.logInfo("GeneralNotificationHolder", "tryJumpToOtherApp:" + jumpToOtherAppExtra);
        if (!StringUtils.isValid(jumpToOtherAppExtra.zlink)) {
            return false;
        }
        JumpToOtherAppHelper.INSTANCE.jumpToOtherApp(jumpToOtherAppExtra, str2);
        return true;
    }

    /**
     * Loads the optional image, then shows the content and schedules the collapse check for the
     * next pre-draw, when the line count of the real layout is known. z is passed through
     * unchanged to getMaxLines.
     */
    private final void bindContent(GeneralNoticeStruct2 generalNoticeStruct2, final boolean z) {
        if (PatchProxy.proxy(new Object[]{generalNoticeStruct2, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34265).isSupported) {
            return;
        }
        final DmtTextView dmtTextView = (DmtTextView) this.itemView.findViewById(R.id.general_notice_content);
        if (dmtTextView == null) {
            return;
        }
        SmartImageView smartImageView = (SmartImageView) this.itemView.findViewById(R.id.general_notice_image);
        if (smartImageView != null) {
            // The failure placeholder is set only outside dark theme; in dark theme this code sets
            // none.
            if (!ThemeConfig.isDarkTheme()) {
                com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = smartImageView.getHierarchy();
                if (hierarchy != null) {
                    hierarchy.setFailureImage(R.drawable.general_notice_image_failure);
                }
            }
            // The image is loaded whenever the image view exists, even if imageUrl is empty.
            Lighten.load(UrlUtils.convert(generalNoticeStruct2.imageUrl)).intoTarget(smartImageView).display();
        }
        final String str = generalNoticeStruct2.content;
        // Resets state a reused holder may carry from a previous collapse: the expand listener, a
        // fixed pixel height, and truncated text.
        dmtTextView.setOnClickListener(null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the full text can lay out at its natural
        // height before it is measured.
        dmtTextView.getLayoutParams().height = -2;
        dmtTextView.setText(str);
        // Holds the listener so it can unregister itself on first pre-draw
        final Ref.ObjectRef<ViewTreeObserver.OnPreDrawListener> listenerHolder = new Ref.ObjectRef<>();
        listenerHolder.element = null;
        listenerHolder.element = new ViewTreeObserver.OnPreDrawListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onPreDraw() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34254);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // listenerHolder.element is passed so that collapseContent can remove this exact
                // listener from the observer.
                GeneralNotificationHolder.collapseContentCallback(GeneralNotificationHolder.this, dmtTextView, listenerHolder.element, z, str);
                // Returning true lets the current frame draw.
                return true;
            }
        };
        // The listener is registered after the full text is set, so the first pre-draw measures
        // that text.
        dmtTextView.getViewTreeObserver().addOnPreDrawListener(listenerHolder.element);
    }

    /**
     * Line limit for content text, read from NoticeLimitHolder. collapseContent truncates only
     * when the laid-out line count is greater than this value.
     */
    private final int getMaxLines(boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34272);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return NoticeLimitHolder.INSTANCE.getLimit();
    }

    /**
     * Returns early when the layout has no avatar view, leaving the name, mute icon and more
     * button as they were. Otherwise it loads the avatar, sets the name, shows the mute state and
     * wires the more button.
     */
    private final void bindHeader(final GeneralNoticeStruct2 generalNoticeStruct2, final NoticeDisturbStruct noticeDisturbStruct) {
        if (PatchProxy.proxy(new Object[]{generalNoticeStruct2, noticeDisturbStruct}, this, changeQuickRedirect, false, 34268).isSupported) {
            return;
        }
        View badge = this.itemView.findViewById(R.id.general_notice_avatar);
        if (badge == null) {
            return;
        }
        ((SmartCircleImageView) this.itemView.findViewById(R.id.general_notice_avatar)).setOnClickListener(noOpClickListener);
        ((DmtTextView) this.itemView.findViewById(R.id.general_notice_sender_name)).setOnClickListener(noOpClickListener);
        String staticUrl = generalNoticeStruct2.senderImageStaticUrl;
        ImageRequestBuilder loader;
        // The static URL is used only when it is non-null and not blank. Otherwise the
        // converted senderImageUrl is loaded.
        if (staticUrl != null && StringUtils.isValid(staticUrl)) {
            String senderImageStaticUrl = generalNoticeStruct2.senderImageStaticUrl;
            if (senderImageStaticUrl == null) {
                Intrinsics.throwNpe();
            }
            loader = Lighten.load(android.net.Uri.parse(senderImageStaticUrl));
        } else {
            loader = Lighten.load(UrlUtils.convert(generalNoticeStruct2.senderImageUrl));
        }
        loader.intoTarget((SmartImageView) this.itemView.findViewById(R.id.general_notice_avatar)).display();
        DmtTextView senderNameView = (DmtTextView) this.itemView.findViewById(R.id.general_notice_sender_name);
        senderNameView.setText(generalNoticeStruct2.senderName);
        ((ImageView) this.itemView.findViewById(R.id.general_notice_mute_icon)).setVisibility(View.GONE);
        // The icon is hidden first and shown only for a muted disturb struct, so a recycled item
        // cannot keep the icon from an earlier notice.
        if (noticeDisturbStruct != null && noticeDisturbStruct.muted) {
            ((ImageView) this.itemView.findViewById(R.id.general_notice_mute_icon)).setVisibility(View.VISIBLE);
        }
        ((ImageView) this.itemView.findViewById(R.id.general_notice_more)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                String name;
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34255).isSupported) {
                    return;
                }
                NoticeDisturbDialog dialog = new NoticeDisturbDialog();
                Bundle bundle = new Bundle();
                // The dialog name falls back to the sender name when the disturb struct or its
                // name is null. The struct itself goes into the bundle even when it is null.
                if (noticeDisturbStruct == null || (name = noticeDisturbStruct.name) == null) {
                    name = generalNoticeStruct2.senderName;
                }
                bundle.putString("name", name);
                bundle.putParcelable("disturb", noticeDisturbStruct);
                dialog.setArguments(bundle);
                // The item's context is used as a FragmentActivity to reach the support fragment
                // manager; the dialog is shown under the tag "more".
                Context context = itemView.getContext();
                if (context == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "more");

            }
        });
    }

    public GeneralNotificationHolder(View view, Function1<? super NoticeIDStruct, Unit> clickCallback, HashMap<String, MessageExtraStruct> hashMap) {
        super(view);
        this.clickCallback = (Function1<NoticeIDStruct, Unit>) clickCallback;
        this.noticeMap = hashMap;
    }

    /**
     * Hands the action type to the button view, or 0 when the notice has no action struct,
     * together with the action itself, the nid and the disturb struct. Layouts without a button
     * view are skipped.
     */
    private final void bindButton(ActionStruct actionStruct, String str, NoticeDisturbStruct noticeDisturbStruct) {
        if (PatchProxy.proxy(new Object[]{actionStruct, str, noticeDisturbStruct}, this, changeQuickRedirect, false, 34266).isSupported) {
            return;
        }
        View findViewById = this.itemView.findViewById(R.id.general_notice_button);
        if (findViewById == null) {
            return;
        }
        GeneralNotificationButtonView generalNoticeButtonView = (GeneralNotificationButtonView) this.itemView.findViewById(R.id.general_notice_button);
        int i = actionStruct != null ? actionStruct.actionType : 0;
        generalNoticeButtonView.setData(i, actionStruct, str, noticeDisturbStruct);
    }

    /**
     * Logs the click, adds an order-finish log for one template, then opens schemaUrl. The logged
     * nid, read state and messageExtra come from currentNotice. schemaUrl, title and the
     * messageExtra used for the template lookup come from the struct argument. If messageExtra is
     * not valid JSON, the only effect is a null poiTemplateCode in the log. The router opens the
     * URL only when tryJumpToOtherApp returns false.
     */
    private final void handleClick(GeneralNoticeStruct2 generalNoticeStruct2, NoticeDisturbStruct noticeDisturbStruct, BaseNotice baseNotice) {
        if (PatchProxy.proxy(new Object[]{generalNoticeStruct2, noticeDisturbStruct, baseNotice}, this, changeQuickRedirect, false, 34273).isSupported) {
            return;
        }
        GeneralNoticeMessageExtraStruct generalNoticeMessageExtraStruct = null;
        BaseNotice currentNotice = this.currentNotice;
        GeneralNoticeStruct2 currentStruct = currentNotice != null ? currentNotice.getGeneralNoticeStruct() : null;
        // The sender name comes from currentNotice's struct, not from the generalNoticeStruct2
        // argument.
        String resolveContent = NoticeTextResolver.resolveContent(this.pageSource, noticeDisturbStruct, currentStruct != null ? currentStruct.senderName : null);
        if (currentNotice != null) {
            GeneralNoticeStruct2 generalNoticeStruct = currentNotice.getGeneralNoticeStruct();
            String messageExtraJson;
            if (generalNoticeStruct != null && (messageExtraJson = generalNoticeStruct.messageExtra) != null) {
                try {
                    generalNoticeMessageExtraStruct = new Gson().fromJson(messageExtraJson, GeneralNoticeMessageExtraStruct.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            OfficialMessageLogger logger = OfficialMessageLogger.INSTANCE;
            String nid2 = currentNotice.getNid();
            boolean z = currentNotice.hasRead;
            GeneralNoticeStruct2 generalStruct2 = currentNotice.getGeneralNoticeStruct();
            String str = null;
            if (generalStruct2 != null) {
                str = generalStruct2.messageExtra;
            }
            logger.logOfficialBusinessMessageCell(resolveContent, nid2, z, str, generalNoticeMessageExtraStruct != null ? generalNoticeMessageExtraStruct.poiTemplateCode : null, generalNoticeStruct2.schemaUrl);
        }
        MessageExtraStruct messageExtraStruct = NoticeTextResolver.getTemplate(this.noticeMap, currentNotice != null ? currentNotice.getNid() : null, generalNoticeStruct2.messageExtra, false);
        // Intrinsics.areEqual compares without throwing, so a null templateId just skips the
        // order-finish log.
        if (messageExtraStruct != null && Intrinsics.areEqual((Object) messageExtraStruct.templateId, (Object) "T_1128_71_36")) {
            OfficialMessageLogger.INSTANCE.logOrderFinishMessageShowClick(messageExtraStruct.accountType, generalNoticeStruct2.title, messageExtraStruct.orderId);
        }
        String str2 = generalNoticeStruct2.schemaUrl;
        // A null schemaUrl ends the click here, after the logging, so nothing opens.
        if (str2 == null) {
            return;
        }
        AppLogger.log(4, "GeneralNotificationHolder", "jump:" + str2);
        if (str2 == null) {
            return;
        }
        String messageExtra = null;
        // The message extra for the other-app attempt is read from currentNotice; when it is null,
        // tryJumpToOtherApp returns false and the router is used.
        if (currentNotice != null) {
            GeneralNoticeStruct2 struct2 = currentNotice.getGeneralNoticeStruct();
            if (struct2 != null) {
                messageExtra = struct2.messageExtra;
            }
        }
        if (!tryJumpToOtherApp(messageExtra, str2)) {
            PrivacySettingsRouter.open(this.itemView.getContext(), str2);
        }
    }

    /**
     * The badge is visible only when all three conditions hold: i + 1 <= i2, the nid is not in
     * set, and the a_2 call returns 1 for EmptyHolder.class. Example: with i2 = 3, i values 0, 1
     * and 2 can show it, while i = 3 gives 4 > 3 and hides it.
     */
    private final void updateBadge(BaseNotice baseNotice, int i, int i2, Set<String> set) {
        if (PatchProxy.proxy(new Object[]{baseNotice, new Integer(i), new Integer(i2), set}, this, changeQuickRedirect, false, 34271).isSupported) {
            return;
        }
        View findViewById = this.itemView.findViewById(R.id.general_notice_badge);
        findViewById.setVisibility((i + 1 > i2 || set.contains(baseNotice.getNid()) || imsaas.com.bytedance.a.a.a_2.a().b(EmptyHolder.class) != 1) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the tip only for a muted disturb struct. The message is built around the struct's
     * name, or the sender name when that name is null, and the restore text gets the shared
     * RestoreNoticeClickListener. Any other case hides the tip, so a recycled item does not keep
     * an earlier tip.
     */
    private final void bindDisturbTip(NoticeDisturbStruct noticeDisturbStruct, GeneralNoticeStruct2 generalNoticeStruct2, Collection<NoticeDisturbStruct> collection, List<NoticeConfigStruct> list) {
        if (PatchProxy.proxy(new Object[]{noticeDisturbStruct, generalNoticeStruct2, collection, list}, this, changeQuickRedirect, false, 34262).isSupported) {
            return;
        }
        if (noticeDisturbStruct != null && noticeDisturbStruct.muted) {
            ((LinearLayout) this.itemView.findViewById(R.id.general_notice_disturb_tip)).setVisibility(View.VISIBLE);
            String str = noticeDisturbStruct.name;
            if (str == null) {
                str = generalNoticeStruct2.senderName;
            }
            ((DmtTextView) this.itemView.findViewById(R.id.general_notice_disturb_text)).setText("\u4f60\u5df2\u5f00\u542f\"" + str + "\"\u7684\u6d88\u606f\u514d\u6253\u6270, ");
            ((DmtTextView) this.itemView.findViewById(R.id.general_notice_disturb_restore)).setText("\u6062\u590d\u901a\u77e5");
            ((DmtTextView) this.itemView.findViewById(R.id.general_notice_disturb_restore)).setOnClickListener(RestoreNoticeClickListener.INSTANCE);
            return;
        }
        ((LinearLayout) this.itemView.findViewById(R.id.general_notice_disturb_tip)).setVisibility(View.GONE);
    }

    /**
     * Runs once per bindContent, because it first unregisters the pre-draw listener. It stops when
     * the text fits in maxLines lines or has no layout. Otherwise it keeps the text up to the end
     * of line maxLines, trims the end until the "... 全文" suffix fits, appends the suffix, and
     * installs an ExpandContentClickListener with the full height and the original string.
     */
    private final void collapseContent(DmtTextView dmtTextView, ViewTreeObserver.OnPreDrawListener onPreDrawListener, boolean z, String str) {
        if (PatchProxy.proxy(new Object[]{dmtTextView, onPreDrawListener, new Byte(z ? (byte) 1 : (byte) 0), str}, this, changeQuickRedirect, false, 34269).isSupported) {
            return;
        }
        CharSequence text = "";
        dmtTextView.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
        int maxLines = getMaxLines(z);
        int lineCount = dmtTextView.getLineCount();
        ImLog.logInfo("GeneralNotificationHolder","content origin:" + str + "，descLineCount：" + lineCount);
        // Example: with a limit of 3, text laid out on 3 lines stays as it is, while 4 lines gets
        // truncated.
        if (lineCount <= maxLines) {
            return;
        }
        Layout layout = dmtTextView.getLayout();
        if (layout == null) {
            return;
        }
        // Measured before the text is shortened, so this is the full-content height that the
        // expand animation grows back to.
        int height = layout.getHeight();
        // i is the zero-based index of the last kept line; a limit of 3 gives index 2. lineEnd is
        // the character offset just past that line.
        int i = maxLines + -1;
        int lineEnd = layout.getLineEnd(i);
        if (str != null) {
            text = str;
        }
        float width = dmtTextView.getWidth();
        int lineStart = layout.getLineStart(i);
        float measureText;
        try {
            // Offsets from the layout are applied to str. If measuring throws, the error is logged
            // and the text stays at full length.
            measureText = dmtTextView.getPaint().measureText(text, lineStart, lineEnd);
        } catch (Exception e) {
            AppLogger.logException((Throwable) e);
            return;
        }
        // f is the free width left on the last kept line.
        float f = (width - measureText);
        float measureText2 = dmtTextView.getPaint().measureText("... 全文");
        int i2 = 0;
        // Trim the last visible line until the "... 全文" suffix fits
        while (f < measureText2) {
            text = text.subSequence(0, lineEnd - i2);
            i2++;
            float measureText3 = dmtTextView.getPaint().measureText(text, lineStart, text.length());
            f = (width - measureText3);
        }
        // When the suffix already fit, the loop never ran and text is still the whole string, so
        // it is cut here to lineEnd minus one character.
        if (i2 == 0) {
            text = text.subSequence(0, lineEnd - 1);
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text).append("... 全文");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(ThemeConfig.isDarkTheme() ? "#80FFFFFF" : "#80161823"));
        // Colours only the last two characters, the word after "... ", with a theme-dependent
        // colour; 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
        stringBuilder.setSpan(colorSpan, stringBuilder.length() - 2, stringBuilder.length(), 34);
        ImLog.logInfo("GeneralNotificationHolder","content text:" + stringBuilder + ",origin:" + str);
        dmtTextView.setText(stringBuilder);
        dmtTextView.setOnClickListener(new ExpandContentClickListener(dmtTextView, height, str));
    }

    private final void bindTitleAndTime(GeneralNoticeStruct2 generalNoticeStruct2, BaseNotice baseNotice, int i, int i2, Set<String> set) {
        if (PatchProxy.proxy(new Object[]{generalNoticeStruct2, baseNotice, new Integer(i), new Integer(i2), set}, this, changeQuickRedirect, false, 34276).isSupported) {
            return;
        }
        DmtTextView title = (DmtTextView) this.itemView.findViewById(R.id.general_notice_title);
        title.setText(generalNoticeStruct2.title);
        DmtTextView time = (DmtTextView) this.itemView.findViewById(R.id.general_notice_time);
        // getCreateTime is multiplied by 1000, so it is read as seconds and formatted as
        // milliseconds; for example, 90 becomes 90000.
        time.setText(NoticeTimeFormatter.formatNoticeTime(this.itemView.getContext(), baseNotice.getCreateTime() * 1000));
        ((DmtTextView) this.itemView.findViewById(R.id.general_notice_title)).setOnClickListener(noOpClickListener);
        ((DmtTextView) this.itemView.findViewById(R.id.general_notice_time)).setOnClickListener(noOpClickListener);
        // The badge is updated last, with the same i, i2 and set that bind received.
        updateBadge(baseNotice, i, i2, set);
    }
}
