/*
 * Lets the user pick how a conversation's welcome words are shown: no words, the system text, or
 * custom text typed into an edit panel. initListeners reads the conversation id from the arguments
 * and resolves the short id. onViewCreated then observes the AvatarViewModel's LiveData and asks
 * it to load that conversation, and each conversationLive value builds or refreshes the option
 * rows through renderOptions. Tapping a row or the commit button goes to commitWords, which either
 * sends the choice through the view model or, when custom text is not ready, only selects the
 * custom row and opens the edit panel. A reason string on reasonLive closes the screen. Leaving by
 * the title bar or popChildFragments first passes through checkUnsavedChanges, which compares the
 * edit text with customText.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtButton;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.GroupWelcome;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.ShowWelcomeWordsType;
import com.bytedance.im.sugar.input.ImDensityUtils;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.aweme.im.sdk.detail.view.IMLengthCheckableEditLayout;
import com.ss.android.ugc.aweme.im.sdk.detail.view.SelectableItemView;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.image.ImageModuleProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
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
 * welcomeWordsType and customText hold the selection and saved text that every flow reads and
 * writes. Every view lookup goes through the per-id cache in findCachedViewById.
 */
public final class WelcomeWordsFragment extends BaseInputFragment {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class's own methods. When the
     * returned result reports isSupported, the method returns that result, or simply returns,
     * instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Last custom welcome text received from the server. renderOptions sets it, and the
     * conversationInfoLive observer sets it for the custom type. evaluateInputState and
     * commitWords compare the edit text against it. It stays null until data arrives.
     */
    public String customText;
    /**
     * Looked up from conversationId in initListeners. It is null when the manager has no such
     * conversation; conversationShortId then stays 0 and the tracking call logs a null group
     * label.
     */
    public Conversation conversation;
    /**
     * Read from the isHalf argument, which defaults to true when the key is missing. When it is
     * false, setHintVisible does nothing, initViews skips the half-screen title style and
     * adjustPosition returns its input unchanged.
     */
    public boolean isHalf;
    /**
     * Key passed to loadConversation and updateConversation. It is 0 when the conversation lookup
     * fails or when there is no arguments bundle.
     */
    public long conversationShortId;
    /**
     * The three hint views are found through findCachedViewById on first use and then kept by
     * their lazies. The lazies use NONE mode with no locking, and only setHintVisible reads them.
     */
    public final Lazy hintText;
    public final Lazy hintLayout;
    public final Lazy hintIcon;
    /**
     * Maps a view id to the View found in the current hierarchy. It is created on the first lookup
     * and emptied by clearViewCache from onDestroyView, so a recreated view is not served children
     * of the old one.
     */
    public HashMap viewCache;
    /**
     * AvatarViewModel scoped to this fragment through ViewModelProviders.of(this). It is created
     * on the first getViewModel call.
     */
    public final Lazy viewModel;
    /**
     * conversationId and enterFrom default to an empty string. A missing argument key also maps to
     * empty rather than null.
     */
    public String conversationId = "";
    public String enterFrom = "";
    /**
     * Currently selected option. It starts as SYSTEM and is overwritten from showStatus whenever
     * server data arrives. commitWords can set it to CUSTOMIZED locally without a server call.
     * evaluateInputState treats any other value as having nothing to save.
     */
    public ShowWelcomeWordsType welcomeWordsType = ShowWelcomeWordsType.SYSTEM;
    /**
     * Fixed (type, title) rows in the order NONE, SYSTEM, CUSTOMIZED. renderOptions adds one row
     * and one divider per entry, so option i is child i*2 of the container.
     */
    public final List<Pair<ShowWelcomeWordsType, String>> options;

