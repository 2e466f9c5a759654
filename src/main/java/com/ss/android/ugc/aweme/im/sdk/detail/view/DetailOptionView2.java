/*
 * Renders one group menu item as a title above a list of single-choice rows, plus an optional
 * notice icon. bind writes the title and rebuilds the rows from the item's values. It marks the
 * row whose value equals the current string with a check icon and "selected" accessibility text,
 * and gives every row a click listener that carries the onSelect callback. The selectedView field
 * holds the checked row, and setSelectedView moves the icon and the accessibility text from that
 * row to a new one. The title, the row container and the notice icon are resolved lazily through
 * findCachedView, so the layout inflated in the constructor must exist before bind runs.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.common.views.CommonItemView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItem;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItemValue;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DetailOptionView2 extends BaseDetailOptionView {
    /**
     * Every PatchProxy.proxy call in this class receives this field; when the returned result
     * reports isSupported, the method returns proxy.result or does nothing, instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each Lazy runs its provider only on the first getValue, and the provider reads through
     * findCachedView, so each of these views is looked up at most once per instance.
     */
    public final Lazy titleTvLazy = LazyKt.lazy(new TitleTvProvider());
    public final Lazy contentContainerLazy = LazyKt.lazy(new ContentContainerProvider());
    public final Lazy noticeIvLazy = LazyKt.lazy(new NoticeIvProvider());
    /**
     * The row that currently carries the check icon; it is null until bind finds a matching value
     * or setSelectedView is called, and bind does not clear it when it rebuilds the rows.
     */
    public CommonItemView selectedView;
    /**
     * The item from the latest bind call; the title is read back from it.
     */
    public GroupMenuItem menuItem;
    /**
     * Maps view ids to found views; it is created on the first findCachedView call.
     */
    public HashMap viewCache;

    // Looks up a view by id once and caches it for later calls.
    @Override // com.ss.android.ugc.aweme.im.sdk.detail.view.BaseDetailOptionView
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 18475);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // get returns null both for an id never stored and for an id stored with a null view, so
        // an id missing from the layout is searched for again on every call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Each of the three providers is a zero-argument function (super(0) sets the arity) whose
     * invoke casts the view that findCachedView returns for one id; a null result stays null
     * through the cast.
     */
    @Metadata
    final class TitleTvProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        TitleTvProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final DmtTextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18470);
            if (proxy.isSupported) {
                return (DmtTextView) proxy.result;
            }
            return (DmtTextView) DetailOptionView2.this.findCachedView(R.id.bullet_title_bar_title);
        }
    }

    @Metadata
    final class ContentContainerProvider extends Lambda<LinearLayout> implements Function0<LinearLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;

        ContentContainerProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final LinearLayout invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18468);
            if (proxy.isSupported) {
                return (LinearLayout) proxy.result;
            }
            return (LinearLayout) DetailOptionView2.this.findCachedView(2131296758);
        }
    }

    @Metadata
    final class NoticeIvProvider extends Lambda<ImageView> implements Function0<ImageView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        NoticeIvProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final ImageView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18469);
            if (proxy.isSupported) {
                return (ImageView) proxy.result;
            }
            return (ImageView) DetailOptionView2.this.findCachedView(2131297627);
        }
    }

    /**
     * Each getter returns the patched result when supported and otherwise the lazily resolved
     * view.
     */
    private final DmtTextView getTitleTv() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18471);
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.titleTvLazy.getValue());
    }

    private final LinearLayout getContentContainer() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18478);
        return (LinearLayout) (proxy.isSupported ? proxy.result : this.contentContainerLazy.getValue());
    }

    private final ImageView getNoticeIv() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18472);
        return (ImageView) (proxy.isSupported ? proxy.result : this.noticeIvLazy.getValue());
    }

    /**
     * First strips the check icon from the old row and rewrites its description as its left text
     * plus the not-selected string, then stores the new row and gives it the icon and the selected
     * string; for example, moving from row "A" to row "B" leaves A described as "A" plus
     * not-selected and B as "B" plus selected.
     */
    private final void setSelectedView(CommonItemView commonItemView) {
        if (!PatchProxy.proxy(new Object[]{commonItemView}, this, changeQuickRedirect, false, 18473).isSupported) {
            CommonItemView commonItemView2 = this.selectedView;
            if (commonItemView2 != null) {
                commonItemView2.setRightIconRes(0);
            }
            CommonItemView commonItemView3 = this.selectedView;
            StringBuilder sb = new StringBuilder();
            CommonItemView commonItemView4 = this.selectedView;
            sb.append(commonItemView4 != null ? commonItemView4.getTextLeft() : null);
            sb.append(RedPacketErrorsKt.getString(R.string.im_a11y_not_selected));
            AccessibilityUtils.setDescription(commonItemView3, sb.toString());
            this.selectedView = commonItemView;
            CommonItemView commonItemView5 = this.selectedView;
            if (commonItemView5 != null) {
                commonItemView5.setRightIconRes(2131232388);
            }
            CommonItemView commonItemView6 = this.selectedView;
            StringBuilder sb2 = new StringBuilder();
            CommonItemView commonItemView7 = this.selectedView;
            sb2.append(commonItemView7 != null ? commonItemView7.getTextLeft() : null);
            sb2.append(RedPacketErrorsKt.getString(R.string.im_a11y_selected));
            AccessibilityUtils.setDescription(commonItemView6, sb2.toString());
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.detail.view.BaseDetailOptionView
    public void bind(final GroupMenuItem groupMenuItem, final String str, final Function4<? super GroupMenuItem, ? super String, ? super String, ? super Function0<Unit>, Unit> onSelect) {
        Iterable<GroupMenuItemValue> list;
        if (!PatchProxy.proxy(new Object[]{groupMenuItem, str, onSelect}, this, changeQuickRedirect, false, 18476).isSupported) {
            // Stored before the title is set because the title is read back from this field.
            this.menuItem = groupMenuItem;
            DmtTextView titleTv = getTitleTv();
            GroupMenuItem groupMenuItem2 = this.menuItem;
            titleTv.setText(groupMenuItem2 != null ? groupMenuItem2.title : null);
            // Clearing first makes each bind replace the rows instead of appending to the rows of
            // an earlier item.
            getContentContainer().removeAllViews();
            // A null item or a null values list leaves the container empty.
            if (!(groupMenuItem == null || (list = groupMenuItem.values) == null)) {
                for (final GroupMenuItemValue groupMenuItemValue : list) {
                    CommonItemView commonItemView = new CommonItemView(getContext());
                    commonItemView.setLeftText(groupMenuItemValue != null ? groupMenuItemValue.text : null);
                    // Intrinsics.areEqual is null-safe, so with a null str a value whose value
                    // field is null is the one marked; with str "2" and values "1", "2", "3", only
                    // the second row is marked, and if two values equal str, the later row ends up
                    // as selectedView because setSelectedView strips the earlier row's icon.
                    if (Intrinsics.areEqual(groupMenuItemValue != null ? (Object) groupMenuItemValue.value : (Object) null, (Object) str)) {
                        commonItemView.setRightIconRes(2131232388);
                        setSelectedView(commonItemView);
                        AccessibilityUtils.setDescription(commonItemView, Intrinsics.stringPlus(groupMenuItemValue != null ? groupMenuItemValue.text : null, (Object) RedPacketErrorsKt.getString(R.string.im_a11y_selected)));
                    } else {
                        commonItemView.setRightIconRes(0);
                        AccessibilityUtils.setDescription(commonItemView, Intrinsics.stringPlus(groupMenuItemValue != null ? groupMenuItemValue.text : null, (Object) RedPacketErrorsKt.getString(R.string.im_a11y_not_selected)));
                    }
                    // Width -1 is match-parent, and the height is 52 dp converted to pixels.
                    getContentContainer().addView(commonItemView, new ConstraintLayout.LayoutParams(-1, DisplayUtils.dpToPx(52)));
                    // The listener receives the row, its value, this view, the current string, the
                    // callback and the whole item.
                    commonItemView.setOnClickListener(new OptionClickListener2(commonItemView, groupMenuItemValue, this, str, onSelect, groupMenuItem));
                }
            }
            // Without a notice the icon is hidden and no listener is attached.
            if (groupMenuItem == null || groupMenuItem.notice == null) {
                getNoticeIv().setVisibility(View.GONE);
                return;
            }
            getNoticeIv().setVisibility(View.VISIBLE);
            ImageView noticeIv = getNoticeIv();
            final String str2 = groupMenuItem.notice;
            // Copied to a local so the null check covers the value that is handed to the listener.
            if (str2 != null) {
                noticeIv.setOnClickListener(new ToastClickListener(str2, this));
            }
        }
    }

    /**
     * This static bridge lets the click continuation in OptionClickListener2 reach the private
     * setSelectedView.
     */
    public static final void selectItem(DetailOptionView2 detailOptionView2, CommonItemView commonItemView) {
        if (!PatchProxy.proxy(new Object[]{detailOptionView2, commonItemView}, null, changeQuickRedirect, true, 18477).isSupported) {
            detailOptionView2.setSelectedView(commonItemView);
        }
    }

    public DetailOptionView2(Context context) {
        super(context);
        // Inflating into this view at construction puts in place the children that the lazy
        // lookups later find.
        inflate(getContext(), 2131493124, this);
    }
}
