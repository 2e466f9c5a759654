/*
 * Presents a form that lets a creator set up a fans group, then submits it through GroupManager.
 * doOnCreate inflates and arranges the layouts. initViews then wires the title bar, the setting
 * switches seeded from intent extras, the description row, the entry-limit menu loaded through
 * GroupDetailViewModel, the name input and the click handlers. The submit button runs createGroup,
 * which turns the form into a parameter map with buildCreateParams, marks the screen busy through
 * the creating flag and hands the map to GroupManager; the callback clears the flag, and
 * onGroupCreated either opens the new chat and finishes or reports the error. Results from other
 * activities update groupDesc, groupIcon and imageSource, which the parameter map and the
 * analytics event in logCreateResult read later, and views are resolved lazily through Lazy fields
 * backed by findCachedViewById.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtButton;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.BaseActivity;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.saas.IDouyinImProxy;
import com.ss.android.ugc.aweme.im.saas.ImSaas;
import com.ss.android.ugc.aweme.im.sdk.abtest.FansGroupAbTest;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImLevelTwoGate;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.ConversationDetailFragment;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupDetailViewModel;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupInfoEditActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.ImAvatarPreviewActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItem;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItemValue;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuKt;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupSettingsMenuResponse;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.CreateGroupInfo;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupSettingItem;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.model.AvatarUri;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ErrorInfo;
import imsaas.com.ss.android.ugc.aweme.im.service.model.FansGroupErrorResponse;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Extends BaseActivity; its lifecycle overrides near the end route through static helpers that
 * report to ActivityLifecycleTracker and guard creation, stopping and orientation requests.
 */
@Metadata
public final class AddCreatorFansGroupActivity extends BaseActivity implements WeakHandler.IHandler {
    /**
     * Most methods here first pass their arguments and this field to PatchProxy.proxy; when that
     * call reports isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Read from the key_enter_from extra in doOnCreate and passed to the chat room opened after a
     * successful creation; null when the intent or the extra is missing.
     */
    public String enterFrom;
    /**
     * Created on first use by findCachedViewById and maps view ids to the views found for them.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Icon sent as group_icon. initDefaultAvatarAndName seeds it with the current user's avatar
     * thumbnail URLs, and a picked avatar in onActivityResult replaces it. While it is null,
     * buildCreateParams refuses to build and tapping the avatar does nothing.
     */
    public AvatarUri groupIcon;
    /**
     * Set just before the GroupManager request and cleared in its callback, so createGroup ignores
     * further submit taps while a request is pending.
     */
    public boolean creating;
    /**
     * Fragment added by the most recent name row click; each click stores a new instance here.
     */
    public Fragment entryLimitFragment;
    /**
     * Each view Lazy from here on runs its supplier on the first getter call. That call must come
     * after setContentView and initLayout have built the hierarchy, because a Lazy keeps whatever
     * the first lookup returned, null included.
     */
    public final Lazy titleBarLazy;
    public final Lazy progressBarLazy;
    public final Lazy remainCountLazy;
    public final Lazy profileSettingLazy;
    public final Lazy auditSwitchLazy;
    public final Lazy liveAutoSyncLazy;
    public final Lazy itemAutoSyncLazy;
    public final Lazy submitButtonLazy;
    public final Lazy uploadHintIconLazy;
    public final Lazy separatorViewLazy;
    public final Lazy nameLayoutLazy;
    public final Lazy descLayoutLazy;
    public final Lazy groupInfoRowLazy;
    public final Lazy groupDescHintLazy;
    public final Lazy nameRowLazy;
    public final Lazy menuHintTextLazy;
    public final Lazy nameInputLazy;
    /**
     * Resolved once through the shared CurrentUserSupplier; createGroup parses this user's uid as
     * the single member id.
     */
    public final Lazy currentUserLazy;
    public final Lazy avatarViewLazy;
    public final Lazy avatarEditIconLazy;
    /**
     * GroupDetailViewModel scoped to this activity; its groupSettingsMenu value feeds the menu
     * hint, the group_entry_limit parameter and the analytics summary in logCreateResult.
     */
    public final Lazy settingsViewModelLazy;
    public final Lazy agreeCheckBoxLazy;
    public final Lazy legalTextLazy;
    /**
     * Mirrors the agreement check box. The constructor sets it to true, so creation is allowed
     * until the box is unchecked.
     */
    public boolean agreed;
    /**
     * True until the name field's first focus has posted the cursor move to the end of the text;
     * after that, focus changes only recolor the field and toggle the edit icon.
     */
    public boolean pendingSelection;
    /**
     * Description returned by the info edit screen. When it is empty, no group_desc parameter is
     * sent and the analytics event carries "0".
     */
    public String groupDesc;
    /**
     * Request code of the image source, used only for the analytics label: it is -1 until set, and
     * logCreateResult maps 10017 to album and 10018 to camera.
     */
    public int imageSource;

