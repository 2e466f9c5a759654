/*
 * Drives the author header of the video detail panel, a name label and a story label, and
 * refreshes it whenever the shown SicilyStruct changes. onSicilyChanged writes the formatted
 * author name and subscribes to the user center for later changes to that author. It also shows or
 * hides the story label. Only one subscription is held at a time, in authorDisposable, and
 * onDetach releases it. The author goes into the shared VideoUserViewModel only while the page is
 * visible: either directly in onSicilyChanged, or later through StatusObserver when
 * pageVisibleEvent turns true. initViews must run first, because every later path dereferences
 * nameView and storyLabelView.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.LifecycleUtilsKt;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils;
import com.ss.android.ugc.sicily.common.ui.image.DrawableImageSpan;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStatusStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.video.abtest.DetailVideoCrashConfig;
import com.ss.android.ugc.sicily.video.utils.TextShadowHelper;
import com.ss.android.ugc.sicily.video.viewmodel.VideoUserViewModel;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;
import com.ss.android.ugc.sicily.video.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AuthorHeaderView extends BaseDetailFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Used by every PatchProxy check in this class: when a check reports isSupported, the method
     * returns the proxy's result, or just returns, instead of running its body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Author name label, bound in initViews; the user-center subscription rewrites it through
     * getRootView.
     */
    public TextView nameView;
    /**
     * Subscription to user-center updates for the current author; it is replaced on each
     * onSicilyChanged and disposed in onDetach.
     */
    public Disposable authorDisposable;
    /**
     * Built on first access by ViewModelInitializer; LazyThreadSafetyMode.NONE adds no locking, so
     * every access must come from a single thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this));
    /**
     * Story label, bound in initViews; onSicilyChanged decides its text and visibility.
     */
    public TextView storyLabelView;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * These static accessors let the nested listener classes reach the host's members. This one
     * returns the ViewModelHolder that ViewModelInitializer uses to build VideoUserViewModel.
     */
    public static final ViewModelHolder appViewModelOf(AuthorHeaderView v) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v}, null, quickRedirect, true, 68454);
        if (patchProxyResult.isSupported) {
            return (ViewModelHolder) patchProxyResult.result;
        }
        return v.getHelper();
    }

    public static final Context contextOf(AuthorHeaderView v) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v}, null, quickRedirect, true, 68460);
        if (patchProxyResult.isSupported) {
            return (Context) patchProxyResult.result;
        }
        return v.getHostContext();
    }

    public static final VideoUserViewModel viewModelOf(AuthorHeaderView v) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v}, null, quickRedirect, true, 68464);
        if (patchProxyResult.isSupported) {
            return (VideoUserViewModel) patchProxyResult.result;
        }
        return v.getUserViewModel();
    }

    /**
     * Returns nameView, which UserUpdateConsumer rewrites when the user center reports a change.
     */
    public static final TextView getRootView(AuthorHeaderView v) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v}, null, quickRedirect, true, 68465);
        if (patchProxyResult.isSupported) {
            return (TextView) patchProxyResult.result;
        }
        return v.nameView;
    }

    /**
     * Reads sicilyStruct at call time, so StatusObserver sees the struct current when the
     * visibility event fires, not the one present at registration.
     */
    public static final SicilyStruct structOf(AuthorHeaderView v) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v}, null, quickRedirect, true, 68453);
        if (patchProxyResult.isSupported) {
            return (SicilyStruct) patchProxyResult.result;
        }
        return v.sicilyStruct;
    }

    @Override
    public void onDetach() {
        // Removes the click listener and disposes a live subscription before the base detach, so
        // no user-center update writes to nameView after detaching.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68461).isSupported) {
            return;
        }
        TextView textView = this.nameView;
        textView.setOnClickListener(null);
        Disposable disposable = this.authorDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable = this.authorDisposable;
            disposable.dispose();
        }
        super.onDetach();
    }

    private final VideoUserViewModel getUserViewModel() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68455);
        if (patchProxyResult.isSupported) {
            return (VideoUserViewModel) patchProxyResult.result;
        }
        // The first call here triggers ViewModelInitializer; later calls return the same instance.
        return (VideoUserViewModel) this.viewModel.getValue();
    }

    @Override
    public void bindObservers() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68458).isSupported) {
            return;
        }
        // Observing through the lifecycle owner lets LiveData drop StatusObserver when that owner
        // is destroyed; StatusObserver handles the case where the author arrives before the page
        // becomes visible.
        getDetailViewModel().pageVisibleEvent.observe(getLifecycleOwner(), new StatusObserver(this));
    }

    @Override
    public void initViews(Countable countable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{countable}, this, quickRedirect, false, 68456);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The view is cast to TextView, so the layout must give this id a TextView or the cast
        // throws.
        View view = findFluentView(R.id.author_header_avatar);
        this.nameView = (TextView) view;

        TextView textView = this.nameView;
        TextPaint textPaint = textView.getPaint();
        if (textPaint != null) {
            textPaint.setFakeBoldText(true);
        }

        textView = this.nameView;
        // Bold and shadow are set on the paint and view once here; later setText calls keep them.
        TextShadowHelper.applyTextShadow(textView);
        view = findFluentView(R.id.author_story_label);
        this.storyLabelView = (TextView) view;

        TextView textView2 = this.storyLabelView;
        TextPaint textPaint2 = textView2.getPaint();
        if (textPaint2 != null) {
            textPaint2.setFakeBoldText(true);
        }

        textView = this.nameView;
        TouchEffectUtils.setTouchFeedback(textView);
        textView = this.nameView;
        // Mask 1 tells setSicilyClickListener$default to use its default for the null second
        // argument; clicks go to NameClickListener.
        BaseDetailFragment.setSicilyClickListener$default(this, textView, null, new NameClickListener(this), 1, null);
    }

    @Override
    public void onSicilyChanged(SicilyStruct sicilyStruct) {
        // Intrinsics.areEqual against a boxed true treats both null and false as not true, so a
        // missing isDelete counts as not deleted.
        Boolean trueValue = true;
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, quickRedirect, false, 68457).isSupported) {
            return;
        }
        SicilyVideo video = sicilyStruct != null ? sicilyStruct.getVideo() : null;
        UserStruct author;
        if (video != null) {
            author = video.getAuthor();
        } else {
            author = null;
        }
        Disposable disposable = this.authorDisposable;
        // Disposing first guarantees that a late update for the previous author cannot overwrite
        // the name of the new one, even when the new author is null.
        if (disposable != null && !disposable.isDisposed()) {
            disposable = this.authorDisposable;
            disposable.dispose();
        }
        if (author != null) {
            SicilyPermissionStruct permission = video.getPermission();
            SicilyStatusStruct status;
            Boolean bool;
            if (permission != null && (status = permission.getStatus()) != null) {
                bool = status.isDelete();
            } else {
                bool = null;
            }
            // When the author is null or marked deleted, this branch is skipped: nameView keeps
            // its previous text and userLiveData is left untouched.
            if (!Intrinsics.areEqual(bool, trueValue)) {
                TextView textView = this.nameView;
                textView.setText(getHostContext().getString(R.string.author_header_title_format, UserStructUtilsKt.getDisplayName(author)));
                IUserCenter userCenter = IUserCenter.Companion.getInstance();
                String uid = author.getUid();
                // A null uid is passed as an empty string. Each emission goes to
                // UserUpdateConsumer, which reformats the name from the emitted user.
                this.authorDisposable = userCenter.observerUser(uid == null ? "" : uid)
                        .subscribe(new UserUpdateConsumer(this, author));

                // userLiveData is set only if the page is already visible; otherwise
                // StatusObserver sets it when pageVisibleEvent becomes true. setIfChanged skips
                // the write when the value is unchanged.
                if (Intrinsics.areEqual(getDetailViewModel().pageVisibleEvent.getValue(), trueValue)) {
                    LifecycleUtilsKt.setIfChanged(getUserViewModel().userLiveData, author);
                    new StringBuilder().append("switch ").append(author.getNickname()).append(", id: ")
                            .append(sicilyStruct != null ? FeedStructKt.getAwemeId(sicilyStruct) : null)
                            .append(" , sicily : ").append(sicilyStruct.hashCode()).toString();
                }
            }
        }
        SicilyPermissionStruct permission;
        SicilyStatusStruct status;
        // The status is read again here, apart from the author branch, so the story label is
        // decided even when there is no author.
        if (video != null && (permission = video.getPermission()) != null) {
            status = permission.getStatus();
        } else {
            status = null;
        }
        if (video != null) {
            Integer isStory = video.isStory();
            // The label shows only for isStory exactly 1 on a non-deleted video. For example,
            // isStory 1, isDelete null and storyTtlLabel "12h" make the label visible.
            if (isStory != null && isStory.intValue() == 1
                    && !Intrinsics.areEqual(status != null ? status.isDelete() : null, trueValue)) {
                TextView textView3 = this.storyLabelView;
                textView3.setVisibility(View.VISIBLE);
                String storyTtlLabel = video.getStoryTtlLabel();
                // A non-empty TTL label is used only when status is null or privateStatus is not
                // 1. For example, "12h" with privateStatus 1 falls through to the default string.
                if (!TextUtils.isEmpty(storyTtlLabel)) {
                    if (status == null) {
                        showStoryLabel(storyTtlLabel);
                        return;
                    }
                    Integer privateStatus = status.getPrivateStatus();
                    if (privateStatus == null || privateStatus.intValue() != 1) {
                        showStoryLabel(storyTtlLabel);
                        return;
                    }
                }
                // This covers an empty TTL label and the privateStatus 1 case; mask 1 makes
                // showStoryLabel$default load the default string resource.
                showStoryLabel$default(this, null, 1, null);
                return;
            }
        }
        // Reached when there is no video, when isStory is not 1, or when the video is deleted.
        TextView textView4 = this.storyLabelView;
        textView4.setVisibility(View.GONE);
    }

    private final void showStoryLabel(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 68463).isSupported) {
            return;
        }
        // The icon is drawn in a square of 16dp on each side, converted to pixels for the host's
        // density.
        int width = ViewUtilsKt.dpToPx(getHostContext(), 16);
        DrawableImageSpan drawableImageSpan = new DrawableImageSpan(getHostContext(), R.drawable.author_story_span_icon, 2);
        String str2 = " ";
        drawableImageSpan.bounds = new Rect(0, 0, width, width);
        StringBuilder append = new StringBuilder().append(str2);
        str2 = str;
        // The leading space is replaced by the icon span.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(append.append(str2).toString());
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE and covers only index 0, so the icon
        // replaces exactly the leading space.
        spannableStringBuilder.setSpan(drawableImageSpan, 0, 1, 17);

        TextView textView = this.storyLabelView;
        textView.setText(spannableStringBuilder);
    }

    // Default-argument form of showStoryLabel: bit 0 of mask falls back to the default label text.
    public static void showStoryLabel$default(AuthorHeaderView view, String str, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{view, str, Integer.valueOf(mask), marker}, null, quickRedirect, true, 68466).isSupported) {
            return;
        }
        // The only call, from onSicilyChanged, passes mask 1 and a null str, so the default string
        // resource is what gets displayed there.
        view.showStoryLabel((mask & 1) != 0 ? view.getHostContext().getResources().getString(R.string.author_story_label_text) : str);
    }

    /**
     * Reacts to pageVisibleEvent: when the page becomes visible, it publishes the current
     * non-deleted author to the shared VideoUserViewModel.
     */
    static final class StatusObserver implements Observer {
        public static ChangeQuickRedirect quickRedirect;
        private final AuthorHeaderView host;

        StatusObserver(AuthorHeaderView host) {
            this.host = host;
        }

        @Override
        public void onChanged(Object value) {
            onStatusChanged((Boolean) value);
        }

        public final void onStatusChanged(Boolean isActive) {
            Boolean trueValue = true;
            if (PatchProxy.proxy(new Object[]{isActive}, this, quickRedirect, false, 68450).isSupported) {
                return;
            }
            SicilyStruct struct = structOf(host);
            SicilyVideo video;
            UserStruct author;
            if (struct != null) {
                video = struct.getVideo();
                if (video != null) {
                    author = video.getAuthor();
                } else {
                    author = null;
                }
            } else {
                video = null;
                author = null;
            }
            // Both a null and a false isActive fall through to the failure path; video is non-null
            // here because author came from it.
            if (Intrinsics.areEqual(isActive, trueValue) && author != null) {
                SicilyPermissionStruct permission = video.getPermission();
                SicilyStatusStruct status;
                Boolean delete;
                if (permission != null && (status = permission.getStatus()) != null) {
                    delete = status.isDelete();
                } else {
                    delete = null;
                }
                if (!Intrinsics.areEqual(delete, trueValue)) {
                    // Same write that onSicilyChanged does for an already visible page, so the
                    // view model tracks the author of whichever page became visible.
                    LifecycleUtilsKt.setIfChanged(viewModelOf(host).userLiveData, author);
                    StringBuilder builder = new StringBuilder().append("setCurrentAuthor success \u2014\u2014 ")
                            .append(isActive).append(", ").append(author.getNickname()).append(" id: ");
                    SicilyStruct current = structOf(host);
                    StringBuilder builder1 = builder.append(current != null
                            ? FeedStructKt.getAwemeId(current) : null).append(" ,sicily : ");
                    SicilyStruct latest = structOf(host);
                    builder1.append(latest != null ? latest.hashCode() : 0).toString();
                    return;
                }
            }
            new StringBuilder().append("setCurrentAuthor failed \u2014\u2014 ").append(isActive).append(", ")
                    .append(author != null ? author.getNickname() : null).toString();
        }
    }

    /**
     * Handles taps on the author name by writing the key "name_click" into the shared view model's
     * shareKeyLiveData.
     */
    static final class NameClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect quickRedirect;
        private final AuthorHeaderView host;

        NameClickListener(AuthorHeaderView host) {
            this.host = host;
        }

        @Override
        public final void onClick(View view) {
            try {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 68449).isSupported) {
                    return;
                }
                // When the crash-mock setting is on, the tap throws instead of writing the key;
                // the catch below rethrows it unchanged.
                if (DetailVideoCrashConfig.instance.isCrashMockEnabled()) {
                    throw new IllegalAccessException("\u6a21\u62df\u5d29\u6e83");
                }
                viewModelOf(host).shareKeyLiveData.setValue("name_click");
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows a checked exception without declaring it.
        private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Receives user-center emissions for the author subscribed in onSicilyChanged; it lives until
     * authorDisposable is disposed.
     */
    static final class UserUpdateConsumer implements Consumer {
        public static ChangeQuickRedirect quickRedirect;
        private final AuthorHeaderView host;
        private final UserStruct author;

        UserUpdateConsumer(AuthorHeaderView host, UserStruct author) {
            this.host = host;
            this.author = author;
        }

        @Override
        public void accept(Object value) {
            onUserUpdated((UserStruct) value);
        }

        public final void onUserUpdated(UserStruct user) {
            if (PatchProxy.proxy(new Object[]{user}, this, quickRedirect, false, 68452).isSupported) {
                return;
            }
            // Uses the same format string as onSicilyChanged, so an update changes only the
            // display name inside the title.
            getRootView(host)
                    .setText(contextOf(host)
                    .getString(R.string.author_header_title_format, UserStructUtilsKt.getDisplayName(user)));
        }
    }

    /**
     * Lazy initializer for the viewModel field; it runs once, on the first getUserViewModel call.
     */
    @Metadata
    static final class ViewModelInitializer extends Lambda<VideoUserViewModel> implements Function0<VideoUserViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final AuthorHeaderView host;

        ViewModelInitializer(AuthorHeaderView host) {
            super(0);
            this.host = host;
        }

        @Override
        public final VideoUserViewModel invoke() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68451);
            if (patchProxyResult.isSupported) {
                return (VideoUserViewModel) patchProxyResult.result;
            }
            // Resolves VideoUserViewModel through the host's ViewModelHolder, so every presenter
            // using that holder shares one instance and its LiveData.
            return appViewModelOf(host).getViewModel(VideoUserViewModel.class);
        }
    }
}
