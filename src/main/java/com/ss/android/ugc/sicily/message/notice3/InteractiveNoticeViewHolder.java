/*
 * Renders a general interactive notice row on top of BaseNoticeViewHolder. The constructor makes
 * taps on the title and the avatar run onContentClick through debounced listeners. onBind calls
 * super.onBind, caches the InteractiveGeneralNoticeStruct in notice2, and then fills the title,
 * content, avatar and user list from it. bindExtra takes sicilyStruct from the same notice, while
 * bindContent only makes its patch check and sets no fields. getEventParams reports account_type
 * "collection" unless a patch supplies its own map.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.lighten.core.ImageInfo;
import com.bytedance.lighten.core.ImageRequestBuilder;
import com.bytedance.lighten.core.listener.BaseControllerListener;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.InteractiveGeneralNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.notice2.NoticeViewUtilsKt;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class InteractiveNoticeViewHolder extends BaseNoticeViewHolder {
    /**
     * Replaced on every onBind and left null when the bound notice has no interactive part.
     */
    public InteractiveGeneralNoticeStruct notice2;
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;

    @Metadata
    public static final class PlaceholderMapper extends Lambda<ImageRequestBuilder> implements Function1<ImageRequestBuilder, ImageRequestBuilder> {
        public static final PlaceholderMapper INSTANCE = new PlaceholderMapper();
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ImageRequestBuilder invoke(ImageRequestBuilder builder) {
            Object[] args = {builder};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 54014);
            if (proxy.isSupported) {
                return (ImageRequestBuilder) proxy.result;
            }
            return builder.placeholder(NoticeViewUtilsKt.getPlaceholderResId());
        }

        public PlaceholderMapper() {
            // The 1 is the arity of this Kotlin lambda, which takes a single builder.
            super(1);
        }
    }

    @Metadata
    public static final class ImageLoadListener extends BaseControllerListener {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onFinalImageSet(Uri uri, View view, ImageInfo imageInfo, Animatable animatable) {
            PatchProxy.proxy(new Object[]{uri, view, imageInfo, animatable}, this, patchRedirect, false, 54012);
        }

        @Override
        public void onImageFailed(Uri uri, View view, Throwable throwable) {
            PatchProxy.proxy(new Object[]{uri, view, throwable}, this, patchRedirect, false, 54013);
        }
    }

    public InteractiveNoticeViewHolder(ViewGroup viewGroup, FluentList<BaseNoticeStructV2, ?, ?> fluentList, ViewModelHolder viewModelHolder, RecyclerView.RecycledViewPool recycledViewPool) {
        super(viewGroup, fluentList, viewModelHolder, recycledViewPool);
        // The title and the avatar both lead to the same onContentClick. The null with mask 1
        // leaves the second parameter of the Kotlin function at its default value.
        ViewClickKt.setDebouncedClickListener$default(this.titleView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 54010).isSupported) {
                    return;
                }
                InteractiveNoticeViewHolder.this.onContentClick();
            }
        }, 1, null);
        ViewClickKt.setDebouncedClickListener$default(this.avatarView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 54011).isSupported) {
                    return;
                }
                InteractiveNoticeViewHolder.this.onContentClick();
            }
        }, 1, null);
    }

    @Override
    public void bindExtra(BaseNoticeStructV2 baseNoticeStructV2) {
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, patchRedirect, false, 54018).isSupported) {
            return;
        }
        InteractiveGeneralNoticeStruct interactiveNotice = baseNoticeStructV2.getInteractiveNotice();
        this.sicilyStruct = interactiveNotice != null ? interactiveNotice.getAweme() : null;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onBind(BaseNoticeStructV2 baseNoticeStructV2, int i, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2, Integer.valueOf(i), list}, this, patchRedirect, false, 54015).isSupported) {
            return;
        }
        super.onBind(baseNoticeStructV2, i, list);
        InteractiveGeneralNoticeStruct interactiveNotice = baseNoticeStructV2.getInteractiveNotice();
        this.notice2 = interactiveNotice;
        if (interactiveNotice != null) {
            CharSequence author = interactiveNotice.getAuthor();
            // A null or empty author falls back to the notice_interactive_title string; otherwise
            // the author text is the title.
            boolean isAuthorEmpty = true;
            if (author != null && author.length() != 0) {
                isAuthorEmpty = false;
            }
            if (isAuthorEmpty) {
                this.titleView.setText(this.context.getString(R.string.notice_interactive_title));
            } else {
                this.titleView.setText(author);
            }
            this.contentText.setText(interactiveNotice.getContent());
            UrlStruct avatarUrl = interactiveNotice.getAvatarUrl();
            // Without a valid avatar URL the placeholder resource is set directly, replacing
            // whatever image the recycled view showed before.
            if (ImageModelUtilsKt.hasValidUrl(avatarUrl)) {
                ImageLoader.INSTANCE.loadModel(this.avatarImage, avatarUrl, new ImageLoadListener(), PlaceholderMapper.INSTANCE);
            } else {
                this.avatarImage.setActualImageResource(NoticeViewUtilsKt.getPlaceholderResId());
            }
            // The notice's fromUser value is passed unchanged to the base bindUserList.
            bindUserList(interactiveNotice.getFromUser());
        }
    }

    @Override
    public void bindContent(BaseNoticeStructV2 baseNoticeStructV2) {
        if (PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, patchRedirect, false, 54016).isSupported) {
            return;
        }
    }

    @Override
    public Map<String, Object> getEventParams() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 54017);
        // Without a patch result, returns an immutable map whose only key is account_type, so
        // callers cannot add keys to it.
        return proxy.isSupported ? (Map) proxy.result : MapsKt.mapOf(TuplesKt.to("account_type", "collection"));
    }
}