    /**
     * Called from onCreateSafely. initLayout must run before initViews, because the lazily
     * resolved views live in the layouts it inflates into the container. enterFrom is read last
     * because it is needed only after a group has been created.
     */
    public void doOnCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 19616).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        setContentView(2131493133);
        initLayout();
        initViews();
        Intent intent = getIntent();
        enterFrom = intent != null ? intent.getStringExtra("key_enter_from") : null;
    }

    /**
     * Seeds the form from the current user. groupIcon gets the user's avatar thumbnail URLs, the
     * avatar view shows that thumbnail under a multiply color filter, and the name input gets a
     * numbered default name. The number is max minus remaining plus one, taken from the intent
     * extras: a limit of 5 with 3 remaining gives 3. No name is set when the remaining count
     * exceeds the limit.
     */
    private final void initDefaultAvatarAndName(Integer remainCount) {
        if (PatchProxy.proxy(new Object[]{remainCount}, this, patchRedirect, false, 19622).isSupported) {
            return;
        }
        // The icon starts with only the user's thumbnail URLs, so an unchanged avatar is submitted
        // with the user's own first thumbnail URL.
        groupIcon = new AvatarUri();
        AvatarUri avatarUri = groupIcon;
        String shortNickname = null;
        if (avatarUri != null) {
            User user = ImUserUtils.getCurrentUser();
            UrlModel avatarThumb;
            List<String> urlList;
            if (user != null && (avatarThumb = user.getAvatarThumb()) != null) {
                urlList = avatarThumb.getUrlList();
            } else {
                urlList = null;
            }
            avatarUri.urlList = urlList;
        }
        AvatarImageView avatarView = getAvatarView();
        User user = ImUserUtils.getCurrentUser();
        ImFrescoHelper.bindAvatar(avatarView, user != null ? user.getAvatarThumb() : null);
        // The tint stays on until onAvatarChanged clears it, which happens after a picked avatar
        // arrives and only under the same gate.
        getAvatarView().setColorFilter(-7829368, PorterDuff.Mode.MULTIPLY);
        Intent intent = getIntent();
        if (intent != null) {
            // getIntExtra falls back to 0, so a missing limit combined with a positive remaining
            // count fails the range check and leaves the name empty.
            Integer maxCount = intent.getIntExtra("key_group_max_limt_count", 0);
            if (maxCount != null && remainCount != null && maxCount.intValue() - remainCount.intValue() >= 0) {
                int groupIndex = maxCount.intValue() - remainCount.intValue() + 1;
                User currentUser = ImUserUtils.getCurrentUser();
                String nickname;
                if (currentUser != null) {
                    nickname = currentUser.getNickname();
                } else {
                    nickname = null;
                }
                // The formatted name combines the nickname and the group number; only names longer
                // than 20 characters take the shortening branch below.
                String groupName = getString(2131756226, nickname, String.valueOf(groupIndex));
                // Default names longer than 20 characters get a shortened nickname
                if (groupName.length() > 20) {
                    String suffix = getString(2131756227, String.valueOf(groupIndex));
                    if (nickname != null) {
                        // Leaves room for the suffix so the combined name comes to 20 characters.
                        // For example, with a 4-character suffix the nickname keeps its first 16
                        // characters.
                        int nicknameLength = 20 - suffix.length();
                        shortNickname = nickname.substring(0, nicknameLength);
                    }
                    groupName = Intrinsics.stringPlus(shortNickname, (Object) suffix);
                }
                // setText fires the TextWatcher from initNameInput, which centers the text, hides
                // the edit icon and switches to the editing color. The color reset on the next
                // line and the icon shown at the end run afterwards to undo those side effects for
                // the default name.
                getNameInput().setText(groupName);
                getNameInput().setTextColor(ContextCompat.getColor(this, R.color.text_primary));
                getNameInput().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (PatchProxy.proxy(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this,
                                changeQuickRedirect, false, 19542).isSupported) {
                            return;
                        }
                        // On the first focus the cursor is moved to the end of the default name
                        if (AddCreatorFansGroupActivity.this.pendingSelection) {
                            // Posted so the selection is applied after the focus change has been
                            // handled. Setting the selection to the text length puts the cursor at
                            // the end of the default name, and clearing the flag limits this to
                            // the first focus.
                            AddCreatorFansGroupActivity.nameInputOf(AddCreatorFansGroupActivity.this).post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19541).isSupported) {
                                        return;
                                    }
                                    AddCreatorFansGroupActivity.this.pendingSelection = false;
                                    AddCreatorFansGroupActivity.nameInputOf(AddCreatorFansGroupActivity.this)
                                            .setSelection(String.valueOf(AddCreatorFansGroupActivity.nameInputOf(AddCreatorFansGroupActivity.this)
                                            .getText()).length());
                                }
                            });
                        }
                        // When focus is lost, the name shows in the primary color with the edit
                        // icon visible; while focused, it uses the editing color and the icon is
                        // hidden.
                        if (!hasFocus) {
                            AddCreatorFansGroupActivity.nameInputOf(AddCreatorFansGroupActivity.this)
                                    .setTextColor(ContextCompat.getColor(AddCreatorFansGroupActivity.this,
                                    R.color.text_primary));
                            AddCreatorFansGroupActivity.avatarEditIconOf(AddCreatorFansGroupActivity.this).setVisibility(View.VISIBLE);
                        } else {
                            AddCreatorFansGroupActivity.nameInputOf(AddCreatorFansGroupActivity.this)
                                    .setTextColor(ContextCompat.getColor(AddCreatorFansGroupActivity.this,
                                    R.color.notice_sub_tab_text));
                            AddCreatorFansGroupActivity.avatarEditIconOf(AddCreatorFansGroupActivity.this).setVisibility(View.GONE);
                        }
                    }
                });
                // Shows the edit icon once the default name is in place, overriding the watcher
                // that hid it when setText ran.
                getAvatarEditIcon().setVisibility(View.VISIBLE);
            }
        }
    }

    // True when the touch lands outside the focused edit text
    private final boolean shouldHideKeyboard(View view, MotionEvent event) {
        Object[] args = new Object[2];
        boolean outside = false;
        args[0] = view;
        args[1] = event;
        PatchProxyResult result = PatchProxy.proxy(args, this, patchRedirect, false, 19578);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only an edit text can trigger hiding, so any other focused view, or no focus at all,
        // returns false. Bounds come from getLocationInWindow and the comparisons are strict, so a
        // touch exactly on an edge counts as outside. For example, a field at (100, 400) sized 600
        // by 80 keeps touches with 100 < x < 700 and 400 < y < 480.
        if (view != null && view instanceof DmtEditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            DmtEditText editText = (DmtEditText) view;
            int bottom = editText.getHeight() + top;
            int right = editText.getWidth() + left;
            if (!(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom)) {
                outside = true;
            }
        }
        return outside;
    }

    private final void initTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19624).isSupported) {
            return;
        }
        // Only the left button acts, by finishing the activity; the other title bar callbacks do
        // nothing.
        getTitleBar().setOnTitlebarClickListener(new ImTextTitleBar.OnTitlebarClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19554).isSupported) {
                    return;
                }
                AddCreatorFansGroupActivity.this.finish();
            }

            @Override
            public void onTitleClick() {}

            @Override
            public void onRightSecondClick() {}

            @Override
            public void onRightThirdClick() {}

            @Override
            public void onRightClick() {}
        });
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19608).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The watcher keeps the name's layout in step with its content: an empty field is left aligned
     * and shows the edit icon, while a non-empty one is centered and hides it. Any edit also
     * switches the text to the editing color, which the focus listener from
     * initDefaultAvatarAndName resets on blur when that listener is installed.
     */
    private final void initNameInput() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19583).isSupported) {
            return;
        }
        getNameInput().addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 19544).isSupported) {
                    return;
                }
                // A null editable takes the non-empty branch and centers the text.
                if (editable != null && editable.length() == 0) {
                    AddCreatorFansGroupActivity.nameInputOf(AddCreatorFansGroupActivity.this).setGravity(Gravity.LEFT);
                    AddCreatorFansGroupActivity.avatarEditIconOf(AddCreatorFansGroupActivity.this).setVisibility(View.VISIBLE);
                } else {
                    AddCreatorFansGroupActivity.nameInputOf(AddCreatorFansGroupActivity.this).setGravity(Gravity.CENTER);
                    AddCreatorFansGroupActivity.avatarEditIconOf(AddCreatorFansGroupActivity.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{sequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this,
                        changeQuickRedirect, false, 19543).isSupported) {
                    return;
                }
                AddCreatorFansGroupActivity.nameInputOf(AddCreatorFansGroupActivity.this)
                        .setTextColor(ContextCompat.getColor(AddCreatorFansGroupActivity.nameInputOf(AddCreatorFansGroupActivity.this)
                        .getContext(), R.color.notice_sub_tab_text));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        });
        // Caps the field at 70% of the screen width; on a screen 1080 pixels wide the limit is 756
        // pixels.
        getNameInput().setMaxWidth((int) (UIUtils2.getScreenWidth(this) * 0.7F));
    }

    private final void initGroupInfoRow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19595).isSupported) {
            return;
        }
        // The info row is shown and clickable only when FansGroupAbTest matches; otherwise it
        // stays hidden. Under the level-two gate, applyCompactLayout later hides it even in the
        // test group.
        if (FansGroupAbTest.INSTANCE.isMatches()) {
            getGroupInfoRow().setVisibility(View.VISIBLE);
            getGroupInfoRow().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19547).isSupported) {
                        return;
                    }
                    GroupInfoEditActivity.Companion companion = GroupInfoEditActivity.Companion;
                    AddCreatorFansGroupActivity activity = AddCreatorFansGroupActivity.this;
                    // Passes an empty first argument, the current groupDesc and request code 3 to
                    // the info editor.
                    companion.startForResult(activity, "", activity.groupDesc, 3);
                }
            });
        } else {
            getGroupInfoRow().setVisibility(View.GONE);
        }
    }

    private final void initEntryLimitMenu() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19606).isSupported) {
            return;
        }
        // The load is started before observing. LiveData delivers its latest value to an observer
        // once the owner is at least started, so a result that arrives before the observer is
        // attached is still received.
        getSettingsViewModel().loadGroupSettingsMenu();
        getSettingsViewModel().groupSettingsMenu.observe(this, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object value) {
                onMenuChanged((GroupSettingsMenuResponse) value);
            }

            public final void onMenuChanged(GroupSettingsMenuResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19546).isSupported) {
                    return;
                }
                // getSummary$default fills in the defaulted parameters. A null summary is treated
                // as empty, and an empty summary leaves the hint text as it was and is only
                // logged.
                CharSequence hint = GroupSettingsMenuResponse.getSummary$default(response, AddCreatorFansGroupActivity.this, null, false, 6, null);
                if (hint == null) {
                    hint = "";
                }
                if (hint.length() > 0) {
                    AddCreatorFansGroupActivity.menuHintTextOf(AddCreatorFansGroupActivity.this).setText(hint);
                } else {
                    ImLog.logInfo("AddCreatorFansGroup",
                            "GroupSettingsMenuResponse hint is null");
                }
                // The listener is installed inside the observer, so the name row does nothing
                // until the first menu value arrives, and each new value replaces the listener.
                AddCreatorFansGroupActivity.nameRowOf(AddCreatorFansGroupActivity.this)
                        .setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19545).isSupported) {
                            return;
                        }
                        AddCreatorFansGroupActivity activity = AddCreatorFansGroupActivity.this;
                        Fragment fragment = new ConversationDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("live_half_screen", false);
                        fragment.setArguments(bundle);
                        activity.entryLimitFragment = fragment;
                        // Four animations are given, so the panel slides in from the right and
                        // back out to the right both when it is added and when the back stack pops
                        // it.
                        FragmentTransaction transaction = AddCreatorFansGroupActivity.this.getSupportFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
                        Fragment limitFragment = AddCreatorFansGroupActivity.this.entryLimitFragment;
                        if (limitFragment == null) {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        // Added to the same container that initLayout filled, under one tag, and
                        // put on the back stack so Back removes it. The cast only narrows the type
                        // of the fragment just created.
                        transaction.add(2131298809, (ConversationDetailFragment) limitFragment, "creator_fans_group_enter_limit")
                                .addToBackStack("creator_fans_group_enter_limit")
                                .commit();
                        // Clearing focus runs the blur branch of the name focus listener, when
                        // installed, which restores the primary color and the edit icon.
                        AddCreatorFansGroupActivity.nameInputOf(AddCreatorFansGroupActivity.this).clearFocus();
                    }
                });
            }
        });
    }

    /**
     * Called after an avatar result. It hides the upload hint in every case, but removes the tint
     * applied in initDefaultAvatarAndName only under the same level-one-or-two gate that applied
     * it.
     */
    private final void onAvatarChanged() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19573).isSupported) {
            return;
        }
        getUploadHintIcon().setVisibility(View.GONE);
        if (ImLevelTwoGate.isLevelOneOrTwo()) {
            getAvatarView().clearColorFilter();
        }
    }

    @Override
    public void setStatusBarColor() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19627).isSupported) {
            return;
        }
        super.setStatusBarColor();
        // Applied after the base implementation, so the ImmersionBar color and
        // fitsSystemWindows(true) are set last.
        ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
    }

    private final void initClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19588).isSupported) {
            return;
        }
        // Submission goes through createGroupOf into createGroup, which ignores taps while a
        // request is pending.
        getSubmitButton().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19549).isSupported) {
                    return;
                }
                AddCreatorFansGroupActivity.createGroupOf(AddCreatorFansGroupActivity.this);
            }
        });
        // agreed is read only at submit time by buildCreateParams, which stops with a toast when
        // the box is unchecked.
        getAgreeCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{button, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19550).isSupported) {
                    return;
                }
                AddCreatorFansGroupActivity.this.agreed = isChecked;
            }
        });
        getAvatarView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19551).isSupported) {
                    return;
                }
                AvatarUri avatarUri = AddCreatorFansGroupActivity.this.groupIcon;
                // groupIcon is null until initDefaultAvatarAndName or an avatar result sets it;
                // while it is null the tap does nothing, otherwise the preview opens with the
                // current icon.
                if (avatarUri != null) {
                    ImAvatarPreviewActivity.launcher.startFromActivity(AddCreatorFansGroupActivity.this, avatarUri, Boolean.valueOf(true),
                            Float.valueOf(1.0F));
                }
            }
        });
        getLegalText().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19552).isSupported) {
                    return;
                }
                // Taps within 500 ms of the previous one on this view are ignored. The URL comes
                // from the key_legal_url extra. A missing or empty URL is logged instead of
                // opened, and the click is tracked with the visible legal text in both cases.
                if (!ClickDebouncer.INSTANCE.isRapidClick(view, 500L)) {
                    Intent intent = AddCreatorFansGroupActivity.this.getIntent();
                    String legalUrl;
                    if (intent != null) {
                        legalUrl = intent.getStringExtra("key_legal_url");
                    } else {
                        legalUrl = null;
                    }
                    if (legalUrl != null && legalUrl.length() > 0) {
                        IDouyinImProxy imProxy = ImSaas.INSTANCE.getProxy();
                        // The URL is opened only when ImSaas supplies a proxy; with no proxy the
                        // tap opens nothing but is still tracked.
                        if (imProxy != null) {
                            imProxy.openUrl(view.getContext(), legalUrl);
                        }
                    } else {
                        ImLog.logError("AddCreatorFansGroup", "legalUrl is empty");
                    }
                    ImEventTracker.logLegalLinkClick("create_fan_group_page",
                            AddCreatorFansGroupActivity.legalTextOf(AddCreatorFansGroupActivity.this).getText().toString());
                }
            }
        });
    }

    /**
     * Fills the container with two layouts in an order that depends on the level-two gate. Outside
     * level two, the first layout is inflated directly and the second is wrapped in a full-size
     * ScrollView added after it. Under level two, the second is added first and the first is
     * inflated after it. In a FrameLayout later children draw above earlier ones, so this order
     * decides which layout overlaps the other.
     */
    private final void initLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19630).isSupported) {
            return;
        }
        FrameLayout layout = (FrameLayout) findViewById(2131298809);
        if (!ImLevelTwoGate.isLevelTwo()) {
            View.inflate(this, 2131493494, layout);
            final ScrollView scrollView = new ScrollView(this);
            scrollView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            scrollView.addView(View.inflate(this, 2131493495, null));
            layout.addView(scrollView);
            // Keeps the scrollable content clear of the bottom layout
            scrollView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19548).isSupported) {
                        return;
                    }
                    // Posted so the RelativeLayout has been measured; read synchronously, its
                    // measured height would still be 0. The margin is that height plus the
                    // RelativeLayout's own vertical margins: 200 px tall with 16 and 24 px margins
                    // gives the ScrollView a 240 px bottom margin.
                    int measuredHeight = ((RelativeLayout) AddCreatorFansGroupActivity.this.findCachedViewById(2131298448))
                            .getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = ((RelativeLayout) AddCreatorFansGroupActivity.this.findCachedViewById(2131298448))
                            .getLayoutParams();
                    if (layoutParams instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                        measuredHeight = measuredHeight + params.bottomMargin + params.topMargin;
                    }
                    ViewGroup.LayoutParams scrollParams = scrollView.getLayoutParams();
                    if (scrollParams instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) scrollParams).bottomMargin = measuredHeight;
                    }
                    // Setting the params again requests a new layout, so the changed margin takes
                    // effect.
                    scrollView.setLayoutParams(scrollParams);
                }
            });
        } else {
            layout.addView(View.inflate(this, 2131493495, null));
            View.inflate(this, 2131493494, layout);
        }
    }

    /**
     * The call order matters. The setting items are seeded before applyCompactLayout hides some of
     * them. initGroupInfoRow may show the info row before applyCompactLayout hides it again under
     * level two. initNameInput installs its watcher before initDefaultAvatarAndName sets the
     * default name and then corrects the watcher's side effects.
     */
    private final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19594).isSupported) {
            return;
        }
        initTitleBar();
        Intent intent = getIntent();
        Integer remainCount;
        if (intent != null) {
            // A missing extra yields 0, so remainCount is null only when there is no intent. The
            // remaining-count text is filled only for a positive count; for example, 3 formats the
            // string with "3".
            remainCount = intent.getIntExtra("key_remain_fans_group_count", 0);
            if (remainCount != null && remainCount.intValue() > 0) {
                getRemainCountText().setText(getString(2131756257, String.valueOf(remainCount.intValue())));
            }
        } else {
            remainCount = null;
        }
        initSettingItems();
        initGroupInfoRow();
        initEntryLimitMenu();
        initNameInput();
        initClickListeners();
        // The same remainCount goes to initDefaultAvatarAndName to number the default name;
        // without the gate, the avatar and name start empty and groupIcon stays null.
        if (ImLevelTwoGate.isLevelOneOrTwo()) {
            initDefaultAvatarAndName(remainCount);
        }
        if (ImLevelTwoGate.isLevelTwo()) {
            applyCompactLayout();
        }
    }

    /**
     * Hides the sync, audit, info and separator rows and re-spaces the name and description
     * blocks. Hidden switches keep their checked state, so buildCreateParams and logCreateResult
     * still send whatever initSettingItems set.
     */
    private final void applyCompactLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19634).isSupported) {
            return;
        }
        getLiveAutoSyncItem().setVisibility(View.GONE);
        getItemAutoSyncItem().setVisibility(View.GONE);
        getAuditSwitchItem().setVisibility(View.GONE);
        getGroupInfoRow().setVisibility(View.GONE);
        getSeparatorView().setVisibility(View.GONE);
        // Margins change only when the parent uses LinearLayout params; other params are left as
        // they are. Sizes pass through dip2Px, so 40 dp becomes 120 px at density 3.
        ViewGroup.LayoutParams layoutParams = getNameLayout().getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams)
                    .setMargins(0, (int) UIUtils2.dip2Px(this, 40.0F), 0,
                    (int) UIUtils2.dip2Px(this, 16.0F));
        }
        ViewGroup.LayoutParams descParams = getDescLayout().getLayoutParams();
        if (descParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) descParams)
                    .setMargins((int) UIUtils2.dip2Px(this, 16.0F), 0,
                    (int) UIUtils2.dip2Px(this, 16.0F),
                    (int) UIUtils2.dip2Px(this, 40.0F));
        }
        // Gives the title bar the page background color in the compact layout.
        getTitleBar().setBackgroundColor(ContextCompat.getColor(this, R.color.page_background));
    }

    /**
     * Seeds every switch from the intent. The two sync switches are checked when their extras
     * equal 1, the profile switch follows a boolean extra that defaults to true, and the audit
     * switch is checked when its extra equals 1. For a secret account the sync switches are
     * unchecked and hidden, so they are sent as "0".
     */
    private final void initSettingItems() {
        boolean needReview = false;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19602).isSupported) {
            return;
        }
        boolean secret = ImUserUtils.getCurrentUser().isSecret();
        Integer reviewDefault = null;
        if (secret) {
            getLiveAutoSyncItem().setIsChecked(false);
            getLiveAutoSyncItem().setVisibility(View.GONE);
            getItemAutoSyncItem().setIsChecked(false);
            getItemAutoSyncItem().setVisibility(View.GONE);
            ImLog.logInfo("AddCreatorFansGroup",
                    "is isSecret liveAutoSyncSettingItem and workAutoSyncSettingItem hide");
        } else {
            Intent intent = getIntent();
            Integer liveAutoSync;
            if (intent != null) {
                liveAutoSync = intent.getIntExtra("key_live_auto_sync", 0);
            } else {
                liveAutoSync = null;
            }
            // A null intent or any value other than 1 leaves the switch unchecked.
            getLiveAutoSyncItem().setIsChecked(liveAutoSync != null && liveAutoSync.intValue() == 1);
            Intent intent1 = getIntent();
            Integer itemAutoSync;
            if (intent1 != null) {
                itemAutoSync = intent1.getIntExtra("key_item_auto_sync", 0);
            } else {
                itemAutoSync = null;
            }
            getItemAutoSyncItem().setIsChecked(itemAutoSync != null && itemAutoSync.intValue() == 1);
        }
        Intent intent = getIntent();
        final Boolean canSetOnProfile;
        if (intent != null) {
            canSetOnProfile = intent.getBooleanExtra("key_can_set_on_profile", true);
        } else {
            canSetOnProfile = null;
        }
        // Checked only for an explicit true; with no intent, canSetOnProfile is null and the
        // switch starts unchecked.
        getProfileSettingItem().setIsChecked(Intrinsics.areEqual(canSetOnProfile, Boolean.valueOf(true)));
        // Blocks the profile switch when showing on the profile is not allowed
        @Metadata
        final class ProfileSwitchGuard extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object value) {
                return invoke(((Boolean) value).booleanValue());
            }

            public final boolean invoke(boolean checked) {
                Object[] args = new Object[1];
                Byte checkedArg = Byte.valueOf(checked ? (byte) 1 : (byte) 0);
                boolean allowed = false;
                args[0] = checkedArg;
                PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 19553);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // A toast and a false result come only when the extra was explicitly false; a
                // missing intent leaves canSetOnProfile null, which returns true.
                if (Intrinsics.areEqual(canSetOnProfile, Boolean.valueOf(false))) {
                    DmtToast.makeNegativeToast(AddCreatorFansGroupActivity.this, 2131756146).show();
                } else {
                    allowed = true;
                }
                return allowed;
            }

            public ProfileSwitchGuard() {
                super(1);
            }
        }
        getProfileSettingItem().setOnSwitchChangeListener(new ProfileSwitchGuard());
        Intent intent1 = getIntent();
        if (intent1 != null) {
            reviewDefault = intent1.getIntExtra("key_entry_need_review_default", 0);
        }
        // needReview stays false, so the audit switch is checked only when the
        // key_entry_need_review_default extra equals 1.
        getAuditSwitchItem().setIsChecked(reviewDefault != null && reviewDefault.intValue() == 1 ? true : needReview);
    }

    /**
     * Ignores calls while creating is set. When buildCreateParams returns null, nothing is sent
     * and the flag stays clear, so the user can correct the form and tap again. Otherwise the
     * request goes out with the creator's uid as the only member, with 5 and false as fixed
     * arguments, and the screen stays busy until CreateGroupCallback runs.
     */
    private final void createGroup() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19596).isSupported) {
            return;
        }
        if (creating) {
            return;
        }
        Map<String, String> params = buildCreateParams();
        if (params != null) {
            // Stays -1 when the user is missing or the uid is not numeric, because the null check
            // throws inside the try. The failure is logged, and the request still goes out with -1
            // as the member.
            long uid = -1L;
            try {
                User user = getCurrentUser();
                if (user == null) {
                    Intrinsics.throwNpe();
                }
                uid = Long.parseLong(user.getUid());
            } catch (Exception e) {
                ImLog.logError("AddCreatorFansGroup",
                        new StringBuilder().append("currentUser uid ").append(-1L).append(" is valid ").toString());
            }
            List list = CollectionsKt.listOf(Long.valueOf(uid));
            // Set only after the parameters have been validated, so a failed validation does not
            // leave the busy flag or the progress bar on.
            creating = true;
            getProgressBar().setVisibility(View.VISIBLE);
            // Logs the whole parameter map in insertion order.
            ImLog.logInfo("AddCreatorFansGroup", "create group params is " + params);
            @Metadata
            final class CreateGroupCallback extends Lambda implements Function2 {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object invoke(Object conversation, Object response) {
                    invoke((IMConversation) conversation, (FansGroupErrorResponse) response);
                    return Unit.INSTANCE;
                }

                public final void invoke(IMConversation conversation, FansGroupErrorResponse response) {
                    if (PatchProxy.proxy(new Object[]{conversation, response}, this, changeQuickRedirect, false, 19531).isSupported) {
                        return;
                    }
                    // Clears the busy flag before onGroupCreated, so a failed attempt leaves the
                    // form ready to resubmit, then hides the progress bar.
                    AddCreatorFansGroupActivity activity = AddCreatorFansGroupActivity.this;
                    activity.creating = false;
                    AddCreatorFansGroupActivity.onGroupCreatedOf(activity, conversation, response);
                    AddCreatorFansGroupActivity.progressBarOf(AddCreatorFansGroupActivity.this).setVisibility(View.GONE);
                }

                public CreateGroupCallback() {
                    super(2);
                }
            }
            GroupManager.Companion.getInstance().createGroup(list, 5, params, false, new CreateGroupCallback());
        }
    }

    /**
     * Only wires the Lazy fields and sets defaults; nothing is resolved until a getter runs.
     * agreed and pendingSelection start true, groupDesc empty and imageSource -1, the state before
     * any user action or activity result.
     */
    public AddCreatorFansGroupActivity() {
        titleBarLazy = LazyKt.lazy(new TitleBarSupplier());
        progressBarLazy = LazyKt.lazy(new ProgressBarSupplier());
        remainCountLazy = LazyKt.lazy(new RemainCountSupplier());
        profileSettingLazy = LazyKt.lazy(new ProfileSettingSupplier());
        auditSwitchLazy = LazyKt.lazy(new AuditSwitchSupplier());
        liveAutoSyncLazy = LazyKt.lazy(new LiveAutoSyncSupplier());
        itemAutoSyncLazy = LazyKt.lazy(new ItemAutoSyncSupplier());
        submitButtonLazy = LazyKt.lazy(new SubmitButtonSupplier());
        uploadHintIconLazy = LazyKt.lazy(new UploadHintIconSupplier());
        separatorViewLazy = LazyKt.lazy(new SeparatorViewSupplier());
        nameLayoutLazy = LazyKt.lazy(new NameLayoutSupplier());
        descLayoutLazy = LazyKt.lazy(new DescLayoutSupplier());
        groupInfoRowLazy = LazyKt.lazy(new GroupInfoRowSupplier());
        groupDescHintLazy = LazyKt.lazy(new GroupDescHintSupplier());
        nameRowLazy = LazyKt.lazy(new NameRowSupplier());
        menuHintTextLazy = LazyKt.lazy(new MenuHintTextSupplier());
        nameInputLazy = LazyKt.lazy(new NameInputSupplier());
        // The current-user Lazy reuses the single stateless supplier instance instead of creating
        // one.
        currentUserLazy = LazyKt.lazy(CurrentUserSupplier.INSTANCE);
        avatarViewLazy = LazyKt.lazy(new AvatarViewSupplier());
        avatarEditIconLazy = LazyKt.lazy(new AvatarEditIconSupplier());
        settingsViewModelLazy = LazyKt.lazy(new SettingsViewModelSupplier());
        agreeCheckBoxLazy = LazyKt.lazy(new AgreeCheckBoxSupplier());
        legalTextLazy = LazyKt.lazy(new LegalTextSupplier());
        agreed = true;
        pendingSelection = true;
        groupDesc = "";
        imageSource = -1;
    }

    /**
     * Each supplier class below backs one Lazy field: its invoke runs the PatchProxy check and
     * otherwise looks its view up through findCachedViewById. This one returns the title bar,
     * whose left button finishes the activity and whose background applyCompactLayout recolors.
     */
    @Metadata
    final class TitleBarSupplier extends Lambda<ImTextTitleBar> implements Function0<ImTextTitleBar> {
        public static ChangeQuickRedirect changeQuickRedirect;

        TitleBarSupplier() {
            super(0);
        }

        @Override
        public final ImTextTitleBar invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19564);
            if (proxy.isSupported) {
                return (ImTextTitleBar) proxy.result;
            }
            return (ImTextTitleBar) AddCreatorFansGroupActivity.this.findCachedViewById(R.id.im_title_bar);
        }
    }

    /**
     * Returns the progress bar that createGroup shows and the creation callback hides.
     */
    @Metadata
    final class ProgressBarSupplier extends Lambda<ProgressBar> implements Function0<ProgressBar> {
        public static ChangeQuickRedirect changeQuickRedirect;

        ProgressBarSupplier() {
            super(0);
        }

        @Override
        public final ProgressBar invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19560);
            if (proxy.isSupported) {
                return (ProgressBar) proxy.result;
            }
            return (ProgressBar) AddCreatorFansGroupActivity.this.findCachedViewById(2131298323);
        }
    }

    /**
     * Returns the text that initViews fills with the remaining group count.
     */
    @Metadata
    final class RemainCountSupplier extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        RemainCountSupplier() {
            super(0);
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19562);
            if (proxy.isSupported) {
                return (DmtTextView) proxy.result;
            }
            return (DmtTextView) AddCreatorFansGroupActivity.this.findCachedViewById(2131298406);
        }
    }

    /**
     * Returns the profile-display switch, sent as show_at_profile and guarded by
     * ProfileSwitchGuard.
     */
    @Metadata
    final class ProfileSettingSupplier extends Lambda<GroupSettingItem> implements Function0<GroupSettingItem> {
        public static ChangeQuickRedirect changeQuickRedirect;

        ProfileSettingSupplier() {
            super(0);
        }

        @Override
        public final GroupSettingItem invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19563);
            if (proxy.isSupported) {
                return (GroupSettingItem) proxy.result;
            }
            return (GroupSettingItem) AddCreatorFansGroupActivity.this.findCachedViewById(2131298715);
        }
    }

    /**
     * Returns the audit switch, sent as open_audit_switch and hidden in the compact layout.
     */
    @Metadata
    final class AuditSwitchSupplier extends Lambda<GroupSettingItem> implements Function0<GroupSettingItem> {
        public static ChangeQuickRedirect changeQuickRedirect;

        AuditSwitchSupplier() {
            super(0);
        }

        @Override
        public final GroupSettingItem invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19536);
            if (proxy.isSupported) {
                return (GroupSettingItem) proxy.result;
            }
            return (GroupSettingItem) AddCreatorFansGroupActivity.this.findCachedViewById(2131297027);
        }
    }

    /**
     * Returns the live sync switch, sent as live_auto_sync; it is hidden for secret accounts and
     * in the compact layout.
     */
    @Metadata
    final class LiveAutoSyncSupplier extends Lambda<GroupSettingItem> implements Function0<GroupSettingItem> {
        public static ChangeQuickRedirect changeQuickRedirect;

        LiveAutoSyncSupplier() {
            super(0);
        }

        @Override
        public final GroupSettingItem invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19559);
            if (proxy.isSupported) {
                return (GroupSettingItem) proxy.result;
            }
            return (GroupSettingItem) AddCreatorFansGroupActivity.this.findCachedViewById(2131297824);
        }
    }

    /**
     * Returns the item sync switch, sent as item_auto_sync and hidden in the same cases as the
     * live sync switch.
     */
    @Metadata
    final class ItemAutoSyncSupplier extends Lambda<GroupSettingItem> implements Function0<GroupSettingItem> {
        public static ChangeQuickRedirect changeQuickRedirect;

        ItemAutoSyncSupplier() {
            super(0);
        }

        @Override
        public final GroupSettingItem invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19566);
            if (proxy.isSupported) {
                return (GroupSettingItem) proxy.result;
            }
            return (GroupSettingItem) AddCreatorFansGroupActivity.this.findCachedViewById(2131299420);
        }
    }

    /**
     * Returns the submit button whose click runs createGroup.
     */
    @Metadata
    final class SubmitButtonSupplier extends Lambda<DmtButton> implements Function0<DmtButton> {
        public static ChangeQuickRedirect changeQuickRedirect;

        SubmitButtonSupplier() {
            super(0);
        }

        @Override
        public final DmtButton invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19530);
            if (proxy.isSupported) {
                return (DmtButton) proxy.result;
            }
            return (DmtButton) AddCreatorFansGroupActivity.this.findCachedViewById(2131296799);
        }
    }

    /**
     * Returns the upload hint icon that onAvatarChanged hides.
     */
    @Metadata
    final class UploadHintIconSupplier extends Lambda<ImageView> implements Function0<ImageView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        UploadHintIconSupplier() {
            super(0);
        }

        @Override
        public final ImageView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19540);
            if (proxy.isSupported) {
                return (ImageView) proxy.result;
            }
            return (ImageView) AddCreatorFansGroupActivity.this.findCachedViewById(2131297532);
        }
    }

    /**
     * Returns the separator that applyCompactLayout hides.
     */
    @Metadata
    final class SeparatorViewSupplier extends Lambda<View> implements Function0<View> {
        public static ChangeQuickRedirect changeQuickRedirect;

        SeparatorViewSupplier() {
            super(0);
        }

        @Override
        public final View invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19558);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            return AddCreatorFansGroupActivity.this.findCachedViewById(R.id.divider_view);
        }
    }

    /**
     * Returns the name block; its margins change only in the compact layout, and only if its
     * parent uses LinearLayout params.
     */
    @Metadata
    final class NameLayoutSupplier extends Lambda<FrameLayout> implements Function0<FrameLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;

        NameLayoutSupplier() {
            super(0);
        }

        @Override
        public final FrameLayout invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19556);
            if (proxy.isSupported) {
                return (FrameLayout) proxy.result;
            }
            return (FrameLayout) AddCreatorFansGroupActivity.this.findCachedViewById(2131297844);
        }
    }

    /**
     * Returns the description block, which is re-spaced in the compact layout.
     */
    @Metadata
    final class DescLayoutSupplier extends Lambda<RelativeLayout> implements Function0<RelativeLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;

        DescLayoutSupplier() {
            super(0);
        }

        @Override
        public final RelativeLayout invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19557);
            if (proxy.isSupported) {
                return (RelativeLayout) proxy.result;
            }
            return (RelativeLayout) AddCreatorFansGroupActivity.this.findCachedViewById(2131297729);
        }
    }

    /**
     * Returns the info row, which opens the description editor when the A/B test matches.
     */
    @Metadata
    final class GroupInfoRowSupplier extends Lambda<RelativeLayout> implements Function0<RelativeLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;

        GroupInfoRowSupplier() {
            super(0);
        }

        @Override
        public final RelativeLayout invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19537);
            if (proxy.isSupported) {
                return (RelativeLayout) proxy.result;
            }
            return (RelativeLayout) AddCreatorFansGroupActivity.this.findCachedViewById(2131297739);
        }
    }

    /**
     * Returns the description hint, hidden once onActivityResult stores a non-empty description.
     */
    @Metadata
    final class GroupDescHintSupplier extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        GroupDescHintSupplier() {
            super(0);
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19538);
            if (proxy.isSupported) {
                return (DmtTextView) proxy.result;
            }
            return (DmtTextView) AddCreatorFansGroupActivity.this.findCachedViewById(2131299083);
        }
    }

    /**
     * Returns the row whose click listener, installed when the settings menu arrives, adds the
     * entry-limit fragment.
     */
    @Metadata
    final class NameRowSupplier extends Lambda<RelativeLayout> implements Function0<RelativeLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;

        NameRowSupplier() {
            super(0);
        }

        @Override
        public final RelativeLayout invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19534);
            if (proxy.isSupported) {
                return (RelativeLayout) proxy.result;
            }
            return (RelativeLayout) AddCreatorFansGroupActivity.this.findCachedViewById(2131297734);
        }
    }

    /**
     * Returns the text that shows the settings menu summary.
     */
    @Metadata
    final class MenuHintTextSupplier extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        MenuHintTextSupplier() {
            super(0);
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19535);
            if (proxy.isSupported) {
                return (DmtTextView) proxy.result;
            }
            return (DmtTextView) AddCreatorFansGroupActivity.this.findCachedViewById(2131299061);
        }
    }

    /**
     * Returns the name input, watched by initNameInput and read by buildCreateParams.
     */
    @Metadata
    final class NameInputSupplier extends Lambda<DmtEditText> implements Function0<DmtEditText> {
        public static ChangeQuickRedirect changeQuickRedirect;

        NameInputSupplier() {
            super(0);
        }

        @Override
        public final DmtEditText invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19533);
            if (proxy.isSupported) {
                return (DmtEditText) proxy.result;
            }
            return (DmtEditText) AddCreatorFansGroupActivity.this.findCachedViewById(2131296967);
        }
    }

    /**
     * Returns the avatar view, which shows the icon and opens the preview when tapped.
     */
    @Metadata
    final class AvatarViewSupplier extends Lambda<AvatarImageView> implements Function0<AvatarImageView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        AvatarViewSupplier() {
            super(0);
        }

        @Override
        public final AvatarImageView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19529);
            if (proxy.isSupported) {
                return (AvatarImageView) proxy.result;
            }
            return (AvatarImageView) AddCreatorFansGroupActivity.this.findCachedViewById(2131297531);
        }
    }

    /**
     * Returns the edit icon beside the name, toggled by the watcher and by the focus listener.
     */
    @Metadata
    final class AvatarEditIconSupplier extends Lambda<ImageView> implements Function0<ImageView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        AvatarEditIconSupplier() {
            super(0);
        }

        @Override
        public final ImageView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19555);
            if (proxy.isSupported) {
                return (ImageView) proxy.result;
            }
            return (ImageView) AddCreatorFansGroupActivity.this.findCachedViewById(2131297601);
        }
    }

    /**
     * Unlike the view suppliers, this returns the GroupDetailViewModel from ViewModelProviders
     * scoped to this activity, so later calls and configuration changes share one instance.
     */
    @Metadata
    final class SettingsViewModelSupplier extends Lambda<GroupDetailViewModel> implements Function0<GroupDetailViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        SettingsViewModelSupplier() {
            super(0);
        }

        @Override
        public final GroupDetailViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19565);
            if (proxy.isSupported) {
                return (GroupDetailViewModel) proxy.result;
            }
            return ViewModelProviders.of(AddCreatorFansGroupActivity.this).get(GroupDetailViewModel.class);
        }
    }

    /**
     * Returns the agreement check box whose state is copied into agreed.
     */
    @Metadata
    final class AgreeCheckBoxSupplier extends Lambda<CheckBox> implements Function0<CheckBox> {
        public static ChangeQuickRedirect changeQuickRedirect;

        AgreeCheckBoxSupplier() {
            super(0);
        }

        @Override
        public final CheckBox invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19561);
            if (proxy.isSupported) {
                return (CheckBox) proxy.result;
            }
            return (CheckBox) AddCreatorFansGroupActivity.this.findCachedViewById(2131296609);
        }
    }

    /**
     * Returns the legal text, whose click opens the legal URL and whose text is logged with the
     * click.
     */
    @Metadata
    final class LegalTextSupplier extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        LegalTextSupplier() {
            super(0);
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19539);
            if (proxy.isSupported) {
                return (DmtTextView) proxy.result;
            }
            return (DmtTextView) AddCreatorFansGroupActivity.this.findCachedViewById(2131299084);
        }
    }

    // Collects the request parameters, or returns null after showing a toast when the input is incomplete
    private final Map<String, String> buildCreateParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19631);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // LinkedHashMap keeps insertion order, so the logged parameters appear as group_icon,
        // group_name, group_desc, the four switch flags and group_entry_limit.
        Map<String, String> map = new LinkedHashMap<>();
        AvatarUri avatarUri = groupIcon;
        // Without a groupIcon, every other check is skipped and the method ends with the generic
        // toast at the bottom.
        if (avatarUri != null) {
            // Only the first URL is sent. An icon with no URLs shows a toast and is logged, yet
            // building continues without a group_icon entry.
            if (avatarUri.urlList != null && avatarUri.urlList.size() > 0) {
                map.put("group_icon", avatarUri.urlList.get(0));
            } else {
                DmtToast.makeNegativeToast(this, 2131756214).show();
                ImLog.logError("AddCreatorFansGroup", "the upload avator url is null");
            }
            if (avatarUri != null) {
                DmtEditText nameInput = getNameInput();
                if (nameInput != null) {
                    CharSequence text = nameInput.getText();
                    // Two checks run in order: an empty name and a whitespace-only name get
                    // different toasts. The name is sent untrimmed, so "  Fans  " passes and keeps
                    // its spaces.
                    if (text != null && text.length() == 0) {
                        DmtToast.makeNegativeToast(this, 2131756216).show();
                        return null;
                    }
                }
                DmtEditText nameInput1 = getNameInput();
                if (nameInput1 != null) {
                    Editable editable = nameInput1.getText();
                    if (editable != null) {
                        CharSequence trimmed = StringsKt.trim(editable);
                        if (trimmed != null && trimmed.length() == 0) {
                            DmtToast.makeNegativeToast(this, 2131756217).show();
                            return null;
                        }
                    }
                }
                map.put("group_name", String.valueOf(getNameInput().getText()));
                // An empty description adds no key at all rather than an empty value.
                if (!TextUtils.isEmpty(groupDesc)) {
                    map.put("group_desc", groupDesc);
                }
                // The agreement check comes after the name checks, so a form with an empty name
                // and an unchecked box shows only the name toast.
                if (!agreed) {
                    DmtToast.makeNegativeToast(this, 2131756218).show();
                    return null;
                }
                // Switches map to "1" when checked and "0" otherwise, including switches hidden by
                // initSettingItems or applyCompactLayout.
                map.put("show_at_profile", getProfileSettingItem().isChecked() ? "1" : "0");
                map.put("live_auto_sync", getLiveAutoSyncItem().isChecked() ? "1" : "0");
                map.put("item_auto_sync", getItemAutoSyncItem().isChecked() ? "1" : "0");
                map.put("open_audit_switch", !getAuditSwitchItem().isChecked() ? "0" : "1");
                // The entry-limit value is the menu serialized to JSON, or an empty string when
                // the menu has not loaded yet.
                GroupSettingsMenuResponse menu = getSettingsViewModel().groupSettingsMenu.getValue();
                String entryLimit;
                if (menu == null || (entryLimit = menu.toJson()) == null) {
                    entryLimit = "";
                }
                map.put("group_entry_limit", entryLimit);
                return map;
            }
        }
        // Reached only when groupIcon is null, since every path through the non-null branch
        // returns earlier.
        DmtToast.makeNegativeToast(this, 2131756213).show();
        return null;
    }

    /**
     * Static accessors such as this one let the anonymous listeners reach the private getters;
     * they run the same PatchProxy check with a null receiver.
     */
    public static final DmtEditText nameInputOf(AddCreatorFansGroupActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 19580);
        if (result.isSupported) {
            return (DmtEditText) result.result;
        }
        return activity.getNameInput();
    }

    public static final ImageView avatarEditIconOf(AddCreatorFansGroupActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 19629);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        return activity.getAvatarEditIcon();
    }

    public static final ProgressBar progressBarOf(AddCreatorFansGroupActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 19574);
        if (result.isSupported) {
            return (ProgressBar) result.result;
        }
        return activity.getProgressBar();
    }

    public static final DmtTextView menuHintTextOf(AddCreatorFansGroupActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 19610);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return activity.getMenuHintText();
    }

    public static final RelativeLayout nameRowOf(AddCreatorFansGroupActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 19576);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return activity.getNameRow();
    }

    // Parses the error details and shows their message
    private final ErrorInfo parseErrorInfo(FansGroupErrorResponse response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 19572);
        if (result.isSupported) {
            return (ErrorInfo) result.result;
        }
        if (response != null) {
            // The response's extra field holds JSON. A parsed ErrorInfo shows its message as a
            // toast, even when creation succeeded; a null parse result shows nothing and is
            // returned as null.
            ErrorInfo errorInfo = GsonHelper.fromJson(response.extra, ErrorInfo.class);
            if (errorInfo != null) {
                DmtToast.makeNegativeToast(this, String.valueOf(errorInfo.message)).show();
            }
            return errorInfo;
        }
        return null;
    }

    /**
     * Reached from the submit button listener.
     */
    public static final void createGroupOf(AddCreatorFansGroupActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 19621).isSupported) {
            return;
        }
        activity.createGroup();
    }

    public static final DmtTextView legalTextOf(AddCreatorFansGroupActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 19623);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return activity.getLegalText();
    }

    /**
     * Runs the normal stop first. Then, when EnterTransitionCrashOptimizer has a context, it
     * dispatches a pre-draw pass on the decor view; any Throwable from that dispatch is swallowed,
     * so stopping always completes.
     */
    public static void stopWithTransitionFix(AddCreatorFansGroupActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 19584).isSupported) {
            return;
        }
        activity.doOnStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {}
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 19625);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only ACTION_DOWN is examined, so the keyboard hides as soon as a touch starts outside
        // the focused field. The event is then passed on to super, so the touched view still
        // receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (shouldHideKeyboard(currentFocus, event)) {
                // shouldHideKeyboard returns false for a null view, so currentFocus is non-null
                // here.
                if (currentFocus == null) {
                    Intrinsics.throwNpe();
                }
                hideKeyboard(currentFocus.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private final void hideKeyboard(IBinder windowToken) {
        if (PatchProxy.proxy(new Object[]{windowToken}, this, patchRedirect, false, 19586).isSupported) {
            return;
        }
        // A null token is ignored. Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        if (windowToken != null) {
            Object systemService = getSystemService("input_method");
            if (systemService == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            ((InputMethodManager) systemService).hideSoftInputFromWindow(windowToken, 2);
        }
    }

    /**
     * On API 26, a translucent or floating activity keeps its orientation and the request is
     * dropped. An IllegalArgumentException from the request finishes the activity unless it is
     * already finishing.
     */
    public static void setRequestedOrientationSafely(AddCreatorFansGroupActivity activity, int orientation) {
        if (PatchProxy.proxy(new Object[]{activity, Integer.valueOf(orientation)}, null, patchRedirect, true, 19633).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                return;
            }
            activity.doSetRequestedOrientation(orientation);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Entered from onCreate. On API 26, a translucent or floating activity has its orientation
     * adjusted through ActivityOrientationHelper before doOnCreate runs. An
     * IllegalArgumentException during creation finishes the activity instead of propagating.
     */
    public static void onCreateSafely(AddCreatorFansGroupActivity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{activity, bundle}, null, patchRedirect, true, 19632).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                ActivityOrientationHelper.fixOrientation(activity);
            }
            activity.doOnCreate(bundle);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Handles the GroupManager result: a conversation means success, otherwise the response
     * decides what is shown. Both paths store the ErrorInfo code on the response and report
     * through logCreateResult, except when both arguments are null, in which case nothing is shown
     * or logged.
     */
    private final void onGroupCreated(IMConversation conversation, FansGroupErrorResponse response) {
        Object[] args = new Object[2];
        int errorInfoCode = 0;
        args[0] = conversation;
        args[1] = response;
        if (PatchProxy.proxy(args, this, patchRedirect, false, 19577).isSupported) {
            return;
        }
        if (conversation != null) {
            // Opens the new chat before finishing, marked as a new group and carrying the stored
            // enterFrom.
            ChatRoomActivity.start(ChatRoomParams.Companion.newBuilder(this, 3, conversation.getConversationId()).setSource(18).setEnterFrom(enterFrom).setNewGroup(true)
                    .setEnterMethod("create_fan_group").params);
            // Error details are parsed even on success, so a server message in extra still appears
            // as a toast; its code, or 0, is stored on the response.
            ErrorInfo errorInfo = parseErrorInfo(response);
            if (response != null) {
                Integer code;
                int intValue;
                if (errorInfo != null && (code = errorInfo.code) != null) {
                    intValue = code;
                } else {
                    intValue = 0;
                }
                response.errorInfoCode = intValue;
            }
            int statusCode = response != null ? response.statusCode : 0;
            if (errorInfo != null && errorInfo.code != null) {
                errorInfoCode = errorInfo.code;
            }
            // For example, status 0 with ErrorInfo code 12 logs result 1, status 0, code 12 and an
            // empty message.
            logCreateResult(1, statusCode, errorInfoCode, "");
            ImLog.logInfo("AddCreatorFansGroup",
                    "create group successfully conversationId " + conversation.getConversationId() + " errorInfo " + response);
            // finish runs before the refresh event is posted; the event carries the new
            // conversation id to SelfFansGroupActivity listeners.
            finish();
            String conversationId = conversation.getConversationId();
            EventBusUtils.postEvent(new SelfFansGroupActivity.RefreshEvent("createFansGroup", conversationId));
        } else {
            int failedCode = -1;
            // A non-zero errorCode means the server rejected the request. parseErrorInfo toasts
            // the ErrorInfo message, and the failure is logged with its code, or -1 when there is
            // none. For example, ErrorInfo code 7 with message m logs result 0, code 7 and m.
            if (response != null && response.errorCode != 0L) {
                ImLog.logError("AddCreatorFansGroup", "create group fail1 the error " + response);
                ErrorInfo errorInfo = parseErrorInfo(response);
                Integer code;
                int intValue;
                if (errorInfo != null && (code = errorInfo.code) != null) {
                    intValue = code;
                } else {
                    intValue = 0;
                }
                response.errorInfoCode = intValue;
                int statusCode = response.statusCode;
                if (errorInfo != null) {
                    Integer errorCode = errorInfo.code;
                    if (errorCode != null) {
                        failedCode = errorCode;
                    }
                }
                String message;
                if (errorInfo == null || (message = errorInfo.message) == null) {
                    message = "";
                }
                logCreateResult(0, statusCode, failedCode, message);
            } else if (response != null) {
                // A response with zero errorCode and no conversation gets a generic toast and is
                // logged with code -1 and that toast's text.
                String message = getString(2131756132);
                DmtToast.makeNegativeToast(this, message).show();
                response.errorInfoCode = -1;
                ImLog.logError("AddCreatorFansGroup", "create group fail2 the error " + response);
                logCreateResult(0, response.statusCode, -1, message);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 19609).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // -1 is Activity.RESULT_OK. A missing extra becomes an empty description, which makes
            // the hint visible again.
            if (resultCode == -1) {
                String desc;
                if (data == null || (desc = data.getStringExtra("group_desc")) == null) {
                    desc = "";
                }
                groupDesc = desc;
                if (!TextUtils.isEmpty(groupDesc)) {
                    getGroupDescHint().setVisibility(View.GONE);
                    return;
                }
                getGroupDescHint().setVisibility(View.VISIBLE);
                return;
            }
        } else {
            // Records which source request came back, so logCreateResult can label the image as
            // album or camera.
            if (requestCode != 10018 && requestCode != 10017) {
                return;
            }
            imageSource = requestCode;
            return;
        }
        // Result of the avatar picker
        if (resultCode == 0) {
            // Reached for request code 1 with result 0. The picker returns the avatar as AvatarUri
            // JSON, and only an icon with at least one URL replaces groupIcon and the displayed
            // image.
            String avatarJson = null;
            if (data != null) {
                avatarJson = data.getStringExtra("key_avatra_url");
            }
            if (avatarJson != null) {
                AvatarUri uri = GsonHelper.fromJson(avatarJson, AvatarUri.class);
                if (uri != null && (uri.urlList != null ? uri.urlList.size() : 0) > 0) {
                    // The view loads only the first URL, the same one buildCreateParams sends as
                    // group_icon.
                    ImFrescoHelper.loadImageFromUrl(getAvatarView(), uri.urlList.get(0));
                    groupIcon = uri;
                } else {
                    ImLog.logError("AddCreatorFansGroup", "result value string is " + avatarJson);
                }
                // Runs for any non-null JSON, even one that gave no URL, so the upload hint is
                // hidden in both cases.
                onAvatarChanged();
                if (avatarJson == null) {
                    ImLog.logError("AddCreatorFansGroup", "result value string is null");
                }
            } else {
                ImLog.logError("AddCreatorFansGroup", "result value string is null");
            }
            if (data != null) {
                // A reported image source other than -1 overrides the one recorded from the
                // request code.
                Integer source = data.getIntExtra("key_image_source", -1);
                if (source != null && source.intValue() != -1) {
                    imageSource = source;
                }
            }
        }
    }

    /**
     * Invoked by CreateGroupCallback after it clears the busy flag.
     */
    public static final void onGroupCreatedOf(AddCreatorFansGroupActivity activity, IMConversation conversation, FansGroupErrorResponse response) {
        if (PatchProxy.proxy(new Object[]{activity, conversation, response}, null, patchRedirect, true, 19604).isSupported) {
            return;
        }
        activity.onGroupCreated(conversation, response);
    }

    /**
     * Builds the analytics event from the form state at the time of the result. result is 1 for
     * success and 0 for failure, and on success the remaining count is reduced by one, so an extra
     * of 3 logs 2. The switch states are read at this point, when the request has already been
     * sent.
     */
    private final void logCreateResult(int result, int statusCode, int errorInfoCode, String errorMessage) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(result), Integer.valueOf(statusCode), Integer.valueOf(errorInfoCode), errorMessage}, this, patchRedirect, false, 19597).isSupported) {
            return;
        }
        Intent intent = getIntent();
        Integer remainCount;
        if (intent != null) {
            remainCount = intent.getIntExtra("key_remain_fans_group_count", 0);
            // A missing extra counts as 0, so a success without it logs -1.
            if (remainCount != null && result == 1) {
                remainCount = remainCount.intValue() - 1;
            }
        } else {
            remainCount = null;
        }
        boolean showAtProfile = getProfileSettingItem().isChecked();
        boolean liveAutoSync = getLiveAutoSyncItem().isChecked();
        boolean itemAutoSync = getItemAutoSyncItem().isChecked();
        boolean needReview = getAuditSwitchItem().isChecked();
        StringBuilder builder = new StringBuilder();
        GroupSettingsMenuResponse menu = getSettingsViewModel().groupSettingsMenu.getValue();
        List<GroupMenuItem> menuItems;
        int size;
        // The size is read first so the loop can recognise the last index and leave out the
        // trailing comma.
        if (menu != null && (menuItems = menu.getMenuItems()) != null) {
            size = menuItems.size();
        } else {
            size = 0;
        }
        GroupSettingsMenuResponse menu1 = getSettingsViewModel().groupSettingsMenu.getValue();
        if (menu1 != null) {
            Iterable<GroupMenuItem> items = menu1.getMenuItems();
            if (items != null) {
                int index = 0;
                // Each item contributes its key followed directly by its selected value, and a
                // missing selection appends the text null. For example, keys a and b with values x
                // and y give "ax,by".
                for (GroupMenuItem item : items) {
                    int next = index + 1;
                    builder.append(item.key);
                    GroupMenuItemValue value = GroupMenuKt.findSelectedItem$default(item,
                            null, 1, null);
                    builder.append(value != null ? value.value : null);
                    if (index != size - 1) {
                        builder.append(",");
                    }
                    index = next;
                }
            }
        }
        int source = imageSource;
        // 10017 is labeled album, 10018 camera, and anything else, including -1, an empty string.
        String sourceName = source != 10017 ? source != 10018 ? "" : "camera" : "album";
        // The last argument is "1" when groupDesc is non-empty and "0" otherwise.
        ImEventTracker.logCreateFansGroup(result, errorMessage != null ? errorMessage : "", remainCount != null ? remainCount.intValue() : 0, showAtProfile, liveAutoSync, itemAutoSync, needReview, statusCode, errorInfoCode,
                builder.toString(), sourceName, TextUtils.isEmpty(groupDesc) ? "0" : "1");
    }

    /**
     * Each getter below returns the PatchProxy result when supported, and otherwise its Lazy
     * value, resolved on the first call and reused afterwards.
     */
    private final ImTextTitleBar getTitleBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19592);
        return (ImTextTitleBar) (result.isSupported ? result.result : titleBarLazy.getValue());
    }

    private final ProgressBar getProgressBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19581);
        return (ProgressBar) (result.isSupported ? result.result : progressBarLazy.getValue());
    }

    private final DmtTextView getRemainCountText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19587);
        return (DmtTextView) (result.isSupported ? result.result : remainCountLazy.getValue());
    }

    private final GroupSettingItem getProfileSettingItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19613);
        return (GroupSettingItem) (result.isSupported ? result.result : profileSettingLazy.getValue());
    }

    private final GroupSettingItem getAuditSwitchItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19599);
        return (GroupSettingItem) (result.isSupported ? result.result : auditSwitchLazy.getValue());
    }

    private final GroupSettingItem getLiveAutoSyncItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19607);
        return (GroupSettingItem) (result.isSupported ? result.result : liveAutoSyncLazy.getValue());
    }

    private final GroupSettingItem getItemAutoSyncItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19585);
        return (GroupSettingItem) (result.isSupported ? result.result : itemAutoSyncLazy.getValue());
    }

    private final DmtButton getSubmitButton() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19619);
        return (DmtButton) (result.isSupported ? result.result : submitButtonLazy.getValue());
    }

    private final ImageView getUploadHintIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19605);
        return (ImageView) (result.isSupported ? result.result : uploadHintIconLazy.getValue());
    }

    private final View getSeparatorView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19570);
        return (View) (result.isSupported ? result.result : separatorViewLazy.getValue());
    }

    private final FrameLayout getNameLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19614);
        return (FrameLayout) (result.isSupported ? result.result : nameLayoutLazy.getValue());
    }

    private final RelativeLayout getDescLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19635);
        return (RelativeLayout) (result.isSupported ? result.result : descLayoutLazy.getValue());
    }

    private final RelativeLayout getGroupInfoRow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19590);
        return (RelativeLayout) (result.isSupported ? result.result : groupInfoRowLazy.getValue());
    }

    private final DmtTextView getGroupDescHint() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19598);
        return (DmtTextView) (result.isSupported ? result.result : groupDescHintLazy.getValue());
    }

    private final RelativeLayout getNameRow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19579);
        return (RelativeLayout) (result.isSupported ? result.result : nameRowLazy.getValue());
    }

    private final DmtTextView getMenuHintText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19571);
        return (DmtTextView) (result.isSupported ? result.result : menuHintTextLazy.getValue());
    }

    private final DmtEditText getNameInput() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19628);
        return (DmtEditText) (result.isSupported ? result.result : nameInputLazy.getValue());
    }

    private final User getCurrentUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19620);
        return (User) (result.isSupported ? result.result : currentUserLazy.getValue());
    }

    private final AvatarImageView getAvatarView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19626);
        return (AvatarImageView) (result.isSupported ? result.result : avatarViewLazy.getValue());
    }

    private final ImageView getAvatarEditIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19601);
        return (ImageView) (result.isSupported ? result.result : avatarEditIconLazy.getValue());
    }

    private final GroupDetailViewModel getSettingsViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19593);
        return (GroupDetailViewModel) (result.isSupported ? result.result : settingsViewModelLazy.getValue());
    }

    private final CheckBox getAgreeCheckBox() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19582);
        return (CheckBox) (result.isSupported ? result.result : agreeCheckBoxLazy.getValue());
    }

    private final DmtTextView getLegalText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19615);
        return (DmtTextView) (result.isSupported ? result.result : legalTextLazy.getValue());
    }

    // Looks a view up once and caches it by id
    public View findCachedViewById(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, patchRedirect, false, 19575);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A missing view is stored as null, and the null check sends the next call back to
        // findViewById, so only views that were found are effectively cached.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Called through the static stop helper rather than as the lifecycle hook itself; it notifies
     * ActivityLifecycleTracker before super.onStop.
     */
    public void doOnStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19611).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    /**
     * Reached only from setRequestedOrientationSafely, after the request has been screened; it
     * calls super so it does not recurse into the override below.
     */
    public void doSetRequestedOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, patchRedirect, false, 19568).isSupported) {
            return;
        }
        super.setRequestedOrientation(orientation);
    }

    @Override
    public void handleMsg(Message message) {}

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 19569).isSupported) {
            return;
        }
        // Routes creation through onCreateSafely, which calls doOnCreate, where super.onCreate
        // runs.
        onCreateSafely(this, bundle);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19612).isSupported) {
            return;
        }
        // This override and the pause, resume and start overrides below each report to
        // ActivityLifecycleTracker before calling super.
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19591).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19589).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19600).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19567).isSupported) {
            return;
        }
        // Delegates to the static stop helper, which calls doOnStop; super.onStop runs there, not
        // here.
        stopWithTransitionFix(this);
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, patchRedirect, false, 19617).isSupported) {
            return;
        }
        // Routes through setRequestedOrientationSafely, which ends in doSetRequestedOrientation
        // when the request is not dropped.
        setRequestedOrientationSafely(this, orientation);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, CreateGroupInfo createGroupInfo, boolean withTransition,
                String enterFrom) {
            if (PatchProxy.proxy(new Object[]{context, createGroupInfo, Byte.valueOf(withTransition ? (byte) 1 : (byte) 0), enterFrom}, this, changeQuickRedirect, false,
                    19528).isSupported) {
                return;
            }
        }
    }
}
