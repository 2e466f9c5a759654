/*
 * Holds the state of the comment input box: the hint text, the visibility of the keyboard, the
 * emoji panel, the whole panel and the @ user list, and the ids of users mentioned in the draft.
 * Visibility changes cascade: hiding the panel also hides the emoji panel and the keyboard. A
 * keyboard report from the view also closes the @ list, and the panel stays open only while the
 * emoji panel shows. Mention changes keep mentionedUserIds and the selected flag of matching items
 * in atUserList in step, committing list edits through snapshots. A new CommentInputRequest
 * arrives through onInputUpdated, which decides whether the @ list, the emoji panel or the
 * keyboard opens first.
 */
package com.ss.android.ugc.sicily.comment.viewmodel;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.CachedItemList;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.cache.Editor;
import com.ss.android.ugc.aweme.friends.bean.FriendSuggestionResponse;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;
import com.ss.android.ugc.sicily.comment.api.model.BaseRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest;
import com.ss.android.ugc.sicily.comment.base.CommentInputViewModel;
import com.ss.android.ugc.sicily.comment.input.at.data.AtListState;
import com.ss.android.ugc.sicily.comment.input.keyboard.utils.KeyboardUtils;
import com.ss.android.ugc.sicily.comment.permission.CommentPermission2;
import com.ss.android.ugc.sicily.comment.tracking.CommentPermissionHelper;
import com.ss.android.ugc.sicily.comment.tracking.DistinctLiveData;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CommentInputManager extends CommentInputViewModel<CommentInputRequest> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Written only through setHintText, which skips equal values, so observers fire only on a real
     * change.
     */
    public final MutableLiveData<CharSequence> hintText = new MutableLiveData<>();
    public final DistinctLiveData<Boolean> emojiPanelVisible = new DistinctLiveData<>();
    public final MutableLiveData<Boolean> atListVisible = new MutableLiveData<>();
    public final DistinctLiveData<Boolean> keyboardVisible = new DistinctLiveData<>();
    public final DistinctLiveData<Boolean> panelVisible = new DistinctLiveData<>();
    /**
     * Insertion-ordered and free of duplicates, so adding an id twice leaves one entry and
     * getMentionCount counts distinct users.
     */
    public final Set<String> mentionedUserIds = new LinkedHashSet();
    /**
     * Set to true by applyRequest when a request with a different sid arrives; nothing in this
     * class resets it.
     */
    public volatile boolean sidChanged;
    /**
     * Suggested users shown for @. While it is null, removeMention and addMention change only the
     * id set, and addMentions and flushMentions do nothing.
     */
    public FluentList<RecommendUserItem, FriendSuggestionResponse, AtListState> atUserList;
    /**
     * Chooses what hidePanels closes: only the @ list when true, the whole panel otherwise.
     */
    public boolean atListMode;

    public final void removeMention(String userId) {
        if (PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 47819).isSupported) {
            return;
        }
        this.mentionedUserIds.remove(userId);
        // Clears the selected flag on the matching list item, if there is one, so the list shows
        // the user as not picked.
        updateMentionSelection(userId, false);
    }

    public final void setKeyboardVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 47815).isSupported) {
            return;
        }
        this.keyboardVisible.setValue(Boolean.valueOf(visible));
    }

    public final void setPanelVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 47831).isSupported) {
            return;
        }
        this.panelVisible.setValue(Boolean.valueOf(visible));
        // Only hiding cascades. Showing the panel leaves the emoji panel and the keyboard as they
        // are.
        if (visible) {
            return;
        }
        setEmojiPanelVisible(false);
        setKeyboardVisible(false);
    }

    public final void addMention(String userId) {
        if (PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 47825).isSupported) {
            return;
        }
        // Empty ids are ignored. userId must not be null, because length() is called on it.
        if (userId.length() == 0) {
            return;
        }
        this.mentionedUserIds.add(userId);
        updateMentionSelection(userId, true);
    }

    public final boolean isKeyboardVisible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47824);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A value that was never set counts as hidden.
        Boolean visible = this.keyboardVisible.getValue();
        if (visible != null) {
            return visible.booleanValue();
        }
        return false;
    }

    public final void setEmojiPanelVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 47821).isSupported) {
            return;
        }
        this.emojiPanelVisible.setValue(Boolean.valueOf(visible));
    }

    public final void setAtListVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 47823).isSupported) {
            return;
        }
        this.atListVisible.setValue(Boolean.valueOf(visible));
    }

    public final void observeAtListVisible(LifecycleOwner owner, Observer<Boolean> observer) {
        if (PatchProxy.proxy(new Object[]{owner, observer}, this, changeQuickRedirect, false, 47830).isSupported) {
            return;
        }
        this.atListVisible.observe(owner, observer);
    }

    public final void onKeyboardChanged(boolean visible, int height) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0), Integer.valueOf(height)}, this, changeQuickRedirect, false, 47833).isSupported) {
            return;
        }
        // When the keyboard goes away the @ list closes with it. The panel stays open only if
        // hasInput reports the emoji panel as showing.
        if (!visible) {
            setKeyboardVisible(false);
            setAtListVisible(false);
            setPanelVisible(hasInput());
        } else {
            setKeyboardVisible(true);
            // The keyboard and the emoji panel are shown as alternatives, so the emoji panel
            // closes. The reported height is stored through KeyboardUtils.
            setEmojiPanelVisible(false);
            KeyboardUtils.setKeyboardHeight(height);
        }
    }

    public final void flushMentions() {
        // With no mentions there is nothing to unselect, so the list is not touched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47827).isSupported || this.mentionedUserIds.isEmpty()) {
            return;
        }
        CachedItemList itemList = this.atUserList;
        if (itemList != null) {
            ArrayList arrayList = new ArrayList();
            // Each id is looked up by uid. Ids with no item in the list are skipped, but they are
            // still cleared below.
            for (String userId : this.mentionedUserIds) {
                RecommendUserItem recommendUserItem = (RecommendUserItem) itemList.findFirst(new UnmarkMentionPredicate(userId));
                if (recommendUserItem != null) {
                    recommendUserItem.selected = false;
                    arrayList.add(recommendUserItem);
                }
            }
            // All unselected items go into a single snapshot commit rather than one commit per
            // item.
            Editor.EditorDefaults.commitWithDefaults(itemList.createSnapshot().replaceAll(-1, arrayList), null, 1, null);
            // The ids are cleared only when the list exists; with a null list the mentions remain.
            this.mentionedUserIds.clear();
        }
    }

    /**
     * An '@' was typed or inserted: the keyboard comes up for the name that follows it.
     */
    public final void onAtInput() {
        setKeyboardVisible(true);
    }

    public final void hidePanels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47818).isSupported) {
            return;
        }
        // In @ list mode only the list closes and the panel, keyboard and emoji state stay as they
        // are.
        if (this.atListMode) {
            setAtListVisible(false);
        } else {
            setPanelVisible(false);
        }
    }

    public final boolean hasInput() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47832);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Reads the emoji panel flag, so the result is true only while that panel is set visible.
        // An unset value gives false.
        Boolean visible = this.emojiPanelVisible.getValue();
        if (visible != null) {
            return visible.booleanValue();
        }
        return false;
    }

    public final int getMentionCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47828);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.mentionedUserIds.size();
    }

    public final boolean isMentioned(String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 47817);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.mentionedUserIds.contains(userId);
    }

    private final void updateMentionSelection(String userId, boolean selected) {
        if (PatchProxy.proxy(new Object[]{userId, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 47816).isSupported) {
            return;
        }
        CachedItemList itemList = this.atUserList;
        if (itemList != null) {
            // Only the first item whose uid matches is changed, and it is committed alone through
            // an update snapshot.
            RecommendUserItem recommendUserItem = (RecommendUserItem) itemList.findFirst(new UpdateMentionPredicate(userId, selected));
            if (recommendUserItem != null) {
                recommendUserItem.selected = selected;
                Editor.EditorDefaults.commitWithDefaults(itemList.createSnapshot().update(recommendUserItem), null, 1, null);
            }
        }
    }

    public final void addMentions(List<TextExtraStruct> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 47826).isSupported) {
            return;
        }
        // A null or empty list returns before atUserList is read.
        if (list == null || list.isEmpty()) {
            return;
        }
        CachedItemList itemList = this.atUserList;
        if (itemList != null) {
            ArrayList arrayList = new ArrayList();
            Iterator<TextExtraStruct> iterator = list.iterator();
            while (iterator.hasNext()) {
                String userId = iterator.next().getUserId();
                // Null and empty ids are skipped. Every other id is recorded, even when no list
                // item matches it.
                if (userId != null && userId.length() != 0) {
                    this.mentionedUserIds.add(userId);
                    RecommendUserItem recommendUserItem = (RecommendUserItem) itemList.findFirst(new MarkMentionPredicate(userId));
                    if (recommendUserItem != null) {
                        recommendUserItem.selected = true;
                        arrayList.add(recommendUserItem);
                    }
                }
            }
            // One commit covers every newly selected item, and it runs even when no item matched.
            Editor.EditorDefaults.commitWithDefaults(itemList.createSnapshot().replaceAll(-1, arrayList), null, 1, null);
        }
    }

    public final void setHintText(CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 47829).isSupported) {
            return;
        }
        ViewUtilsKt.setValueIfChanged(this.hintText, charSequence);
    }

    public boolean canSubmit(CommentInputRequest commentInputRequest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentInputRequest}, this, changeQuickRedirect, false, 47820);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Uses the permission to post a comment for the request's sicily value. When posting is
        // disabled, the user sees disableTips as a toast and submission is refused.
        CommentPermission2 permission = CommentPermissionHelper.getCommentPermission(commentInputRequest.getSicily());
        if (permission.disable) {
            ToastUtils.show(CommentPermissionHelper.getAppContext(), permission.disableTips);
            return false;
        }
        return true;
    }

    public void applyRequest(CommentInputRequest commentInputRequest) {
        if (PatchProxy.proxy(new Object[]{commentInputRequest}, this, changeQuickRedirect, false, 47822).isSupported) {
            return;
        }
        // Only a non-null request whose sid differs from getInput()'s sid sets the flag. The hint
        // and display flags below are read from getInput(), not from the argument.
        if (commentInputRequest != null && (!Intrinsics.areEqual((Object) commentInputRequest.getSid(), (Object) getInput().getSid()))) {
            this.sidChanged = true;
        }
        setHintText((CharSequence) getInput().getHintText());
        // showAtList takes priority over showEmojiPanel, and the @ list opens with the keyboard.
        // With neither flag set, only the keyboard opens.
        if (getInput().getShowAtList()) {
            setKeyboardVisible(true);
            setAtListVisible(true);
        } else if (getInput().getShowEmojiPanel()) {
            setEmojiPanelVisible(true);
        } else {
            setKeyboardVisible(true);
        }
    }

    @Override
    public void onInputUpdated(CommentInputRequest baseRequest) {
        applyRequest(baseRequest);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the CommentInputManager that ViewUtilsKt.obtainViewModel resolves for the given
         * context, unless the hotfix proxy supplies the result.
         */
        public final CommentInputManager get(Context context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 47811);
            return proxy.isSupported ? (CommentInputManager) proxy.result : ViewUtilsKt.obtainViewModel(CommentInputManager.class, context);
        }
    }
}