    /**
     * Static forwarder that lets the animation listeners nested in this class call the private
     * setHintVisible. The flag is boxed as a byte, 1 or 0, for the proxy arguments.
     */
    public static final void access$setHintVisible(WelcomeWordsFragment welcomeWordsFragment, boolean z) {
        if (PatchProxy.proxy(new Object[]{welcomeWordsFragment, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18114).isSupported) {
            return;
        }
        welcomeWordsFragment.setHintVisible(z);
    }

    /**
     * Forwards to sendWordsToServer. The unsaved-changes callback uses it to save the edit text
     * with the reason leave.
     */
    public static final void access$sendWordsToServer(WelcomeWordsFragment welcomeWordsFragment, ShowWelcomeWordsType type, String str, String str2) {
        if (PatchProxy.proxy(new Object[]{welcomeWordsFragment, type, str, str2}, null, changeQuickRedirect, true, 18131).isSupported) {
            return;
        }
        welcomeWordsFragment.sendWordsToServer(type, str, str2);
    }

    /**
     * Forwards to renderOptions for the conversationLive observer.
     */
    public static final void access$renderOptions(WelcomeWordsFragment welcomeWordsFragment, GroupWelcome welcomeWords) {
        if (PatchProxy.proxy(new Object[]{welcomeWordsFragment, welcomeWords}, null, changeQuickRedirect, true, 18126).isSupported) {
            return;
        }
        welcomeWordsFragment.renderOptions(welcomeWords);
    }

    /**
     * Forwards to checkUnsavedChanges for the title bar's left-click handler.
     */
    public static final void access$checkUnsavedChanges(WelcomeWordsFragment welcomeWordsFragment, Function0 function0) {
        if (PatchProxy.proxy(new Object[]{welcomeWordsFragment, function0}, null, changeQuickRedirect, true, 18138).isSupported) {
            return;
        }
        welcomeWordsFragment.checkUnsavedChanges(function0);
    }

    /**
     * Forwards to showEmptyTextDialog for the EMPTY branch of checkUnsavedChanges.
     */
    public static final void access$showEmptyTextDialog(WelcomeWordsFragment welcomeWordsFragment, Function1 callback) {
        if (PatchProxy.proxy(new Object[]{welcomeWordsFragment, callback}, null, changeQuickRedirect, true, 18115).isSupported) {
            return;
        }
        welcomeWordsFragment.showEmptyTextDialog(callback);
    }

    /**
     * Forwards to hideEditPanel for the conversationInfoLive observer when the type is not custom.
     */
    public static final void access$hideEditPanel(WelcomeWordsFragment welcomeWordsFragment) {
        if (PatchProxy.proxy(new Object[]{welcomeWordsFragment}, null, changeQuickRedirect, true, 18144).isSupported) {
            return;
        }
        welcomeWordsFragment.hideEditPanel();
    }

    /**
     * Forwards to showUnsavedChangesDialog for the MODIFIED branch of checkUnsavedChanges.
     */
    public static final void access$showUnsavedChangesDialog(WelcomeWordsFragment welcomeWordsFragment, Function1 callback) {
        if (PatchProxy.proxy(new Object[]{welcomeWordsFragment, callback}, null, changeQuickRedirect, true, 18105).isSupported) {
            return;
        }
        welcomeWordsFragment.showUnsavedChangesDialog(callback);
    }

    /**
     * Forwards to onItemSelected for the function reference attached to each option row.
     */
    public static final void access$onItemSelected(WelcomeWordsFragment welcomeWordsFragment, ShowWelcomeWordsType type) {
        if (PatchProxy.proxy(new Object[]{welcomeWordsFragment, type}, null, changeQuickRedirect, true, 18111).isSupported) {
            return;
        }
        welcomeWordsFragment.onItemSelected(type);
    }

    /**
     * Forwards to commitWords for the commit button, which always passes CUSTOMIZED and commitBtn.
     */
    public static final void access$commitWords(WelcomeWordsFragment welcomeWordsFragment, ShowWelcomeWordsType type, String from) {
        if (PatchProxy.proxy(new Object[]{welcomeWordsFragment, type, from}, null, changeQuickRedirect, true, 18127).isSupported) {
            return;
        }
        welcomeWordsFragment.commitWords(type, from);
    }

    /**
     * Forwards to callSuperPopChildFragments so that the deferred action in popChildFragments can
     * run the superclass pop.
     */
    public static final void access$callSuperPopChildFragments(WelcomeWordsFragment welcomeWordsFragment) {
        if (PatchProxy.proxy(new Object[]{welcomeWordsFragment}, null, changeQuickRedirect, true, 18140).isSupported) {
            return;
        }
        welcomeWordsFragment.callSuperPopChildFragments();
    }

    /**
     * Forwards to showEditPanel for the conversationInfoLive observer when the type is custom.
     */
    public static final void access$showEditPanel(WelcomeWordsFragment welcomeWordsFragment) {
        if (PatchProxy.proxy(new Object[]{welcomeWordsFragment}, null, changeQuickRedirect, true, 18108).isSupported) {
            return;
        }
        welcomeWordsFragment.showEditPanel();
    }

    /**
     * Applies defaults for sendWordsToServer. Bit 2 of mask replaces the text with null, and bit 4
     * replaces the reason with null. commitWords passes 6, which is 2|4, so both become null
     * whatever str and str2 hold. A mask of 0 would pass both through unchanged.
     */
    public static void sendWordsToServer$default(WelcomeWordsFragment welcomeWordsFragment, ShowWelcomeWordsType type, String str, String str2, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{welcomeWordsFragment, type, str, str2, new Integer(mask), marker}, null, changeQuickRedirect, true, 18120).isSupported) {
            return;
        }
        welcomeWordsFragment.sendWordsToServer(type, (mask & 2) != 0 ? null : str, (mask & 4) != 0 ? null : str2);
    }

    /**
     * Fades the edit panel in over 300 ms. A panel that is already VISIBLE is left alone, so
     * repeated calls do not restart the fade.
     */
    private final void showEditPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18130).isSupported) {
            return;
        }
        if (((ConstraintLayout) findCachedViewById(2131296936)).getVisibility() == View.VISIBLE) {
            return;
        }
        // The animation is bound to the panel with setAnimation and started explicitly below. The
        // listener does the real state change.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        ((ConstraintLayout) findCachedViewById(2131296936)).setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 18098).isSupported) {
                    return;
                }
                // Visibility becomes VISIBLE at the start of the fade, together with hiding the
                // hint, so the panel is on screen while its alpha rises from 0 to 1.
                WelcomeWordsFragment.access$setHintVisible(WelcomeWordsFragment.this, false);
                ((ConstraintLayout) WelcomeWordsFragment.this.findCachedViewById(2131296936)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        alphaAnimation.setDuration(300L);
        alphaAnimation.start();
    }

    /**
     * Fades the edit panel out over 300 ms. It returns at once if the panel is already GONE.
     */
    private final void hideEditPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18107).isSupported) {
            return;
        }
        if (((ConstraintLayout) findCachedViewById(2131296936)).getVisibility() == View.GONE) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        ((ConstraintLayout) findCachedViewById(2131296936)).setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 18082).isSupported) {
                    return;
                }
                ((ConstraintLayout) WelcomeWordsFragment.this.findCachedViewById(2131296936)).setVisibility(View.GONE);
                // GONE and the hint are applied only when the fade ends, so the panel keeps its
                // space and stays visible until alpha reaches 0.
                WelcomeWordsFragment.access$setHintVisible(WelcomeWordsFragment.this, true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        alphaAnimation.setDuration(300L);
        alphaAnimation.start();
    }

    /**
     * Returns the proxy result when it is supported; otherwise returns the lazily created view
     * model.
     */
    private final AvatarViewModel getViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18106);
        return (AvatarViewModel) (result.isSupported ? result.result : this.viewModel.getValue());
    }

    /**
     * Runs action only after checking the edit text. SAME runs it at once; EMPTY and MODIFIED open
     * a dialog whose boolean answer decides what happens. Because the dialogs answer later, action
     * may run after this method returns, or not at all.
     */
    private final void checkUnsavedChanges(final Function0<Unit> action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 18123).isSupported) {
            return;
        }
        final class CheckUnsavedChangesCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object o) {
                invoke((ImageUpdateState) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ImageUpdateState state) {
                if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 18081).isSupported) {
                    return;
                }
                // evaluateInputState reports exactly one state per call. Any value other than the
                // three handled cases falls to default and leaves action unrun.
                switch (state) {
                    case EMPTY: {
                        final class EmptyTextDialogCallback extends Lambda implements Function1 {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object invoke(Object o) {
                                invoke(((Boolean) o).booleanValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(boolean confirmed) {
                                if (PatchProxy.proxy(new Object[]{new Byte(confirmed ? (byte) 1 : (byte) 0)}, this,
                                        changeQuickRedirect, false, 18079).isSupported) {
                                    return;
                                }
                                // For the empty-text dialog, false runs the pending action and
                                // true does nothing here.
                                if (!confirmed) {
                                    action.invoke();
                                }
                            }

                            public EmptyTextDialogCallback() {
                                super(1);
                            }
                        }
                        WelcomeWordsFragment.access$showEmptyTextDialog(WelcomeWordsFragment.this, new EmptyTextDialogCallback());
                        break;
                    }
                    case MODIFIED: {
                        final class UnsavedChangesDialogCallback extends Lambda implements Function1 {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object invoke(Object o) {
                                invoke(((Boolean) o).booleanValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(boolean confirmed) {
                                if (PatchProxy.proxy(new Object[]{new Byte(confirmed ? (byte) 1 : (byte) 0)}, this,
                                        changeQuickRedirect, false, 18080).isSupported) {
                                    return;
                                }
                                // For the unsaved-changes dialog, false runs the pending action.
                                // True saves the edit text as custom instead, and the reasonLive
                                // observer closes the screen when it receives leave.
                                if (!confirmed) {
                                    action.invoke();
                                } else {
                                    CharSequence text = ((IMLengthCheckableEditLayout) WelcomeWordsFragment.this.findCachedViewById(2131297434)).getText();
                                    // A null edit text is passed on as null.
                                    String str = text != null ? text.toString() : null;
                                    WelcomeWordsFragment.access$sendWordsToServer(WelcomeWordsFragment.this, ShowWelcomeWordsType.CUSTOMIZED, str, "leave");
                                }
                            }

                            public UnsavedChangesDialogCallback() {
                                super(1);
                            }
                        }
                        WelcomeWordsFragment.access$showUnsavedChangesDialog(WelcomeWordsFragment.this, new UnsavedChangesDialogCallback());
                        break;
                    }
                    case SAME: {
                        // Nothing needs saving, so the action runs synchronously inside this call.
                        action.invoke();
                        break;
                    }
                    default:
                        break;
                }
            }

            public CheckUnsavedChangesCallback() {
                super(1);
            }
        }
        evaluateInputState(new CheckUnsavedChangesCallback());
    }

    /**
     * Builds and shows an alert whose positive button passes true and whose negative button passes
     * false to callback, through YesClickListener and NoClickListener.
     */
    private final void showEmptyTextDialog(Function1<? super Boolean, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 18113).isSupported) {
            return;
        }
        Context context = getContext();
        new DmtDialog.AlertDialogBuilder(context).setTitle(R.string.welcome_words_exit_title).setStyle(R.style.DmtDialogTheme).setPositiveButton(R.string.dialog_exit, new YesClickListener(callback)).setNegativeButton(R.string.dialog_cancel, new NoClickListener(callback)).create().show();
    }

    /**
     * Same shape as showEmptyTextDialog with the discard title. ConfirmClickListener passes true
     * and DismissClickListener passes false.
     */
    private final void showUnsavedChangesDialog(Function1<? super Boolean, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 18119).isSupported) {
            return;
        }
        Context context = getContext();
        new DmtDialog.AlertDialogBuilder(context).setTitle(R.string.welcome_words_discard_title).setStyle(R.style.DmtDialogTheme).setPositiveButton(R.string.dialog_discard, new ConfirmClickListener(callback)).setNegativeButton(R.string.dialog_cancel, new DismissClickListener(callback)).create().show();
    }

    /**
     * Classifies the edit text for checkUnsavedChanges. Only the CUSTOMIZED type is checked, and
     * every other type reports SAME. With customText "Hi": the text "Hi" gives SAME, "Hi all"
     * gives MODIFIED, and a null or empty text gives EMPTY. If customText is null, the text "Hi"
     * gives MODIFIED.
     */
    private final void evaluateInputState(Function1<? super ImageUpdateState, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 18110).isSupported) {
            return;
        }
        if (this.welcomeWordsType != ShowWelcomeWordsType.CUSTOMIZED) {
            callback.invoke(ImageUpdateState.SAME);
            return;
        }
        CharSequence text = ((IMLengthCheckableEditLayout) findCachedViewById(2131297434)).getText();
        CharSequence sequence;
        if (text != null) {
            sequence = text.toString();
        } else {
            sequence = null;
        }
        if (sequence != null && sequence.length() != 0) {
            callback.invoke(Intrinsics.areEqual((Object) sequence, (Object) this.customText) ? ImageUpdateState.SAME : ImageUpdateState.MODIFIED);
        } else {
            callback.invoke(ImageUpdateState.EMPTY);
        }
    }

    /**
     * Hides the soft keyboard, then hands type, text and reason to updateConversation for
     * conversationShortId. The reasonLive observer acts only on the reasons leave and
     * showSuccessToastAndFinish.
     */
    private final void sendWordsToServer(ShowWelcomeWordsType type, String str, String str2) {
        if (PatchProxy.proxy(new Object[]{type, str, str2}, this, changeQuickRedirect, false, 18133).isSupported) {
            return;
        }
        KeyboardUtils.hideSoftInput(findCachedViewById(2131298402));
        getViewModel().updateConversation(this.conversationShortId, type, str, str2);
    }

    /**
     * Applies server data to the option list. It copies showStatus and the welcome text into
     * welcomeWordsType and customText. It builds the rows only when the container is empty and
     * otherwise only refreshes the selection, so repeated emissions do not duplicate rows.
     */
    private final void renderOptions(GroupWelcome welcomeWords) {
        if (PatchProxy.proxy(new Object[]{welcomeWords}, this, changeQuickRedirect, false, 18145).isSupported) {
            return;
        }
        this.welcomeWordsType = ShowWelcomeWordsType.ofValue(welcomeWords.showStatus);
        this.customText = welcomeWords.welcome;
        ((LinearLayout) findCachedViewById(2131296739)).setVisibility(View.VISIBLE);
        // First render: each option gets a 52 dp row plus a 0.5 dp divider with 16 dp side
        // margins, giving six children for the three options.
        if (((LinearLayout) findCachedViewById(2131296739)).getChildCount() == 0) {
            Iterator it = this.options.iterator();
            while (it.hasNext()) {
                Pair option = (Pair) it.next();
                LinearLayout linearLayout = (LinearLayout) findCachedViewById(2131296739);
                Context context = getContext();
                // Falls back to the application context when the fragment has none, so the row can
                // still be created.
                if (context == null) {
                    context = ImageModuleProvider.getAppContext();
                }
                SelectableItemView selectableItemView = new SelectableItemView<>(context, null, 0, 6, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(52));
                selectableItemView.setLayoutParams(layoutParams);
                selectableItemView.setKey((ShowWelcomeWordsType) option.getFirst());
                selectableItemView.setTitle((String) option.getSecond());
                // A row starts selected only when its key is the same enum value as the type just
                // read from the server.
                selectableItemView.setSelect(option.getFirst() == this.welcomeWordsType);
                // Function reference named onClickedCallback that routes a row click into
                // onItemSelected. getName, getOwner and getSignature return the reference's
                // metadata.
                final class ItemClickedReference extends FunctionReference implements Function1 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object invoke(Object o) {
                        invoke((ShowWelcomeWordsType) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(ShowWelcomeWordsType type) {
                        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 18097).isSupported) {
                            return;
                        }
                        WelcomeWordsFragment.access$onItemSelected((WelcomeWordsFragment) receiver, type);
                    }

                    public ItemClickedReference(WelcomeWordsFragment fragment) {
                        super(1, fragment);
                    }

                    @Override
                    public final String getName() {
                        return "onClickedCallback";
                    }

                    @Override
                    public final KDeclarationContainer getOwner() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18096);
                        if (result.isSupported) {
                            return (KDeclarationContainer) result.result;
                        }
                        return Reflection.getOrCreateKotlinClass(WelcomeWordsFragment.class);
                    }

                    @Override
                    public final String getSignature() {
                        return "onClickedCallback(Lcom/bytedance/im/core/model/ShowWelcomeWordsType;)V";
                    }
                }
                selectableItemView.setOnClickedCallback(new ItemClickedReference(this));
                linearLayout.addView(selectableItemView);
                LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(2131296739);
                Context context2 = getContext();
                if (context2 == null) {
                    context2 = ImageModuleProvider.getAppContext();
                }
                View view = new View(context2);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(0.5f));
                view.setLayoutParams(layoutParams2);
                ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
                ((ViewGroup.MarginLayoutParams) layoutParams3).setMargins(DisplayUtils.dpToPx(16), 0, DisplayUtils.dpToPx(16), 0);
                view.setBackgroundResource(R.color.divider_line);
                linearLayout2.addView(view);
            }
        }
        else {
            // Later renders: dividers are plain Views, so the cast yields null for them and only
            // the option rows get their selection updated.
            int childCount = ((LinearLayout) findCachedViewById(2131296739)).getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                View view2 = ((LinearLayout) findCachedViewById(2131296739)).getChildAt(i2);
                if (!(view2 instanceof SelectableItemView)) {
                    view2 = null;
                }
                SelectableItemView selectableItemView2 = (SelectableItemView) view2;
                if ((selectableItemView2 instanceof SelectableItemView)) {
                    selectableItemView2.setSelect(selectableItemView2.getKey() == this.welcomeWordsType);
                }
            }
        }
        // Visibility is set here directly, without the fade. The hint is shown only when the panel
        // is hidden, and setHintVisible has effect only in half-screen mode.
        if (this.welcomeWordsType == ShowWelcomeWordsType.CUSTOMIZED) {
            ((ConstraintLayout) findCachedViewById(2131296936)).setVisibility(View.VISIBLE);
            setHintVisible(false);
        }
        else {
            ((ConstraintLayout) findCachedViewById(2131296936)).setVisibility(View.GONE);
            setHintVisible(true);
        }
        ((IMLengthCheckableEditLayout) findCachedViewById(2131297434)).setText(this.customText);
    }

    /**
     * A row click is committed with the source itemSelect. sendWordsToServer therefore never
     * receives the showSuccessToastAndFinish reason from this path.
     */
    private final void onItemSelected(ShowWelcomeWordsType type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 18142).isSupported) {
            return;
        }
        commitWords(type, "itemSelect");
    }

    /**
     * Decides how to apply type. Non-custom types are sent at once with no text and no reason.
     * Custom is sent only from the commit button with content that is not blank,
     * or when the text matches the saved text; otherwise it is selected locally and the panel
     * opens with no server call.
     */
    private final void commitWords(ShowWelcomeWordsType type, String from) {
        if (PatchProxy.proxy(new Object[]{type, from}, this, changeQuickRedirect, false, 18137).isSupported) {
            return;
        }
        // Only the commit button asks for the success toast. For example, onItemSelected passes
        // itemSelect, so reason stays null.
        String reason;
        if (Intrinsics.areEqual((Object) from, (Object) "commitBtn")) {
            reason = "showSuccessToastAndFinish";
        } else {
            reason = null;
        }
        if (type != ShowWelcomeWordsType.CUSTOMIZED) {
            sendWordsToServer$default(this, type, null, null, 6, null);
        } else {
            // For the custom type, the outcome depends on the caller and on the current edit text.
            CharSequence text = ((IMLengthCheckableEditLayout) findCachedViewById(2131297434)).getText();
            String input;
            if (text != null) {
                input = text.toString();
            } else {
                input = null;
            }
            // Example with customText "Hi": commitBtn with the text "  " is blank and differs from
            // "Hi", so it only selects the row. A row click with "Hi" is sent at once. A row click
            // with "Hi!" only selects the custom row.
            if (Intrinsics.areEqual((Object) from, (Object) "commitBtn") && ImUtils.isNotEmptyString(input) && !StringsKt.isBlank(input)) {
                sendWordsToServer(type, input, reason);
            } else if (input != null && input.length() != 0 && Intrinsics.areEqual((Object) input, (Object) this.customText)) {
                // the saved custom text is unchanged, so it can be applied right away
                sendWordsToServer(type, input, reason);
            } else {
                // otherwise only select the custom option and let the user edit the text
                this.welcomeWordsType = ShowWelcomeWordsType.CUSTOMIZED;
                // Same selection refresh as in renderOptions, now marking only the custom row.
                int childCount = ((LinearLayout) findCachedViewById(2131296739)).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = ((LinearLayout) findCachedViewById(2131296739)).getChildAt(i);
                    if (!(childAt instanceof SelectableItemView)) {
                        childAt = null;
                    }
                    SelectableItemView itemView = (SelectableItemView) childAt;
                    if (itemView instanceof SelectableItemView) {
                        itemView.setSelect(itemView.getKey() == this.welcomeWordsType);
                    }
                }
                // Opening the panel also hides the hint in half-screen mode. No server call is
                // made on this path.
                showEditPanel();
            }
        }
    }

    /**
     * Lazy hint accessor. A supported proxy result takes precedence over the cached view.
     */
    private final DmtTextView hintText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18112);
        return (DmtTextView) (result.isSupported ? result.result : this.hintText.getValue());
    }

    private final View hintLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18109);
        return (View) (result.isSupported ? result.result : this.hintLayout.getValue());
    }

    private final View hintIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18118);
        return (View) (result.isSupported ? result.result : this.hintIcon.getValue());
    }

    /**
     * Shows or hides the hint text, its layout and its icon together, and only in half-screen
     * mode. In full-screen mode the three views keep their current visibility.
     */
    private final void setHintVisible(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18134).isSupported) {
            return;
        }
        if (!this.isHalf) {
            return;
        }
        if (!z) {
            hintText().setVisibility(View.GONE);
            hintLayout().setVisibility(View.GONE);
            hintIcon().setVisibility(View.GONE);
        }
        else {
            hintText().setVisibility(View.VISIBLE);
            hintLayout().setVisibility(View.VISIBLE);
            hintIcon().setVisibility(View.VISIBLE);
        }
    }

    /**
     * closer and actionCallback go to the base class. Option titles are read from the application
     * context during construction, so they do not need the fragment to be attached.
     */
    public WelcomeWordsFragment(Closer closer, ActionCallback actionCallback) {
        super(closer, actionCallback);
        Pair[] pairs = new Pair[3];
        ShowWelcomeWordsType noneType = ShowWelcomeWordsType.NONE;
        String noneTitle = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.welcome_words_none);
        pairs[0] = new Pair<>(noneType, noneTitle);
        ShowWelcomeWordsType systemType = ShowWelcomeWordsType.SYSTEM;
        String systemTitle = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.welcome_words_system);
        pairs[1] = new Pair<>(systemType, systemTitle);
        ShowWelcomeWordsType customizedType = ShowWelcomeWordsType.CUSTOMIZED;
        String customizedTitle = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.welcome_words_custom);
        pairs[2] = new Pair<>(customizedType, customizedTitle);
        // listOf keeps the array order, which fixes the on-screen row order and the i*2 child
        // positions.
        this.options = CollectionsKt.listOf(pairs);
        final class HintTextInitializer extends Lambda<DmtTextView> implements Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18087);
                if (result.isSupported) {
                    return (DmtTextView) result.result;
                }
                return (DmtTextView) WelcomeWordsFragment.this.findCachedViewById(2131299414);
            }

            public HintTextInitializer() {
                super(0);
            }
        }
        this.hintText = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HintTextInitializer());
        final class HintLayoutInitializer extends Lambda<View> implements Function0<View> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18088);
                if (result.isSupported) {
                    return (View) result.result;
                }
                return WelcomeWordsFragment.this.findCachedViewById(2131296873);
            }

            public HintLayoutInitializer() {
                super(0);
            }
        }
        this.hintLayout = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HintLayoutInitializer());
        final class HintIconInitializer extends Lambda<View> implements Function0<View> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18089);
                if (result.isSupported) {
                    return (View) result.result;
                }
                return WelcomeWordsFragment.this.findCachedViewById(2131296874);
            }

            public HintIconInitializer() {
                super(0);
            }
        }
        this.hintIcon = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HintIconInitializer());
        final class ViewModelInitializer extends Lambda<AvatarViewModel> implements Function0<AvatarViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final AvatarViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18103);
                if (result.isSupported) {
                    return (AvatarViewModel) result.result;
                }
                return ViewModelProviders.of(WelcomeWordsFragment.this).get(AvatarViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        // SYNCHRONIZED, unlike the NONE view lazies, so concurrent first calls still create a
        // single view model.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer());
    }

    @Override
    public int getLayoutResId() {
        return 2131493242;
    }

    /**
     * Returns the inner input view of the edit layout rather than the layout itself.
     */
    @Override
    public View getEditTargetView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18146);
        if (result.isSupported) {
            return (View) result.result;
        }
        return ((IMLengthCheckableEditLayout) findCachedViewById(2131297434)).getInputView();
    }

    private final void showKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18139).isSupported) {
            return;
        }
        // Focuses the input and shows the soft keyboard for it.
        ImDensityUtils.INSTANCE.showSoftInput(((IMLengthCheckableEditLayout) findCachedViewById(2131297434)).getInputView(), 0);
    }

    /**
     * Resets the screen before data arrives. It hides the progress bar and empties the option
     * container so the next renderOptions rebuilds the rows. It then wires the title bar, the
     * commit button and the text watcher.
     */
    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18104).isSupported) {
            return;
        }
        ((ProgressBar) findCachedViewById(2131298402)).setVisibility(View.GONE);
        ((LinearLayout) findCachedViewById(2131296739)).removeAllViews();
        ((ImTextTitleBar) findCachedViewById(2131298918)).setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18084).isSupported) {
                    return;
                }
                final class CloseAction extends Lambda implements Function0 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18083).isSupported) {
                            return;
                        }
                        // The close runs only when checkUnsavedChanges lets the action through,
                        // and does nothing if sessionParams is null.
                        Closer closer = WelcomeWordsFragment.this.sessionParams;
                        if (closer != null) {
                            Closer.CloserDefaults.triggerClose$default(closer, -9999, null, 2, null);
                        }
                    }

                    public CloseAction() {
                        super(0);
                    }
                }
                WelcomeWordsFragment.access$checkUnsavedChanges(WelcomeWordsFragment.this, new CloseAction());
            }

            @Override
            public void onTitleClick() {
            }

            @Override
            public void onSubTitleClick() {
            }

            @Override
            public void onExtraRightClick() {
            }

            @Override
            public void onRightClick() {
            }
        });
        ((DmtButton) findCachedViewById(2131296725)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18085).isSupported) {
                    return;
                }
                // Always commits CUSTOMIZED with the source commitBtn, the only path that requests
                // the success toast.
                WelcomeWordsFragment.access$commitWords(WelcomeWordsFragment.this, ShowWelcomeWordsType.CUSTOMIZED, "commitBtn");
            }
        });
        final class TextChangedCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object o) {
                invoke((Editable) o);
                return Unit.INSTANCE;
            }

            /**
             * Enables the commit button for any non-empty text, even spaces only. commitWords then
             * sends blank text from this button only if it equals customText.
             */
            public final void invoke(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 18086).isSupported) {
                    return;
                }
                String str;
                int length;
                if (editable != null && (str = editable.toString()) != null) {
                    length = str.length();
                } else {
                    length = 0;
                }
                ((DmtButton) WelcomeWordsFragment.this.findCachedViewById(2131296725)).setEnabled(length > 0);
            }

            public TextChangedCallback() {
                super(1);
            }
        }
        ((IMLengthCheckableEditLayout) findCachedViewById(2131297434)).setAfterTextChangedCallback(new TextChangedCallback());
        // Half-screen title styling follows isHalf, which is true when the argument key is
        // missing.
        if (this.isHalf) {
            ((ImTextTitleBar) findCachedViewById(2131298918)).applyHalfScreenStyle();
        }
    }

    /**
     * Reads the fragment arguments conversation_id, enter_from and isHalf. With no arguments
     * bundle, every field keeps its field default: empty ids, short id 0 and isHalf false. isHalf
     * becomes true only when a bundle exists but lacks the key.
     */
    @Override
    public void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18129).isSupported) {
            return;
        }
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String string = bundle.getString("conversation_id");
            this.conversationId = string == null ? "" : string;
            String string2 = bundle.getString("enter_from");
            this.enterFrom = string2 == null ? "" : string2;
            this.conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversationId);
            Conversation conversationByConvId = this.conversation;
            // An unknown conversation id leaves the short id at 0, and that 0 is still passed to
            // loadConversation later.
            this.conversationShortId = conversationByConvId != null ? conversationByConvId.getConversationShortId() : 0L;
            this.isHalf = bundle.getBoolean("isHalf", true);
        }
    }

    private final void loadConversationById(long j) {
        if (PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 18125).isSupported) {
            return;
        }
        getViewModel().loadConversation(j);
    }

    /**
     * Binds five LiveData streams to this fragment's lifecycle. Loading toggles the progress bar,
     * conversationLive renders the options, reasonLive closes the screen, errorLive shows a toast
     * and conversationInfoLive resyncs the selection and panel.
     */
    private final void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18135).isSupported) {
            return;
        }
        getViewModel().loadingLive.observe(this, new Observer<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Boolean loading) {
                if (PatchProxy.proxy(new Object[]{loading}, this, changeQuickRedirect, false, 18090).isSupported) {
                    return;
                }
                ((ProgressBar) WelcomeWordsFragment.this.findCachedViewById(2131298402)).setVisibility(!loading.booleanValue() ? View.GONE : View.VISIBLE);
            }
        });
        getViewModel().conversationLive.observe(this, new Observer<GroupWelcome>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(GroupWelcome welcomeWords) {
                if (PatchProxy.proxy(new Object[]{welcomeWords}, this, changeQuickRedirect, false, 18091).isSupported) {
                    return;
                }
                // Null emissions are ignored, so the last rendered state stays on screen.
                if (welcomeWords != null) {
                    WelcomeWordsFragment.access$renderOptions(WelcomeWordsFragment.this, welcomeWords);
                }
            }
        });
        getViewModel().reasonLive.observe(this, new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(String reason) {
                if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 18092).isSupported) {
                    return;
                }
                // leave closes the screen without a toast. showSuccessToastAndFinish shows the
                // saved toast first and then closes. Any other value, including null, is ignored.
                if (Intrinsics.areEqual((Object) reason, (Object) "leave")) {
                    Closer closer = WelcomeWordsFragment.this.sessionParams;
                    if (closer != null) {
                        Closer.CloserDefaults.triggerClose$default(closer, -9999, null, 2, null);
                    }
                } else if (Intrinsics.areEqual((Object) reason, (Object) "showSuccessToastAndFinish")) {
                    DmtToast.makeNeutralToast(WelcomeWordsFragment.this.getContext(), R.string.welcome_words_saved).show();
                    Closer closer = WelcomeWordsFragment.this.sessionParams;
                    if (closer != null) {
                        Closer.CloserDefaults.triggerClose$default(closer, -9999, null, 2, null);
                    }
                }
            }
        });
        getViewModel().errorLive.observe(this, new Observer<ImError>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(ImError error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 18093).isSupported) {
                    return;
                }
                if (error != null) {
                    // Code 19 shows the error's own message; every other code shows a fixed
                    // string.
                    if (error.code == 19) {
                        DmtToast.makeNeutralToast(WelcomeWordsFragment.this.getContext(), error.message).show();
                    } else {
                        DmtToast.makeNeutralToast(WelcomeWordsFragment.this.getContext(), R.string.welcome_words_closed).show();
                    }
                }
            }
        });
        getViewModel().conversationInfoLive.observe(this, new Observer<GroupWelcome>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(GroupWelcome welcomeWords) {
                if (PatchProxy.proxy(new Object[]{welcomeWords}, this, changeQuickRedirect, false, 18094).isSupported) {
                    return;
                }
                if (welcomeWords != null) {
                    // Unlike renderOptions, customText and the edit text are replaced only for the
                    // custom type, so a non-custom update leaves typed text in place.
                    WelcomeWordsFragment.this.welcomeWordsType = ShowWelcomeWordsType.ofValue(welcomeWords.showStatus);
                    if (WelcomeWordsFragment.this.welcomeWordsType == ShowWelcomeWordsType.CUSTOMIZED) {
                        WelcomeWordsFragment.this.customText = welcomeWords.welcome;
                        ((IMLengthCheckableEditLayout) WelcomeWordsFragment.this.findCachedViewById(2131297434)).setText(WelcomeWordsFragment.this.customText);
                    }
                    String from = WelcomeWordsFragment.this.enterFrom;
                    Conversation currentConversation = WelcomeWordsFragment.this.conversation;
                    // Logs the entry source, the group label or null, the conversation id and the
                    // numeric value of the type.
                    ImEventTracker.logWelcomeWordsSetting(from, currentConversation != null ? ImCoreUtils.getGroupTypeLabel(currentConversation) : null, WelcomeWordsFragment.this.conversationId,
                            WelcomeWordsFragment.this.welcomeWordsType.getValue());
                    int size = WelcomeWordsFragment.this.options.size();
                    for (int i = 0; i < size; i++) {
                        // option items and dividers alternate in the container
                        View childAt = ((LinearLayout) WelcomeWordsFragment.this.findCachedViewById(2131296739)).getChildAt(i * 2);
                        if (!(childAt instanceof SelectableItemView)) {
                            childAt = null;
                        }
                        SelectableItemView itemView = (SelectableItemView) childAt;
                        if (itemView instanceof SelectableItemView) {
                            itemView.setSelect(WelcomeWordsFragment.this.welcomeWordsType == itemView.getKey());
                        }
                    }
                    // Uses the faded transitions, whereas renderOptions sets visibility directly.
                    if (WelcomeWordsFragment.this.welcomeWordsType == ShowWelcomeWordsType.CUSTOMIZED) {
                        WelcomeWordsFragment.access$showEditPanel(WelcomeWordsFragment.this);
                    } else {
                        WelcomeWordsFragment.access$hideEditPanel(WelcomeWordsFragment.this);
                    }
                }
            }
        });
    }

    /**
     * Observers are attached before the load request because LiveData hands a late observer only
     * its latest value, so intermediate values such as loading true would be lost. The load uses
     * the short id set by initListeners; if that has not run, it is the field default 0.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 18136).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        observeViewModel();
        loadConversationById(this.conversationShortId);
        showKeyboard();
        ConversationSettingsManager.getInstance().markVisited(this.conversationId, true);
    }

    /**
     * Drops the cached lookups but keeps the map itself for reuse.
     */
    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18128).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Checks viewCache first and falls back to getView().findViewById, storing what it finds. It
     * returns null without caching when the fragment has no view. A null lookup result is stored
     * as null, but get then returns null again, so the next call searches again.
     */
    @Override
    public View findCachedViewById(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 18116);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Puts the base pop behind checkUnsavedChanges, so the pop happens only when the input is SAME
     * or a dialog answer runs the action.
     */
    @Override
    public void popChildFragments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18117).isSupported) {
            return;
        }
        final class SuperPopAction extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18095).isSupported) {
                    return;
                }
                WelcomeWordsFragment.access$callSuperPopChildFragments(WelcomeWordsFragment.this);
            }

            public SuperPopAction() {
                super(0);
            }
        }
        checkUnsavedChanges(new SuperPopAction());
    }

    /**
     * In half-screen mode it subtracts the commit button's measured height and top margin (0 if
     * the params are not constraint params). It also subtracts the gap between another constraint
     * layout's bottom and the edit panel's bottom, then adds the edit layout's gap height.
     * Example: i 1000, height 120, margin 40, bottoms 1600 and 1400, gap 30 gives
     * 1000-120-40-200+30 = 670.
     */
    @Override
    public int adjustPosition(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 18121);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (this.isHalf) {
            ViewGroup.LayoutParams layoutParams = ((DmtButton) findCachedViewById(2131296725)).getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) (!(layoutParams instanceof ConstraintLayout.LayoutParams) ? null
                    : layoutParams);
            int topMargin = constraintParams != null ? constraintParams.topMargin : 0;
            int panelOffset = ((ConstraintLayout) findCachedViewById(2131298470)).getBottom() - ((ConstraintLayout) findCachedViewById(2131296936)).getBottom();
            i = i - ((DmtButton) findCachedViewById(2131296725)).getMeasuredHeight() - topMargin - panelOffset
                    + ((IMLengthCheckableEditLayout) findCachedViewById(2131297434)).getGapHeight();
        }
        return i;
    }

    /**
     * Lets SuperPopAction reach the base class pop through access$callSuperPopChildFragments.
     */
    private void callSuperPopChildFragments() {
        super.popChildFragments();
    }

    /**
     * clearViewCache runs after the base teardown and drops the references to the destroyed view
     * hierarchy.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18143).isSupported) {
            return;
        }
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Returns the superclass toString text that describe wraps.
     */
    public String originalToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18124);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18141);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describe(this);
    }

    /**
     * Example for a detached fragment:
     * fragment(com.ss.android.ugc.aweme.im.sdk.detail.WelcomeWordsFragment), activity(null),
     * toString(...superclass text...). The activity's class name replaces null once the fragment
     * is attached.
     */
    public static String describe(WelcomeWordsFragment welcomeWordsFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{welcomeWordsFragment}, null, changeQuickRedirect, true, 18132);
        if (result.isSupported) {
            return (String) result.result;
        }
        String original = welcomeWordsFragment.originalToString();
        FragmentActivity activity = welcomeWordsFragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + welcomeWordsFragment.getClass().getName() + "), activity(" + activityName + "), toString(" + original + ")";
    }

    /**
     * Empty companion. The marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
