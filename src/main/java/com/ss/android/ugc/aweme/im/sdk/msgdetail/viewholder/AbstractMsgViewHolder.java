/*
 * Base view holder for one page of a message-detail media view. It finds the content, more and
 * back views in the item layout, builds a bottom dialog with share, save and cancel, and fades the
 * content layer in and out. It registers with the activity's MessageDetailViewModel as a drag
 * listener in the constructor and unregisters in onRestore. It keeps the latest DragState so that
 * a back press is forwarded only while idle. Subclasses supply share, save and the scroll and
 * scale answers, and most methods first ask PatchProxy whether a replacement handles the call,
 * returning that result when it is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewholder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.BitmaskFlags;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.group.view.BaseBottomShareDialog;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.model.MediaContent2;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel.DragState;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel.DragStateListener;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel.MessageDetailViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * IM消息结构体对应的ViewHolder的基类
 */
@Metadata
public abstract class AbstractMsgViewHolder extends RecyclerView.ViewHolder implements DragStateListener {

    /**
     * Holder for static members; the class shown has none.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final RecyclerView recyclerView;

    /**
     * Resolved on the first getViewModel call through PresenterProvider. The constructor makes
     * that call, so the item view must already belong to a FragmentActivity when the holder is
     * created.
     */
    public final Lazy viewModelLazy;

    /**
     * Starts as DragState(0, 0, 0) and is replaced on each onStateChanged. handleBackPress reads
     * it to decide whether a back press may leave the page.
     */
    public DragState dragState;

