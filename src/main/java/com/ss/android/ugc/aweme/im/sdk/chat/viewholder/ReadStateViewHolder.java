/*
 * Drives the read-receipt row under a chat message: a container holding an icon, a text view and,
 * in group chats, a pie chart of how many members have read. Read states come from the activity's
 * ReadStateViewModel, which this holder observes only while its container is attached to a window.
 * onSpotReadStateChanged and updateForSelfMessage store a SpotReadState, and refreshVisibility
 * shows the row only when that state's message has the same uuid as currentMessage, filling in
 * text and icon first. refreshViewState then chooses show, invisible or hide, and showContent may
 * run a short scale-and-alpha animation while it flags isAnimating on the view model. Tapping the
 * row in a group chat opens a sheet listing readers.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestConfigHolder2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestSwitch;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImRetryPolicy;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageFilter;
import com.ss.android.ugc.aweme.im.sdk.chat.ReadStateListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ReadStateViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.SpotReadState;
import com.ss.android.ugc.aweme.im.sdk.chat.view.CirclePieChartView;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmIconView;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmLikeItem;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog.ReadersBottomSheet;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

@Metadata
public class ReadStateViewHolder implements View.OnAttachStateChangeListener, MessageFilter, ReadStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Root view of the row. Its visibility and height are the state this class manages. It may be
     * null; the constructor and refreshViewState check for that before using it.
     */
    public final LinearLayout container;
    /**
     * Message currently bound to the row. refreshVisibility compares its uuid with the stored
     * state's message before anything is shown.
     */
    public Message2 currentMessage;
    public CirclePieChartView pieChartView;
    /**
     * Latest read state delivered to or pulled by this row. rebindMessage and setMessageAndRefresh
     * clear it, so a rebound row stays hidden until a new state arrives.
     */
    public SpotReadState spotReadState;
    /**
     * The dimension lookup runs at most once per holder, on the first getMinHeight call, and the
     * cached pixel value is reused after that.
     */
    public final Lazy minHeightLazy = LazyKt.lazy(MinHeightProvider.INSTANCE);
    public final BaseChatViewHolder<?> viewHolder;
    /**
     * Null until setVisibilityFlag is called, and null counts as "not 8". When it holds 8 (the int
     * value of View.GONE), matches returns false and updateForSelfMessage and refreshVisibility do
     * nothing.
     */
    public Integer visibilityFlag;
    public ValueAnimator hideAnimator;
    public ValueAnimator showAnimator;
    public final DmIconView iconView;
    public final DmtTextView textView;
    /**
     * Starts at -1. updateForSelfMessage sets it from the view model's getReadStatus, or to -1
     * when no FragmentActivity is found. Apart from a log guard in refreshViewState, nothing in
     * this class reads it.
     */
    public int readStatus;

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.ReadStateListener
    public SpotReadState getSession() {
        return this.spotReadState;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.MessageFilter
    public boolean matches(Message2 message) {
        SpotReadState spotReadState;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 15452);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (message == null) {
            return false;
        }
        Integer num = this.visibilityFlag;
        if (num == null || num.intValue() != 8) {
            SpotReadState spotReadState2 = this.spotReadState;
            if ((spotReadState2 == null || spotReadState2.chatParams == null || spotReadState2.chatParams.isGroupChat()) && (spotReadState = this.spotReadState) != null) {
                if (spotReadState.message != null && message.getMsgId() == spotReadState.message.getMsgId()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Resolves the activity that hosts the container through ActivityUtils. It returns null when
     * that activity is not a FragmentActivity, and every caller skips its view-model work in that
     * case.
     */
    private final FragmentActivity getFragmentActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15448);
        if (proxy.isSupported) {
            return (FragmentActivity) proxy.result;
        }
        Activity activity = ActivityUtils.getActivity(this.container);
        if (!(activity instanceof FragmentActivity)) {
            activity = null;
        }
        return (FragmentActivity) activity;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.ReadStateListener
    public void onChanged(Object obj) {
        dispatchReadState((SpotReadState) obj);
    }

    /**
     * Stored as a boxed Integer so the "never set" case (null) stays distinguishable from any int
     * value.
     */
    public final void setVisibilityFlag(int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i2)}, this, changeQuickRedirect, false, 15458).isSupported) {
            return;
        }
        this.visibilityFlag = Integer.valueOf(i2);
    }

    /**
     * Binds a new message and hides the row. It clears the old state afterwards, because the hide
     * step must run before the stale state is dropped. The row stays hidden until a state for the
     * new message arrives.
     */
    public final void setMessageAndRefresh(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 15445).isSupported) {
            return;
        }
        this.currentMessage = message2;
        refreshViewState(false, true);
        this.spotReadState = null;
    }

    public final void setCurrentMessage(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 15444).isSupported) {
            return;
        }
        this.currentMessage = message2;
    }

    /**
     * Cuts long names to their first seven characters. The IntRange 0..6 is inclusive, so
     * "abcdefghij" (ten characters) becomes "abcdefg", and a name of seven or fewer characters is
     * returned as is.
     */
    private final String truncateName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 15450);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return str.length() > 7 ? StringsKt.substring(str, new IntRange(0, 6)) : str;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15442).isSupported) {
            return;
        }
        FragmentActivity fragmentActivity = getFragmentActivity();
        if (fragmentActivity != null) {
            ReadStateViewModel.Companion.get(fragmentActivity).observe(fragmentActivity, this, true);
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15456).isSupported) {
            return;
        }
        FragmentActivity fragmentActivity = getFragmentActivity();
        if (fragmentActivity != null) {
            ReadStateViewModel.Companion.get(fragmentActivity).removeObserver(this);
        }
    }

    /**
     * Unboxes the lazily computed minimum height. The first call triggers
     * MinHeightProvider.minHeightPx.
     */
    private final int getMinHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15446);
        if (proxy.isSupported) {
            return ((Number) proxy.result).intValue();
        }
        return ((Number) this.minHeightLazy.getValue()).intValue();
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT. In that case the text and icon also get the
     * minimum height, so a wrapped row does not collapse below it. Any other value is set as a
     * fixed pixel height. setLayoutParams is called again so the changed height takes effect in
     * layout.
     */
    public void setContainerHeight(int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i2)}, this, changeQuickRedirect, false, 15439).isSupported) {
            return;
        }
        LinearLayout linearLayout = this.container;
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        if (i2 == -2) {
            layoutParams.height = -2;
            DmtTextView dmtTextView = this.textView;
            if (dmtTextView != null) {
                dmtTextView.setMinHeight(getMinHeight());
            }
            DmIconView dmIconView = this.iconView;
            if (dmIconView != null) {
                dmIconView.setMinimumHeight(getMinHeight());
            }
        } else {
            layoutParams.height = i2;
        }
        this.container.setLayoutParams(layoutParams);
    }

    public void dispatchReadState(SpotReadState spotReadState) {
        if (PatchProxy.proxy(new Object[]{spotReadState}, this, changeQuickRedirect, false, 15457).isSupported) {
            return;
        }
        // Delegates to the ReadStateListener interface's default handling of a change.
        ReadStateListener.DefaultImpls.onChanged(this, spotReadState);
    }

    /**
     * Hides the row and returns at once if it is already GONE. A pending show animation is
     * cancelled first, so it cannot make the row visible again after the hide.
     */
    private final void hideContent(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 15447).isSupported) {
            return;
        }
        LinearLayout linearLayout = this.container;
        if (linearLayout.getVisibility() == View.GONE) {
            return;
        }
        ValueAnimator valueAnimator = this.showAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = this.hideAnimator;
        if (valueAnimator2 != null && valueAnimator2.isRunning()) {
            return;
        }
        StringBuilder sb = new StringBuilder("hide content:");
        Message2 message2 = this.currentMessage;
        sb.append(message2 != null ? message2.getContent() : null).append(" fromChange:").append(z);
        // When the hide comes from a change, the view model's isContentShown is also cleared. Both
        // branches end with the container GONE.
        if (z) {
            FragmentActivity fragmentActivity = getFragmentActivity();
            if (fragmentActivity != null) {
                ReadStateViewModel.Companion.get(fragmentActivity).isContentShown = false;
            }
            this.container.setVisibility(View.GONE);
        } else {
            this.container.setVisibility(View.GONE);
        }
    }

    /**
     * Returns at once only when the row is both VISIBLE and laid out with a positive height. A
     * visible row with height 0 is still shown again.
     */
    private final void showContent(boolean z) {
        Message2 message2;
        float f2;
        long duration;
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 15455).isSupported) {
            return;
        }
        LinearLayout linearLayout = this.container;
        if (linearLayout.getVisibility() == View.VISIBLE && this.container.getHeight() > 0) {
            return;
        }
        ValueAnimator valueAnimator = this.hideAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = this.showAnimator;
        // A show animation that is already running is left to finish rather than restarted.
        if (valueAnimator2 == null || !valueAnimator2.isRunning()) {
            SpotReadState spotReadState = this.spotReadState;
            long j = 0;
            // Without a state or its message the creation time stays 0, so the age check below
            // always disables the animation.
            if (!(spotReadState == null || (message2 = spotReadState.message) == null)) {
                j = message2.getCreatedAt();
            }
            // Only animate for messages created within the last four seconds
            if (System.currentTimeMillis() - j >= 4000 || !z) {
                z = false;
            }
            StringBuilder sb = new StringBuilder("show content:");
            Message2 message22 = this.currentMessage;
            sb.append(message22 != null ? message22.getContent() : null).append(" f:").append(z);
            // Animated path. Scale and alpha rise together from the start value to 1. The start
            // value is 0, or the configured showAlpha when allowFourth is on. The duration is 150
            // ms, or the configured showSpeed when hasFeatureFlag is on.
            if (z) {
                if (ImAbTestSwitch.instance.allowFourth()) {
                    f2 = ImAbTestConfigHolder2.instance.getConfig().showAlpha;
                } else {
                    f2 = 0.0f;
                }
                this.showAnimator = ValueAnimator.ofFloat(f2, 1.0f);
                ValueAnimator valueAnimator3 = this.showAnimator;
                if (valueAnimator3 != null) {
                    if (ImAbTestSwitch.instance.hasFeatureFlag()) {
                        duration = ImAbTestConfigHolder2.instance.getConfig().showSpeed;
                    } else {
                        duration = 150L;
                    }
                    valueAnimator3.setDuration(duration);
                }
                ValueAnimator valueAnimator4 = this.showAnimator;
                if (valueAnimator4 != null) {
                    // Applies the same animated fraction to scale X, scale Y and alpha, so at
                    // value 0.5 the row is drawn half size and half transparent.
                    valueAnimator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                        public final void onAnimationUpdate(ValueAnimator valueAnimator5) {
                            if (PatchProxy.proxy(new Object[]{valueAnimator5}, this, changeQuickRedirect, false, 15433).isSupported) {
                                return;
                            }
                            Object animatedValue = valueAnimator5.getAnimatedValue();
                            float floatValue = ((Float) animatedValue).floatValue();
                            ReadStateViewHolder.this.container.setScaleX(floatValue);
                            ReadStateViewHolder.this.container.setScaleY(floatValue);
                            ReadStateViewHolder.this.container.setAlpha(floatValue);
                        }
                    });
                }
                ValueAnimator valueAnimator5 = this.showAnimator;
                if (valueAnimator5 != null) {
                    valueAnimator5.setInterpolator(new AccelerateInterpolator());
                }
                ValueAnimator valueAnimator6 = this.showAnimator;
                if (valueAnimator6 != null) {
                    valueAnimator6.addListener(new AnimatorListenerAdapter() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                        public void onAnimationCancel(Animator animator) {
                            FragmentActivity activityOf;
                            if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 15434).isSupported || (activityOf = ReadStateViewHolder.getActivityOf(ReadStateViewHolder.this)) == null) {
                                return;
                            }
                            ReadStateViewModel.Companion.get(activityOf).isAnimating = false;
                        }

                        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                        public void onAnimationStart(Animator animator) {
                            FragmentActivity activityOf;
                            if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 15435).isSupported) {
                                return;
                            }
                            ReadStateViewHolder.this.container.setVisibility(View.VISIBLE);
                            ReadStateViewHolder.this.setContainerHeight(-2);
                            activityOf = ReadStateViewHolder.getActivityOf(ReadStateViewHolder.this);
                            if (activityOf == null) {
                                return;
                            }
                            ReadStateViewModel.Companion.get(activityOf).isAnimating = true;
                        }

                        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                        public void onAnimationEnd(Animator animator) {
                            FragmentActivity activityOf;
                            if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 15436).isSupported) {
                                return;
                            }
                            ReadStateViewHolder.this.setContainerHeight(-2);
                            ReadStateViewHolder.this.container.setScaleX(1.0f);
                            ReadStateViewHolder.this.container.setScaleY(1.0f);
                            ReadStateViewHolder.this.container.setAlpha(1.0f);
                            activityOf = ReadStateViewHolder.getActivityOf(ReadStateViewHolder.this);
                            if (activityOf == null) {
                                return;
                            }
                            ReadStateViewModel.Companion.get(activityOf).isAnimating = false;
                        }
                    });
                }
                ValueAnimator valueAnimator7 = this.showAnimator;
                if (valueAnimator7 != null) {
                    valueAnimator7.start();
                    return;
                }
                return;
            }
            // Unanimated path. The row becomes visible at full scale and alpha immediately, with
            // wrap-content height.
            this.container.setVisibility(View.VISIBLE);
            this.container.setScaleX(1.0f);
            this.container.setScaleY(1.0f);
            this.container.setAlpha(1.0f);
            setContainerHeight(-2);
        }
    }

    /**
     * Picks the status text from readState. States 0 and 3 both reach the "sent" text at the
     * bottom, 1 lists reader names, and 2 shows "all read" in group chats or "read" otherwise. Any
     * other value leaves the text unchanged.
     */
    private final void updateStateText(SpotReadState spotReadState) {
        if (PatchProxy.proxy(new Object[]{spotReadState}, this, changeQuickRedirect, false, 15460).isSupported) {
            return;
        }
        int i2 = spotReadState.readState;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        return;
                    }
                } else {
                    DmtTextView dmtTextView = this.textView;
                    if (dmtTextView != null) {
                        dmtTextView.setText(dmtTextView.getContext().getString(spotReadState.chatParams.isGroupChat() ? R.string.im_read_state_all_read : R.string.im_read_state_read));
                        return;
                    }
                    return;
                }
            } else {
                updateNameText(spotReadState);
                return;
            }
        }
        // The "sent" text is skipped when ImRetryPolicy reports isLateModes, and the previous text
        // then stays.
        ImRetryPolicy imRetryPolicy = ImRetryPolicy.instance;
        if (imRetryPolicy.isLateModes()) {
            return;
        }
        DmtTextView dmtTextView2 = this.textView;
        if (dmtTextView2 != null) {
            dmtTextView2.setText(dmtTextView2.getContext().getString(R.string.im_read_state_sent));
        }
    }

    /**
     * Builds "name + suffix". The name is the state's spotState display name, or failing that the
     * first reader's display name, truncated to seven characters. With exactly one reader the
     * suffix is the "read" string; otherwise it is the count string formatted with the list size,
     * so three readers give the name followed by that string with 3. An empty list with no
     * spotState yields just the count string with 0.
     */
    private final void updateNameText(SpotReadState spotReadState) {
        String str;
        if (PatchProxy.proxy(new Object[]{spotReadState}, this, changeQuickRedirect, false, 15437).isSupported) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        IMContact iMContact = spotReadState.spotState;
        if (iMContact == null || (str = iMContact.getDisplayName()) == null) {
            str = "";
        }
        if (!TextUtils.isEmpty(str)) {
            spannableStringBuilder.append((CharSequence) truncateName(str));
        } else if (spotReadState.getSpotReadStates().size() > 0) {
            String displayName = ((IMContact) spotReadState.getSpotReadStates().get(0)).getDisplayName();
            if (displayName != null) {
                spannableStringBuilder.append((CharSequence) truncateName(displayName));
            }
        }
        DmtTextView dmtTextView = this.textView;
        if (dmtTextView != null) {
            if (spotReadState.getSpotReadStates().size() == 1) {
                spannableStringBuilder.append((CharSequence) dmtTextView.getContext().getResources().getString(R.string.im_read_state_read));
            } else {
                spannableStringBuilder.append((CharSequence) dmtTextView.getContext().getResources().getString(R.string.im_read_state_name_count, Integer.valueOf(spotReadState.getSpotReadStates().size())));
            }
            dmtTextView.setText(spannableStringBuilder);
        }
    }

    /**
     * z chooses show or hide. z2 is passed on as the "animate / from change" flag. Rows not laid
     * out are skipped; a row keeps its place while the list's updates wait for the next layout.
     */
    private final void refreshViewState(boolean z, boolean z2) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0), Byte.valueOf(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 15459).isSupported || this.container == null) {
            return;
        }
        // The holder's layout position is negative when the row is not laid out, for example while
        // it is being removed, and the early return handles that.
        int adapterPosition = this.viewHolder.getLayoutPosition();
        if (adapterPosition < 0) {
            return;
        }
        if (this.readStatus == 0 && this.currentMessage != null) {
            new StringBuilder("showViewState, ").append(this.currentMessage.getMsgId()).append(": ").append(z).append(", ").append(z2);
        }
        if (z) {
            showContent(z2);
        } else if (adapterPosition == 0) {
            this.container.setVisibility(View.INVISIBLE);
        } else {
            hideContent(z2);
        }
    }

    /**
     * Same sequence as setMessageAndRefresh: bind, hide through hideContent with the change flag
     * set, then drop the old state.
     */
    public final void rebindMessage(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 15443).isSupported) {
            return;
        }
        this.currentMessage = message2;
        refreshViewState(false, true);
        this.spotReadState = null;
    }

    /**
     * Picks the icon from readState. States 0 and 3 share the "sent" branch at the bottom. State 1
     * in a group chat shows the pie chart instead of the icon, and state 1 in a one-to-one chat
     * changes nothing. State 2 hides the pie chart in group chats and shows the "read" icon.
     */
    public void updateIcon(SpotReadState spotReadState) {
        if (PatchProxy.proxy(new Object[]{spotReadState}, this, changeQuickRedirect, false, 15441).isSupported) {
            return;
        }
        int i2 = spotReadState.readState;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        return;
                    }
                } else {
                    if (spotReadState.chatParams.isGroupChat()) {
                        // The pie chart view is looked up in the container once and cached in
                        // pieChartView for later calls.
                        if (this.pieChartView == null) {
                            LinearLayout linearLayout = this.container;
                            CirclePieChartView circlePieChartView = linearLayout != null ? (CirclePieChartView) linearLayout.findViewById(2131296807) : null;
                            this.pieChartView = circlePieChartView;
                        }
                        CirclePieChartView circlePieChartView2 = this.pieChartView;
                        if (circlePieChartView2 != null) {
                            circlePieChartView2.setVisibility(View.GONE);
                        }
                    }
                    DmIconView dmIconView = this.iconView;
                    if (dmIconView != null) {
                        dmIconView.setVisibility(View.VISIBLE);
                        dmIconView.setBackgroundResource(R.drawable.im_read_state_read_icon);
                    }
                    return;
                }
            } else if (spotReadState.chatParams.isGroupChat()) {
                if (this.pieChartView == null) {
                    LinearLayout linearLayout2 = this.container;
                    CirclePieChartView circlePieChartView3 = linearLayout2 != null ? (CirclePieChartView) linearLayout2.findViewById(2131296807) : null;
                    this.pieChartView = circlePieChartView3;
                }
                DmIconView dmIconView2 = this.iconView;
                if (dmIconView2 != null) {
                    dmIconView2.setVisibility(View.GONE);
                }
                CirclePieChartView circlePieChartView4 = this.pieChartView;
                if (circlePieChartView4 != null) {
                    circlePieChartView4.setVisibility(View.VISIBLE);
                }
                // Progress is the reader count divided by count minus one. With 3 readers and
                // count 5 the chart shows 3/4 = 0.75. A count of 1 or less would divide by zero or
                // a negative number, so it is only logged and the progress stays as it was.
                if (spotReadState.count > 1) {
                    float size = ((float) spotReadState.getSpotReadStates().size()) / (spotReadState.count - 1);
                    CirclePieChartView circlePieChartView5 = this.pieChartView;
                    if (circlePieChartView5 != null) {
                        circlePieChartView5.setProgress(size);
                        return;
                    }
                    return;
                }
                AppLogger.log("readState.totalChatMemberCount less than one " + spotReadState.count);
                return;
            } else {
                return;
            }
        }
        // With isLateModes on, the sent icon is not set, but a group chat's pie chart is still
        // hidden below.
        ImRetryPolicy imRetryPolicy = ImRetryPolicy.instance;
        if (!imRetryPolicy.isLateModes()) {
            DmIconView dmIconView3 = this.iconView;
            if (dmIconView3 != null) {
                dmIconView3.setVisibility(View.VISIBLE);
                dmIconView3.setBackgroundResource(R.drawable.im_read_state_sent_icon);
            }
        }
        if (spotReadState.chatParams.isGroupChat()) {
            if (this.pieChartView == null) {
                LinearLayout linearLayout3 = this.container;
                CirclePieChartView circlePieChartView6 = linearLayout3 != null ? (CirclePieChartView) linearLayout3.findViewById(2131296807) : null;
                this.pieChartView = circlePieChartView6;
            }
            CirclePieChartView circlePieChartView7 = this.pieChartView;
            if (circlePieChartView7 != null) {
                circlePieChartView7.setVisibility(View.GONE);
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.ReadStateListener
    public void onSpotReadStateChanged(SpotReadState spotReadState) {
        if (PatchProxy.proxy(new Object[]{spotReadState}, this, changeQuickRedirect, false, 15449).isSupported) {
            return;
        }
        new StringBuilder("onSpotReadStateChanged: ").append(this.currentMessage != null ? Long.valueOf(this.currentMessage.getMsgId()) : null).append(", ").append(spotReadState);
        this.spotReadState = spotReadState;
        refreshVisibility(true);
    }

    /**
     * Rebinds the row to one of the user's own messages. It does nothing if the container is
     * missing, the message was not sent by this user, or it equals the message already bound.
     * After hiding without animation, it pulls the view model's current state and re-evaluates, so
     * the row shows only if that state belongs to the new message.
     */
    public final void updateForSelfMessage(Message2 message2, int i2) {
        if (PatchProxy.proxy(new Object[]{message2, Integer.valueOf(i2)}, this, changeQuickRedirect, false, 15454).isSupported || this.container == null || !message2.isSelf() || Intrinsics.areEqual(message2, this.currentMessage)) {
            return;
        }
        Integer num = this.visibilityFlag;
        if (num == null || num.intValue() != 8) {
            FragmentActivity fragmentActivity = getFragmentActivity();
            this.readStatus = fragmentActivity != null ? ReadStateViewModel.Companion.get(fragmentActivity).getReadStatus(message2) : -1;
            // Position 0 also restores wrap-content height, undoing any fixed height set earlier.
            if (i2 == 0) {
                setContainerHeight(-2);
            }
            this.currentMessage = message2;
            refreshViewState(false, false);
            FragmentActivity fragmentActivity2 = getFragmentActivity();
            if (fragmentActivity2 != null) {
                this.spotReadState = ReadStateViewModel.Companion.get(fragmentActivity2).getCurrentState();
                refreshVisibility(false);
            }
        }
    }

    /**
     * The matching state's text and icon are filled in before the row is shown, so it never
     * appears with stale content. With no state, no bound message, or a uuid mismatch, the row is
     * hidden or made invisible instead.
     */
    private final void refreshVisibility(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 15440).isSupported) {
            return;
        }
        Integer num = this.visibilityFlag;
        if (num == null || num.intValue() != 8) {
            SpotReadState spotReadState = this.spotReadState;
            // The state's message is the stored copy of the row's message: the same message by uuid.
            if (!(spotReadState == null || this.currentMessage == null || spotReadState.message == null || !Intrinsics.areEqual(this.currentMessage.getUuid(), spotReadState.message.getUuid()))) {
                updateStateText(spotReadState);
                updateIcon(spotReadState);
                refreshViewState(true, z);
                return;
            }
            refreshViewState(false, z);
        }
    }

    /**
     * All four views may be null, and every use of them is guarded. Text and icon start visible
     * while the whole container starts GONE, so nothing shows until a matching state arrives.
     */
    public ReadStateViewHolder(LinearLayout linearLayout, BaseChatViewHolder<?> baseChatViewHolder, DmIconView dmIconView, DmtTextView dmtTextView) {
        this.container = linearLayout;
        this.viewHolder = baseChatViewHolder;
        this.iconView = dmIconView;
        this.textView = dmtTextView;
        this.readStatus = -1;
        DmtTextView dmtTextView2 = this.textView;
        if (dmtTextView2 != null) {
            dmtTextView2.setVisibility(View.VISIBLE);
        }
        DmIconView dmIconView2 = this.iconView;
        if (dmIconView2 != null) {
            dmIconView2.setVisibility(View.VISIBLE);
        }
        LinearLayout linearLayout2 = this.container;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.GONE);
        }
        LinearLayout linearLayout3 = this.container;
        if (linearLayout3 != null) {
            linearLayout3.addOnAttachStateChangeListener(this);
        }
        LinearLayout linearLayout8 = this.container;
        if (linearLayout8 != null) {
            linearLayout8.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15431).isSupported) {
                        return;
                    }
                    SpotReadState spotReadState = ReadStateViewHolder.this.spotReadState;
                    // A click does nothing without a stored state, when ClickDebouncer reports it
                    // as rapid within 500 ms on this view, or outside a group chat.
                    if (spotReadState != null && !ClickDebouncer.INSTANCE.isRapidClick(view, 500L) && spotReadState.chatParams.isGroupChat()) {
                        ReadStateViewHolder.handleStateChange(ReadStateViewHolder.this, spotReadState);
                    }
                }
            });
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static accessor to the private getFragmentActivity, used by the animation listeners.
     */
    public static final FragmentActivity getActivityOf(ReadStateViewHolder readStateViewHolder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{readStateViewHolder}, null, changeQuickRedirect, true, 15438);
        return proxy.isSupported ? (FragmentActivity) proxy.result : readStateViewHolder.getFragmentActivity();
    }

    /**
     * Static entry used by the click listener to reach the private reportHasRead.
     */
    public static final void handleStateChange(ReadStateViewHolder readStateViewHolder, SpotReadState spotReadState) {
        if (PatchProxy.proxy(new Object[]{readStateViewHolder, spotReadState}, null, changeQuickRedirect, true, 15453).isSupported) {
            return;
        }
        readStateViewHolder.reportHasRead(spotReadState);
    }

    /**
     * Only states 1 and 2 open the readers sheet. The fragment manager comes straight from the
     * container's context and is passed as null when that context is not a FragmentActivity. The
     * sheet is tagged "from_has_read" and given the conversation id of the state's message.
     */
    private final void reportHasRead(SpotReadState spotReadState) {
        if (PatchProxy.proxy(new Object[]{spotReadState}, this, changeQuickRedirect, false, 15451).isSupported) {
            return;
        }
        int i2 = spotReadState.readState;
        if (i2 == 1 || i2 == 2) {
            ReadersBottomSheet.Companion companion = ReadersBottomSheet.Companion;
            BaseChatViewHolder<?> baseChatViewHolder = this.viewHolder;
            // The holder base holds no like panel (the like panel is left out of the build), so
            // the sheet gets the empty list it gets for a holder without one.
            List<DmLikeItem> items = CollectionsKt.emptyList();
            LinearLayout linearLayout = this.container;
            FragmentManager supportFragmentManager = null;
            Context context = linearLayout != null ? linearLayout.getContext() : null;
            if (!(context instanceof FragmentActivity)) {
                context = null;
            }
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            if (fragmentActivity != null) {
                supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            }
            companion.show(spotReadState, items, supportFragmentManager, "from_has_read", spotReadState.message.getConversationId());
        }
    }
}
