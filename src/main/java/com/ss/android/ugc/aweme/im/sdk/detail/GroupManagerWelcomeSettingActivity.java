/*
 * Screen where a group's welcome words are set to none, system, or custom text typed into an
 * editor. performCreate reads the conversation id and entry source from the Intent, resolves the
 * short id, wires the views, subscribes to the AvatarViewModel's LiveData and asks it to load the
 * settings, and loaded data builds or reselects the option rows. Row taps and the commit button go
 * through chooseWelcomeType, which either saves through the view model or only opens the editor.
 * Leaving by the title-bar arrow or the back key first passes through confirmLeave, which compares
 * the editor with the loaded text and may ask in a dialog.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.alert.AlertDialogBuilder;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtButton;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.ShowWelcomeWordsType;
import com.bytedance.im.core.model.GroupWelcome;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.detail.view.IMLengthCheckableEditLayout;
import com.ss.android.ugc.aweme.im.sdk.detail.view.SelectableItemView;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

/**
 * 群欢迎语设置页
 */
public final class GroupManagerWelcomeSettingActivity extends ChatActivity2 {

    /**
     * Static entry point for opening this screen. start puts its second argument under
     * "enter_from" and its third under "conversation_id", so the source comes before the id.
     */
    public static final class Launcher {
        public static ChangeQuickRedirect quickRedirect;

        public final void start(Context context, String str, String str2) {
            if (PatchProxy.proxy(new Object[]{context, str, str2}, this, quickRedirect, false, 18009).isSupported) {
                return;
            }
            Intent intent = new Intent(context, GroupManagerWelcomeSettingActivity.class);
            intent.putExtra("conversation_id", str2);
            intent.putExtra("enter_from", str);
            context.startActivity(intent);
        }