    public MediaContent2<BaseContent> mediaContent;
    public View contentView;
    public ImageView moreButton;
    public View backButton;
    /**
     * Toggled only by onSelected and onUnselected; subclasses that override those should call
     * super to keep it accurate.
     */
    public boolean selected;
    /**
     * One dialog per holder, created in the constructor from the item context. Its buttons are
     * wired in onContentReady, and getLayoutId supplies the layout that holds them.
     */
    public final BaseBottomShareDialog moreDialog;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Order matters here. The dialog needs the item context, and initViews runs next. It is called
     * from this constructor, so a subclass override runs before that subclass's own field
     * initializers. Listener registration comes last, once the views exist.
     */
    public AbstractMsgViewHolder(View view, RecyclerView recyclerView) {
        super(view);
        this.recyclerView = recyclerView;
        this.viewModelLazy = LazyKt.lazy(new PresenterProvider());
        this.dragState = new DragState(0, 0, 0);
        Context context = getItemContext();
        this.moreDialog = new BaseBottomShareDialog(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onContentReady() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23999).isSupported) {
                    return;
                }
                // Picture pages give the save button a different text resource; other pages keep
                // the layout's text.
                if (AbstractMsgViewHolder.this instanceof PictureViewHolder) {
                    ((DmtTextView) findViewById(2131298510)).setText(2131756864);
                }
                ((DmtTextView) findViewById(2131298667)).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23996).isSupported) {
                            return;
                        }
                        // Each dialog button reports its choice as the event_type of the same
                        // event before acting, then dismisses the dialog.
                        AbstractMsgViewHolder.reportEventFor(AbstractMsgViewHolder.this, "share");
                        AbstractMsgViewHolder.this.share();
                        dismiss();
                    }
                });
                ((DmtTextView) findViewById(2131298510)).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23997).isSupported) {
                            return;
                        }
                        AbstractMsgViewHolder.reportEventFor(AbstractMsgViewHolder.this, "save");
                        // save and share are empty here, so on this base class the buttons only
                        // report and dismiss.
                        AbstractMsgViewHolder.this.save();
                        dismiss();
                    }
                });
                ((DmtTextView) findViewById(R.id.secondary_button)).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23998).isSupported) {
                            return;
                        }
                        AbstractMsgViewHolder.reportEventFor(AbstractMsgViewHolder.this, "cancel");
                        dismiss();
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return 2131493496;
            }
        };
        initViews(view);
        // Registers with the shared view model. The matching removeListener is in onRestore, so a
        // holder that never gets onRestore stays registered.
        getViewModel().addListener(this);
    }

    public final MessageDetailViewModel getViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24014);
        // Outside the patch path this triggers PresenterProvider on first use, then returns the
        // cached instance.
        return (MessageDetailViewModel) (result.isSupported ? result.result : this.viewModelLazy.getValue());
    }

    public final FragmentActivity getActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24009);
        if (result.isSupported) {
            return (FragmentActivity) result.result;
        }
        Activity activity = ActivityUtils.getActivity(this.itemView);
        // Returns null when the hosting activity is not a FragmentActivity, which
        // PresenterProvider turns into a NullPointerException.
        return (FragmentActivity) (!(activity instanceof FragmentActivity) ? null : activity);
    }

    public final Context getItemContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24020);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return this.itemView.getContext();
    }

    public final View getContentView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24011);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.contentView;
    }

    public final ImageView getMoreButton() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24006);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        return this.moreButton;
    }

    public void setMediaContent(MediaContent2<BaseContent> content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 24013).isSupported) {
            return;
        }
        // The same reference is ignored, so setting one content twice leaves the field unchanged;
        // subclasses can override this to bind the content to their views.
        if (this.mediaContent == content) {
            return;
        }
        this.mediaContent = content;
    }

    public final void setContentVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24021).isSupported) {
            return;
        }
        // With the flag on, the content layer never animates and stays as initViews left it,
        // hidden.
        if (isMsgFlagEnabled()) {
            return;
        }
        // For visible=true the alpha goes 0 to 1 and the view is made VISIBLE at the start so the
        // fade-in can be seen. For visible=false it goes 1 to 0 and the view is set GONE only at
        // the end, so it stays drawn during the fade.
        float fromAlpha = visible ? 0.0f : 1.0f;
        float toAlpha = visible ? 1.0f : 0.0f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.contentView, "alpha", new float[]{fromAlpha, toAlpha});
        animator.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 23994).isSupported) {
                    return;
                }
                if (visible) {
                    AbstractMsgViewHolder.this.getContentView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 23995).isSupported) {
                    return;
                }
                if (!visible) {
                    AbstractMsgViewHolder.this.getContentView().setVisibility(View.GONE);
                }
            }
        });
        // Each call builds and starts a fresh 100 ms animator on contentView.
        animator.setDuration(100L).start();
    }

    /**
     * Defaults for a page with nothing to pan or zoom: it cannot scroll either way and counts as
     * already at its smallest scale. Zoomable pages override these.
     */
    public boolean canScrollLeft() {
        return false;
    }

    public boolean canScrollRight() {
        return false;
    }

    public boolean isAtMinScale() {
        return true;
    }

    public void onSelected() {
        this.selected = true;
    }

    public void onUnselected() {
        this.selected = false;
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onFullScreen() {
    }

    @Override
    public void onDragEnd() {
    }

    /**
     * Only stores the new state; handleBackPress is its reader here.
     */
    @Override
    public void onStateChanged(DragState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 24016).isSupported) {
            return;
        }
        String message = "onDragStateChanged: " + state;
        this.dragState = state;
    }

    public boolean isMsgFlagEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24015);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // When BitmaskFlags reports flag one, initViews hides the content layer and
        // setContentVisible does nothing.
        return BitmaskFlags.instance.hasFlagOne();
    }

    @Override
    public void onRestore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24017).isSupported) {
            return;
        }
        // Undoes the registration made in the constructor.
        getViewModel().removeListener(this);
    }

    public final void handleBackPress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24005).isSupported) {
            return;
        }
        MessageDetailViewModel viewModel = getViewModel();
        // A back press during a drag is dropped; it is passed to the view model only when the drag
        // state is idle.
        if (this.dragState.isIdle() && viewModel != null) {
            viewModel.onBackPressed();
        }
    }

    /**
     * Hook run by the dialog's share button after the event is reported.
     */
    public void share() {
    }

    /** The holder's view goes back to the pool; what it loaded or played is let go. */
    public void onRecycle() {
    }

    /** A tap on the content shows or hides the buttons over it. */
    public void onContentClick() {
        setContentVisible(this.contentView.getVisibility() != View.VISIBLE);
    }

    /** The layer over the content (the play layer of a video); null when the layout has none. */
    public View getOverlayView() {
        return findView(R.id.im_media_browser_overlay);
    }

    /** While cropped, the page clips what it draws to its own bounds. */
    public void setCropMode(boolean crop) {
        if (this.itemView instanceof ViewGroup) {
            ((ViewGroup) this.itemView).setClipChildren(crop);
        }
    }

    /**
     * Hook run by the dialog's save button after the event is reported.
     */
    public void save() {
    }

    /**
     * The layout must contain the content, more and back ids. moreButton and backButton are
     * dereferenced at once, and contentView is dereferenced too when the flag is on.
     */
    public void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24010).isSupported) {
            return;
        }
        this.contentView = findView(2131298475);
        this.moreButton = (ImageView) findView(2131297649);
        this.backButton = findView(R.id.icon_view);
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24000).isSupported) {
                    return;
                }
                AbstractMsgViewHolder.this.showMoreDialog();
            }
        });
        // The more button gets its listener but starts hidden; it stays unusable until something
        // shows it.
        ViewUtils.hide(this.moreButton);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24001).isSupported) {
                    return;
                }
                AbstractMsgViewHolder.this.handleBackPress();
            }
        });
        if (isMsgFlagEnabled()) {
            this.contentView.setVisibility(View.GONE);
        }
    }

    public final void showMoreDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24004).isSupported) {
            return;
        }
        // The click is reported before the dialog opens, so every open is counted even if the user
        // then cancels.
        reportEvent("click_more_button");
        this.moreDialog.show();
    }

    private final void reportEvent(String eventType) {
        if (PatchProxy.proxy(new Object[]{eventType}, this, changeQuickRedirect, false, 24007).isSupported) {
            return;
        }
        // All reports share one event name and differ only by event_type: click_more_button,
        // share, save or cancel.
        EventReporter.report("im_item_play_page_more", EventParamsBuilder.builder().put("event_type", eventType).params);
    }

    // Lets the more dialog's listeners report through the private reportEvent.
    public static final void reportEventFor(AbstractMsgViewHolder holder, String eventType) {
        if (PatchProxy.proxy(new Object[]{holder, eventType}, null, changeQuickRedirect, true, 24018).isSupported) {
            return;
        }
        holder.reportEvent(eventType);
    }

    /**
     * The cast to T is unchecked. A caller that asks for the wrong view type gets a
     * ClassCastException where it uses the result, not here.
     */
    public final <T extends View> T findView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 24012);
        if (result.isSupported) {
            return (T) result.result;
        }
        return this.itemView.findViewById(id);
    }

    /**
     * Supplies the view model to the lazy field by looking it up through MessageDetailViewModel's
     * factory with the holder's FragmentActivity.
     */
    @Metadata
    final class PresenterProvider extends Lambda<MessageDetailViewModel> implements Function0<MessageDetailViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final MessageDetailViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24002);
            if (result.isSupported) {
                return (MessageDetailViewModel) result.result;
            }
            MessageDetailViewModel.PresenterFactory factory = MessageDetailViewModel.Companion;
            FragmentActivity activity = AbstractMsgViewHolder.this.getActivity();
            if (activity == null) {
                // A holder whose view is not in a FragmentActivity fails here, on first view-model
                // access.
                Intrinsics.throwNpe();
            }
            return factory.get(activity);
        }

        PresenterProvider() {
            // Zero declares the arity of this no-argument function.
            super(0);
        }
    }

    /**
     * Has no members beyond its constructors.
     */
    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
