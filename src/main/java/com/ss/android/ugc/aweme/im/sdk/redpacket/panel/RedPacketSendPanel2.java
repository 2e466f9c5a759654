/*
 * Drives the single fixed-amount red packet send panel. As the user types, it validates the
 * amount, and after a pause it pre-creates an order through the view model so that a later confirm
 * can reuse it. A confirm either reuses a matching pre-created response, sends a fresh request, or
 * waits up to retryDelay for the pre-create before sending anyway. Responses, errors, payment
 * status and loading arrive through LiveData observers that bindPanel registers; these route a
 * successful send to Cashier payment, and a successful payment to posting the message and leaving.
 * Each method first asks PatchProxy and returns its result instead when it reports supported.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.panel;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.BitmapCallback;
import com.ss.android.ugc.aweme.im.sdk.download.ImResourceManager;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendActivity;
import com.ss.android.ugc.aweme.im.sdk.redpacket.config.DurationConfig;
import com.ss.android.ugc.aweme.im.sdk.redpacket.config.QuotaGate;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.OpenStatus;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.PayStatus;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketAmountValidator;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketEventReporter;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketUtils;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.SingleCheckResult;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.PaymentDetail;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketSendResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketSendViewModel;
import com.ss.android.ugc.aweme.im.sdk.redpacket.widget.DecimalInputFilter;
import com.ss.android.ugc.aweme.im.sdk.redpacket.widget.RedPacketBottomView;
import com.ss.android.ugc.aweme.im.sdk.redpacket.widget.RedPacketInputLayout;
import com.ss.android.ugc.aweme.im.sdk.redpacket.widget.RedPacketSendContentLayout;
import com.ss.android.ugc.aweme.im.sdk.redpacket.widget.RedPacketTextWatcher;
import com.ss.android.ugc.aweme.im.sdk.utils.ImPictureHelper;
import com.ss.android.ugc.aweme.im.sdk.widget.MeasureFrameLayout;
import com.ss.android.ugc.aweme.pay.Cashier;

import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Implements VerifyListener so that verifyByBizCode, called from onRequestSuccess, can report back
 * through onRedPacketVerifyEnd.
 */
@Metadata
public class RedPacketSendPanel2 extends BaseRedPacketPanel implements RedPacketUtils.VerifyListener {
    /**
     * Passed to every PatchProxy.proxy call in this class. A method's own body runs only when that
     * call reports not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Read from QuotaGate once, when the class loads, so it stays fixed for the process.
     * isSendable stops scheduling pre-creates once retryCount reaches it.
     */
    public static final int maxRedPacketCount = QuotaGate.instance.getCount();
    /**
     * The amount in cents as of the last text change, or 0 when the input is empty or yuanToCents
     * gives null. onPendingChanged and isSameAsPending compare responses against it.
     */
    public long amount;
    /**
     * The message edit's text at the last text change, or null. It is compared with a response's
     * bizTitle through getHintOrDefault.
     */
    public String message;
    /**
     * Counts pre-create dispatches fired by timer message 1. isSendable schedules no more once
     * this reaches maxRedPacketCount.
     */
    public int retryCount;
    /**
     * The latest pre-create response whose total and title matched the input when it arrived. A
     * confirm with the same input reuses it instead of sending again.
     */
    public RedPacketSendResponse redPacketInfo;
    /**
     * True while a confirm waits for a pre-create response. onPendingChanged completes the confirm
     * as soon as a matching response arrives; if none does, timer message 2 sends directly.
     */
    public volatile boolean pendingSend;
    /**
     * Built lazily from the activity by PanelViewModelSupplier and read through settlePanel(), so
     * each observer and send in this panel uses the same instance.
     */
    public final Lazy viewModel;
    /**
     * Its duration field gets the click time of each user confirm, set in sendRedPacket(false).
     * The fallback send does not touch it.
     */
    public final DurationConfig sendThrottle = new DurationConfig();
    /**
     * Each view getter below is lazy and keeps its first lookup, even a null one. Views must
     * therefore not be read before bindPanel inflates the layout.
     */
    public final Lazy overlayView$delegate = LazyKt.lazy(new OverlayViewSupplier());
    /**
     * Milliseconds a confirm with no pre-create response yet waits before timer message 2 sends
     * directly.
     */
    public final long retryDelay = 1000;
    public final Lazy contentLayout$delegate = LazyKt.lazy(new ContentLayoutSupplier());
    public final Lazy inputLayout$delegate = LazyKt.lazy(new InputLayoutSupplier());
    public final Lazy amountLabel$delegate = LazyKt.lazy(new AmountLabelSupplier());
    public final Lazy editText$delegate = LazyKt.lazy(new EditTextSupplier());
    public final Lazy confirmButton$delegate = LazyKt.lazy(new ConfirmButtonSupplier());
    public final Lazy cancelButton$delegate = LazyKt.lazy(new CancelButtonSupplier());
    public final Lazy balanceText$delegate = LazyKt.lazy(new BalanceTextSupplier());
    public final Lazy statusView$delegate = LazyKt.lazy(new StatusViewSupplier());
    public final Lazy bottomView$delegate = LazyKt.lazy(new BottomViewSupplier());
    public final Lazy backgroundView$delegate = LazyKt.lazy(new BackgroundViewSupplier());
    public final Lazy bottomHintView$delegate = LazyKt.lazy(new BottomHintViewSupplier());
    public final Lazy emptyStateView$delegate = LazyKt.lazy(new EmptyStateViewSupplier());
    /**
     * Bound to the main looper, so both delayed messages run on the UI thread and can touch views
     * and LiveData.
     */
    public final Handler timerHandler;
    /**
     * Added to both the amount input and the message edit in bindPanel, because both the amount
     * and the title decide whether a pre-created response still matches.
     */
    public final RedPacketTextWatcher amountWatcher;