        public Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Shared Launcher instance. The constructor that takes a marker argument just delegates to the
     * no-argument one.
     */
    public static final Launcher LAUNCHER = new Launcher(null);
    /**
     * Conversation found by id in performCreate. It stays null when the lookup finds nothing, and
     * the show-event log then sends a null group type.
     */
    public Conversation conversation;
    /**
     * Short id sent to the view model for both loading and saving. It is 0 when no conversation
     * was found.
     */
    public long conversationShortId;
    public String enterFrom;
    /**
     * Welcome text last received from the view model. checkWelcomeChanged and chooseWelcomeType
     * compare the editor against it, to pick SAME or MODIFIED, or to choose between saving and
     * only opening the editor.
     */
    public String welcomeWords;
    /**
     * Currently selected option. It is SYSTEM until loaded data overwrites it, and
     * chooseWelcomeType can set it to CUSTOMIZED locally without any save.
     */
    public ShowWelcomeWordsType welcomeType;
    /**
     * Id read from the Intent, "" when absent. It is used for the conversation lookup, for event
     * logging and for marking the settings as visited.
     */
    public String conversationId;
    /**
     * Options in display order NONE, SYSTEM, CUSTOMIZED, each with its label.
     * renderWelcomeSettings turns each into a row followed by a divider, so row i sits at child
     * index 2 * i of the list.
     */
    public final List<Pair<ShowWelcomeWordsType, String>> welcomeOptions;
    /**
     * Lazily created AvatarViewModel, read only through getViewModel.
     */
    public final Lazy viewModel$delegate;
    /**
     * Cache for _$_findCachedViewById, created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Hook consulted by PatchProxy.proxy. Across this class, a method that PatchProxy reports as
     * handled returns at once, or returns the proxy's result when it has one.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Wrapper in default-argument style. Bit 2 of the mask replaces the text with null and bit 4
     * replaces the reason tag with null, and obj is not read. chooseWelcomeType passes mask 6 (2 |
     * 4), so a NONE or SYSTEM choice saves with both set to null.
     */
    public static void saveWelcomeSettingsFor(GroupManagerWelcomeSettingActivity groupManagerWelcomeSettingActivity, ShowWelcomeWordsType type, String str, String str2, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{groupManagerWelcomeSettingActivity, type, str, str2, Integer.valueOf(i), obj}, null, quickRedirect, true, 18043).isSupported) {
            return;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            str2 = null;
        }
        groupManagerWelcomeSettingActivity.saveWelcomeSettings(type, str, str2);
    }

    /**
     * Returns the view for an id and memoizes findViewById results in viewCache. A lookup that
     * found nothing stores null, which reads back as a miss, so such ids are searched again on
     * every call. Lookups only find the layout's views after setContentView in performCreate.
     */
    public View _$_findCachedViewById(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 18051);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        Object obj = this.viewCache.get(Integer.valueOf(i));
        if (obj == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return (View) obj;
    }

    /**
     * The option labels are read through the application context. welcomeOptions is an immutable
     * list built once here, and the view model is not fetched yet, only on the first getViewModel
     * call.
     */
    public GroupManagerWelcomeSettingActivity() {
        super();
        Pair<ShowWelcomeWordsType, String> none = new Pair<>(ShowWelcomeWordsType.NONE,
            AppContextManager.INSTANCE.getApplicationContext().getString(R.string.welcome_words_none));
        Pair<ShowWelcomeWordsType, String> system = new Pair<>(ShowWelcomeWordsType.SYSTEM,
            AppContextManager.INSTANCE.getApplicationContext().getString(R.string.welcome_words_system));
        Pair<ShowWelcomeWordsType, String> customized = new Pair<>(ShowWelcomeWordsType.CUSTOMIZED,
            AppContextManager.INSTANCE.getApplicationContext().getString(R.string.welcome_words_custom));
        this.conversationId = "";
        this.enterFrom = "";
        this.welcomeType = ShowWelcomeWordsType.SYSTEM;
        this.welcomeOptions = CollectionsKt.listOf(none, system, customized);
        // Lazy initializer that asks ViewModelProviders for this activity's AvatarViewModel. The
        // same instance is returned as long as the activity's view-model store lives.
        final class ViewModelInitializer extends Lambda<AvatarViewModel> implements Function0<AvatarViewModel> {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final AvatarViewModel invoke() {
                PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18031);
                if (!patchProxyResultProxy.isSupported) {
                    return ViewModelProviders.of(GroupManagerWelcomeSettingActivity.this).get(AvatarViewModel.class);
                }
                return (AvatarViewModel) patchProxyResultProxy.result;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Subscribes to five LiveData streams of the view model with this activity as lifecycle owner.
     * Updates are delivered only while the activity is at least started, and the observers are
     * removed on destroy.
     */
    private final void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18067).isSupported) {
            return;
        }
        getViewModel().loadingLive.observe(this, new Observer<Boolean>() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onChanged(Boolean bool) {
                updateLoading(bool);
            }

            // Shows the progress bar while the view model reports loading and removes it from the
            // layout otherwise.
            public final void updateLoading(Boolean bool) {
                if (PatchProxy.proxy(new Object[]{bool}, this, quickRedirect, false, 18018).isSupported) {
                    return;
                }
                ((ProgressBar) GroupManagerWelcomeSettingActivity.this._$_findCachedViewById(R.id.progress)).setVisibility(bool ? View.VISIBLE : View.GONE);
            }
        });
        getViewModel().conversationLive.observe(this, new Observer<GroupWelcome>() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onChanged(GroupWelcome info) {
                handleConversation(info);
            }

            // Loaded settings build or resync the option rows through renderWelcomeSettings. A
            // null value is ignored.
            public final void handleConversation(GroupWelcome info) {
                if (PatchProxy.proxy(new Object[]{info}, this, quickRedirect, false, 18019).isSupported) {
                    return;
                }
                if (info != null) {
                    GroupManagerWelcomeSettingActivity studioActivity = GroupManagerWelcomeSettingActivity.this;
                    GroupManagerWelcomeSettingActivity.applyConversation(studioActivity, info);
                }
            }
        });
        getViewModel().reasonLive.observe(this, new Observer<String>() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onChanged(String str) {
                handleReason(str);
            }

            // These values match the tags that confirmLeave ("leave") and the commit path of
            // chooseWelcomeType ("showSuccessToastAndFinish") pass to saveWelcomeSettings. Any
            // other value, including null, leaves the page open.
            public final void handleReason(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 18020).isSupported) {
                    return;
                }
                // "leave" finishes without a toast, while the commit tag shows the saved toast
                // before finishing.
                if (Intrinsics.areEqual((Object) str, (Object) "leave")) {
                    GroupManagerWelcomeSettingActivity.this.finish();
                } else if (Intrinsics.areEqual((Object) str, (Object) "showSuccessToastAndFinish")) {
                    DmtToast.create(GroupManagerWelcomeSettingActivity.this, R.string.welcome_words_saved).show();
                    GroupManagerWelcomeSettingActivity.this.finish();
                }
            }
        });
        getViewModel().errorLive.observe(this, new Observer<ImError>() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onChanged(ImError error) {
                handleError(error);
            }

            // A null error shows nothing.
            public final void handleError(ImError error) {
                if (PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 18021).isSupported) {
                    return;
                }
                if (error != null) {
                    // Code 19 shows the error's own message, and every other error shows the
                    // generic closed-welcome-words text.
                    if (error.code == 19) {
                        DmtToast.create(GroupManagerWelcomeSettingActivity.this, error.message).show();
                    } else {
                        DmtToast.create(GroupManagerWelcomeSettingActivity.this, R.string.welcome_words_closed).show();
                    }
                }
            }
        });
        getViewModel().conversationInfoLive.observe(this, new Observer<GroupWelcome>() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onChanged(GroupWelcome info) {
                handleConversationInfo(info);
            }

            // Applies settings info. The type is always taken, but the text and the editor are
            // only updated for CUSTOMIZED, so an earlier custom text survives a NONE or SYSTEM
            // update. It also logs the show event, resyncs the rows and fades the editor in or
            // out.
            public final void handleConversationInfo(GroupWelcome info) {
                if (PatchProxy.proxy(new Object[]{info}, this, quickRedirect, false, 18022).isSupported) {
                    return;
                }
                if (info != null) {
                    GroupManagerWelcomeSettingActivity studioActivity = GroupManagerWelcomeSettingActivity.this;
                    studioActivity.welcomeType = ShowWelcomeWordsType.ofValue(info.showStatus);
                    // Only a custom type overwrites welcomeWords and the editor contents.
                    if (studioActivity.welcomeType == ShowWelcomeWordsType.CUSTOMIZED) {
                        studioActivity.welcomeWords = info.welcome;
                        ((IMLengthCheckableEditLayout) studioActivity._$_findCachedViewById(R.id.et_content)).setText(studioActivity.welcomeWords);
                    }
                    GroupManagerWelcomeSettingActivity studioActivity2 = GroupManagerWelcomeSettingActivity.this;
                    ImEventTracker.logWelcomeWordsSettingShow(studioActivity2.enterFrom, studioActivity2.conversation != null ? ImCoreUtils.getGroupTypeLabel(studioActivity2.conversation) : null, studioActivity.conversationId, studioActivity.welcomeType.getValue());
                    int size = studioActivity.welcomeOptions.size();
                    // Walks only the option rows. If the rows are not built yet, getChildAt
                    // returns null, the instanceof check fails and nothing is selected.
                    for (int i = 0; i < size; i++) {
                        // option items alternate with divider views
                        View childAt = ((LinearLayout) studioActivity._$_findCachedViewById(R.id.ll_item_list)).getChildAt(i * 2);
                        if (childAt instanceof SelectableItemView) {
                            SelectableItemView selectableItemView = (SelectableItemView) childAt;
                            selectableItemView.setSelect(studioActivity.welcomeType == selectableItemView.getKey());
                        }
                    }
                    // Both calls are animated, and each does nothing if the panel is already in
                    // the target state.
                    if (studioActivity.welcomeType == ShowWelcomeWordsType.CUSTOMIZED) {
                        GroupManagerWelcomeSettingActivity.showCustomInput(studioActivity);
                    } else {
                        GroupManagerWelcomeSettingActivity.hideCustomInput(studioActivity);
                    }
                }
            }
        });
    }

    /**
     * Prepares the views before any data arrives. The progress bar is hidden, the row list is
     * emptied so that renderWelcomeSettings takes its build branch, and the title bar, commit
     * button and editor listener are wired.
     */
    private final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18032).isSupported) {
            return;
        }
        ((ProgressBar) _$_findCachedViewById(R.id.progress)).setVisibility(View.GONE);

        ((LinearLayout) _$_findCachedViewById(R.id.ll_item_list)).removeAllViews();

        ((ImTextTitleBar) _$_findCachedViewById(R.id.title_bar)).setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onLeftSecondClick() {
            }

            @Override
            public void onRightSecondClick() {
            }

            @Override
            public void onTitleClick() {
            }

            // Back arrow: hides the keyboard first, then lets confirmLeave decide. The action it
            // passes, FinishAction, calls finish() rather than the back-key path.
            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18015).isSupported) {
                    return;
                }
                GroupManagerWelcomeSettingActivity studioActivity = GroupManagerWelcomeSettingActivity.this;
                hideKeyboard(studioActivity);
                GroupManagerWelcomeSettingActivity.confirmLeave(studioActivity, new FinishAction());
            }

            @Override
            public void onRightClick() {
            }
        });
        ((DmtButton) _$_findCachedViewById(R.id.btn_commit)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 18016).isSupported) {
                    return;
                }
                GroupManagerWelcomeSettingActivity studioActivity = GroupManagerWelcomeSettingActivity.this;
                GroupManagerWelcomeSettingActivity.selectWelcomeType(studioActivity, ShowWelcomeWordsType.CUSTOMIZED, "commitBtn");
            }
        });
        // Editor listener in Kotlin function form. The Object overload casts its argument to
        // Editable and returns Unit.
        final class TextChangedCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Object invoke(Object obj) {
                invoke((Editable) obj);
                return Unit.INSTANCE;
            }

            /**
             * Enables commit only when the editor has at least one character. Whitespace counts
             * here; blank text is refused later, on commit.
             */
            public final void invoke(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, quickRedirect, false, 18017).isSupported) {
                    return;
                }
                ((DmtButton) GroupManagerWelcomeSettingActivity.this._$_findCachedViewById(R.id.btn_commit)).setEnabled((editable == null || editable.toString().length() <= 0) ? false : true);
            }

            public TextChangedCallback() {
                super(1);
            }
        }
        ((IMLengthCheckableEditLayout) _$_findCachedViewById(R.id.et_content)).setAfterTextChangedCallback(new TextChangedCallback());
    }

    /**
     * Fades the custom-input panel in and makes it visible when the animation starts. It returns
     * at once if the panel is already visible, so repeated CUSTOMIZED updates do not replay the
     * fade.
     */
    private final void showCustomInput() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18063).isSupported) {
            return;
        }
        if (((ConstraintLayout) _$_findCachedViewById(R.id.cl_custom_input)).getVisibility() == View.VISIBLE) {
            return;
        }
        // Alpha goes from fully transparent to opaque.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        ((ConstraintLayout) _$_findCachedViewById(R.id.cl_custom_input)).setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 18026).isSupported) {
                    return;
                }
                ((ConstraintLayout) GroupManagerWelcomeSettingActivity.this._$_findCachedViewById(R.id.cl_custom_input)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        // Fade length in milliseconds. hideCustomInput uses the same value.
        alphaAnimation.setDuration(300);
        alphaAnimation.start();

    }

    /**
     * Fades the panel out and sets it GONE only when the animation ends, so it stays on screen
     * during the 300 ms fade. Nothing happens when the panel is already GONE.
     */
    private final void hideCustomInput() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18039).isSupported && ((ConstraintLayout) _$_findCachedViewById(R.id.cl_custom_input)).getVisibility() != View.GONE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            ((ConstraintLayout) _$_findCachedViewById(R.id.cl_custom_input)).setAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                public static ChangeQuickRedirect quickRedirect;
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 18013).isSupported) {
                        return;
                    }
                    ((ConstraintLayout) GroupManagerWelcomeSettingActivity.this._$_findCachedViewById(R.id.cl_custom_input)).setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

            });
            alphaAnimation.setDuration(300);
            alphaAnimation.start();
        }
    }

    /**
     * Asks the view model to load settings for the short id, which is 0 when no conversation was
     * found.
     */
    private final void loadConversation(long j) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, quickRedirect, false, 18059).isSupported) {
            return;
        }
        getViewModel().loadConversation(j);
    }

    /**
     * Exit-confirmation dialog. The exit button reports true and the cancel button reports false
     * through the callback. confirmLeave shows it when the custom text is empty.
     */
    private final void showLeaveDialog(Function1<? super Boolean, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 18048).isSupported) {
            return;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.setTitle(R.string.welcome_words_exit_title);
        alertDialogBuilder.setTheme(R.style.DmtDialogTheme);
        alertDialogBuilder.setPositiveButton(R.string.dialog_exit, new GroupManagerWelcomeSettingActivity$ConfirmExitListener(callback));

        alertDialogBuilder.setNegativeButton(R.string.dialog_cancel, new GroupManagerWelcomeSettingActivity$CancelExitListener(callback));

        alertDialogBuilder.create().show();
    }

    /**
     * Discard-confirmation dialog. The discard button reports true and the cancel button reports
     * false. confirmLeave shows it when the custom text differs from the loaded words.
     */
    private final void showDiscardDialog(Function1<? super Boolean, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 18055).isSupported) {
            return;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.setTitle(R.string.welcome_words_discard_title);
        alertDialogBuilder.setTheme(R.style.DmtDialogTheme);
        alertDialogBuilder.setPositiveButton(R.string.dialog_discard, new GroupManagerWelcomeSettingActivity$ConfirmDiscardListener(callback));
        alertDialogBuilder.setNegativeButton(R.string.dialog_cancel, new GroupManagerWelcomeSettingActivity$CancelDiscardListener(callback));
        alertDialogBuilder.create().show();
    }

    /**
     * Hides the soft keyboard for the decor view's window and does nothing while the window has no
     * token. Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. A null input-method service throws
     * TypeCastException.
     */
    private final void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18078).isSupported) {
            return;
        }
        IBinder windowToken = getWindow().getDecorView().getWindowToken();
        if (windowToken != null) {
            Object systemService = getSystemService("input_method");
            if (systemService != null) {
                ((InputMethodManager) systemService).hideSoftInputFromWindow(windowToken, 2);
                return;
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    /**
     * Every save in this class goes through here. The keyboard is hidden first, then the view
     * model updates the conversation with the type, the text and the reason tag. Any finishing of
     * the page is left to the reasonLive observer.
     */
    private final void saveWelcomeSettings(ShowWelcomeWordsType type, String str, String str2) {
        if (PatchProxy.proxy(new Object[]{type, str, str2}, this, quickRedirect, false, 18064).isSupported) {
            return;
        }
        hideKeyboard();
        getViewModel().updateConversation(this.conversationShortId, type, str, str2);
    }

    /**
     * Applies loaded settings. On the first call the list is empty because initViews cleared it,
     * so each option gets a row and a divider, and 3 options give 6 children. Later calls only
     * update each row's selection. The editor panel is shown or hidden at once without animation,
     * and the editor text is set even for NONE or SYSTEM.
     */
    private final void renderWelcomeSettings(GroupWelcome info) {
        if (PatchProxy.proxy(new Object[]{info}, this, quickRedirect, false, 18077).isSupported) {
            return;
        }
        this.welcomeType = ShowWelcomeWordsType.ofValue(info.showStatus);
        this.welcomeWords = info.welcome;
        ((LinearLayout) _$_findCachedViewById(R.id.ll_item_list)).setVisibility(View.VISIBLE);
        // An empty list is the signal to build. Any existing children mean the rows are already
        // there.
        if (((LinearLayout) _$_findCachedViewById(R.id.ll_item_list)).getChildCount() == 0) {
            for (Pair pair : this.welcomeOptions) {
                LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.ll_item_list);
                SelectableItemView selectableItemView = new SelectableItemView(this, null, 0, 6, null);
                // Each row is 52 dp high, converted to pixels. Width -1 is
                // LayoutParams.MATCH_PARENT.
                int heightPx = DisplayUtils.dpToPx(52);
                selectableItemView.setLayoutParams(new LinearLayout.LayoutParams(-1, heightPx));
                selectableItemView.setKey((ShowWelcomeWordsType) pair.getFirst());
                selectableItemView.setTitle((String) pair.getSecond());
                selectableItemView.setSelect(pair.getFirst() == this.welcomeType);
                // Bound reference to the static onClickedCallback with this activity as receiver,
                // so a row tap reaches onWelcomeTypeSelected with the row's key. getName, getOwner
                // and getSignature describe that target.
                final class ClickedCallbackReference extends FunctionReference implements Function1 {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public Object invoke(Object p1) {
                        onClickedCallback((ShowWelcomeWordsType) p1);
                        return Unit.INSTANCE;
                    }

                    public final void onClickedCallback(ShowWelcomeWordsType type) {
                        if (PatchProxy.proxy(new Object[]{type}, this, quickRedirect, false, 18025).isSupported) {
                            return;
                        }
                        GroupManagerWelcomeSettingActivity.onClickedCallback((GroupManagerWelcomeSettingActivity) this.receiver, type);
                    }

                    public ClickedCallbackReference(GroupManagerWelcomeSettingActivity activity) {
                        super(1, activity);
                    }

                    @Override
                    public final String getName() {
                        return "onClickedCallback";
                    }

                    @Override
                    public final KDeclarationContainer getOwner() {
                        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18024);
                        if (!patchProxyResultProxy.isSupported) {
                            return Reflection.getOrCreateKotlinClass(GroupManagerWelcomeSettingActivity.class);
                        }
                        return (KDeclarationContainer) patchProxyResultProxy.result;
                    }

                    @Override
                    public final String getSignature() {
                        return "onClickedCallback(Lcom/bytedance/im/core/model/ShowWelcomeWordsType;)V";
                    }
                }
                selectableItemView.setOnClickedCallback(new ClickedCallbackReference(this));

                linearLayout.addView(selectableItemView);
                LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(R.id.ll_item_list);
                View view = new View(this);
                // Divider 0.5 dp high, full width, inset 16 dp on each side.
                int dividerHeight = DisplayUtils.dpToPx(0.5f);
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, dividerHeight));
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // LinearLayout.LayoutParams extends MarginLayoutParams, so the cast needed for
                // setMargins holds for the params set just above.
                if (layoutParams == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                } else {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(DisplayUtils.dpToPx(16), 0, DisplayUtils.dpToPx(16), 0);
                    view.setBackgroundResource(R.color.divider_line);
                    linearLayout2.addView(view);
                }
            }
        } else {
            // Rebuild is skipped and only the selection follows welcomeType. Divider views fail
            // the instanceof check.
            int childCount = ((LinearLayout) _$_findCachedViewById(R.id.ll_item_list)).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = ((LinearLayout) _$_findCachedViewById(R.id.ll_item_list)).getChildAt(i);
                if (childAt instanceof SelectableItemView) {
                    ((SelectableItemView) childAt).setSelect(((SelectableItemView) childAt).getKey() == this.welcomeType);
                }
            }
        }
        // Unlike showCustomInput and hideCustomInput, this switches visibility immediately.
        if (this.welcomeType == ShowWelcomeWordsType.CUSTOMIZED) {
            ((ConstraintLayout) _$_findCachedViewById(R.id.cl_custom_input)).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) _$_findCachedViewById(R.id.cl_custom_input)).setVisibility(View.GONE);
        }
        ((IMLengthCheckableEditLayout) _$_findCachedViewById(R.id.et_content)).setText(this.welcomeWords);
    }

    /**
     * Reports how the editor compares with the loaded words. Any type other than CUSTOMIZED
     * reports SAME whatever the editor holds. Example with welcomeWords "Hi": "Hi" gives SAME,
     * "Hi!" gives MODIFIED, "" gives EMPTY, and "  " gives MODIFIED because only zero length
     * counts as empty.
     */
    private final void checkWelcomeChanged(Function1<? super ImageUpdateState, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 18047).isSupported) {
            return;
        }
        if (this.welcomeType != ShowWelcomeWordsType.CUSTOMIZED) {
            callback.invoke(ImageUpdateState.SAME);
            return;
        }
        CharSequence text = ((IMLengthCheckableEditLayout) _$_findCachedViewById(R.id.et_content)).getText();
        String str = null;
        if (text != null) {
            str = text.toString();
        }
        // A null or zero-length editor text is EMPTY. Otherwise equality with welcomeWords decides
        // between SAME and MODIFIED.
        if (str == null || str.length() == 0) {
            callback.invoke(ImageUpdateState.EMPTY);
        } else {
            callback.invoke(Intrinsics.areEqual((Object) str, (Object) this.welcomeWords) ? ImageUpdateState.SAME : ImageUpdateState.MODIFIED);
        }
    }

    /**
     * Row taps arrive here with the "itemSelect" source, which never carries a reason tag.
     */
    private final void onWelcomeTypeSelected(ShowWelcomeWordsType type) {
        if (PatchProxy.proxy(new Object[]{type}, this, quickRedirect, false, 18075).isSupported) {
            return;
        }
        chooseWelcomeType(type, "itemSelect");
    }

    /**
     * Decides what a choice does. NONE and SYSTEM save at once with no text and no tag, so the
     * page stays open. For CUSTOMIZED, a commit with non-blank text saves with the success tag.
     * Otherwise an editor that is empty or differs from welcomeWords is only shown locally, and
     * one that matches is saved. Example with welcomeWords "Hi": tapping the Custom row with "Hi"
     * saves untagged, and with "Hello" it only opens the editor.
     */
    private final void chooseWelcomeType(ShowWelcomeWordsType type, String str) {
        if (PatchProxy.proxy(new Object[]{type, str}, this, quickRedirect, false, 18069).isSupported) {
            return;
        }
        String str2 = null;
        // Only the commit button gets a reason tag. Row taps save untagged, so reasonLive does not
        // finish the page.
        if (Intrinsics.areEqual((Object) str, (Object) "commitBtn")) {
            str2 = "showSuccessToastAndFinish";
        }
        // Mask 6 sets both the text and the tag to null.
        if (type != ShowWelcomeWordsType.CUSTOMIZED) {
            saveWelcomeSettingsFor(this, type, null, null, 6, null);
            return;
        }
        CharSequence text = ((IMLengthCheckableEditLayout) _$_findCachedViewById(R.id.et_content)).getText();
        String str3 = null;
        if (text != null) {
            str3 = text.toString();
        }
        // Commit saves as soon as the text is not blank. Commit text that is blank goes
        // through the same checks as a row tap.
        if (Intrinsics.areEqual((Object) str, (Object) "commitBtn") && ImUtils.isNotEmptyString(str3) && !StringsKt.isBlank(str3)) {
            saveWelcomeSettings(type, str3, str2);
        } else if (str3 == null || str3.length() == 0 || !Intrinsics.areEqual((Object) str3, (Object) this.welcomeWords)) {
            // The CUSTOMIZED choice is only kept in this activity: the rows and the editor are
            // updated, but the view model is not told.
            this.welcomeType = ShowWelcomeWordsType.CUSTOMIZED;
            int childCount = ((LinearLayout) _$_findCachedViewById(R.id.ll_item_list)).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = ((LinearLayout) _$_findCachedViewById(R.id.ll_item_list)).getChildAt(i);
                if (childAt instanceof SelectableItemView) {
                    ((SelectableItemView) childAt).setSelect(((SelectableItemView) childAt).getKey() == this.welcomeType);
                }
            }
            showCustomInput();
        } else {
            // The editor matches the loaded non-empty words, so it is saved as is. A commit only
            // gets here with blank text equal to welcomeWords, and then keeps the success tag.
            saveWelcomeSettings(type, str3, str2);
        }
    }
    /**
     * Returns the lazily created view model, creating it on first use.
     */
    private final AvatarViewModel getViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18037);
        if (!proxy.isSupported) {
            return (AvatarViewModel) this.viewModel$delegate.getValue();
        }

        return (AvatarViewModel) proxy.result;
    }

    /**
     * The static forwarders from here on let inner classes and lambdas reach this activity's
     * private methods. Each one only passes its arguments on.
     */
    public static final void onClickedCallback(GroupManagerWelcomeSettingActivity groupManagerWelcomeSettingActivity, ShowWelcomeWordsType type) {
        if (PatchProxy.proxy(new Object[]{groupManagerWelcomeSettingActivity, type}, null, quickRedirect, true, 18046).isSupported) {
            return;
        }
        groupManagerWelcomeSettingActivity.onWelcomeTypeSelected(type);
    }

    public static final void hideKeyboard(GroupManagerWelcomeSettingActivity view) {
        if (PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 18076).isSupported) {
            return;
        }
        view.hideKeyboard();
    }

    public static final void showCustomInput(GroupManagerWelcomeSettingActivity view) {
        if (PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 18073).isSupported) {
            return;
        }
        view.showCustomInput();
    }

    public static final void saveWelcomeSettings(GroupManagerWelcomeSettingActivity view, ShowWelcomeWordsType type, String str, String str2) {
        if (PatchProxy.proxy(new Object[]{view, type, str, str2}, null, quickRedirect, true, 18053).isSupported) {
            return;
        }
        view.saveWelcomeSettings(type, str, str2);
    }

    public static final void showDiscardDialog(GroupManagerWelcomeSettingActivity view, Function1<? super Boolean, Unit> res) {
        if (PatchProxy.proxy(new Object[]{view, res}, null, quickRedirect, true, 18041).isSupported) {
            return;
        }
        view.showDiscardDialog(res);
    }

    public static final void confirmLeave(GroupManagerWelcomeSettingActivity view, Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{view, function0}, null, quickRedirect, true, 18065).isSupported) {
            return;
        }
        view.confirmLeave(function0);
    }

    public static final void showLeaveDialog(GroupManagerWelcomeSettingActivity view, Function1<? super Boolean, Unit> res) {
        if (PatchProxy.proxy(new Object[]{view, res}, null, quickRedirect, true, 18056).isSupported) {
            return;
        }
        view.showLeaveDialog(res);
    }

    public static final void applyConversation(GroupManagerWelcomeSettingActivity view, GroupWelcome info) {
        if (PatchProxy.proxy(new Object[]{view, info}, null, quickRedirect, true, 18050).isSupported) {
            return;
        }
        view.renderWelcomeSettings(info);
    }

    public static final void hideCustomInput(GroupManagerWelcomeSettingActivity view) {
        if (PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 18042).isSupported) {
            return;
        }
        view.hideCustomInput();
    }

    public static final void selectWelcomeType(GroupManagerWelcomeSettingActivity view, ShowWelcomeWordsType type, String str) {
        if (PatchProxy.proxy(new Object[]{view, type, str}, null, quickRedirect, true, 18033).isSupported) {
            return;
        }
        view.chooseWelcomeType(type, str);
    }

    /**
     * Reaches the base Activity's back handling and skips this class's onBackPressed override.
     * Calling onBackPressed here would route back into confirmLeave.
     */
    public static final void invokeSuperOnBackPressed(GroupManagerWelcomeSettingActivity view) {
        if (PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 18036).isSupported) {
            return;
        }
        view.super$onBackPressed();
    }

    /**
     * onStop runs here. performStop comes first, then an extra pre-draw dispatch on the decor
     * view, which happens only when EnterTransitionCrashOptimizer has a context and whose failures
     * are swallowed.
     */
    public static void dispatchStop(GroupManagerWelcomeSettingActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, quickRedirect, true, 18060).isSupported) {
            return;
        }
        activity.performStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
                // failures of the extra pre-draw dispatch are ignored
            }
        }
    }

    /**
     * On API level 26 a translucent or floating activity drops the orientation request entirely.
     * An IllegalArgumentException from the request finishes the activity unless it is already
     * finishing.
     */
    public static void dispatchRequestedOrientation(GroupManagerWelcomeSettingActivity activity, int i) {
        if (PatchProxy.proxy(new Object[]{activity, Integer.valueOf(i)}, null, quickRedirect, true, 18035).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                return;
            }
            activity.performSetRequestedOrientation(i);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * On API level 26 a translucent or floating activity has its orientation fixed before
     * creation. An IllegalArgumentException during creation finishes the activity instead of
     * propagating, and other exceptions still propagate.
     */
    public static void dispatchCreate(GroupManagerWelcomeSettingActivity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{activity, bundle}, null, quickRedirect, true, 18066).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                ActivityOrientationHelper.fixOrientation(activity);
            }
            activity.performCreate(bundle);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * The actual creation steps. setContentView precedes every view lookup, the extras precede the
     * conversation lookup, and the short id is resolved before loadConversation uses it. initViews
     * wires the views before observeViewModel subscribes, and the settings are marked visited
     * last.
     */
    public void performCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 18044).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        ImSdkCore.ensureInit();
        setContentView(R.layout.activity_group_manager_welcome_setting);
        Intent intent = getIntent();
        String stringValue;
        // A missing Intent or extra both give "".
        if (intent == null || (stringValue = intent.getStringExtra("conversation_id")) == null) {
            stringValue = "";
        }
        this.conversationId = stringValue;

        Intent intent2 = getIntent();
        String stringValue2;
        if (intent2 == null || (stringValue2 = intent2.getStringExtra("enter_from")) == null) {
            stringValue2 = "";
        }
        this.enterFrom = stringValue2;

        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversationId);
        this.conversation = conversation;
        // Without a matching conversation the short id is 0, and loading still proceeds with it.
        this.conversationShortId = conversation != null ? conversation.getConversationShortId() : 0L;

        initViews();
        observeViewModel();
        loadConversation(this.conversationShortId);
        ConversationSettingsManager.getInstance().markVisited(this.conversationId, true);
    }

    /**
     * Guards leaving. checkWelcomeChanged classifies the editor, then SAME runs the action at
     * once, MODIFIED shows the discard dialog and EMPTY shows the leave dialog. The action runs at
     * most once per call, and not at all when a save is started or the exit button is pressed.
     */
    private void confirmLeave(final Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{function0}, this, quickRedirect, false, 18058).isSupported) {
            return;
        }

        final class WelcomeStateCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Object invoke(Object obj) {
                invoke((ImageUpdateState) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(ImageUpdateState imageUpdateState) {
                if (PatchProxy.proxy(new Object[]{imageUpdateState}, this, quickRedirect, false, 18012).isSupported) {
                    return;
                }
                switch (imageUpdateState) {
                    case SAME:
                        function0.invoke();
                        break;
                    case MODIFIED: {
                        final class DiscardDialogResult extends Lambda implements Function1 {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public Object invoke(Object obj) {
                                invoke(((Boolean) obj).booleanValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(boolean z) {
                                if (PatchProxy.proxy(new Object[]{new Byte((byte) (z ? 1 : 0))}, this, quickRedirect, false, 18011).isSupported) {
                                    return;
                                }
                                // Cancel (false) runs the action without saving. Discard (true)
                                // saves the editor text as CUSTOMIZED with the "leave" tag
                                // instead, and leaving is then up to the "leave" handling in
                                // reasonLive.
                                if (!z) {
                                    function0.invoke();
                                } else {
                                    CharSequence text = ((IMLengthCheckableEditLayout) GroupManagerWelcomeSettingActivity.this._$_findCachedViewById(R.id.et_content)).getText();
                                    String string = text != null ? text.toString() : null;
                                    GroupManagerWelcomeSettingActivity.saveWelcomeSettings(GroupManagerWelcomeSettingActivity.this, ShowWelcomeWordsType.CUSTOMIZED, string, "leave");
                                }
                            }

                            public DiscardDialogResult() {
                                super(1);
                            }
                        }
                        GroupManagerWelcomeSettingActivity.showDiscardDialog(GroupManagerWelcomeSettingActivity.this, new DiscardDialogResult());
                        break;
                    }
                    case EMPTY: {
                        final class LeaveDialogResult extends Lambda implements Function1 {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public Object invoke(Object obj) {
                                invoke(((Boolean) obj).booleanValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(boolean z) {
                                if (PatchProxy.proxy(new Object[]{new Byte((byte) (z ? 1 : 0))}, this, quickRedirect, false, 18010).isSupported) {
                                    return;
                                }
                                // Only cancel (false) runs the action. The exit button (true) does
                                // nothing, and the page stays open.
                                if (!z) {
                                    function0.invoke();
                                }
                            }

                            public LeaveDialogResult() {
                                super(1);
                            }
                        }
                        GroupManagerWelcomeSettingActivity.showLeaveDialog(GroupManagerWelcomeSettingActivity.this, new LeaveDialogResult());
                        break;
                    }
                    default:
                        break;
                }
            }

            public WelcomeStateCallback() {
                super(1);
            }
        }
        GroupManagerWelcomeSettingActivity.this.checkWelcomeChanged(new WelcomeStateCallback());

    }

    /**
     * The back key goes through confirmLeave. BackPressAction then runs the base back handling
     * instead of finish().
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18052).isSupported) return;

        this.confirmLeave(new BackPressAction());
    }

    /**
     * Reports destruction to the lifecycle tracker and releases ImmersionBar for this activity
     * before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18054).isSupported) return;

        ActivityLifecycleTracker.onActivityDestroyed(this);

        ImmersionBar.with(this).destroy();

        super.onDestroy();
    }

    /**
     * Status bar color taken from resources, unless PatchProxy supplies a result.
     */
    @Override
    public int getStatusBarColor() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18057);

        if (localPatchProxyResult.isSupported) return (Integer) localPatchProxyResult.result;

        return getResources().getColor(R.color.status_bar_bg);
    }

    /**
     * Applies the same status bar color through ImmersionBar and makes the content fit inside the
     * system windows.
     */
    @Override
    public void setStatusBarColor() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18071).isSupported) return;

        ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
    }

    /**
     * Called from dispatchStop: the tracker is told first, then the base onStop runs.
     */
    public void performStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18068).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    /**
     * Called from dispatchRequestedOrientation once the API level 26 check lets the request
     * through.
     */
    public void performSetRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 18049).isSupported) {
            return;
        }
        super.setRequestedOrientation(i);
    }

    /**
     * Creation goes through dispatchCreate, which adds the API level 26 orientation guard before
     * calling performCreate.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 18038).isSupported) {
            return;
        }
        dispatchCreate(this, bundle);
    }

    /**
     * Pause, resume and start each report to ActivityLifecycleTracker before calling the base
     * class.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18074).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18072).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18040).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    /**
     * Stop goes through dispatchStop, which calls performStop.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18034).isSupported) {
            return;
        }
        dispatchStop(this);
    }

    /**
     * Orientation requests go through dispatchRequestedOrientation and may be dropped there.
     */
    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 18061).isSupported) {
            return;
        }
        dispatchRequestedOrientation(this, i);
    }

    /**
     * Direct call to the base back handling, used only by invokeSuperOnBackPressed.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Leave action for the title-bar back arrow. It finishes the activity.
     */
    final class FinishAction extends Lambda implements Function0
    {
        public static ChangeQuickRedirect quickRedirect;

        FinishAction()
        {
            super(0);
        }

        @Override
        public Object invoke()
        {
            finishPage();
            return Unit.INSTANCE;
        }

        public final void finishPage()
        {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18014).isSupported) return;

            GroupManagerWelcomeSettingActivity.this.finish();
        }
    }

    /**
     * Leave action for the back key. It runs the base back handling through
     * invokeSuperOnBackPressed, so a back press that needs no dialog behaves like a normal one.
     */
    final class BackPressAction extends Lambda implements Function0
    {
        public static ChangeQuickRedirect quickRedirect;

        BackPressAction()
        {
            super(0);
        }

        @Override
        public Object invoke()
        {
            performBackPress();
            return Unit.INSTANCE;
        }

        public final void performBackPress()
        {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18023).isSupported) return;

            GroupManagerWelcomeSettingActivity.invokeSuperOnBackPressed(GroupManagerWelcomeSettingActivity.this);
        }
    }
}
