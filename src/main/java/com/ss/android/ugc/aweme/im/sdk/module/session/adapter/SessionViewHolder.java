package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.view.CirclePieChartView;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.module.session.ItemAnimationManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.BaseSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.ImSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionStatusPresenter;
import com.ss.android.ugc.aweme.im.sdk.module.session.tracker.CellDisplayTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImDateUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.BadgeTextView;
import com.ss.android.ugc.aweme.im.sdk.widget.SessionStatusImageView;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.utils.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The session list's conversation row: avatar, name, the last message summary (with the send/read
 * state in front of it), the time and the unread count. A tap sends action 1 (2 on the avatar), a
 * long press action 0, back through the adapter's SessionSender.
 */
public final class SessionViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The lazily inflated parts of the row that the status presenter draws into.
     */
    public static final class ViewHolderStubs {
        public ViewStub statusImageStub;
        public SessionStatusImageView statusImageView;
        public ViewStub pieChartStub;
        public CirclePieChartView pieChartView;
    }

    public final SessionSender sender;
    public final ItemAnimationManager animationManager;
    public final AvatarImageView avatarView;
    public final TextView nameView;
    public final TextView contentView;
    public final TextView timeView;
    public final BadgeTextView badgeView;
    public final ImageView muteDotView;
    public final ViewHolderStubs stubs = new ViewHolderStubs();
    public SessionRequest session;
    public int position;
    /** True until the status icon of this row has been inflated. */
    public boolean needsInit = true;
    public SessionStatusPresenter statusPresenter;

    public SessionViewHolder(View itemView, final SessionSender sender, ItemAnimationManager animationManager) {
        super(itemView);
        this.sender = sender;
        this.animationManager = animationManager;
        this.avatarView = (AvatarImageView) itemView.findViewById(R.id.avatar_view);
        this.nameView = (TextView) itemView.findViewById(R.id.name_view);
        this.contentView = (TextView) itemView.findViewById(R.id.content);
        this.timeView = (TextView) itemView.findViewById(R.id.time);
        this.badgeView = (BadgeTextView) itemView.findViewById(R.id.badge_view);
        this.muteDotView = (ImageView) itemView.findViewById(R.id.dot_iv);
        this.stubs.statusImageStub = (ViewStub) itemView.findViewById(R.id.image_stub_icon);
        this.stubs.pieChartStub = (ViewStub) itemView.findViewById(R.id.progress_view);
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                send(view.getContext(), 1);
            }
        });
        this.avatarView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                send(view.getContext(), 2);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                send(view.getContext(), 0);
                return true;
            }
        });
    }

    private void send(Context context, int type) {
        if (this.session == null || this.sender == null) {
            return;
        }
        try {
            if (this.animationManager != null && type != 0) {
                this.animationManager.resetViewScroll(this.itemView);
            }
            this.sender.send(context, this.position, this.session, type);
        } catch (Exception exception) {
            AppLogger.logException(exception);
        }
    }

    public void bindSession(SessionRequest session, int position) {
        if (PatchProxy.proxy(new Object[] {session, Integer.valueOf(position)}, this, changeQuickRedirect, false, 22700).isSupported) {
            return;
        }
        this.session = session;
        this.position = position;
        ImFrescoHelper.bindAvatar(this.avatarView, session);
        CharSequence name = session instanceof BaseSession ? ((BaseSession) session).getName() : session.getKey();
        this.nameView.setText(name);
        String time = ImDateUtils.formatSessionTime(AppContextManager.INSTANCE.getApplicationContext(), session.timestamp);
        this.timeView.setText(time);
        this.timeView.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        bindUnread();
        bindContent();
    }

    /**
     * A muted conversation shows a dot for unread messages, any other the count.
     */
    private void bindUnread() {
        boolean muted = SessionListManager.getInstance().isSessionHidden(this.session.getIdentity());
        int unread = this.session.priority;
        this.muteDotView.setVisibility(muted && unread > 0 ? View.VISIBLE : View.GONE);
        if (muted) {
            this.badgeView.setVisibility(View.GONE);
        } else {
            this.badgeView.setVisibility(View.VISIBLE);
            this.badgeView.setBadgeCount(unread);
        }
    }

    /**
     * The summary is the session's title, after the status presenter's prefix ("sent · ").
     */
    private void bindContent() {
        if (this.statusPresenter != null) {
            this.statusPresenter.reset();
        }
        final SessionRequest bound = this.session;
        final CharSequence summary = bound.getTitle() == null ? "" : bound.getTitle();
        this.contentView.setText(summary);
        this.statusPresenter = new SessionStatusPresenter(bound, this.stubs);
        this.statusPresenter.loadText(new Function1<CharSequence, Unit>() {
            @Override
            public Unit invoke(CharSequence prefix) {
                if (bound == SessionViewHolder.this.session && !TextUtils.isEmpty(prefix)) {
                    SessionViewHolder.this.contentView.setText(prefix.toString() + summary);
                }
                return Unit.INSTANCE;
            }
        });
        this.needsInit = this.stubs.statusImageView == null && bound instanceof ImSession;
    }

    /**
     * Inflates the status icon once, so the first send/read state shows without a layout pass.
     */
    public void ensureIconInflated() {
        if (this.stubs.statusImageView == null && this.stubs.statusImageStub != null
                && this.stubs.statusImageStub.getParent() != null) {
            View inflated = this.stubs.statusImageStub.inflate();
            if (inflated instanceof SessionStatusImageView) {
                this.stubs.statusImageView = (SessionStatusImageView) inflated;
            }
        }
        this.needsInit = false;
    }

    /**
     * Reports the row once per show; the adapter clears isShown to report again.
     */
    public void reportSessionShow() {
        if (this.session == null || this.session.isShown) {
            return;
        }
        this.session.isShown = true;
        boolean sticky = SessionListManager.getInstance().isSessionSticky(this.session.getIdentity());
        if (this.session instanceof BaseSession) {
            BaseSession baseSession = (BaseSession) this.session;
            CellDisplayTracker.reportCell(baseSession.getSessionId(), baseSession.getUnreadCount(), this.position,
                    "private", baseSession.getIdentity(), baseSession.priority, "chat", sticky);
        } else {
            CellDisplayTracker.reportCell(null, -1, this.position, null, this.session.getIdentity(),
                    this.session.priority, "other", sticky);
        }
    }

    /**
     * The row left the screen: the status views are hidden so a reused row starts clean.
     */
    public void onUnbind() {
        if (this.statusPresenter != null) {
            this.statusPresenter.reset();
        }
    }

    /**
     * A swipe opened the row's actions; a conversation row reports how they were reached.
     */
    public void onSlideAction(String enterMethod) {
        if (this.session instanceof BaseSession) {
            ((BaseSession) this.session).reportEvent(enterMethod);
        }
    }
}
