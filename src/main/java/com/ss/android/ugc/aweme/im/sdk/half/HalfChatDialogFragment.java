/*
 * Shows the half-screen chat as a dialog fragment and ties it to a HalfChatRoomFragment that acts
 * as its controller. openHalfChat, reached through start, registers a connection listener and
 * makes sure the IM SDK is initialized. It then picks the tracked current activity, or the params'
 * context when none is tracked, and shows a new dialog that carries the ChatRoomParams in its
 * arguments. Once the view exists, onViewCreated reads those arguments back, builds the controller
 * with a HalfChatCallback and routes back-key presses to it. canEnter runs the same activity test
 * without showing anything.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.ies.im.core.api.entry.EntryScenes;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.common.d.BaseDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.abtest.BoolAbTest;
import com.ss.android.ugc.aweme.im.sdk.core.CurrentActivityTracker;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.service.model.ExtraData;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.aweme.R;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class HalfChatDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until initHalfChatController finds valid params. getController and
     * dismissIfControllerVisible read it without a null check, so they need it to have been set
     * first.
     */
    public HalfChatRoomFragment halfChatController;
    /**
     * Copied from the params, and stays 0 when no params are found. onStop compares it with 24 to
     * decide whether to post an event.
     */
    public int scene;
    public HashMap viewCache;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * If neither the tracked activity nor the params' context is a FragmentActivity, the
         * listener and init steps still run but no dialog is shown. Example: no tracked activity
         * and a plain non-activity context in the params leave fragmentActivity null, so show is
         * skipped.
         */
        public final void openHalfChat(ChatRoomParams chatRoomParams) {
            if (PatchProxy.proxy(new Object[]{chatRoomParams}, this, changeQuickRedirect, false, 20915).isSupported) {
                return;
            }
            ImPlatform.getPlatformService2().addConnectionListener(EntryScenes.EntryScene.ENTER_CHAT_ROOM);
            ImSdkCore.ensureInit();
            CurrentActivityTracker currentActivityTracker = CurrentActivityTracker.INSTANCE;
            FragmentActivity fragmentActivity = null;
            Context currentActivity = currentActivityTracker.getCurrentActivity();
            if (currentActivity == null) {
                currentActivity = chatRoomParams.getContext();
            }
            if (currentActivity instanceof FragmentActivity) {
                fragmentActivity = (FragmentActivity) currentActivity;
            }
            if (fragmentActivity != null) {
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                HalfChatDialogFragment halfChatDialogFragment = new HalfChatDialogFragment();
                Bundle bundle = new Bundle();
                // The params travel in the arguments Bundle under this key so
                // initHalfChatController can read them back later under the same key.
                bundle.putSerializable("key_enter_chat_params", chatRoomParams);
                halfChatDialogFragment.setArguments(bundle);
                // show is overridden below, so this call goes through the A/B switch between the
                // normal and state-loss paths.
                halfChatDialogFragment.show(supportFragmentManager, "half_chat_dialog_fragment");
            }
        }

        /**
         * Returns true only when the tracked activity, or the params' context if no activity is
         * tracked, is a FragmentActivity. This is the same test openHalfChat uses before showing
         * the dialog.
         */
        public final boolean hasActivityContext(ChatRoomParams chatRoomParams) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chatRoomParams}, this, changeQuickRedirect, false, 20914);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            Context context = CurrentActivityTracker.INSTANCE.getCurrentActivity();
            if (context == null) {
                context = chatRoomParams.getContext();
            }
            if (context != null && (context instanceof FragmentActivity)) {
                return true;
            }
            return false;
        }
    }

    public static final void start(ChatRoomParams chatRoomParams) {
        if (PatchProxy.proxy(new Object[]{chatRoomParams}, null, changeQuickRedirect, true, 20929).isSupported) {
            return;
        }
        Companion.openHalfChat(chatRoomParams);
    }

    public static final boolean canEnter(ChatRoomParams chatRoomParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chatRoomParams}, null, changeQuickRedirect, true, 20934);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : Companion.hasActivityContext(chatRoomParams);
    }

    /**
     * Called from onViewCreated, so getDialog() can supply the window handed to the controller.
     */
    public final void initHalfChatController() {
        Dialog dialog;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20925).isSupported) {
            return;
        }
        Bundle mArguments = this.getArguments();
        Serializable serializable = null;
        if (mArguments != null) {
            serializable = mArguments.getSerializable("key_enter_chat_params");
        }
        // Anything that is not a ChatRoomParams, including a missing Bundle, becomes null. In that
        // case no controller is built and scene keeps its default of 0.
        if (!(serializable instanceof ChatRoomParams)) {
            serializable = null;
        }
        ChatRoomParams chatRoomParams = (ChatRoomParams) serializable;
        if (chatRoomParams != null) {
            this.scene = chatRoomParams.getScene();
            HalfChatRoomFragment create = HalfChatRoomFragment.Companion.create(chatRoomParams, this);
            // The controller and the callback point at each other. The callback holds the room
            // fragment and this dialog, and it is stored on the room fragment so panel events
            // reach this dialog.
            create.callback = new HalfChatCallback(create, this);
            Window window = null;
            if ((dialog = this.getDialog()) != null) {
                window = dialog.getWindow();
            }
            // window stays null when getDialog() returns null.
            create.window = window;
            this.halfChatController = create;
        }
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20923).isSupported || (hashMap = this.viewCache) == null) {
            return;
        }
        hashMap.clear();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20937).isSupported) {
            return;
        }
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20932);
        // Delegates to describe, which adds the class and activity names to the base text.
        return proxy.isSupported ? (String) proxy.result : describe(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 20928);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflated without attaching to the parent, since the third argument is false.
        return layoutInflater.inflate(2131493285, viewGroup, false);
    }

    public static final HalfChatRoomFragment getController(HalfChatDialogFragment halfChatDialogFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{halfChatDialogFragment}, null, changeQuickRedirect, true, 20921);
        return proxy.isSupported ? (HalfChatRoomFragment) proxy.result : halfChatDialogFragment.halfChatController;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 20924).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setStyle(2, R.style.im_group_manager_live_room_dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Window window;
        Window window2;
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 20927).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Must run before the key listener below can fire, because that listener calls into the
        // controller this step creates.
        initHalfChatController();
        Dialog dialog = this.getDialog();
        // The same soft input mode is set on both the dialog's window and the host activity's
        // window. Each is skipped if its window is missing.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setSoftInputMode(48);
        }
        FragmentActivity activity = getActivity();
        if (!(activity == null || (window2 = activity.getWindow()) == null)) {
            window2.setSoftInputMode(48);
        }
        Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            dialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i), keyEvent}, this, changeQuickRedirect, false, 20919);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    // Only the back key press is handled here
                    if (i != 4 || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        // Any other key, and the back key's release, fall through here unhandled,
                        // so one back press reaches the controller once.
                        return false;
                    }
                    // The first call passes true, and if the controller reports it handled the
                    // press, the key is consumed. Otherwise the no-argument overload runs.
                    if (HalfChatDialogFragment.getController(HalfChatDialogFragment.this).handleBackPressed(true)) {
                        return true;
                    }
                    // Back always returns true here, so the dialog's own cancel-on-back never
                    // runs. Closing goes through handleBackPressed() instead.
                    HalfChatDialogFragment.getController(HalfChatDialogFragment.this).handleBackPressed();
                    return true;
                }
            });
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            // The activity's bar chain runs first. Then the dialog's own chain runs with
            // page_background, the same chain HalfChatCallback.onPanelReset uses.
            ImmersionBar.with(activity2).c();
        }
        ImmersionBar.with(this).b(true).a(R.color.page_background).e(true).c();
    }

    /**
     * Dismisses only when the activity is attached and not finishing, the dialog exists and the
     * controller reports itself visible. The state-loss variant lets this run after state was
     * saved.
     */
    public final void dismissIfControllerVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20936).isSupported) {
            return;
        }
        if (getActivity() != null && (getActivity() instanceof FragmentActivity)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (activity.isFinishing() || this.getDialog() == null) {
                    return;
                }
                if (this.halfChatController.isVisible()) {
                    dismissAllowingStateLoss();
                }
            } else {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        if (PatchProxy.proxy(new Object[]{fragmentManager, str}, this, changeQuickRedirect, false, 20933).isSupported) {
            return;
        }
        // When BoolAbTest is enabled, the dialog is added through showAllowingStateLoss; otherwise
        // the base DialogFragment.show runs.
        if (BoolAbTest.isEnabled()) {
            showAllowingStateLoss(fragmentManager, str);
        } else {
            super.show(fragmentManager, str);
        }
    }

    public final void showAllowingStateLoss(FragmentManager fragmentManager, String str) {
        Class<DialogFragment> cls = DialogFragment.class;
        if (PatchProxy.proxy(new Object[]{fragmentManager, str}, this, changeQuickRedirect, false, 20926).isSupported) {
            return;
        }
        ImLog.logInfo("HalfChatDialogFragment", "showAllowingStateLoss");
        // Set the dialog fragment's shown-state flags by reflection, then add it without a state check
        try {
            // Each reflective write has its own try, so a missing or inaccessible field only
            // prints a stack trace and the transaction below still runs. The first field is set to
            // false and the second to true.
            Field declaredField = cls.getDeclaredField("o");
            declaredField.setAccessible(true);
            declaredField.set(this, Boolean.valueOf(false));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field declaredField2 = cls.getDeclaredField("p");
            declaredField2.setAccessible(true);
            declaredField2.set(this, Boolean.valueOf(true));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, str);
        // commitAllowingStateLoss does not throw when the manager's state has already been saved,
        // unlike a plain commit.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20920).isSupported) {
            return;
        }
        super.onStop();
        ImLog.logDebug("HalfChatDialogFragment", "onStop");
        // Only scene 24 posts an ExtraData whose text is event_stay_page on the event bus, and it
        // does so each time the dialog stops.
        if (this.scene == 24) {
            ExtraData extraData = new ExtraData();
            extraData.text = "event_stay_page";
            EventBusUtils.postEvent(extraData);
        }
    }

    /**
     * Example: a fragment with no activity gives fragment(<class name>), activity(null),
     * toString(<base text>), where null is the literal fallback string.
     */
    public static String describe(HalfChatDialogFragment halfChatDialogFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{halfChatDialogFragment}, null, changeQuickRedirect, true, 20935);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String defaultString = halfChatDialogFragment.defaultToString();
        FragmentActivity activity = halfChatDialogFragment.getActivity();
        String str = "null";
        if (activity != null) {
            str = activity.getClass().getName();
        }
        StringBuilder sb = new StringBuilder("fragment(");
        sb.append(halfChatDialogFragment.getClass().getName());
        sb.append("), activity(");
        sb.append(str);
        sb.append("), toString(");
        sb.append(defaultString);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Calls super.toString directly so describe can include the base text without going back
     * through the overridden toString, which would recurse.
     */
    public String defaultToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20922);
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }
}
