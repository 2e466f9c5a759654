/*
 * Binds a system-notice row. It shows the avatar and name of the notice group that contains the
 * bound notice, plus the notice's own general title. onBind records the adapter position and
 * paints unread system notices with the default background color. Tapping the avatar or the name
 * runs onContentClick. That resets the row background when the row lies above the earlier-message
 * header, then opens the notice list for the helper account. Avatar loading passes a request
 * modifier that sets the shared placeholder, and it falls back to that placeholder when the group
 * has no valid image URL.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.loader.SmartCircleImageView;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt;
import com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeListStruct;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.GeneralNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.notice2.NoticeNavigator;
import com.ss.android.ugc.sicily.message.notice2.NoticeTemplates;
import com.ss.android.ugc.sicily.message.notice2.NoticeTypeChecker;
import com.ss.android.ugc.sicily.message.notice2.NoticeViewUtilsKt;

import java.util.Iterator;
import java.util.List;

@kotlin.Metadata
public final class NoticeHolder extends NoticeViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public final SmartCircleImageView avatarView;
    /**
     * Adapter position from the latest onBind, or -1 before the first bind. onContentClick
     * compares it with the old-message header's position.
     */
    public int bindPosition;
    public final SimpleTextView titleView2;

    @Override
    public void onContentClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54054).isSupported) {
            return;
        }
        // A negative result is treated as having no old-message header, so every row counts as
        // above it.
        int oldPosition = this.positionFinder.indexOf(NoticeTemplates.INSTANCE.getOldMessage());
        // Changes the background only when there is no old-message header or this row lies above
        // it. For example, with the header at 3, a row bound at 1 changes and a row bound at 5
        // does not.
        if (oldPosition < 0 || this.bindPosition < oldPosition) {
            this.itemView.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, R.drawable.notice_item_background));
        }
        // The mask 4 tells the Kotlin default-argument helper to use the default for the third
        // parameter, so the null passed there is ignored.
        NoticeNavigator.openNoticeList$default(NoticeNavigator.INSTANCE, this.context, "notice_helper", null, 4, null);
    }

    @Override
    public void onBind(BaseNoticeStructV2 v, int i, List<Object> payloads) {
        UrlStruct urlStruct;
        BaseNoticeListStruct target;
        Object obj;
        if (PatchProxy.proxy(new Object[] {v, Integer.valueOf(i), payloads}, this, changeQuickRedirect, false, 54053).isSupported) {
            return;
        }
        super.onBind(v, i, payloads);
        this.bindPosition = i;
        // Only unread system notices are painted here. This method leaves a read notice's
        // background as it is, including one carried over on a recycled row.
        if (isUnread(v)) {
            this.itemView.setBackgroundColor(this.defaultBackgroundColor);
        }
        // Looks for the first notice group whose list contains this notice; contains compares with
        // equals. A null group list, or no group holding the notice, leaves target null. The row
        // then shows the placeholder avatar and a null name.
        Iterable<BaseNoticeListStruct> iterable = this.noticeService.notices;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    List noticeListV2 = ((BaseNoticeListStruct) next).getNoticeListV2();
                    if (noticeListV2 == null ? false : noticeListV2.contains(v)) {
                        obj = next;
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            target = (BaseNoticeListStruct) obj;
        } else {
            target = null;
        }
        if (target != null) {
            urlStruct = target.getImageUrl();
        } else {
            urlStruct = null;
        }
        // Without a valid URL the placeholder resource is set directly, so a recycled avatar view
        // does not keep the previous row's image.
        if (ImageModelUtilsKt.hasValidUrl(urlStruct)) {
            ImageLoader.INSTANCE.loadModel(this.avatarView, urlStruct, new ImageLoadListener(), PlaceholderResizer.INSTANCE);
        } else {
            this.avatarView.setActualImageResource(NoticeViewUtilsKt.getPlaceholderResId());
        }
        // The bold title is the group's name, while titleView2 carries this notice's own general
        // title.
        this.titleView.setText(target != null ? target.getName() : null);
        SimpleTextView simpleTextView = this.titleView2;
        GeneralNoticeStruct generalNotice = v.getGeneralNotice();
        simpleTextView.setText(generalNotice != null ? generalNotice.getTitle() : null);
    }

    // True for a system notice that has not been read yet.
    private final boolean isUnread(BaseNoticeStructV2 baseNoticeStructV2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {baseNoticeStructV2}, this, changeQuickRedirect, false, 54055);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // hasRead is a nullable Boolean, and areEqual with false is true only for an explicit
        // false. For a system notice: hasRead false gives true, while hasRead true or null gives
        // false. A null notice gives false.
        return baseNoticeStructV2 == null ? false : NoticeTypeChecker.INSTANCE.isSystemNotice(baseNoticeStructV2) && kotlin.jvm.internal.Intrinsics.areEqual(baseNoticeStructV2.getHasRead(), Boolean.valueOf(false));
    }

    public NoticeHolder(ViewGroup parent, com.bytedance.ies.fluent.FluentList<BaseNoticeStructV2, ?, ?> list, ViewModelHolder viewModelHolder) {
        super(parent, list, viewModelHolder, R.layout.notice_holder_item);
        this.avatarView = (SmartCircleImageView) this.itemView.findViewById(R.id.notice_avatar);
        this.titleView2 = (SimpleTextView) this.itemView.findViewById(R.id.notice_content_text);
        // -1 marks the holder as not yet bound.
        this.bindPosition = -1;
        TouchEffectUtils.setTouchFeedback(this.avatarView);
        // The avatar and the name both get touch feedback and the same debounced click, which
        // routes to onContentClick.
        ViewClickKt.setDebouncedClickListener$default(this.avatarView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 54048).isSupported) {
                    return;
                }
                NoticeHolder.this.onContentClick();
            }
        }, 1, null);
        TouchEffectUtils.setTouchFeedback(this.titleView);
        ViewClickKt.setDebouncedClickListener$default(this.titleView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 54049).isSupported) {
                    return;
                }
                NoticeHolder.this.onContentClick();
            }
        }, 1, null);
    }

    /**
     * Shared request modifier passed to ImageLoader.loadModel. It adds the common placeholder
     * drawable to each avatar request and returns the builder that placeholder gives back.
     */
    @kotlin.Metadata
    public static final class PlaceholderResizer extends kotlin.jvm.internal.Lambda<com.bytedance.lighten.core.ImageRequestBuilder> implements kotlin.jvm.functions.Function1<com.bytedance.lighten.core.ImageRequestBuilder, com.bytedance.lighten.core.ImageRequestBuilder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final PlaceholderResizer INSTANCE = new PlaceholderResizer();

        @Override
        public final com.bytedance.lighten.core.ImageRequestBuilder invoke(com.bytedance.lighten.core.ImageRequestBuilder builder) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 54052);
            if (proxy.isSupported) {
                return (com.bytedance.lighten.core.ImageRequestBuilder) proxy.result;
            }
            return builder.placeholder(NoticeViewUtilsKt.getPlaceholderResId());
        }

        public PlaceholderResizer() {
            // The argument 1 is the lambda's arity, matching the single ImageRequestBuilder
            // parameter of invoke.
            super(1);
        }
    }

    @kotlin.Metadata
    public static final class ImageLoadListener extends com.bytedance.lighten.core.listener.BaseControllerListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onImageFailed(Uri uri, View view, Throwable throwable) {
            PatchProxy.proxy(new Object[]{uri, view, throwable}, this, changeQuickRedirect, false, 54051);
        }

        @Override
        public void onFinalImageSet(Uri uri, View view, com.bytedance.lighten.core.ImageInfo imageInfo, Animatable animatable) {
            PatchProxy.proxy(new Object[]{uri, view, imageInfo, animatable}, this, changeQuickRedirect, false, 54050);
        }
    }

    @kotlin.Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
