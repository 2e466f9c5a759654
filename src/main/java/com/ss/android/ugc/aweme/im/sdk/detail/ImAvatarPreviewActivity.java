/*
 * Shows one avatar image full-screen, taken either from a group conversation's icon (launched by
 * conversation id) or from an AvatarUri passed as JSON (launched for a result). Launcher builds
 * the intents, parseIntent reads them during creation to pick avatarUrl and whRatio, and
 * setUpContent loads the image into a fixed-ratio frame. An upload result delivered to handleMsg
 * reloads the view and then either updates the group conversation through GroupManager or is kept
 * as pendingAvatar, which finish() hands back to the caller. Most methods first ask PatchProxy and
 * skip their own body when it reports isSupported. Creation, stop and orientation requests are
 * routed through the static onCreateSafely, redrawOnStop and setOrientationSafely helpers.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ImError;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.SelfFansGroupActivity;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.model.AvatarUri;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImAvatarPreviewActivity extends ChatActivity2 implements WeakHandler.IHandler {
    /**
     * Redirect passed to every PatchProxy.proxy call of the activity's own methods; when the
     * returned result reports isSupported, the method returns proxy.result or does nothing instead
     * of running its body.
     */
    public static ChangeQuickRedirect patchRedirect12;
    public static final Launcher launcher = new Launcher(null);
    /**
     * Map from view id to the view findViewById returned, created on first use in findCachedView.
     */
    public HashMap viewCache;
    /**
     * Resolved on the first getAvatarView call through RemoteImageViewProvider; Lazy keeps
     * whatever it got, so reading it before setContentView would pin a null view.
     */
    public final Lazy avatarView$delegate;
    /**
     * Set from the conversation icon or the first AvatarUri URL; stays null when the URL list is
     * null or empty.
     */
    public String avatarUrl;
    /**
     * Returned to the caller as "key_image_source" together with pendingAvatar.
     */
    public int imageSource;
    public String localPath;
    /**
     * Set only when an upload succeeds without a conversation; finish() turns it into the result
     * intent.
     */
    public AvatarUri pendingAvatar;
    /**
     * Set only on a conversation-id launch; when non-null, a successful upload updates the group
     * avatar instead of becoming pendingAvatar.
     */
    public Conversation conversation;
    public final Lazy frameLayout$delegate;
    public boolean showMenu;
    public final Lazy titleBar$delegate;
    /**
     * Width-to-height ratio for the frame, 1.0 meaning square; parseIntent reads "wh_ratio" only
     * in the conversation branch, so an AvatarUri launch keeps 1.0.
     */
    public float whRatio = 1.0f;

    /**
     * Runs the real creation steps; it is reached from onCreate through onCreateSafely, so
     * super.onCreate is called here rather than in onCreate.
     */
    public void setUpContent(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect12, false, 18291).isSupported) {
            ActivityLifecycleTracker.onActivityCreated(this, bundle);
            super.onCreate(bundle);
            // A window feature request must come before setContentView adds content, as the
            // platform requires.
            supportRequestWindowFeature(1);
            setContentView(2131493127);
            // Must run before the next two lines, which read whRatio and avatarUrl filled in here.
            parseIntent();
            getTitleBar().setOnTitlebarClickListener(new TitleBarClickListener(this));
            getFrameLayout().setWhRatio(this.whRatio);
            ImFrescoHelper.loadImageFromUrl(getAvatarView(), this.avatarUrl);
        }
    }

    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 18281).isSupported) {
            ActivityLifecycleTracker.onActivityDestroyed(this);
            super.onDestroy();
            // Releases the ImmersionBar state configured in setStatusBarColor.
            com.gyf.barlibrary.ImmersionBar.with(this).destroy();
        }
    }

    /**
     * Only the left button does anything; it calls the activity's finish(), so a pending avatar is
     * still returned as the result.
     */
    static final class TitleBarClickListener implements ImTextTitleBar.OnTitlebarClickListener {
        public static ChangeQuickRedirect patchRedirect;
        final ImAvatarPreviewActivity activity;

        TitleBarClickListener(ImAvatarPreviewActivity imAvatarPreviewActivity) {
            this.activity = imAvatarPreviewActivity;
        }

        @Override
        public void onLeftClick() {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18270).isSupported) {
                this.activity.finish();
            }
        }

        @Override
        public void onTitleClick() {
        }

        @Override
        public void onLeftTextClick() {
        }

        @Override
        public void onRightTextClick() {
        }

        @Override
        public void onRightClick() {
        }
    }

    /**
     * Receives the outcome of updateConversationExtension: success broadcasts a "changeAvatar"
     * RefreshEvent with the conversation id (null when no conversation came back) and shows a
     * toast, failure logs and lets GroupActionHelper show a status toast.
     */
    static final class GroupAvatarUpdateCallback implements ResultCallback2<Conversation> {
        public static ChangeQuickRedirect patchRedirect;
        final ImAvatarPreviewActivity activity;

        GroupAvatarUpdateCallback(ImAvatarPreviewActivity imAvatarPreviewActivity) {
            this.activity = imAvatarPreviewActivity;
        }

        @Override
        public void onSuccess(Conversation conversation) {
            if (!PatchProxy.proxy(new Object[]{conversation}, this, patchRedirect, false, 18273).isSupported) {
                ImLog.logInfo("ImAvatarPreview", "updateGroupAvatarUrl onSuccess");
                String conversationId = conversation != null ? conversation.getConversationId() : null;
                EventBusUtils.postEvent(new SelfFansGroupActivity.RefreshEvent("changeAvatar", conversationId));
                DmtToast.makeText(this.activity, 2131756484).show();
            }
        }

        @Override
        public void onFailure(ImError error) {
            if (!PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 18272).isSupported) {
                ImLog.logInfo("ImAvatarPreview", "onFailure: " + error);
                GroupActionHelper.showStatusToast(this.activity, error);
            }
        }
    }

    /**
     * Lazy initializer for avatarView$delegate; it looks the view up through findCachedView, so
     * the view also lands in viewCache.
     */
    @Metadata
    static final class RemoteImageViewProvider extends Lambda<RemoteImageView> implements Function0<RemoteImageView> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final ImAvatarPreviewActivity activity;

        RemoteImageViewProvider(ImAvatarPreviewActivity imAvatarPreviewActivity) {
            super(0);
            this.activity = imAvatarPreviewActivity;
        }

        public final RemoteImageView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18269);
            return proxy.isSupported ? (RemoteImageView) proxy.result : (RemoteImageView) this.activity.findCachedView(2131297187);
        }
    }

    /**
     * Lazy initializer for titleBar$delegate, resolved through findCachedView like the other
     * providers.
     */
    @Metadata
    static final class TitleBarProvider extends Lambda<ImTextTitleBar> implements Function0<ImTextTitleBar> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final ImAvatarPreviewActivity activity;

        TitleBarProvider(ImAvatarPreviewActivity imAvatarPreviewActivity) {
            super(0);
            this.activity = imAvatarPreviewActivity;
        }

        public final ImTextTitleBar invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18271);
            return proxy.isSupported ? (ImTextTitleBar) proxy.result : (ImTextTitleBar) this.activity.findCachedView(R.id.im_title_bar);
        }
    }

    /**
     * Lazy initializer for frameLayout$delegate, resolved through findCachedView.
     */
    @Metadata
    static final class FrameLayoutProvider extends Lambda<FixedRatioFrameLayout> implements Function0<FixedRatioFrameLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final ImAvatarPreviewActivity activity;

        FrameLayoutProvider(ImAvatarPreviewActivity imAvatarPreviewActivity) {
            super(0);
            this.activity = imAvatarPreviewActivity;
        }

        public final FixedRatioFrameLayout invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18268);
            return proxy.isSupported ? (FixedRatioFrameLayout) proxy.result : (FixedRatioFrameLayout) this.activity.findCachedView(2131296422);
        }
    }

    /**
     * Two entry points: startFromActivity sends the AvatarUri as JSON and expects a result,
     * startFromConversation sends only a conversation id and expects none.
     */
    @Metadata
    public static final class Launcher {
        public static ChangeQuickRedirect patchRedirect;

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Fills defaults from the bit mask i: bit 4 replaces the Boolean with false and bit 8
         * replaces the Float with 1.0; for example i = 12 replaces both, i = 4 only the Boolean,
         * and obj is ignored.
         */
        public static void startFromConversation$default(Launcher launcher, Context context, String str, Boolean bool, Float f, int i, Object obj) {
            if (!PatchProxy.proxy(new Object[]{launcher, context, str, bool, f, Integer.valueOf(i), obj}, null, patchRedirect, true, 18266).isSupported) {
                launcher.startFromConversation(context, str, (i & 4) != 0 ? Boolean.valueOf(false) : bool, (i & 8) != 0 ? Float.valueOf(1.0f) : f);
            }
        }

        public final void startFromActivity(Activity activity, AvatarUri avatarUri, Boolean bool, Float f) {
            if (!PatchProxy.proxy(new Object[]{activity, avatarUri, bool, f}, this, patchRedirect, false, 18265).isSupported) {
                Intent intent = new Intent(activity, ImAvatarPreviewActivity.class);
                intent.putExtra("avatar_url", GsonHelper.toJson(avatarUri));
                intent.putExtra("wh_ratio", f);
                intent.putExtra("show_menu", bool);
                // Started for a result with request code 1, so the caller can read
                // "key_avatra_url" and "key_image_source" when a pending avatar exists.
                activity.startActivityForResult(intent, 1);
            }
        }

        public final void startFromConversation(Context context, String str, Boolean bool, Float f) {
            if (!PatchProxy.proxy(new Object[]{context, str, bool, f}, this, patchRedirect, false, 18267).isSupported) {
                Intent intent = new Intent(context, ImAvatarPreviewActivity.class);
                intent.putExtra("conversationId", str);
                intent.putExtra("show_menu", bool);
                intent.putExtra("wh_ratio", f);
                // Plain startActivity, so no result reaches the caller; uploads in this mode go to
                // the group conversation instead.
                context.startActivity(intent);
            }
        }
    }

    /**
     * Only registers the lazy view providers; no view is looked up until a getter first runs.
     */
    public ImAvatarPreviewActivity() {
        this.avatarView$delegate = LazyKt.lazy(new RemoteImageViewProvider(this));
        this.titleBar$delegate = LazyKt.lazy(new TitleBarProvider(this));
        this.frameLayout$delegate = LazyKt.lazy(new FrameLayoutProvider(this));
    }

    /**
     * Reached from the title bar, from handleMsg after every message and from parseIntent on bad
     * input; a result intent is attached only when pendingAvatar is set.
     */
    public void finish() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 18298).isSupported) {
            if (this.pendingAvatar != null) {
                Intent intent = new Intent();
                intent.putExtra("key_avatra_url", GsonHelper.toJson(this.pendingAvatar));
                intent.putExtra("key_image_source", this.imageSource);
                setResult(0, intent);
            }
            super.finish();
        }
    }

    public void setStatusBarColor() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 18292).isSupported) {
            // Applies the status bar color and fitsSystemWindows through ImmersionBar; onDestroy
            // tears this down.
            com.gyf.barlibrary.ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
        }
    }

    /**
     * A conversation id takes precedence: its conversation, ratio and icon are read and the method
     * returns; otherwise the "avatar_url" JSON is decoded and its first URL is used.
     */
    private final void parseIntent() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 18293).isSupported) {
            String stringExtra = getIntent().getStringExtra("conversationId");
            this.showMenu = getIntent().getBooleanExtra("show_menu", false);
            if (stringExtra != null) {
                // The conversation comes from ConversationManager's lookup by id, so it must
                // already be known there.
                this.conversation = ConversationManager.Companion.getInstance().getConversationByConvId(stringExtra);
                // finish() is requested when the id has no conversation; getConversationIcon below
                // accepts the resulting null.
                if (this.conversation == null) {
                    finish();
                }
                this.whRatio = getIntent().getFloatExtra("wh_ratio", 1.0f);
                this.avatarUrl = getConversationIcon(this.conversation);
                StringBuilder sb = new StringBuilder("Square avatar :");
                sb.append(this.avatarUrl);
                sb.append("  O avatar");
                // Logs both the core-info icon and the URL GroupManager reports for the same
                // conversation.
                sb.append(GroupManager.getInstance().getConversationAvatarUrl(this.conversation));
                ImLog.logDebug("ImAvatarPreview", sb.toString());
                return;
            }
            Intent intent = getIntent();
            // With no intent, null is passed to GsonHelper.fromJson; a null result finishes the
            // activity.
            AvatarUri avatarUri = GsonHelper.fromJson(intent != null ? intent.getStringExtra("avatar_url") : null, AvatarUri.class);
            if (avatarUri == null) {
                finish();
            } else {
                // i is the URL count, 0 for a null list; for example urlList ["a", "b"] gives i =
                // 2 and avatarUrl "a", while an empty list leaves avatarUrl null.
                int i;
                List<String> list = avatarUri.urlList;
                if (list != null) {
                    i = list.size();
                } else {
                    i = 0;
                }
                if (i > 0) {
                    this.avatarUrl = avatarUri.urlList.get(0);
                }
            }
        }
    }

    /**
     * Returns the icon from the conversation's core info, or null when the conversation or its
     * core info is null.
     */
    private final String getConversationIcon(Conversation conversation) {
        String str;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation}, this, patchRedirect12, false, 18283);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (conversation != null) {
            ConversationCoreInfo coreInfo = conversation.getCoreInfo();
            if (coreInfo != null) {
                str = coreInfo.getIcon();
                return str;
            }
        }
        str = null;
        return str;
    }

    /**
     * Sends the first URL to GroupManager; onAvatarUploaded calls this only after checking that
     * urlList is not empty, so get(0) stays in range.
     */
    private final void updateGroupAvatar(AvatarUri avatarUri) {
        if (!PatchProxy.proxy(new Object[]{avatarUri}, this, patchRedirect12, false, 18280).isSupported) {
            GroupManager.getInstance().updateConversationExtension(this.conversation, avatarUri.urlList.get(0), new GroupAvatarUpdateCallback(this));
        }
    }

    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 18274).isSupported) {
            // Delegates to redrawOnStop, which runs super.onStop through stopInternal before
            // dispatching pre-draw.
            redrawOnStop(this);
        }
    }

    /**
     * WeakHandler callback carrying an upload outcome: an Exception in obj goes to the failure
     * path and an AvatarUri to the success path; any other obj, null included, is only logged. A
     * null message makes Intrinsics.throwNpe throw a NullPointerException.
     */
    public void handleMsg(Message message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, patchRedirect12, false, 18296).isSupported) {
            StringBuilder sb = new StringBuilder("handleMsg ");
            sb.append(message);
            ImLog.logDebug("ImAvatarPreview", sb.toString());
            if (message == null) {
                Intrinsics.throwNpe();
            }
            if (message.obj instanceof Exception) {
                Object obj = message.obj;
                if (obj != null) {
                    onAvatarUploadFailed((Exception) obj);
                } else {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            } else if (message.obj instanceof AvatarUri) {
                Object obj2 = message.obj;
                if (obj2 != null) {
                    onAvatarUploaded((AvatarUri) obj2);
                } else {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
            // Runs after every message that does not throw, so each upload outcome closes the
            // screen; for a pending avatar this is what hands it back to the caller.
            finish();
        }
    }

    /**
     * A non-empty URL list counts as success; an empty list shows the same toast as a failed
     * upload.
     */
    private final void onAvatarUploaded(AvatarUri avatarUri) {
        if (!PatchProxy.proxy(new Object[]{avatarUri}, this, patchRedirect12, false, 18284).isSupported) {
            if (!avatarUri.urlList.isEmpty()) {
                Uri parse = Uri.parse("file://" + this.localPath);
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromCache(parse);
                ImFrescoHelper.loadImageFromUrl(getAvatarView(), parse.toString());
                if (this.conversation != null) {
                    updateGroupAvatar(avatarUri);
                } else {
                    this.pendingAvatar = avatarUri;
                }
                return;
            }
            DmtToast.makeText(this, 2131756483).show();
        }
    }

    /**
     * Logs the exception with its trace and shows the same toast as an empty URL list.
     */
    private final void onAvatarUploadFailed(Exception exception) {
        if (!PatchProxy.proxy(new Object[]{exception}, this, patchRedirect12, false, 18276).isSupported) {
            ImLog.logErrorWithTrace("ImAvatarPreview", "onAvatarUploadFailed error", exception);
            DmtToast.makeText(this, 2131756483).show();
        }
    }

    private final RemoteImageView getAvatarView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 18278);
        // Returns the proxy result when supported, otherwise the lazily found view; the two
        // getters below follow the same pattern.
        return (RemoteImageView) (proxy.isSupported ? proxy.result : this.avatarView$delegate.getValue());
    }

    private final ImTextTitleBar getTitleBar() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 18299);
        return (ImTextTitleBar) (proxy.isSupported ? proxy.result : this.titleBar$delegate.getValue());
    }

    private final FixedRatioFrameLayout getFrameLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 18288);
        return (FixedRatioFrameLayout) (proxy.isSupported ? proxy.result : this.frameLayout$delegate.getValue());
    }

    /**
     * Memoizes findViewById per id; a null lookup is stored too, but get returns null for it, so
     * the next call searches again and overwrites it.
     */
    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect12, false, 18279);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    /**
     * On API 26, for a translucent or floating activity, fixOrientation runs before setUpContent;
     * an IllegalArgumentException from either step finishes the activity unless it is already
     * finishing.
     */
    public static void onCreateSafely(ImAvatarPreviewActivity imAvatarPreviewActivity, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imAvatarPreviewActivity, bundle}, null, patchRedirect12, true, 18282);
        if (!proxy.isSupported) {
            try {
                // Android 8.0 (API 26) only: let the helper adjust the activity before it is created
                if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(imAvatarPreviewActivity)) {
                    ActivityOrientationHelper.fixOrientation(imAvatarPreviewActivity);
                }
                imAvatarPreviewActivity.setUpContent(bundle);
            } catch (IllegalArgumentException unused) {
                if (imAvatarPreviewActivity.isFinishing()) {
                    return;
                }
                imAvatarPreviewActivity.finish();
            }
        }
    }

    /**
     * Runs super.onStop through stopInternal first; the pre-draw dispatch ignores any Throwable,
     * so a failure there cannot break stopping.
     */
    public static void redrawOnStop(ImAvatarPreviewActivity imAvatarPreviewActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imAvatarPreviewActivity}, null, patchRedirect12, true, 18289);
        if (!proxy.isSupported) {
            imAvatarPreviewActivity.stopInternal();
            // Run pending pre-draw callbacks when the transition optimizer is active
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                try {
                    imAvatarPreviewActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable unused) {
                }
            }
        }
    }

    /**
     * On API 26, for a translucent or floating activity, the orientation request is dropped;
     * otherwise it reaches the platform, and an IllegalArgumentException finishes the activity
     * unless it is already finishing.
     */
    public static void setOrientationSafely(ImAvatarPreviewActivity imAvatarPreviewActivity, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imAvatarPreviewActivity, Integer.valueOf(i)}, null, patchRedirect12, true, 18290);
        if (!proxy.isSupported) {
            try {
                if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(imAvatarPreviewActivity)) {
                    return;
                }
                imAvatarPreviewActivity.setRequestedOrientationSuper(i);
            } catch (IllegalArgumentException unused) {
                if (imAvatarPreviewActivity.isFinishing()) {
                    return;
                }
                imAvatarPreviewActivity.finish();
            }
        }
    }

    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect12, false, 18275).isSupported) {
            // Does not call super.onCreate itself; setUpContent does so inside onCreateSafely's
            // error handling.
            onCreateSafely(this, bundle);
        }
    }

    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 18297).isSupported) {
            ActivityLifecycleTracker.onActivityPaused(this);
            super.onPause();
        }
    }

    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 18294).isSupported) {
            ActivityLifecycleTracker.onActivityResumed(this);
            super.onResume();
        }
    }

    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 18277).isSupported) {
            ActivityLifecycleTracker.onActivityStarted(this);
            super.onStart();
        }
    }

    /**
     * The only place super.onStop runs, reached from onStop through redrawOnStop.
     */
    public void stopInternal() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 18295).isSupported) {
            ActivityLifecycleTracker.onActivityStopped(this);
            super.onStop();
        }
    }

    /**
     * Calls the platform implementation directly; going through the overridden
     * setRequestedOrientation here would loop back into setOrientationSafely.
     */
    public void setRequestedOrientationSuper(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect12, false, 18287).isSupported) {
            super.setRequestedOrientation(i);
        }
    }

    public void setRequestedOrientation(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect12, false, 18285).isSupported) {
            // Every orientation request is routed through setOrientationSafely, which may drop it
            // or finish the activity.
            setOrientationSafely(this, i);
        }
    }
}
