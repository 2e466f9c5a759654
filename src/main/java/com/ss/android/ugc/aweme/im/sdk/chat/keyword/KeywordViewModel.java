/*
 * Decides when a chat should show a keyword particle animation and publishes the matching
 * ParticleAnimateConfig through a VersionedLiveData. Two paths feed that state. checkKeyword
 * matches one incoming message on a background task. setRange, bind and repeated scanVisibleRange
 * calls wait until the row whose index equals upperIndex is visible, then search the visible rows
 * once in the background. bind must supply the RecyclerView and ChatListener before scanning can
 * look up rows, and setRange resets the bounds, flags and state before each new search.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.keyword;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.download.ImResourceManager;
import com.ss.android.ugc.aweme.im.sdk.download.ParticleAnimateConfig;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.ViewModelUtils;

import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

@Metadata
public final class KeywordViewModel extends ViewModel {
    /**
     * Static helper that obtains the instance through ViewModelUtils for a given Context rather
     * than constructing it directly.
     */
    public static final KeywordViewModelFactory Companion = new KeywordViewModelFactory(null);
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by bind and used to map adapter positions to messages; while null no message can be
     * looked up and scans find nothing.
     */
    public ChatListener messageList;
    /**
     * Search bounds in message-index terms: lowerIndex is exclusive, upperIndex inclusive, and a
     * null bound reads as 0.
     */
    public Long lowerIndex;
    public RecyclerView recyclerView;
    public Long upperIndex;
    public final Lazy<VersionedLiveData<ParticleAnimateConfig>> stateLazy = LazyKt.lazy(StateFactory.INSTANCE);
    /**
     * Set once the row at upperIndex has been seen, so the visible rows are searched at most once
     * per setRange call.
     */
    public boolean targetReached;

    public final void checkKeyword(Message2 message) {
        // Only messages of type 7 are checked, and only when ImResourceManager reports keyword
        // configuration; anything else returns without work.
        if (!PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 13457).isSupported && message.getMsgType() == 7 && ImResourceManager.instance.hasKeywordConfig()) {
            BaseContent content = MessageContentUtils.content(message);
            if (content != null) {
                // Null content throws TypeCastException; non-null content is cast to TextContent,
                // so a type 7 message carrying another content class would fail the cast.
                TextContent textContent = (TextContent) content;
                // Empty text returns without starting a background task.
                if (!TextUtils.isEmpty(textContent.getText())) {
                    Task.callInBackground(new KeywordRunnable(textContent, message));
                    return;
                }
                return;
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    /**
     * i and i2 are adapter positions in either order; FindKeywordRunnable sorts them.
     */
    private final void findKeywordMessage(int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 13459).isSupported) {
            Task.callInBackground(new FindKeywordRunnable(i, i2));
        }
    }

    private final boolean isInRange(Message2 message2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message2}, this, quickRedirect, false, 13463);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Example: with lowerIndex 10 and upperIndex 20, index 10 is outside, 11 through 20 are
        // inside and 21 is outside. With both bounds null the range is (0, 0] and nothing passes.
        if (message2.getIndex() <= (this.lowerIndex != null ? this.lowerIndex.longValue() : 0) || message2.getIndex() > (this.upperIndex != null ? this.upperIndex.longValue() : 0)) {
            return false;
        }
        return true;
    }

    /**
     * Static bridge that lets FindKeywordRunnable call the private isInRange.
     */
    public static final boolean isMessageInRange(KeywordViewModel keywordViewModel, Message2 message2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keywordViewModel, message2}, null, quickRedirect, true, 13462);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return keywordViewModel.isInRange(message2);
    }

    // Once the message at upperIndex is visible, searches the visible messages for a keyword.
    public final void scanVisibleRange() {
        Message2 message2;
        Message2 message22 = null;
        // Does nothing when the bounds are equal (both null included), once the target was
        // reached, or after scanning was stopped.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13458).isSupported && !Intrinsics.areEqual(this.lowerIndex, this.upperIndex) && !this.targetReached && this.scanning) {
            RecyclerView recyclerView2 = this.recyclerView;
            Integer num = null;
            // The cast assumes a LinearLayoutManager; without a RecyclerView or layout manager
            // both positions stay null and the method returns.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (recyclerView2 != null ? recyclerView2.getLayoutManager() : null);
            Integer valueOf = linearLayoutManager != null ? Integer.valueOf(linearLayoutManager.findFirstVisibleItemPosition()) : null;
            if (linearLayoutManager != null) {
                num = Integer.valueOf(linearLayoutManager.findLastVisibleItemPosition());
            }
            // A position of -1 means no item is visible, which ends the call.
            if (valueOf != null && num != null && valueOf.intValue() >= 0 && num.intValue() >= 0) {
                ChatListener chatListener = this.messageList;
                if (chatListener != null) {
                    message2 = chatListener.getMessageAt(valueOf.intValue());
                } else {
                    message2 = null;
                }
                ChatListener chatListener2 = this.messageList;
                if (chatListener2 != null) {
                    message22 = chatListener2.getMessageAt(num.intValue());
                }
                if (message2 != null && message22 != null) {
                    long index = message2.getIndex();
                    long index2 = message22.getIndex();
                    long j = 0;
                    // Comparing the first and last visible rows shows which way indexes run on
                    // screen; the row holding the larger index is the one checked against
                    // upperIndex.
                    if (index < index2) {
                        Long l = this.upperIndex;
                        long index3 = message22.getIndex();
                        // Example: last visible index 42. upperIndex 42 marks the target reached
                        // and searches the visible positions; upperIndex 40 is below 42, so
                        // scanning stops until the next setRange; upperIndex 45 returns quietly so
                        // a later call can try again.
                        if (l == null || l.longValue() != index3) {
                            Long l2 = this.upperIndex;
                            if (l2 != null) {
                                j = l2.longValue();
                            }
                            if (j < message22.getIndex()) {
                                this.scanning = false;
                                return;
                            }
                            return;
                        }
                        this.targetReached = true;
                        findKeywordMessage(num.intValue(), valueOf.intValue());
                        return;
                    }
                    // Same test mirrored for the case where the first visible row holds the larger
                    // index, e.g. first index 50, last 42: upperIndex 50 starts the search, 48
                    // stops scanning, 55 waits.
                    Long l3 = this.upperIndex;
                    long index4 = message2.getIndex();
                    if (l3 == null || l3.longValue() != index4) {
                        Long l4 = this.upperIndex;
                        if (l4 != null) {
                            j = l4.longValue();
                        }
                        if (j < message2.getIndex()) {
                            this.scanning = false;
                            return;
                        }
                        return;
                    }
                    this.targetReached = true;
                    findKeywordMessage(valueOf.intValue(), num.intValue());
                }
            }
        }
    }

    /**
     * Starts a new search. Emptying the state lets FindKeywordRunnable, which only posts while the
     * state is empty, post again.
     */
    public final void setRange(Long l, Long l2) {
        if (!PatchProxy.proxy(new Object[]{l, l2}, this, quickRedirect, false, 13464).isSupported) {
            this.lowerIndex = l;
            this.upperIndex = l2;
            this.targetReached = false;
            this.scanning = true;
            getState().setValue(null);
        }
    }

    /**
     * The LiveData is created by StateFactory on first access and reused afterwards.
     */
    public final VersionedLiveData<ParticleAnimateConfig> getState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13461);
        return (VersionedLiveData<ParticleAnimateConfig>) (result.isSupported ? result.result : this.stateLazy.getValue());
    }

    /**
     * Must be called before scanVisibleRange can look up any row; the references are kept until
     * bind is called again.
     */
    public final void bind(RecyclerView recyclerView2, ChatListener chatListener) {
        if (!PatchProxy.proxy(new Object[]{recyclerView2, chatListener}, this, quickRedirect, false, 13460).isSupported) {
            this.recyclerView = recyclerView2;
            this.messageList = chatListener;
        }
    }

    /**
     * Cleared by scanVisibleRange once the checked row's index is past upperIndex; only setRange
     * sets it back.
     */
    public boolean scanning = true;

    @kotlin.Metadata
    public static final class KeywordViewModelFactory {
        public static ChangeQuickRedirect quickRedirect;

        public KeywordViewModelFactory() {
        }

        public KeywordViewModelFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KeywordViewModel create(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 13453);
            if (result.isSupported) {
                return (KeywordViewModel) result.result;
            }
            return ViewModelUtils.obtainViewModel(context, KeywordViewModel.class);
        }
    }

    @kotlin.Metadata
    public static final class StateFactory extends Lambda<VersionedLiveData<ParticleAnimateConfig>> implements Function0<VersionedLiveData<ParticleAnimateConfig>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final StateFactory INSTANCE = new StateFactory();

        public StateFactory() {
            super(0);
        }

        @Override
        public final VersionedLiveData<ParticleAnimateConfig> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13456);
            if (result.isSupported) {
                return (VersionedLiveData<ParticleAnimateConfig>) result.result;
            }
            return new VersionedLiveData<>();
        }
    }

    /**
     * Background search over the adapter positions between from and to.
     */
    final class FindKeywordRunnable implements Callable<Unit> {
        public static ChangeQuickRedirect quickRedirect;
        final int from;
        final int to;

        FindKeywordRunnable(int i, int i2) {
            this.from = i;
            this.to = i2;
        }

        @Override
        public Unit call() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13454).isSupported) {
                // Walks from the higher position down to the lower one and stops at the first
                // in-range type 7 message whose text matches a keyword; for positions 8 and 0 it
                // visits 8, 7, down to 0.
                int min = RangesKt.coerceAtMost(this.from, this.to);
                for (int max = RangesKt.coerceAtLeast(this.from, this.to); min <= max; max--) {
                    ChatListener chatListener = KeywordViewModel.this.messageList;
                    Message2 message = chatListener != null ? chatListener.getMessageAt(max) : null;
                    // Once the state holds any value, every remaining message is skipped, so a
                    // result already set by either task ends this search's effect.
                    if (message != null && isMessageInRange(KeywordViewModel.this, message) && message.getMsgType() == 7 && KeywordViewModel.this.getState().getValue() == null) {
                        BaseContent content = MessageContentUtils.content(message);
                        if (content != null) {
                            TextContent textContent = (TextContent) content;
                            ParticleAnimateConfig findKeywordAnimate = ImResourceManager.instance.matchKeywordAnimate(textContent.getText());
                            if (findKeywordAnimate != null) {
                                // valid mirrors isSelf of the matched message before the config is
                                // posted.
                                findKeywordAnimate.valid = message.isSelf();
                                KeywordViewModel.this.getState().postValue(findKeywordAnimate);
                                return;
                            }
                        } else {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                    }
                }
            }
        }
    }

    /**
     * Background match for the one message passed to checkKeyword; unlike FindKeywordRunnable it
     * ignores the index range and may replace a state that already holds a value.
     */
    final class KeywordRunnable implements Callable<Unit> {
        public static ChangeQuickRedirect quickRedirect;
        final Message2 $message;
        final TextContent $msgContent;

        KeywordRunnable(TextContent textContent, Message2 message2) {
            this.$msgContent = textContent;
            this.$message = message2;
        }

        @Override
        public Unit call() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13455).isSupported) {
                ParticleAnimateConfig findKeywordAnimate = ImResourceManager.instance.matchKeywordAnimate(this.$msgContent.getText());
                if (findKeywordAnimate != null) {
                    String resourceId = findKeywordAnimate.resourceId;
                    if (resourceId != null) {
                        ParticleAnimateConfig current = KeywordViewModel.this.getState().getValue();
                        // Skips posting when the match has the same resourceId as the current
                        // state, so one animation is not posted twice in a row; a match with a
                        // null resourceId is always posted.
                        if (resourceId.equals(current != null ? current.resourceId : null)) {
                            return;
                        }
                    }
                    findKeywordAnimate.valid = this.$message.isSelf();
                    KeywordViewModel.this.getState().postValue(findKeywordAnimate);
                }
            }
        }
    }
}
