/*
 * Keeps a row of channel item views and one anchor view in step with the message draft.
 * addChannelView binds each item and routes its clicks through one dispatcher. For channel types
 * listed in channelTypes, the dispatcher toggles the item, records selectedChannel and updates
 * every item's enabled flag through selectChannel, then forwards the click to clickListener.
 * onTextChanged, setMediaList and setInputMode decide which items and whether the anchor are
 * shown, based on typed text, non-empty mediaList and whether inputMode is 5. Until bindAnchor and
 * setEditText are called, anchor updates are skipped and the text counts as empty.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.bar;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImBaseValueGate;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget.AudioRecordBar;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.BaseChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.NullChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.view.SearchableEditText;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class ChannelBarController {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;
    // Channel types whose item toggles a selected state when clicked.
    public static final List<Integer> channelTypes;
    public ChannelClickListener clickListener;
    public View anchorView;
    public SearchableEditText editText;
    public final InputPanelParams host;
    /**
     * Set to 4 by the constructor. The value 5 hides the anchor and hidden-flagged items, and it
     * makes clearSelection do nothing.
     */
    public int inputMode;
    /**
     * Null and an empty list both count as no pending media.
     */
    public List<MediaItem2> mediaList;
    public BaseChannel selectedChannel;
    /**
     * Order of registration; an item's position here is the index passed when selectChannel
     * rebinds it.
     */
    public List<InputChannelItemView> channelViews = new ArrayList();
    public final ChannelClickListener channelClickDispatcher;
    /**
     * Gives press feedback on the anchor once bindAnchor attaches it.
     */
    public final TouchFeedbackUtils.PressFeedbackListener helper = TouchFeedbackUtils.PressFeedbackListener.create();

    static {
        // Types 2, 5 and 0 always toggle, and 7 is added only when ImBaseValueGate.isTargetTwo()
        // is false. The list is built once when the class loads, so a later change in the gate's
        // answer is not picked up.
        List<Integer> mutableListOf = CollectionsKt.mutableListOf(2, 5, 0);
        if (!ImBaseValueGate.isTargetTwo()) {
            mutableListOf.add(7);
        }
        channelTypes = mutableListOf;
    }

    private final void hideAnchor() {
        View view;
        // Does nothing when no anchor is bound.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12977).isSupported && (view = this.anchorView) != null) {
            ViewUtils.hide(view);
        }
    }

    public final void clearSelection() {
        // In mode 5 the selection is kept. Otherwise the channel is forgotten and
        // selectChannel(null) disables every item.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12986).isSupported && this.inputMode != 5) {
            this.selectedChannel = null;
            selectChannel(null);
        }
    }

    private final void updateAnchorVisibility() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12976).isSupported) {
            SearchableEditText searchableEditText2 = this.editText;
            Editable editable = null;
            if (searchableEditText2 != null) {
                editable = searchableEditText2.getText();
            }
            // A null edit text or empty text hides the anchor, and any text shows it. Pending
            // media is not considered here, unlike in setMediaList and onTextChanged.
            if (TextUtils.isEmpty(editable)) {
                View anchor = this.anchorView;
                if (anchor == null) {
                    return;
                }
                ViewUtils.hide(anchor);
                return;
            }
            View anchor2 = this.anchorView;
            if (anchor2 == null) {
                return;
            }
            ViewUtils.show(anchor2);
        }
    }

    public ChannelBarController(InputPanelParams inputPanelParams) {
        this.host = inputPanelParams;
        this.inputMode = 4;
        // One dispatcher is shared by all item views, so selection state is updated before the
        // external listener sees the click.
        this.channelClickDispatcher = new ChannelClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onChannelClick(View view, BaseChannel baseChannel, int i) {
                ChannelClickListener channelClickListener;
                if (!PatchProxy.proxy(new Object[]{view, baseChannel, Integer.valueOf(i)}, this, patchRedirect, false, 12971).isSupported) {
                    // Clicks carrying a null channel are dropped and not forwarded.
                    if (baseChannel != null) {
                        ChannelBarController channelBarController = ChannelBarController.this;
                        if (ChannelBarController.Companion.getChannelTypes().contains(Integer.valueOf(baseChannel.getChannelType()))) {
                            // Clicking an unselected type-2 item selects it and makes it
                            // selectedChannel; clicking it again deselects it and sets
                            // selectedChannel to null. Other items' selected flags are left alone,
                            // and only their isEnabled flags change through selectChannel.
                            view.setSelected(!view.isSelected());
                            BaseChannel baseChannel2 = null;
                            if (view.isSelected()) {
                                baseChannel2 = baseChannel;
                            }
                            channelBarController.selectedChannel = baseChannel2;
                            ChannelBarController channelBarController2 = ChannelBarController.this;
                            channelBarController2.selectChannel(channelBarController2.selectedChannel);
                        }
                        // Channels whose type is not listed are forwarded without any change to
                        // the selection.
                        channelClickListener = ChannelBarController.this.clickListener;
                        if (channelClickListener != null) {
                            channelClickListener.onChannelClick(view, baseChannel, i);
                        }
                    }
                }
            }
        };
    }

    public final void bindAnchor(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12980).isSupported) {
            this.anchorView = view;
            // Each bindAnchor call creates one NullChannel, which is reported with index 0 for
            // every anchor click.
            final NullChannel nullChannel = new NullChannel(this.host);
            // A null anchor gets no click listener, but it is still stored and passed to the
            // press-feedback helper.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view2) {
                        ChannelClickListener channelClickListener;
                        if (!PatchProxy.proxy(new Object[]{view2}, this, patchRedirect, false, 12972).isSupported) {
                            // Anchor clicks skip the dispatcher, so they never change the
                            // selection.
                            channelClickListener = ChannelBarController.this.clickListener;
                            if (channelClickListener != null) {
                                channelClickListener.onChannelClick(view2, nullChannel, 0);
                            }
                        }
                    }
                });
            }
            this.helper.attach(view);
        }
    }

    public final void selectChannel(BaseChannel baseChannel) {
        if (!PatchProxy.proxy(new Object[]{baseChannel}, this, patchRedirect, false, 12981).isSupported) {
            // Matching is by channel type, so every item sharing the given type becomes enabled
            // and all others are disabled; null disables all of them. Only items whose flag
            // actually changes are rebound, each with its position in channelViews.
            Iterator<InputChannelItemView> it = this.channelViews.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // Throws if the counter has wrapped negative, which would take more than
                // Integer.MAX_VALUE items.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                InputChannelItemView inputChannelItemView = (InputChannelItemView) next;
                BaseChannel channel = inputChannelItemView.getChannel();
                // Items without a bound channel are skipped but still advance the index.
                if (channel != null) {
                    int channelType = channel.getChannelType();
                    boolean z = baseChannel != null && channelType == baseChannel.getChannelType();
                    if (z != channel.isEnabled) {
                        channel.isEnabled = z;
                        inputChannelItemView.bindChannel(channel, i);
                    }
                }
                i = i2;
            }
        }
    }

    public final void setEditText(SearchableEditText searchableEditText) {
        if (!PatchProxy.proxy(new Object[]{searchableEditText}, this, patchRedirect, false, 12975).isSupported) {
            this.editText = searchableEditText;
        }
    }

    public final void setMediaList(List<MediaItem2> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 12985).isSupported) {
            this.mediaList = list;
            boolean z2 = !(list == null || list.isEmpty());
            SearchableEditText searchableEditText = this.editText;
            boolean z3 = !TextUtils.isEmpty(searchableEditText != null ? searchableEditText.getText() : null);
            // The anchor is shown when either media or text is present and hidden only when both
            // are absent.
            if (!z2 && !z3) {
                View view = this.anchorView;
                if (view != null) {
                    ViewUtils.hide(view);
                }
            } else {
                View view2 = this.anchorView;
                if (view2 != null) {
                    ViewUtils.show(view2);
                }
            }
            // A channel stays visible unless pending media, typed text or mode 5 rules it out.
            for (InputChannelItemView inputChannelItemView : this.channelViews) {
                BaseChannel channel;
                BaseChannel channel2;
                BaseChannel channel3;
                // Example: with media pending and no text, an item whose channel has isNew is
                // hidden, while one that only has isVisible stays shown. An item with no channel
                // is always shown.
                if ((!z2 || (channel = inputChannelItemView.getChannel()) == null || !channel.isNew)
                        && (!z3 || (channel2 = inputChannelItemView.getChannel()) == null || !channel2.isVisible)
                        && (this.inputMode != 5 || (channel3 = inputChannelItemView.getChannel()) == null || !channel3.isHidden)) {
                    ViewUtils.show(inputChannelItemView);
                    continue;
                }
                ViewUtils.hide(inputChannelItemView);
            }
        }
    }

    public void setInputMode(int i, AudioRecordBar audioRecordBar) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), audioRecordBar}, this, patchRedirect, false, 12979).isSupported) {
            this.inputMode = i;
            boolean z = false;
            // Entering mode 5 hides the anchor regardless of text or media.
            if (i == 5) {
                z = true;
                hideAnchor();
            } else {
                // Leaving mode 5 recomputes the anchor from the text alone and shows every item
                // again, whatever the text or media.
                updateAnchorVisibility();
            }
            for (InputChannelItemView inputChannelItemView : this.channelViews) {
                if (z) {
                    BaseChannel channel = inputChannelItemView.getChannel();
                    if (channel != null && channel.isHidden) {
                        ViewUtils.hide(inputChannelItemView);
                        continue;
                    }
                }
                ViewUtils.show(inputChannelItemView);
            }
        }
    }

    public final void addChannelView(InputChannelItemView inputChannelItemView, BaseChannel baseChannel) {
        if (!PatchProxy.proxy(new Object[]{inputChannelItemView, baseChannel}, this, patchRedirect, false, 12974).isSupported) {
            // Items are bound with index 0 at registration, and only a later change of isEnabled
            // rebinds them with their list position. Adding the same view twice lists it twice.
            inputChannelItemView.bindChannel(baseChannel, 0);
            inputChannelItemView.setChannelClickListener(this.channelClickDispatcher);
            this.channelViews.add(inputChannelItemView);
        }
    }

    public final void onTextChanged(Editable editable, int i, boolean z) {
        if (!PatchProxy.proxy(new Object[]{editable, Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12973).isSupported) {
            // The selection is cleared when z is true and i is not 1. Unlike clearSelection, this
            // also happens in mode 5.
            if (i != 1 && z) {
                this.selectedChannel = null;
                selectChannel(null);
            }
            List<MediaItem2> list = this.mediaList;
            boolean z3 = !(list == null || list.isEmpty());
            boolean z4 = !TextUtils.isEmpty(editable);
            // Here the anchor follows the editable passed in rather than the stored edit text.
            if (z3 || z4) {
                View view = this.anchorView;
                if (view != null) {
                    ViewUtils.show(view);
                }
            } else {
                View view2 = this.anchorView;
                if (view2 != null) {
                    ViewUtils.hide(view2);
                }
            }
            for (InputChannelItemView inputChannelItemView : this.channelViews) {
                BaseChannel channel;
                // Text hides items whose channel has isVisible, and media hides those with isNew.
                // inputMode is not consulted, so items hidden for mode 5 can show again while
                // typing.
                if (!z4 || (channel = inputChannelItemView.getChannel()) == null || !channel.isVisible) {
                    if (!z3) {
                        ViewUtils.show(inputChannelItemView);
                        continue;
                    }
                    BaseChannel channel2 = inputChannelItemView.getChannel();
                    if (channel2 == null || !channel2.isNew) {
                        ViewUtils.show(inputChannelItemView);
                        continue;
                    }
                }
                ViewUtils.hide(inputChannelItemView);
            }
        }
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<Integer> getChannelTypes() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12970);
            // Returns the shared static list itself, not a copy.
            return proxy.isSupported ? (List) proxy.result : ChannelBarController.channelTypes;
        }
    }
}
