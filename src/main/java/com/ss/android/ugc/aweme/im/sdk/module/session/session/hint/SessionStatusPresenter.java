/*
 * Drives the send and read status on a session row: a text prefix returned through loadText, and
 * an icon or read-progress pie chart in the row's lazily inflated view stubs. loadText uses the
 * session, its stranger flag, the under-age config and the cell's menu priority to decide whether
 * status applies. It builds the text at once and queues either a hide task or a refresh task
 * through SessionHintHelper.runWhenReady. The refresh path runs updateStatus, which inflates the
 * status image and picks a show method from the ImSession send status, or a connection icon for
 * other session types. Inflated views are stored back into the shared ViewHolderStubs, so a stub
 * that is already inflated is not inflated again.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.emoji.utils.EmojiViewUtils;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImRetryPolicy;
import com.ss.android.ugc.aweme.im.sdk.abtest.UnderAgeStatusConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.view.CirclePieChartView;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.ImSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.SessionCellMenu;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.StrangerSession;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.widget.SessionStatusImageView;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class SessionStatusPresenter extends SessionHint {

    /**
     * Static and passed to every PatchProxy.proxy call here; when a call reports isSupported, the
     * proxied result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public final SessionRequest session;
    /**
     * May be null, and each view field in it stays null until its stub is inflated, which is why
     * every access below checks both.
     */
    public final SessionViewHolder.ViewHolderStubs viewHolderStubs;
    /**
     * Computed once in the constructor from the session identity; together with the under-age
     * config it suppresses status for stranger chats.
     */
    public boolean isStranger;

    /**
     * Empty companion holder; the marker constructor only delegates to the no-arg one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22854).isSupported) {
            return;
        }
        // Only visibility changes after the superclass reset; drawables and pie progress keep
        // their values until the next update sets them.
        super.reset();

        hideStatusViews();
    }

    private boolean shouldShowStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22857);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // False only when the under-age config is on and this is a stranger chat; with the
        // under-age config off, any session gives true.
        return !UnderAgeStatusConfig.instance.isUnderAge() || !isStranger;
    }

    private void inflatePieChart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22858).isSupported) {
            return;
        }
        // The pie chart is already inflated into the shared holder, so there is nothing to do.
        if (viewHolderStubs != null && viewHolderStubs.pieChartView != null) {
            return;
        }
        // A ViewStub leaves its parent once inflated, so a null parent means it was already
        // inflated and calling inflate again would throw.
        if (viewHolderStubs != null && viewHolderStubs.pieChartStub != null && viewHolderStubs.pieChartStub.getParent() != null) {
            View inflate = viewHolderStubs.pieChartStub.inflate();
            // If the inflated layout is not a CirclePieChartView, pieChartView stays null and
            // later pie updates are skipped.
            if (inflate instanceof CirclePieChartView) {
                viewHolderStubs.pieChartView = (CirclePieChartView) inflate;
            }
        }
    }

    /**
     * Views that were never inflated are skipped, so calling this before any status was shown
     * changes nothing.
     */
    public final void hideStatusViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22845).isSupported) {
            return;
        }
        if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
            viewHolderStubs.statusImageView.setVisibility(View.GONE);
        }

        if (viewHolderStubs != null && viewHolderStubs.pieChartView != null) {
            viewHolderStubs.pieChartView.setVisibility(View.GONE);
        }
    }


    private void inflateStatusImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22859).isSupported) {
            return;
        }
        if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
            return;
        }

        // Same stub guard as inflatePieChart: only a stub still attached to a parent is inflated.
        if (viewHolderStubs != null && viewHolderStubs.statusImageStub != null && viewHolderStubs.statusImageStub.getParent() != null) {
            View inflate = viewHolderStubs.statusImageStub.inflate();
            if (inflate instanceof SessionStatusImageView) {
                viewHolderStubs.statusImageView = (SessionStatusImageView) inflate;
            }
        }
    }

    private void updateStatusIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22846).isSupported) {
            return;
        }
        // Reached for session types other than 0 and 20: sessionType 1 gets the wifi icon with a
        // connection description, and any other value clears the image.
        if (session.sessionType == 1) {
            if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
                viewHolderStubs.statusImageView.setImageDrawable(ContextCompat.getDrawable(viewHolderStubs.statusImageView.getContext(), R.drawable.ic_wifi));
                EmojiViewUtils.INSTANCE.setContentDescription(viewHolderStubs.statusImageView, RedPacketErrorsKt.getString4(R.string.im_init_connection));
            }
        } else {
            if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
                viewHolderStubs.statusImageView.setImageDrawable(null);
            }
        }

        // The pie chart is shown only by showReadStatus, so it is hidden on this path.
        if (viewHolderStubs != null && viewHolderStubs.pieChartView != null) {
            viewHolderStubs.pieChartView.setVisibility(View.GONE);
        }
    }

    private void showFailedIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22853).isSupported) {
            return;
        }
        // The error drawable is loaded only when the image view and its context exist; otherwise a
        // null drawable is set.
        Drawable drawable = viewHolderStubs != null && viewHolderStubs.statusImageView != null && viewHolderStubs.statusImageView.getContext() != null ? ContextCompat.getDrawable(viewHolderStubs.statusImageView.getContext(), R.drawable.ic_im_error) : null;
        if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
            viewHolderStubs.statusImageView.setImageDrawable(drawable);
        }
        // The send-error description is applied even when the holder is null, in which case a null
        // view is passed.
        EmojiViewUtils.INSTANCE.setContentDescription(viewHolderStubs != null ? viewHolderStubs.statusImageView : null, RedPacketErrorsKt.getString4(R.string.aweme_session_recycler_cell_send_error_hint));
        if (viewHolderStubs != null && viewHolderStubs.pieChartView != null) {
            viewHolderStubs.pieChartView.setVisibility(View.GONE);
        }
    }

    private void updateStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22848).isSupported) {
            return;
        }
        // Inflated before branching so that each show method below has an image view to draw into
        // when the stub is available.
        inflateStatusImage();
        if (session.getType() == 0 || session.getType() == 20) {
            // Sessions of type 0 or 20 that are not ImSession return here and leave the views
            // untouched.
            if (!(session instanceof ImSession)) {
                return;
            }
            switch (((ImSession) session).status) {
                case SENDING: {
                    showSendingStatus((ImSession) session);
                    return;
                }
                case SUCCESS: {
                    showSuccessStatus((ImSession) session);
                    return;
                }
                case FAILED: {
                    showFailedIcon();
                    return;
                }
                case HAS_READ: {
                    showReadStatus((ImSession) session);
                    return;
                }
                default:
                    // Any other send status only logs the session identity and status; the views
                    // keep their current state.
                    AppLogger.log("session id" + session.getIdentity() + "msg status " + ((ImSession) session).status.toString());
            }
        } else {
            updateStatusIcon();
        }
    }

    /**
     * Static entry point that RefreshStatusTask uses to run updateStatus on the outer presenter.
     */
    public static final void refreshStatus(SessionStatusPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 22851).isSupported) {
            return;
        }
        presenter.updateStatus();
    }

    /**
     * True only for an ImSession that is not a StrangerSession, whose last message is from self,
     * and that is not a stranger chat while the under-age config is on.
     */
    private boolean shouldShowSessionStatus(SessionRequest item) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 22860);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        if (!(item instanceof ImSession)) {
            return false;
        }
        if ((item instanceof StrangerSession) || !((ImSession) item).isLastMessageFromSelf()) {
            return false;
        }

        if (UnderAgeStatusConfig.instance.isUnderAge() && isStranger) {
            z = false;
        }
        return z;
    }

    /**
     * True only for a SessionCellMenu with an extra action and priority above 1; for example,
     * priority 2 with hasExtraAction gives true, priority 1 gives false, and any non-menu session
     * gives false.
     */
    private boolean hasUnreadMessages(SessionRequest item) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 22856);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        if (item instanceof SessionCellMenu) {
            if (!((SessionCellMenu) item).hasExtraAction || ((SessionCellMenu) item).priority <= 1) {
                z = false;
            }
            return z;
        } else {
            return false;
        }
    }

    /**
     * Sets the sending icon when the last message is from self; the pie chart is hidden in either
     * case.
     */
    private void showSendingStatus(ImSession item) {
        Drawable drawable;
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 22847).isSupported) {
            return;
        }
        if (item.isLastMessageFromSelf()) {
            if (viewHolderStubs != null && viewHolderStubs.statusImageView != null && viewHolderStubs.statusImageView.getContext() != null) {
                drawable = ContextCompat.getDrawable(viewHolderStubs.statusImageView.getContext(), R.drawable.ic_action_sending);
            } else {
                drawable = null;
            }

            if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
                viewHolderStubs.statusImageView.setImageDrawable(drawable);
            }
        }

        if (viewHolderStubs != null && viewHolderStubs.pieChartView != null) {
            viewHolderStubs.pieChartView.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors showSendingStatus with the sent icon, and also clears the image when the last
     * message came from someone else.
     */
    private void showSuccessStatus(ImSession item) {
        Drawable drawable;
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 22850).isSupported) {
            return;
        }
        if (item.isLastMessageFromSelf()) {
            if (viewHolderStubs != null && viewHolderStubs.statusImageView != null && viewHolderStubs.statusImageView.getContext() != null) {
                drawable = ContextCompat.getDrawable(viewHolderStubs.statusImageView.getContext(), R.drawable.ic_action_send);
            } else {
                drawable = null;
            }

            if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
                viewHolderStubs.statusImageView.setImageDrawable(drawable);
            }
        } else {
            if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
                viewHolderStubs.statusImageView.setImageDrawable(null);
            }
        }

        if (viewHolderStubs != null && viewHolderStubs.pieChartView != null) {
            viewHolderStubs.pieChartView.setVisibility(View.GONE);
        }
    }

    public SessionStatusPresenter(SessionRequest session, SessionViewHolder.ViewHolderStubs viewHolderStubs) {
        this.session = session;
        this.viewHolderStubs = viewHolderStubs;
        // isStranger is computed once here from the session identity, so session must be non-null
        // when the presenter is built.
        isStranger = ImCoreUtils.isStrangerSingleChat(this.session.getIdentity());
    }


    @Override
    public void loadText(Function1<? super CharSequence, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 22855).isSupported) {
            return;
        }
        // Stays empty unless status applies and the cell has no unread priority; the cast holds
        // because shouldShowSessionStatus returns true only for an ImSession.
        CharSequence text = "";
        if (shouldShowSessionStatus(session) && !hasUnreadMessages(session)) {
            text = buildStatusText((ImSession) session);
        }
        // Icons are hidden when status is suppressed for an under-age stranger chat or the cell
        // has unread priority; otherwise the refresh task redraws them. Either way the view work
        // goes through runWhenReady, while the text reaches the callback directly below.
        if (!shouldShowStatus() || hasUnreadMessages(session)) {
            SessionHintHelper.INSTANCE.runWhenReady(new HideStatusTask());
        } else {
            SessionHintHelper.INSTANCE.runWhenReady(new RefreshStatusTask());
        }
        callback.invoke(text);
    }

    // Prefix describing the send/read state of the last message, followed by a separator.
    private String buildStatusText(ImSession imSession) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imSession}, this, changeQuickRedirect, false, 22849);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder ssb = new StringBuilder();
        // FAILED and any other unlisted status give an empty string; SUCCESS adds its label only
        // when the retry policy is not in late modes.
        if (imSession.status == ImSession.SendStatus.SUCCESS) {
            if (!ImRetryPolicy.instance.isLateModes()) {
                ssb.append(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_has_sent));
                ssb.append(" · ");
            }
        } else if (imSession.status == ImSession.SendStatus.HAS_READ) {
            if (imSession.getType() == 0) {
                ssb.append(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_has_read));
                ssb.append(" · ");
            } else if (imSession.getType() == 20) {
                // For type 20 with memberCount 5, readCount 5 gives the all-read label and
                // readCount 3 formats the unread string with 3, while memberCount 0 adds nothing.
                if (imSession.memberCount > 0 && imSession.readCount == imSession.memberCount) {
                    ssb.append(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_all_has_read_new));
                    ssb.append(" · ");
                } else if (imSession.memberCount > 0 && imSession.readCount < imSession.memberCount) {
                    ssb.append(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.aweme_im_session_unread, imSession.readCount));
                    ssb.append(" · ");
                }
            }
        } else if (imSession.status == ImSession.SendStatus.SENDING) {
            ssb.append(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_msg_sending_with_dot));
            ssb.append(" · ");
        }
        return ssb.toString();
    }

    @Override
    public int getHintType() {
        return 11;
    }

    /**
     * Type 0 shows the read icon; type 20 shows the pie while some members have not read, the read
     * icon once all have, and clears both views for any other count.
     */
    private void showReadStatus(ImSession item) {
        Drawable drawable;
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 22852).isSupported) {
            return;
        }
        if (item.isLastMessageFromSelf()) {
            if (item.getType() == 0) {
                if (viewHolderStubs != null && viewHolderStubs.statusImageView != null && viewHolderStubs.statusImageView.getContext() != null) {
                    drawable = ContextCompat.getDrawable(viewHolderStubs.statusImageView.getContext(), R.drawable.ic_action_read);
                } else {
                    drawable = null;
                }
                if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
                    viewHolderStubs.statusImageView.setImageDrawable(drawable);
                }

                if (viewHolderStubs != null && viewHolderStubs.pieChartView != null) {
                    viewHolderStubs.pieChartView.setVisibility(View.GONE);
                }
            } else if (item.getType() == 20) {
                int readCnt = item.readCount;
                int allChatCnt = item.memberCount;

                // Progress is the read fraction as a float, so 2 of 8 members gives 0.25; the
                // float cast keeps the division from truncating to 0.
                if (allChatCnt > 0 && readCnt < allChatCnt) {
                    // The pie stub is inflated only on this path, the first time a partial read
                    // count is shown.
                    inflatePieChart();
                    if (viewHolderStubs != null && viewHolderStubs.pieChartView != null) {
                        viewHolderStubs.pieChartView.setProgress((float) readCnt * 1.0f / allChatCnt);
                    }

                    if (viewHolderStubs != null && viewHolderStubs.pieChartView != null) {
                        viewHolderStubs.pieChartView.setVisibility(View.VISIBLE);
                    }

                    // The icon is cleared so that only the pie chart shows read progress.
                    if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
                        viewHolderStubs.statusImageView.setImageDrawable(null);
                    }
                } else if (allChatCnt > 0 && readCnt == allChatCnt) {
                    if (viewHolderStubs != null && viewHolderStubs.statusImageView != null && viewHolderStubs.statusImageView.getContext() != null) {
                        drawable = ContextCompat.getDrawable(viewHolderStubs.statusImageView.getContext(), R.drawable.ic_action_read);
                    } else {
                        drawable = null;
                    }
                    if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
                        viewHolderStubs.statusImageView.setImageDrawable(drawable);
                    }

                    if (viewHolderStubs != null && viewHolderStubs.pieChartView != null) {
                        viewHolderStubs.pieChartView.setVisibility(View.GONE);
                    }
                } else {
                    // Any other count combination logs the session identity and clears both views.
                    AppLogger.log("error: allChatCount <= 0 sessionId: " + item.getIdentity());

                    if (viewHolderStubs != null && viewHolderStubs.pieChartView != null) {
                        viewHolderStubs.pieChartView.setVisibility(View.GONE);
                    }
                    if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
                        viewHolderStubs.statusImageView.setImageDrawable(null);
                    }
                }
            }
        } else {
            // When the last message is not from self, no read indicator is shown and both views
            // are cleared.
            if (viewHolderStubs != null && viewHolderStubs.pieChartView != null) {
                viewHolderStubs.pieChartView.setVisibility(View.GONE);
            }
            if (viewHolderStubs != null && viewHolderStubs.statusImageView != null) {
                viewHolderStubs.statusImageView.setImageDrawable(null);
            }
        }
    }

    /**
     * Wraps hideStatusViews as a Function0 so that runWhenReady can run it later against the outer
     * presenter's views.
     */
    private final class HideStatusTask implements Function0<Unit> {
        @Override
        public Unit invoke() {
            invokeTask();
            return Unit.INSTANCE;
        }


        public void invokeTask() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22844).isSupported) {
                return;
            }
            hideStatusViews();
        }
    }

    /**
     * Wraps refreshStatus for deferred execution; it redraws from the session status as it stands
     * when the task runs, not when it was queued.
     */
    private final class RefreshStatusTask implements Function0<Unit> {

        @Override
        public Unit invoke() {
            invokeTask();
            return Unit.INSTANCE;
        }


        public void invokeTask() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22843).isSupported) {
                return;
            }
            SessionStatusPresenter.refreshStatus(SessionStatusPresenter.this);
        }
    }
}
