/*
 * Runs a compact input bar shown over a video that does not post comments itself. Its send
 * listener only sets the keyword video_bottom_bar, and the mention and emoji icons call
 * showInputPanel. Data center observers track the current struct, clearing CommentInputViewModel2
 * on each change, as well as the mob extra and show_input_panel. A post-result observer keyed by
 * the struct's aweme id shows a success toast. CommentPostViewModel is resolved lazily through the
 * Lazy built in the constructor.
 */
package com.ss.android.ugc.sicily.comment.input.panel;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.comment.api.request.CommentBuilder;
import com.ss.android.ugc.sicily.comment.api.model.MobExtra;
import com.ss.android.ugc.sicily.comment.panel.CommentPanelFragment;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputViewModel;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputViewModel2;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentPostViewModel;
import com.ss.android.ugc.sicily.comment.widget.CommentSendView;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;
import com.ss.android.ugc.sicily.comment.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class VideoCommentInputPanel extends BaseInputPanel {
    public static ChangeQuickRedirect redirect;
    /**
     * Set in bindExtraViews to serve as the send view's anchor.
     */
    public View bottomBar;
    /**
     * Resolves CommentPostViewModel from the holder on first access, without locking because of
     * LazyThreadSafetyMode.NONE.
     */
    public final Lazy dataModelLazy;
    /**
     * Null until outer_input_bar_mob_extra delivers a value, and returned as is by getMobExtra.
     */
    public MobExtra mobExtra;
    /**
     * Null until bindExtraViews runs. Unlike CommentInputPanel, no counter view is attached here.
     */
    public CommentSendView sendView;

    private final CommentPostViewModel getDataModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 47306);
        if (result.isSupported) {
            return (CommentPostViewModel) result.result;
        }
        return (CommentPostViewModel) this.dataModelLazy.getValue();
    }

    @Override
    public void bindExtraViews() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 47305).isSupported) {
            return;
        }
        super.bindExtraViews();
        this.bottomBar = findFluentView(R.id.tv_bottom_bar);
        this.sendView = (CommentSendView) findFluentView(R.id.send_btn);
        this.sendView.setAnchorView(this.bottomBar);
        this.sendView.setEditText(getMentionEditText());
        this.sendView.setOperator(new CommentSendView.OnSendListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onSend(CharSequence charSequence, List<TextExtraStruct> list) {
                // Ignores the text and mention extras it is given and only sets the keyword on the
                // editor view model.
                if (PatchProxy.proxy(new Object[]{charSequence, list}, this, redirect, false, 47297).isSupported) {
                    return;
                }
                VideoCommentInputPanel.editorOf(VideoCommentInputPanel.this).setKeyword("video_bottom_bar");
            }
        });
        ViewClickKt.setDebouncedClickListener$default(findFluentView(R.id.iv_mention), null, new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 47298).isSupported) {
                    return;
                }
                // The mention icon passes false and true to showInputPanel, and the emoji icon
                // below passes the opposite pair.
                BaseInputPanel.showInputPanel$default(VideoCommentInputPanel.this, false, true, 1, null);
            }
        }, 1, null);
        ViewClickKt.setDebouncedClickListener$default(findFluentView(R.id.iv_emoji), null, new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 47299).isSupported) {
                    return;
                }
                BaseInputPanel.showInputPanel$default(VideoCommentInputPanel.this, true, false, 2, null);
            }
        }, 1, null);
    }

    @Override
    public MobExtra getMobExtra() {
        return this.mobExtra;
    }

    @Override
    public int getMentionColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 47309);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ContextCompat.getColor(getHostContext(), R.color.white_alpha_0_55);
    }

    @Override
    public void observeData() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 47308).isSupported) {
            return;
        }
        getDataCenter().observeWithReplay(getLifecycleOwner(), "current_sicily", true, new Observer() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged(Object obj) {
                onStructChanged((SicilyStruct) obj);
            }

            public final void onStructChanged(SicilyStruct sicilyStruct) {
                if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, redirect, false, 47296).isSupported) {
                    return;
                }
                // Clears all input state before storing the new struct, so a draft or reply target
                // from the previous item does not carry over.
                VideoCommentInputPanel.this.getViewModelHolder().get(CommentInputViewModel2.class).clearAll();
                VideoCommentInputPanel.this.sicilyStruct = sicilyStruct;
            }
        });
    }

    @Override
    public void observeEditText() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 47313).isSupported) {
            return;
        }
        super.observeEditText();
        getDataCenter().observeWithReplay(getLifecycleOwner(), "outer_input_bar_mob_extra", true, new Observer() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged(Object obj) {
                onMobExtraChanged((MobExtra) obj);
            }

            public final void onMobExtraChanged(MobExtra mobExtra) {
                if (PatchProxy.proxy(new Object[]{mobExtra}, this, redirect, false, 47301).isSupported) {
                    return;
                }
                VideoCommentInputPanel.this.mobExtra = mobExtra;
            }
        });
        getDataCenter().observe(getLifecycleOwner(), "show_input_panel", new Observer() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged(Object obj) {
                onShowPanelChanged((Boolean) obj);
            }

            public final void onShowPanelChanged(Boolean bool) {
                if (PatchProxy.proxy(new Object[]{bool}, this, redirect, false, 47302).isSupported) {
                    return;
                }
                // Any value other than true resets the mention color, and this includes false and
                // null. A value of true leaves the color as it is.
                if (!Intrinsics.areEqual(bool, Boolean.valueOf(true))) {
                    VideoCommentInputPanel.this.getMentionEditText().setMentionTextColor(VideoCommentInputPanel.this.getMentionColor());
                }
            }
        });
        // Returns the current struct's aweme id, or an empty string when the struct or its id is
        // null.
        final class AwemeIdProvider extends Lambda<String> implements Function0<String> {
            public static ChangeQuickRedirect redirect;

            @Override
            public final String invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 47303);
                if (result.isSupported) {
                    return (String) result.result;
                }
                SicilyStruct sicilyStruct = VideoCommentInputPanel.this.sicilyStruct;
                if (sicilyStruct != null) {
                    String awemeId = FeedStructKt.getAwemeId(sicilyStruct);
                    if (awemeId != null) {
                        return awemeId;
                    }
                }
                return "";
            }

            public AwemeIdProvider() {
                super(0);
            }
        }
        // Receives a pair of the posted builder and the resulting comment for the id that
        // AwemeIdProvider supplies. The pair's contents are not read here.
        CommentPostViewModel.observePostResults$default(getDataModel(), getLifecycleOwner(), new AwemeIdProvider(), false, new Observer() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged(Object obj) {
                onPostResult((Pair) obj);
            }

            public final void onPostResult(Pair<CommentBuilder, CommentStruct> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, redirect, false, 47304).isSupported) {
                    return;
                }
                // The success toast appears only when isShowing returns false for the host
                // context; otherwise nothing is shown here.
                if (!CommentPanelFragment.Companion.isShowing(VideoCommentInputPanel.contextOf(VideoCommentInputPanel.this))) {
                    ToastUtils.show(VideoCommentInputPanel.contextOf(VideoCommentInputPanel.this), R.string.post_comment_succ);
                }
            }
        }, 4, null);
    }

    /**
     * Only builds the Lazy for CommentPostViewModel, so the holder is not queried during
     * construction.
     */
    public VideoCommentInputPanel() {
        final class PostViewModelInitializer extends Lambda<CommentPostViewModel> implements Function0<CommentPostViewModel> {
            public static ChangeQuickRedirect redirect;

            @Override
            public final CommentPostViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 47300);
                if (result.isSupported) {
                    return (CommentPostViewModel) result.result;
                }
                return VideoCommentInputPanel.repositoryOf(VideoCommentInputPanel.this).getViewModel(CommentPostViewModel.class);
            }

            public PostViewModelInitializer() {
                super(0);
            }
        }
        this.dataModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PostViewModelInitializer());
    }

    /**
     * Lets the send listener reach getCommentViewModel to set the keyword.
     */
    public static final CommentInputViewModel editorOf(VideoCommentInputPanel videoCommentInputPanel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoCommentInputPanel}, null, redirect, true, 47307);
        if (result.isSupported) {
            return (CommentInputViewModel) result.result;
        }
        return videoCommentInputPanel.getCommentViewModel();
    }

    /**
     * Lets the post-result observer reach getHostContext for the visibility check and the toast.
     */
    public static final Context contextOf(VideoCommentInputPanel videoCommentInputPanel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoCommentInputPanel}, null, redirect, true, 47310);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return videoCommentInputPanel.getHostContext();
    }

    /**
     * Used by PostViewModelInitializer to get the ViewModelHolder from getHelper.
     */
    public static final ViewModelHolder repositoryOf(VideoCommentInputPanel videoCommentInputPanel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoCommentInputPanel}, null, redirect, true, 47311);
        if (result.isSupported) {
            return (ViewModelHolder) result.result;
        }
        return videoCommentInputPanel.getHelper();
    }
}
