/*
 * Drives the comment input bar by tying the edit text, send button and icons to two shared view
 * models that are reached lazily through the view model holder. Each edit is copied into a draft
 * on CommentInputViewModel2 and into the editor view model, and then the hint and line limit are
 * recomputed. Sending builds a CommentBuilder from the input manager's current request and posts
 * it through CommentPostViewModel. Reset, failed-post and clear signals then empty or refill the
 * field. The static ...Of helpers let the inner listeners reach the panel's private members.
 */
package com.ss.android.ugc.sicily.comment.input.panel;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.comment.api.request.CommentBuilder;
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest;
import com.ss.android.ugc.sicily.comment.api.model.MobExtra;
import com.ss.android.ugc.sicily.comment.api.model.ReplyToInfo;
import com.ss.android.ugc.sicily.comment.tracking.CommentMobTracker;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputManager;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputViewModel;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputViewModel2;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentPostViewModel;
import com.ss.android.ugc.sicily.comment.widget.CommentSendView;
import com.ss.android.ugc.sicily.common.adapter.SimpleTextWatcher;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;
import com.ss.android.ugc.sicily.comment.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CommentInputPanel extends BaseInputPanel {
    /**
     * Passed to PatchProxy at the start of the methods below. When the proxy reports a call as
     * supported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect redirect;
    public static final Companion companion = new Companion(null);
    /**
     * Resolves CommentInputManager from the holder on first access. LazyThreadSafetyMode.NONE does
     * no locking, so first access has to stay on a single thread.
     */
    public final Lazy commentViewModelLazy;
    /**
     * Resolves CommentPostViewModel from the holder on first access, with the same single-thread
     * rule as commentViewModelLazy.
     */
    public final Lazy dataModelLazy;
    /**
     * Set in bindExtraViews and used as the send view's anchor. It is null before bindExtraViews
     * runs.
     */
    public View bottomBar;
    /**
     * Null until bindExtraViews runs. The keyword observer clicks this view, so bindExtraViews
     * must run before any keyword is emitted.
     */
    public CommentSendView sendView;
    /**
     * Loaded once in the constructor. It is the hint fallback when hintText has no value, and a
     * reset writes it back into hintText.
     */
    public final String placeholder;

    /**
     * The first call runs InputManagerInitializer, which asks getHelper for the view model, and
     * later calls reuse that instance.
     */
    private final CommentInputManager getInputManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 47279);
        if (result.isSupported) {
            return (CommentInputManager) result.result;
        }
        return (CommentInputManager) this.commentViewModelLazy.getValue();
    }

    /**
     * The first call runs PostViewModelInitializer, and later calls return the same
     * CommentPostViewModel.
     */
    private final CommentPostViewModel getDataModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 47280);
        if (result.isSupported) {
            return (CommentPostViewModel) result.result;
        }
        return (CommentPostViewModel) this.dataModelLazy.getValue();
    }

    @Override
    public void initMentionEditText() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 47283).isSupported) {
            return;
        }
        super.initMentionEditText();
        getMentionEditText().setFocusable(true);
        getMentionEditText().setFocusableInTouchMode(true);
        getMentionEditText().requestFocus();
        // Runs once here so that an empty field shows its one-line hint before any edit arrives.
        updateHint();
        getMentionEditText().addTextChangedListener(new SimpleTextWatcher() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, redirect, false, 47263).isSupported) {
                    return;
                }
                // Stores the live Editable as the draft. bindExtraViews reads this draft back into
                // the edit text, and the hide and failed-post observers check it through hasDraft.
                CommentInputPanel.this.getViewModelHolder().get(CommentInputViewModel2.class).draftText = editable;
                CommentInputPanel.editorOf(CommentInputPanel.this).setEditable(editable);
                // Recomputes the hint after every edit. For example, typing the first character
                // moves updateHint into its non-empty branch, which clears the hint and allows
                // five lines.
                CommentInputPanel.refreshHint(CommentInputPanel.this);
            }
        });
    }

    @Override
    public void observeData() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 47281).isSupported) {
            return;
        }
        getInputManager().observeStruct(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged(Object obj) {
                onStructChanged((SicilyStruct) obj);
            }

            public final void onStructChanged(SicilyStruct sicilyStruct) {
                if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, redirect, false, 47262).isSupported) {
                    return;
                }
                CommentInputPanel.this.sicilyStruct = sicilyStruct;
            }
        });
    }

    @Override
    public void openInputPanel() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 47285).isSupported) {
            return;
        }
        if (getInputManager().hasInput()) {
            getInputManager().setKeyboardVisible(true);
        }
    }

    @Override
    public MobExtra getMobExtra() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 47278);
        if (result.isSupported) {
            return (MobExtra) result.result;
        }
        return getInputManager().getInput().getMobExtra();
    }

    /**
     * Switches the field between two states. With text, the hint is cleared and up to five lines
     * show without an ellipsis. With null or empty text, the field shows the hint on one line and
     * truncates at the end.
     */
    private final void updateHint() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 47277).isSupported) {
            return;
        }
        CharSequence text = getMentionEditText().getText();
        if (text != null && text.length() != 0) {
            // Because of this check, the branch only acts on the change from one line to five.
            // Later keystrokes, with maxLines already 5, skip the hint and ellipsis updates.
            if (getMentionEditText().getMaxLines() != 5) {
                ViewUtilsKt.setHintIfChanged(getMentionEditText(), "");
                getMentionEditText().setMaxLines(5);
                getMentionEditText().setEllipsize(null);
            }
        } else {
            // Uses the manager's current hintText value, or placeholder when hintText holds none.
            ViewUtilsKt.setHintIfChanged(getMentionEditText(),
                    (CharSequence) ViewUtilsKt.getValueOrDefault((LiveData) getInputManager().hintText, (Object) this.placeholder));
            getMentionEditText().setMaxLines(1);
            getMentionEditText().setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    public void bindExtraViews() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 47288).isSupported) {
            return;
        }
        super.bindExtraViews();
        this.bottomBar = findFluentView(R.id.tv_bottom_bar);
        this.sendView = (CommentSendView) findFluentView(R.id.send_btn);
        this.sendView.setAnchorView(this.bottomBar);
        this.sendView.setEditText(getMentionEditText());
        this.sendView.setCounterView((TextView) findFluentView(R.id.tv_counter));
        this.sendView.setOperator(new CommentSendView.OnSendListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onSend(CharSequence charSequence, List<TextExtraStruct> list) {
                if (PatchProxy.proxy(new Object[]{charSequence, list}, this, redirect, false, 47264).isSupported) {
                    return;
                }
                CommentInputRequest request = CommentInputPanel.viewModelOf(CommentInputPanel.this).getInput();
                CommentBuilder builder = CommentBuilder.factory.create(request.getSicily(), charSequence).setTextExtras(list).setReplyInfo(request.getReplyToInfo());
                CommentInputPanel.dataModelOf(CommentInputPanel.this).postComment(builder);
                // The event is logged as soon as postComment is called, before any post result is
                // known, and it uses the same request the comment was built from.
                CommentMobTracker.instance.sendPostCommentEvent(request);
            }
        });
        // The trailing arguments are the Kotlin default-argument mask and marker.
        ViewClickKt.setDebouncedClickListener$default(findFluentView(R.id.iv_mention), null, new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 47265).isSupported) {
                    return;
                }
                // The mention icon only asks the manager to show the @ list. It leaves the
                // keyboard and emoji panel as they are.
                CommentInputPanel.viewModelOf(CommentInputPanel.this).setAtListVisible(true);
            }
        }, 1, null);
        ViewClickKt.setDebouncedClickListener$default(findFluentView(R.id.iv_emoji), null, new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 47266).isSupported) {
                    return;
                }
                // Toggles between the two input modes. With the keyboard up, the emoji panel opens
                // and the keyboard hides. Otherwise the emoji panel closes and the keyboard opens.
                if (CommentInputPanel.viewModelOf(CommentInputPanel.this).isKeyboardVisible()) {
                    CommentInputPanel.viewModelOf(CommentInputPanel.this).setEmojiPanelVisible(true);
                    CommentInputPanel.viewModelOf(CommentInputPanel.this).setKeyboardVisible(false);
                } else {
                    CommentInputPanel.viewModelOf(CommentInputPanel.this).setEmojiPanelVisible(false);
                    CommentInputPanel.viewModelOf(CommentInputPanel.this).setKeyboardVisible(true);
                }
            }
        }, 1, null);
        // The draft is written back only when it is non-null and non-empty, so a fresh panel with
        // no draft keeps whatever the edit text already holds.
        CharSequence input = getViewModelHolder().get(CommentInputViewModel2.class).draftText;
        if (input != null && input.length() > 0) {
            getMentionEditText().setText(input);
        }
    }

    @Override
    public void observeEditText() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 47290).isSupported) {
            return;
        }
        super.observeEditText();
        getInputManager().panelVisible.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged(Object obj) {
                onInputPanelVisibilityChanged((Boolean) obj);
            }

            public final void onInputPanelVisibilityChanged(Boolean bool) {
                if (PatchProxy.proxy(new Object[]{bool}, this, redirect, false, 47269).isSupported) {
                    return;
                }
                // Publishes the visibility under show_input_panel, the key that
                // VideoCommentInputPanel observes on its data center.
                CommentInputPanel.this.getDataCenter().putValue("show_input_panel", bool);
                CommentInputViewModel inputViewModel = CommentInputPanel.editorOf(CommentInputPanel.this);
                boolean booleanValue = bool;
                ReplyToInfo replyInfo = CommentInputPanel.this.getViewModelHolder().get(CommentInputViewModel2.class).replyTarget;
                // The replied item is passed when replying, and null otherwise.
                inputViewModel.postCommentResult(booleanValue, replyInfo != null ? replyInfo.item : null);
                // Hiding with no draft clears all input state on CommentInputViewModel2. If a
                // draft exists, its text and reply target are left in place for the next open.
                if (!bool && !CommentInputPanel.this.getViewModelHolder().get(CommentInputViewModel2.class).hasDraft()) {
                    CommentInputPanel.this.getViewModelHolder().get(CommentInputViewModel2.class).clearAll();
                }
            }
        });
        getCommentViewModel().observeKeyword(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged(Object obj) {
                onKeywordChanged((String) obj);
            }

            public final void onKeywordChanged(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, redirect, false, 47270).isSupported) {
                    return;
                }
                // Any emitted keyword, whatever its value, becomes a click on the send view.
                // VideoCommentInputPanel's send listener sets the keyword video_bottom_bar.
                CommentInputPanel.sendViewOf(CommentInputPanel.this).performClick();
            }
        });
        getInputManager().hintText.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged(Object obj) {
                onHintChanged((CharSequence) obj);
            }

            public final void onHintChanged(CharSequence charSequence) {
                if (PatchProxy.proxy(new Object[]{charSequence}, this, redirect, false, 47271).isSupported) {
                    return;
                }
                CharSequence text = CommentInputPanel.this.getMentionEditText().getText();
                // The new hint is applied only while the field is null or empty. With text
                // present, the hint stays cleared as updateHint left it.
                if (text == null || text.length() == 0) {
                    ViewUtilsKt.setHintIfChanged(CommentInputPanel.this.getMentionEditText(), charSequence);
                }
            }
        });
        CommentPostViewModel.observeReset$default(getDataModel(), getLifecycleOwner(), false, new Observer<Object>() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onChanged(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, redirect, false, 47272).isSupported) {
                    return;
                }
                // Reset puts the placeholder back into hintText, clears the text, flushes mentions
                // and hides the panel, in that order.
                CommentInputPanel.viewModelOf(CommentInputPanel.this).setHintText((CharSequence) CommentInputPanel.this.placeholder);
                ViewUtilsKt.setTextIfChanged((TextView) CommentInputPanel.this.getMentionEditText(), (CharSequence) null);
                CommentInputPanel.viewModelOf(CommentInputPanel.this).flushMentions();
                CommentInputPanel.viewModelOf(CommentInputPanel.this).setPanelVisible(false);
            }
        }, 2, null);
        // Reads the sid from the manager's current request each time it is invoked, not once when
        // the observer is registered.
        final class SidProvider extends Lambda<String> implements Function0<String> {
            public static ChangeQuickRedirect redirect;

            @Override
            public final String invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 47273);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return CommentInputPanel.viewModelOf(CommentInputPanel.this).getInput().getSid();
            }

            public SidProvider() {
                super(0);
            }
        }
        // Registered with SidProvider, this observer receives the CommentBuilder of each failed
        // comment post.
        CommentPostViewModel.observeFailedComments$default(getDataModel(), getLifecycleOwner(), new SidProvider(), false, new Observer() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged(Object obj) {
                onFailedComment((CommentBuilder) obj);
            }

            public final void onFailedComment(CommentBuilder commentBuilder) {
                if (PatchProxy.proxy(new Object[]{commentBuilder}, this, redirect, false, 47274).isSupported) {
                    return;
                }
                // Refills the field with the failed comment's text, mentions and reply target only
                // when there is no draft, so newer typed input is not overwritten.
                if (!CommentInputPanel.this.getViewModelHolder().get(CommentInputViewModel2.class).hasDraft()) {
                    ReplyToInfo replyInfo = commentBuilder.replyInfo;
                    // A failed comment without reply info leaves the current reply target
                    // unchanged.
                    if (replyInfo != null) {
                        CommentInputPanel.this.getViewModelHolder().get(CommentInputViewModel2.class).setReplyTarget(replyInfo);
                    }
                    ViewUtilsKt.setTextIfChanged(CommentInputPanel.this.getMentionEditText(), commentBuilder.text);
                    CommentInputPanel.viewModelOf(CommentInputPanel.this).addMentions(commentBuilder.textExtras);
                }
            }
        }, 4, null);
        getViewModelHolder().get(CommentInputViewModel2.class).observeClear(getLifecycleOwner(), new Observer<Object>() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onChanged(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, redirect, false, 47275).isSupported) {
                    return;
                }
                // Mentions are flushed only when setTextIfChanged returns true. When it returns
                // false, the mention list is left as it is.
                if (ViewUtilsKt.setTextIfChanged((TextView) CommentInputPanel.this.getMentionEditText(), (CharSequence) null)) {
                    CommentInputPanel.viewModelOf(CommentInputPanel.this).flushMentions();
                }
            }
        });
    }

    @Override
    public boolean isInputEnabled() {
        return true;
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
     * Only builds the two Lazy wrappers and loads the placeholder string. No view model is
     * requested from the holder until first use.
     */
    public CommentInputPanel() {
        final class InputManagerInitializer extends Lambda<CommentInputManager> implements Function0<CommentInputManager> {
            public static ChangeQuickRedirect redirect;

            @Override
            public final CommentInputManager invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 47267);
                if (result.isSupported) {
                    return (CommentInputManager) result.result;
                }
                return CommentInputPanel.repositoryOf(CommentInputPanel.this).getViewModel(CommentInputManager.class);
            }

            public InputManagerInitializer() {
                super(0);
            }
        }
        this.commentViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InputManagerInitializer());
        final class PostViewModelInitializer extends Lambda<CommentPostViewModel> implements Function0<CommentPostViewModel> {
            public static ChangeQuickRedirect redirect;

            @Override
            public final CommentPostViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 47268);
                if (result.isSupported) {
                    return (CommentPostViewModel) result.result;
                }
                return CommentInputPanel.repositoryOf(CommentInputPanel.this).getViewModel(CommentPostViewModel.class);
            }

            public PostViewModelInitializer() {
                super(0);
            }
        }
        this.dataModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PostViewModelInitializer());
        this.placeholder = DisplayUtils.getString(R.string.comment_hint_text);
    }

    /**
     * Lets inner listeners reach getCommentViewModel, the editor view model that receives text
     * edits, visibility results and keywords.
     */
    public static final CommentInputViewModel editorOf(CommentInputPanel commentInputPanel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{commentInputPanel}, null, redirect, true, 47286);
        if (result.isSupported) {
            return (CommentInputViewModel) result.result;
        }
        return commentInputPanel.getCommentViewModel();
    }

    /**
     * Lets the text watcher run the private updateHint on the given panel.
     */
    public static final void refreshHint(CommentInputPanel commentInputPanel) {
        if (PatchProxy.proxy(new Object[]{commentInputPanel}, null, redirect, true, 47282).isSupported) {
            return;
        }
        commentInputPanel.updateHint();
    }

    /**
     * Used by both lazy initializers to get the ViewModelHolder from getHelper.
     */
    public static final ViewModelHolder repositoryOf(CommentInputPanel commentInputPanel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{commentInputPanel}, null, redirect, true, 47284);
        if (result.isSupported) {
            return (ViewModelHolder) result.result;
        }
        return commentInputPanel.getHelper();
    }

    /**
     * Returns the panel's sendView, which is null until bindExtraViews has run.
     */
    public static final CommentSendView sendViewOf(CommentInputPanel commentInputPanel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{commentInputPanel}, null, redirect, true, 47287);
        if (result.isSupported) {
            return (CommentSendView) result.result;
        }
        return commentInputPanel.sendView;
    }

    /**
     * Lets the send listener reach the lazily resolved CommentPostViewModel.
     */
    public static final CommentPostViewModel dataModelOf(CommentInputPanel commentInputPanel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{commentInputPanel}, null, redirect, true, 47289);
        if (result.isSupported) {
            return (CommentPostViewModel) result.result;
        }
        return commentInputPanel.getDataModel();
    }

    /**
     * Lets inner listeners reach the lazily resolved CommentInputManager.
     */
    public static final CommentInputManager viewModelOf(CommentInputPanel commentInputPanel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{commentInputPanel}, null, redirect, true, 47291);
        if (result.isSupported) {
            return (CommentInputManager) result.result;
        }
        return commentInputPanel.getInputManager();
    }
}