    /**
     * Only sets up the view model, timer and watcher. No view is looked up until bindPanel has
     * inflated the layout.
     */
    public RedPacketSendPanel2(RedPacketSendActivity redPacketSendActivity, MeasureFrameLayout measureFrameLayout) {
        super(redPacketSendActivity, measureFrameLayout);
        this.viewModel = LazyKt.lazy(new PanelViewModelSupplier(redPacketSendActivity));
        Looper mainLooper = Looper.getMainLooper();
        this.timerHandler = new Handler(mainLooper) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleMessage(Message message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 25684).isSupported) {
                    return;
                }
                super.handleMessage(message);
                // 1: dispatch the entered amount ahead of time, 2: send after waiting for that response
                if (message.what == 1) {
                    RedPacketSendPanel2.this.dispatchRedPacket();
                    // Counted after dispatching. With maxRedPacketCount at 3, after three pauses
                    // in typing isSendable turns false and no fourth dispatch is scheduled.
                    RedPacketSendPanel2.this.retryCount++;
                } else if (message.what == 2) {
                    // true marks the fallback send. It skips the throttle stamp and the reuse
                    // checks and sends the current input directly.
                    RedPacketSendPanel2.this.sendRedPacket(true);
                }
            }
        };
        this.amountWatcher = new RedPacketTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 25672).isSupported) {
                    return;
                }
                // Revalidates first, which also updates the confirm button, tip and balance text.
                // It then stores the amount and message that later response checks compare
                // against.
                RedPacketSendPanel2.this.buildSendState();
                RedPacketSendPanel2.this.updateAmountAndMessage();
                // Each qualifying edit restarts the 400 ms delay. Typing 1, 2, 5 in quick
                // succession therefore fires one pre-create, for 125 only.
                if (RedPacketSendPanel2.this.isSendable()) {
                    RedPacketSendPanel2.this.scheduleRefresh();
                }
            }
        };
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
         * Returns the value read at class load unless PatchProxy supplies one.
         */
        public final int getMaxRedPacketCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25667);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : RedPacketSendPanel2.maxRedPacketCount;
        }
    }

    /**
     * Pre-creates an order for the current input as one SINGLE_FIXED packet. It differs from the
     * confirm sends only in its last argument being true. Nothing is sent when the amount gives no
     * cents. A matching response is kept by onPendingChanged, which observes getSendResponse().
     */
    public void dispatchRedPacket() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25741).isSupported) {
            Double yuan = parseAmount();
            Long yuanToCents = RedPacketUtils.instance.yuanToCents(yuan);
            if (yuanToCents != null) {
                settlePanel().sendRedPacket(yuanToCents.longValue(), 1, this.message, RedPacketType.SINGLE_FIXED, false, true);
            }
        }
    }

    /**
     * message is read from the message edit, not from the amount input. amount drops to 0 whenever
     * the input is empty or doesn't convert.
     */
    public void updateAmountAndMessage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25697).isSupported) {
            Double yuan = parseAmount();
            Long yuanToCents = RedPacketUtils.instance.yuanToCents(yuan);
            this.amount = yuanToCents != null ? yuanToCents.longValue() : 0L;
            Editable text = getEditText().getText();
            this.message = text != null ? text.toString() : null;
        }
    }

    /**
     * Runs whenever getPaymentResult() changes, including when cancelPendingSend pushes a reused
     * response. A success bizCode hands the order to payment; progress then comes through
     * getPaymentStatus().
     */
    private final void onRequestSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25709).isSupported) {
            RedPacketLogger.INSTANCE.logWarning("RedPacketSendPanel", "onRedPacketRequestSuccess");
            RedPacketSendResponse b = settlePanel().getPaymentResult().getValue();
            // Each branch clears loading before anything else, so the loading observer re-enables
            // the buttons even when verification or payment follows.
            if (b == null) {
                settlePanel().getLoading().setValue(false);
                RedPacketLogger.INSTANCE.logError("RedPacketSendPanel", "onRedPacketRequestSuccess response null");
            } else if (b.bizCode != OpenStatus.SUCCESS.getValue()) {
                settlePanel().getLoading().setValue(false);
                // Passes this panel as the listener, so the verification outcome comes back
                // through onRedPacketVerifyEnd.
                RedPacketUtils.instance.verifyByBizCode(this.activity, b.bizCode, b.bizMsg, (String) null, this);
            } else {
                settlePanel().getLoading().setValue(false);
                // The payment status LiveData is handed to Cashier, and onPayStatusChanged, which
                // observes it, handles the outcome. When info is null the order number passed is
                // null.
                Cashier.pay(b.info != null ? b.info.getOrderNumber() : null, settlePanel().getPaymentStatus());
            }
        }
    }

    /**
     * Runs for each value of getError(). It clears loading and shows the generic request error
     * toast; the Throwable itself is not read.
     */
    private final void onRequestError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25701).isSupported) {
            RedPacketLogger.INSTANCE.logWarning("RedPacketSendPanel", "onRedPacketRequestError");
            settlePanel().getLoading().setValue(false);
            DmtToast.makeNegativeToast(this.activity, R.string.im_red_packet_request_err).show();
        }
    }

    /**
     * The pair holds a PayStatus and a string. On PAY_SUCCESS the string goes to
     * addRedPacketMessage before the activity exits with its dialog; on PAY_FAIL the string is the
     * toast text. A null pair and any other status are ignored.
     */
    private final void onPayStatusChanged() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25737).isSupported) {
            Pair pair = (Pair) settlePanel().getPaymentStatus().getValue();
            RedPacketLogger instance = RedPacketLogger.INSTANCE;
            instance.logWarning("RedPacketSendPanel", "onRedPacketPayProcessingStatus status=" + pair);
            if (pair != null) {
                PayStatus first = (PayStatus) pair.getFirst();
                switch (first) {
                    case PAY_SUCCESS:
                        settlePanel().addRedPacketMessage((String) pair.getSecond());
                        this.activity.exitWithDialog();
                        return;
                    case PAY_FAIL:
                        DmtToast.makeNegativeToast(this.activity, (String) pair.getSecond()).show();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Keeps a pre-create response only while it still matches the input: its total must equal
     * amount, and its bizTitle must equal the message or, when that is empty, the default title.
     * If the input went from 5 to 8 before the response for 5 arrived, the totals differ and
     * redPacketInfo stays as it was.
     */
    public void onPendingChanged() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25711).isSupported) {
            Long l = null;
            RedPacketSendResponse redPacketSendResponse = settlePanel().getSendResponse().getValue();
            PaymentDetail paymentDetail = redPacketSendResponse != null ? redPacketSendResponse.info : null;
            if (paymentDetail != null) {
                l = paymentDetail.getTotalAmount();
            }
            RedPacketSendResponse redPacketSendResponse2 = settlePanel().getSendResponse().getValue();
            String str = redPacketSendResponse2 != null ? redPacketSendResponse2.bizTitle : null;
            String hintOrDefault = getHintOrDefault(this.message);
            long j = this.amount;
            if (l != null && l.longValue() == j && Intrinsics.areEqual((Object) str, (Object) hintOrDefault)) {
                // A confirm is already waiting, so the matching response completes it now rather
                // than at the retryDelay timeout.
                if (this.pendingSend) {
                    this.redPacketInfo = settlePanel().getSendResponse().getValue();
                    cancelPendingSend();
                    return;
                }
                this.redPacketInfo = settlePanel().getSendResponse().getValue();
            }
        }
    }

    /**
     * Completes a confirm with the stored pre-create response. It drops the fallback timer, clears
     * the wait flag, shows loading, then pushes redPacketInfo into getPaymentResult(), so
     * onRequestSuccess runs as if a send had just succeeded and hands the order to payment.
     */
    public void cancelPendingSend() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25738).isSupported) {
            this.timerHandler.removeMessages(2);
            this.pendingSend = false;
            settlePanel().getLoading().setValue(true);
            settlePanel().getPaymentResult().setValue(this.redPacketInfo);
        }
    }

    /**
     * Does nothing without a non-empty picture path. A null bitmap from the loader leaves the
     * default bottom views as they are.
     */
    private final void loadBottomBackground() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25715).isSupported) {
            String redPacketBgPicturePath = ImPictureHelper.instance.getRedPacketBgPicturePath();
            if (redPacketBgPicturePath != null && redPacketBgPicturePath.length() != 0) {
                ImPictureHelper.instance.loadBitmap(redPacketBgPicturePath, "/im_red_packet_bottom_bg.png", new BitmapCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 25690).isSupported) {
                            return;
                        }
                        if (bitmap != null) {
                            // The loaded image replaces the bottom view, the hint and the
                            // empty-state view, which are all hidden together.
                            RedPacketSendPanel2.getBackgroundView(RedPacketSendPanel2.this).setBackground(new BitmapDrawable(bitmap));
                            RedPacketSendPanel2.getBottomView(RedPacketSendPanel2.this).setVisibility(View.GONE);
                            RedPacketSendPanel2.getBackgroundView(RedPacketSendPanel2.this).setVisibility(View.VISIBLE);
                            RedPacketSendPanel2.getBottomHintView(RedPacketSendPanel2.this).setVisibility(View.GONE);
                            RedPacketSendPanel2.getEmptyStateView(RedPacketSendPanel2.this).setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Driven by the loading LiveData. While it is true, back, cancel and confirm are disabled and
     * the status view shows loading, so no second send can start. Any other value, null included,
     * enables all three and resets the status view.
     */
    private final void updateButtons() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25740).isSupported) {
            if (Intrinsics.areEqual(settlePanel().getLoading().getValue(), (Object) Boolean.valueOf(true))) {
                this.activity.setBackEnabled(false);
                getCancelButton().setEnabled(false);
                getConfirmButton().setEnabled(false);
                getStatusView().showLoading();
                return;
            }
            this.activity.setBackEnabled(true);
            getCancelButton().setEnabled(true);
            getConfirmButton().setEnabled(true);
            getStatusView().reset();
        }
    }

    /**
     * True only when redPacketInfo has info whose total equals amount and a bizTitle equal to
     * getHintOrDefault(message). An empty message therefore matches a response titled with the
     * default title.
     */
    private final boolean isSameAsPending() {
        boolean same = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25734);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        long j = this.amount;
        RedPacketSendResponse redPacketSendResponse = this.redPacketInfo;
        if (redPacketSendResponse != null) {
            PaymentDetail paymentDetail = redPacketSendResponse.info;
            if (paymentDetail != null && j == paymentDetail.getTotalAmount()) {
                String hintOrDefault = getHintOrDefault(this.message);
                RedPacketSendResponse pending = this.redPacketInfo;
                if (Intrinsics.areEqual((Object) hintOrDefault, pending != null ? (Object) pending.bizTitle : (Object) null)) {
                    same = true;
                }
            }
        }
        return same;
    }

    /**
     * z is false for the confirm button and true for the retryDelay fallback from timer message 2.
     */
    public void sendRedPacket(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25743).isSupported) {
            if (!z) {
                this.sendThrottle.duration = System.currentTimeMillis();
            }
            SingleCheckResult buildSendState = buildSendState();
            // A failing amount check stops both paths, the fallback included, so an input that
            // turned invalid during the wait is not sent.
            if (!buildSendState.confirmEnabled) {
                RedPacketLogger.INSTANCE.logError("RedPacketSendPanel", "sendRedPacket illegal: " + buildSendState);
                return;
            }
            Double yuan = parseAmount();
            Long yuanToCents = RedPacketUtils.instance.yuanToCents(yuan);
            // A passing check is expected to leave an amount that converts; a null here throws.
            if (yuanToCents == null) {
                Intrinsics.throwNpe();
            }
            long longValue = yuanToCents.longValue();
            // The fallback sends whatever the fields hold now, with its own flag, and never reuses
            // redPacketInfo.
            if (z) {
                RedPacketSendViewModel settlePanel = settlePanel();
                Editable text = getEditText().getText();
                settlePanel.sendRedPacket(longValue, 1, text != null ? text.toString() : null, RedPacketType.SINGLE_FIXED, z, false);
                return;
            }
            // There are three outcomes: reuse a matching pre-create response; send fresh when a
            // stale response is held or QuotaGate reports no quota; or, with nothing held and
            // quota left, wait up to retryDelay. For example, typing and confirming within 400 ms
            // finds no response, so the confirm waits. Message 1 then pre-creates, and message 2
            // sends after 1000 ms unless a matching response arrives first.
            if (this.redPacketInfo != null && isSameAsPending() && QuotaGate.instance.hasQuota()) {
                cancelPendingSend();
            } else if (this.redPacketInfo != null || !QuotaGate.instance.hasQuota()) {
                this.pendingSend = false;
                RedPacketSendViewModel settlePanel2 = settlePanel();
                Editable text2 = getEditText().getText();
                settlePanel2.sendRedPacket(longValue, 1, text2 != null ? text2.toString() : null, RedPacketType.SINGLE_FIXED, false, false);
            } else {
                this.pendingSend = true;
                scheduleTimeout();
                // Loading locks the buttons during the wait so the confirm cannot be pressed
                // again.
                settlePanel().getLoading().setValue(true);
            }
        }
    }

    /**
     * Replaces any earlier timeout, so only one fallback send is ever queued.
     */
    public final void scheduleTimeout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25693).isSupported) {
            this.timerHandler.removeMessages(2);
            this.timerHandler.sendMessageDelayed(this.timerHandler.obtainMessage(2), this.retryDelay);
        }
    }

    /**
     * Drops both queued timer messages, so no pre-create or fallback send fires afterwards, then
     * calls markDetached on the view model.
     */
    public void cancelAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25702).isSupported) {
            this.timerHandler.removeMessages(1);
            this.timerHandler.removeMessages(2);
            settlePanel().markDetached();
        }
    }

    private final DmtTextView getCancelButton() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25698);
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.cancelButton$delegate.getValue());
    }

    /**
     * Must run before any view getter, so the inflate comes first. Each lazy getter keeps its
     * first lookup, and a lookup made before inflating would stay null.
     */
    public void bindPanel(RedPacketEnv redPacketEnv) {
        if (!PatchProxy.proxy(new Object[]{redPacketEnv}, this, changeQuickRedirect, false, 25694).isSupported) {
            LayoutInflater.from(this.activity).inflate(getLayoutId(), this.panelLayout, true);
            super.setupListeners();
            getInputLayout().setTitleText(R.string.im_red_packet_amount_title);
            getInputLayout().setUnitText(R.string.im_red_packet_amount_unit);
            getInputLayout().setHintText(R.string.im_red_packet_amount_hint);
            // The amount field gets a DecimalInputFilter(5, 2), so what can be typed is limited
            // before parseAmount ever sees it.
            getInputLayout().getEditText().setFilters(new DecimalInputFilter[]{new DecimalInputFilter(5, 2)});
            getInputLayout().addTextWatcher(this.amountWatcher);
            // The message edit gets the same watcher, because the message takes part in matching a
            // pre-created response.
            getEditText().addTextChangedListener(this.amountWatcher);
            getCancelButton().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25675).isSupported) {
                        RedPacketEventReporter instance = RedPacketEventReporter.INSTANCE;
                        RedPacketEnv env = RedPacketSendPanel2.this.settlePanel().conversation;
                        // The conversation is set further down in this method, before any click
                        // can be handled.
                        if (env == null) {
                            Intrinsics.throwNpe();
                        }
                        instance.reportCancel(env);
                        RedPacketSendPanel2.this.activity.exitWithDialog();
                    }
                }
            });
            getBalanceText().setOnClickListener(EmptyClickListener.instance);
            getConfirmButton().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25676).isSupported) {
                        RedPacketSendPanel2.this.sendRedPacket(false);
                    }
                }
            });
            // Confirm starts disabled until a text change passes the amount check.
            getConfirmButton().setEnabled(false);
            getStatusView().setBuilder(DmtStatusView.Builder.create(this.activity).withDefaults());
            settlePanel().setConversation(redPacketEnv);
            // The observers are tied to the activity's lifecycle. Each goes through a static
            // dispatch method or a public method to reach the handler.
            settlePanel().getPaymentResult().observe(this.activity, new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object value) {
                    onResponseChanged((RedPacketSendResponse) value);
                }

                public final void onResponseChanged(RedPacketSendResponse response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25677).isSupported) {
                        return;
                    }
                    RedPacketSendPanel2.dispatchSuccess(RedPacketSendPanel2.this);
                }
            });
            // Pre-create responses go to onPendingChanged, not to payment; only getPaymentResult()
            // leads to Cashier.
            settlePanel().getSendResponse().observe(this.activity, new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object value) {
                    onResponseChanged((RedPacketSendResponse) value);
                }

                public final void onResponseChanged(RedPacketSendResponse response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25678).isSupported) {
                        return;
                    }
                    RedPacketSendPanel2.this.onPendingChanged();
                }
            });
            settlePanel().getError().observe(this.activity, new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object value) {
                    onError((Throwable) value);
                }

                public final void onError(Throwable error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 25679).isSupported) {
                        return;
                    }
                    RedPacketSendPanel2.dispatchError(RedPacketSendPanel2.this);
                }
            });
            settlePanel().getPaymentStatus().observe(this.activity, new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object value) {
                    onStatusChanged((Pair<? extends PayStatus, String>) value);
                }

                public final void onStatusChanged(Pair<? extends PayStatus, String> status) {
                    if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 25680).isSupported) {
                        return;
                    }
                    RedPacketSendPanel2.dispatchPayStatus(RedPacketSendPanel2.this);
                }
            });
            settlePanel().getLoading().observe(this.activity, new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object value) {
                    onLoadingChanged((Boolean) value);
                }

                public final void onLoadingChanged(Boolean loading) {
                    if (PatchProxy.proxy(new Object[]{loading}, this, changeQuickRedirect, false, 25681).isSupported) {
                        return;
                    }
                    RedPacketSendPanel2.dispatchUpdateButtons(RedPacketSendPanel2.this);
                }
            });
            // Also applies the disabled text color, which the earlier setEnabled(false) left
            // unset.
            setConfirmButtonState(false);
            loadBottomBackground();
            // When the resource is non-empty, it replaces the layout's hint on the message edit.
            if (!TextUtils.isEmpty(ImResourceManager.instance.getRedPacketResource())) {
                getEditText().setHint(ImResourceManager.instance.getRedPacketResource());
            }
        }
    }

    /**
     * Restarts the 400 ms countdown to timer message 1, so only the last of a burst of edits
     * dispatches.
     */
    public void scheduleRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25716).isSupported) {
            this.timerHandler.removeMessages(1);
            this.timerHandler.sendMessageDelayed(this.timerHandler.obtainMessage(1), 400);
        }
    }

    /**
     * Returns null for missing or empty text and 0.0 for text that Double.parseDouble rejects. For
     * example, "" gives null, "." gives 0.0 and "12.5" gives 12.5.
     */
    public final Double parseAmount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25696);
        if (proxy.isSupported) {
            return (Double) proxy.result;
        }
        Double d;
        try {
            CharSequence text = getInputLayout().getText();
            d = null;
            String str = null;
            if (text != null) {
                str = text.toString();
            }
            if (!(str == null || str.length() == 0)) {
                d = Double.parseDouble(str);
            }
        } catch (NumberFormatException e) {
            d = 0.0d;
        }
        return d;
    }

    /**
     * Gates pre-creates on four conditions: quota left, non-empty input, a positive cent amount,
     * and fewer dispatches so far than maxRedPacketCount.
     */
    public boolean isSendable() {
        long cents = 0L;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25736);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        Long yuanToCents = RedPacketUtils.instance.yuanToCents(parseAmount());
        if (yuanToCents != null) {
            cents = yuanToCents.longValue();
        }
        return QuotaGate.instance.hasQuota() && !TextUtils.isEmpty(getInputLayout().getText()) && cents > 0L && this.retryCount < maxRedPacketCount;
    }

    /**
     * The validator's result drives the amount warning, tip text and confirm state in one pass,
     * and the balance text shows the parsed amount. sendRedPacket uses the returned confirmEnabled
     * as its gate.
     */
    public SingleCheckResult buildSendState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25730);
        if (proxy.isSupported) {
            return (SingleCheckResult) proxy.result;
        }
        Double yuan = parseAmount();
        SingleCheckResult checkAmount = RedPacketAmountValidator.INSTANCE.checkAmount(yuan);
        getInputLayout().setAmountWarning(checkAmount.amountWarning);
        setTipText(checkAmount.warningText);
        setConfirmButtonState(checkAmount.confirmEnabled);
        updateBalanceText(yuan);
        return checkAmount;
    }

    /**
     * A null amount from empty input is passed straight to formatYuan.
     */
    public final void updateBalanceText(Double d) {
        if (!PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 25727).isSupported) {
            getBalanceText().setText(RedPacketUtils.instance.formatYuan(d));
        }
    }

    @Override
    public void onRedPacketVerifyEnd(final String str, final boolean z) {
        if (!PatchProxy.proxy(new Object[]{str, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25725).isSupported) {
            RedPacketLogger.INSTANCE.logWarning("RedPacketSendPanel", "onRedPacketVerifyEnd: " + str);
            Task.call(new Callable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object call() {
                    showToast();
                    return Unit.INSTANCE;
                }

                public final void showToast() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25682).isSupported) {
                        return;
                    }
                    // A non-empty message is shown. With no message, the generic request error
                    // shows only when z is true; otherwise nothing is shown.
                    CharSequence sequence = str;
                    if (sequence != null && sequence.length() != 0) {
                        DmtToast.makeNegativeToast(RedPacketSendPanel2.this.activity, str).show();
                    } else if (z) {
                        DmtToast.makeNegativeToast(RedPacketSendPanel2.this.activity, R.string.im_red_packet_request_err).show();
                    }
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public View getAnchorView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25705);
        return proxy.isSupported ? (View) proxy.result : getBalanceText();
    }

    @Override
    public RedPacketSendContentLayout getContentLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25707);
        return proxy.isSupported ? (RedPacketSendContentLayout) proxy.result : getSendContentLayout();
    }

    /**
     * Returns the lazily created view model that every send, response check and observer in this
     * panel shares.
     */
    public RedPacketSendViewModel settlePanel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25719);
        return (RedPacketSendViewModel) (proxy.isSupported ? proxy.result : this.viewModel.getValue());
    }

    public int getLayoutId() {
        return R.layout.im_red_packet_send_single;
    }

    public final View getOverlayView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25713);
        return (View) (proxy.isSupported ? proxy.result : this.overlayView$delegate.getValue());
    }

    public final RedPacketSendContentLayout getSendContentLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25699);
        return (RedPacketSendContentLayout) (proxy.isSupported ? proxy.result : this.contentLayout$delegate.getValue());
    }

    public final RedPacketInputLayout getInputLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25744);
        return (RedPacketInputLayout) (proxy.isSupported ? proxy.result : this.inputLayout$delegate.getValue());
    }

    public final DmtTextView getAmountLabel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25745);
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.amountLabel$delegate.getValue());
    }

    public final DmtEditText getEditText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25731);
        return (DmtEditText) (proxy.isSupported ? proxy.result : this.editText$delegate.getValue());
    }

    public final DmtTextView getConfirmButton() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25724);
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.confirmButton$delegate.getValue());
    }

    private final DmtTextView getBalanceText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25718);
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.balanceText$delegate.getValue());
    }

    private final DmtStatusView getStatusView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25704);
        return (DmtStatusView) (proxy.isSupported ? proxy.result : this.statusView$delegate.getValue());
    }

    private final RedPacketBottomView getBottomView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25706);
        return (RedPacketBottomView) (proxy.isSupported ? proxy.result : this.bottomView$delegate.getValue());
    }

    private final View getBackgroundView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25712);
        return (View) (proxy.isSupported ? proxy.result : this.backgroundView$delegate.getValue());
    }

    private final View getBottomHintView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25714);
        return (View) (proxy.isSupported ? proxy.result : this.bottomHintView$delegate.getValue());
    }

    private final View getEmptyStateView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25723);
        return (View) (proxy.isSupported ? proxy.result : this.emptyStateView$delegate.getValue());
    }

    /**
     * Searches panelLayout, so it returns null until bindPanel has inflated the layout into it.
     */
    public final <T extends View> T findView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 25739);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        return this.panelLayout.findViewById(i);
    }

    /**
     * INVISIBLE rather than GONE keeps the label's space, so the layout doesn't shift as the
     * warning comes and goes.
     */
    public final void setTipText(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 25732).isSupported) {
            if (str == null || str.length() == 0) {
                getAmountLabel().setVisibility(View.INVISIBLE);
                return;
            }
            getAmountLabel().setText(str);
            getAmountLabel().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty becomes the default title string. This lets an empty message match a response
     * titled with the default title in onPendingChanged and isSameAsPending.
     */
    public final String getHintOrDefault(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 25703);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (str == null || str.length() == 0) {
            return RedPacketErrorsKt.getString(R.string.im_red_packet_default_title);
        }
        return str;
    }

    /**
     * Sets the text color and the enabled flag together, so the button's look always follows its
     * state.
     */
    public void setConfirmButtonState(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25722).isSupported) {
            if (z) {
                getConfirmButton().setTextColor(this.activity.getResources().getColor(R.color.im_red_packet_confirm_enabled));
                getConfirmButton().setEnabled(true);
                return;
            }
            getConfirmButton().setTextColor(this.activity.getResources().getColor(R.color.im_red_packet_confirm_disabled));
            getConfirmButton().setEnabled(false);
        }
    }

    /**
     * The dispatch methods are static entry points through which the anonymous observers reach the
     * private handlers. Each one passes PatchProxy first, like the other methods.
     */
    public static final void dispatchSuccess(RedPacketSendPanel2 redPacketSendPanel) {
        if (!PatchProxy.proxy(new Object[]{redPacketSendPanel}, (Object) null, changeQuickRedirect, true, 25720).isSupported) {
            redPacketSendPanel.onRequestSuccess();
        }
    }

    public static final void dispatchError(RedPacketSendPanel2 redPacketSendPanel) {
        if (!PatchProxy.proxy(new Object[]{redPacketSendPanel}, (Object) null, changeQuickRedirect, true, 25700).isSupported) {
            redPacketSendPanel.onRequestError();
        }
    }

    public static final void dispatchPayStatus(RedPacketSendPanel2 redPacketSendPanel) {
        if (!PatchProxy.proxy(new Object[]{redPacketSendPanel}, (Object) null, changeQuickRedirect, true, 25721).isSupported) {
            redPacketSendPanel.onPayStatusChanged();
        }
    }

    public static final void dispatchUpdateButtons(RedPacketSendPanel2 redPacketSendPanel) {
        if (!PatchProxy.proxy(new Object[]{redPacketSendPanel}, (Object) null, changeQuickRedirect, true, 25726).isSupported) {
            redPacketSendPanel.updateButtons();
        }
    }

    /**
     * The static view accessors let the bitmap callback in loadBottomBackground reach the private
     * view getters.
     */
    public static final View getBackgroundView(RedPacketSendPanel2 redPacketSendPanel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPacketSendPanel}, (Object) null, changeQuickRedirect, true, 25708);
        return proxy.isSupported ? (View) proxy.result : redPacketSendPanel.getBackgroundView();
    }

    public static final RedPacketBottomView getBottomView(RedPacketSendPanel2 redPacketSendPanel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPacketSendPanel}, (Object) null, changeQuickRedirect, true, 25695);
        return proxy.isSupported ? (RedPacketBottomView) proxy.result : redPacketSendPanel.getBottomView();
    }

    public static final View getBottomHintView(RedPacketSendPanel2 redPacketSendPanel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPacketSendPanel}, (Object) null, changeQuickRedirect, true, 25735);
        return proxy.isSupported ? (View) proxy.result : redPacketSendPanel.getBottomHintView();
    }

    public static final View getEmptyStateView(RedPacketSendPanel2 redPacketSendPanel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPacketSendPanel}, (Object) null, changeQuickRedirect, true, 25733);
        return proxy.isSupported ? (View) proxy.result : redPacketSendPanel.getEmptyStateView();
    }

    /**
     * The overlay container is looked up on the first use of overlayView$delegate; none of the
     * methods shown here read it.
     */
    @Metadata
    final class OverlayViewSupplier extends Lambda<View> implements Function0<View> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final View invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25683);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            return RedPacketSendPanel2.this.findView(R.id.red_packet_container);
        }

        public OverlayViewSupplier() {
            super(0);
        }
    }

    @Metadata
    final class ContentLayoutSupplier extends Lambda<RedPacketSendContentLayout> implements Function0<RedPacketSendContentLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final RedPacketSendContentLayout invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25673);
            if (proxy.isSupported) {
                return (RedPacketSendContentLayout) proxy.result;
            }
            return (RedPacketSendContentLayout) RedPacketSendPanel2.this.findView(R.id.red_packet_send_content);
        }

        public ContentLayoutSupplier() {
            super(0);
        }
    }

    /**
     * Unlike the other suppliers, it wraps the found view in a new RedPacketInputLayout. The
     * amount text, hint, filter and watcher are all reached through that wrapper.
     */
    @Metadata
    final class InputLayoutSupplier extends Lambda<RedPacketInputLayout> implements Function0<RedPacketInputLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final RedPacketInputLayout invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25671);
            if (proxy.isSupported) {
                return (RedPacketInputLayout) proxy.result;
            }
            View view = RedPacketSendPanel2.this.findView(R.id.red_packet_amount_input);
            return new RedPacketInputLayout(view);
        }

        public InputLayoutSupplier() {
            super(0);
        }
    }

    /**
     * Finds red_packet_tip_text, the label that setTipText fills or hides.
     */
    @Metadata
    final class AmountLabelSupplier extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25692);
            if (proxy.isSupported) {
                return (DmtTextView) proxy.result;
            }
            return (DmtTextView) RedPacketSendPanel2.this.findView(R.id.red_packet_tip_text);
        }

        public AmountLabelSupplier() {
            super(0);
        }
    }

    /**
     * getEditText is the message edit, not the amount field, which is reached through
     * getInputLayout().
     */
    @Metadata
    final class EditTextSupplier extends Lambda<DmtEditText> implements Function0<DmtEditText> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final DmtEditText invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25674);
            if (proxy.isSupported) {
                return (DmtEditText) proxy.result;
            }
            return (DmtEditText) RedPacketSendPanel2.this.findView(R.id.red_packet_message_edit);
        }

        public EditTextSupplier() {
            super(0);
        }
    }

    /**
     * The confirm button that setConfirmButtonState colors and updateButtons locks during loading.
     */
    @Metadata
    final class ConfirmButtonSupplier extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25670);
            if (proxy.isSupported) {
                return (DmtTextView) proxy.result;
            }
            return (DmtTextView) RedPacketSendPanel2.this.findView(R.id.red_packet_confirm);
        }

        public ConfirmButtonSupplier() {
            super(0);
        }
    }

    @Metadata
    final class CancelButtonSupplier extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25669);
            if (proxy.isSupported) {
                return (DmtTextView) proxy.result;
            }
            return (DmtTextView) RedPacketSendPanel2.this.findView(R.id.red_packet_cancel);
        }

        public CancelButtonSupplier() {
            super(0);
        }
    }

    /**
     * Finds red_packet_total_text, which updateBalanceText fills and getAnchorView returns.
     */
    @Metadata
    final class BalanceTextSupplier extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25668);
            if (proxy.isSupported) {
                return (DmtTextView) proxy.result;
            }
            return (DmtTextView) RedPacketSendPanel2.this.findView(R.id.red_packet_total_text);
        }

        public BalanceTextSupplier() {
            super(0);
        }
    }

    /**
     * The status view whose loading display updateButtons turns on and off.
     */
    @Metadata
    final class StatusViewSupplier extends Lambda<DmtStatusView> implements Function0<DmtStatusView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final DmtStatusView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25689);
            if (proxy.isSupported) {
                return (DmtStatusView) proxy.result;
            }
            return (DmtStatusView) RedPacketSendPanel2.this.findView(R.id.dmt_status_view);
        }

        public StatusViewSupplier() {
            super(0);
        }
    }

    @Metadata
    final class BottomViewSupplier extends Lambda<RedPacketBottomView> implements Function0<RedPacketBottomView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final RedPacketBottomView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25686);
            if (proxy.isSupported) {
                return (RedPacketBottomView) proxy.result;
            }
            return (RedPacketBottomView) RedPacketSendPanel2.this.findView(R.id.red_packet_bottom_view);
        }

        public BottomViewSupplier() {
            super(0);
        }
    }

    /**
     * Receives the loaded bitmap as its background and is shown in place of the bottom view.
     */
    @Metadata
    final class BackgroundViewSupplier extends Lambda<View> implements Function0<View> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final View invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25685);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            return RedPacketSendPanel2.this.findView(R.id.red_packet_bottom_bg);
        }

        public BackgroundViewSupplier() {
            super(0);
        }
    }

    @Metadata
    final class BottomHintViewSupplier extends Lambda<View> implements Function0<View> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final View invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25687);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            return RedPacketSendPanel2.this.findView(R.id.red_packet_bottom_hint);
        }

        public BottomHintViewSupplier() {
            super(0);
        }
    }

    /**
     * Hidden along with the bottom view and the hint once a background image loads.
     */
    @Metadata
    final class EmptyStateViewSupplier extends Lambda<View> implements Function0<View> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final View invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25688);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            return RedPacketSendPanel2.this.findView(R.id.red_packet_bottom_empty);
        }

        public EmptyStateViewSupplier() {
            super(0);
        }
    }
}
