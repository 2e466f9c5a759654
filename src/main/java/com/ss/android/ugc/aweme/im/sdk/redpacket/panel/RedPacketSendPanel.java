/*
 * Group red packet send panel: it reads the amount, the packet count and a greeting, then
 * validates them and computes the total to pay. It sends the packet through the lazily created
 * group view model. Random and fixed types are toggled with an animated indicator, and the type is
 * stored in the view model's group live data. updateAmountAndMessage snapshots amount, count and
 * message, and onPendingChanged accepts a view-model response only when it matches that snapshot.
 * sendRedPacket then pays a matching stored order, waits for one still pending, or requests a new
 * one. Each method first asks PatchProxy, and when isSupported is true it returns the proxy
 * result.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.panel;

import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendActivity;
import com.ss.android.ugc.aweme.im.sdk.redpacket.config.QuotaGate;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.GroupCheckResult;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketAmountValidator;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketAnimator;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketUtils;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.SingleCheckResult;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.PaymentDetail;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketSendResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketGroupViewModel;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketSendViewModel;
import com.ss.android.ugc.aweme.im.sdk.redpacket.widget.RedPacketInputLayout;
import com.ss.android.ugc.aweme.im.sdk.widget.MeasureFrameLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RedPacketSendPanel extends RedPacketSendPanel2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion COMPANION = new Companion(null);

    /**
     * View model created by PresenterFactory with the activity on the first settlePanel call; the
     * Lazy returns the same instance afterwards.
     */
    public final Lazy presenter;

    /**
     * Lazy RedPacketInputLayout wrapping the red_packet_count_input view. It holds the packet
     * count and is returned by getBalanceText.
     */
    public final Lazy inputView;

    /**
     * Lazy lookup of the red_packet_type_indicator view, animated by switchType.
     */
    public final Lazy headerView;

    /**
     * Lazy lookup of the red_packet_type_random button; its click selects GROUP_RANDOM.
     */
    public final Lazy randomButton;

    /**
     * Lazy lookup of the red_packet_type_fixed button; its click selects GROUP_FIXED.
     */
    public final Lazy fixedButton;

    /**
     * Lazy lookup of the red_packet_member_count text, filled in bindPanel with the group member
     * count.
     */
    public final Lazy countView;

    /**
     * Packet count saved by updateAmountAndMessage. It is 0 when the field was empty or could not be
     * parsed.
     */
    public int count;

    private final DmtTextView getFixedButton() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25665);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        } else {
            return (DmtTextView) this.fixedButton.getValue();
        }
    }

    private final DmtTextView getCountView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25661);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        } else {
            return (DmtTextView) this.countView.getValue();
        }
    }


    /**
     * Returns the packet-count input layout from inputView. It does not return the amount input,
     * which comes from getInputLayout.
     */
    private final RedPacketInputLayout getBalanceText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25662);
        if (result.isSupported) {
            return (RedPacketInputLayout) result.result;
        } else {
            return (RedPacketInputLayout) this.inputView.getValue();
        }
    }

    private final View getStatusView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25659);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            return (View) this.headerView.getValue();
        }
    }

    /**
     * Returns the random-type button from randomButton.
     */
    private final DmtTextView getBottomViewField() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25652);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        } else {
            return (DmtTextView) this.randomButton.getValue();
        }
    }

    /**
     * The first call creates the view model through PresenterFactory, and later calls reuse it.
     * The result is also used as a RedPacketSendViewModel by the send methods.
     */
    @Override
    public RedPacketGroupViewModel settlePanel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25658);
        if (result.isSupported) {
            return (RedPacketGroupViewModel) result.result;
        } else {
            return (RedPacketGroupViewModel) this.presenter.getValue();
        }
    }

    /**
     * Drops any queued message with what 2 on timerHandler and clears pendingSend. It then turns
     * loading on and posts the stored redPacketInfo to the paymentResult live data. The response
     * is read before those posts, so it is the value saved by onPendingChanged or earlier.
     */
    @Override
    public void cancelPendingSend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25660).isSupported) {
            return;
        } else {
            this.timerHandler.removeMessages(2);
            this.pendingSend = false;
            RedPacketSendResponse info = this.redPacketInfo;
            this.settlePanel().getLoading().setValue(true);
            this.settlePanel().getPaymentResult().setValue(info);
        }
    }

    /**
     * Debounces refreshes: any queued what-1 message is removed before a new one is posted 400 ms
     * later. Calls at 0, 100 and 300 ms therefore deliver one message, at about 700 ms.
     */
    @Override
    public void scheduleRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25651).isSupported) {
            return;
        } else {
            this.timerHandler.removeMessages(1);
            Message refreshMessage = this.timerHandler.obtainMessage(1);
            this.timerHandler.sendMessageDelayed(refreshMessage, 400L);
        }
    }

    /**
     * Reads the count input. A null or empty text gives null, a non-numeric text gives 0, and a
     * number gives its int value. For example "" returns null, "abc" returns 0 and "12" returns
     * 12.
     */
    private final Integer parseCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25650);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Integer res;
        try {
            CharSequence input = this.getBalanceText().getText();
            res = null;
            String text;
            if (input != null) {
                text = input.toString();
            } else {
                text = null;
            }
            if (text != null && text.length() != 0) {
                res = Integer.parseInt(text);
            }
        } catch (NumberFormatException e) {
            res = 0;
        }
        return res;
    }

    // Total to pay: random packets take the entered amount as is, fixed ones multiply it by the count.
    private final double updateButtons() {
        // Example: amount 2.5 and count 4 give 10.0 for a fixed packet and 2.5 for a random one. A
        // missing amount counts as 0.0. A missing, unparsable or zero count leaves the amount
        // unmultiplied.
        int packetCount = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25666);
        if (result.isSupported) {
            return (Double) result.result;
        }
        Double parsedAmount = this.parseAmount();
        double total;
        if (parsedAmount != null) {
            total = parsedAmount;
        } else {
            total = 0.0;
        }
        if (this.settlePanel().getGroupLiveData().getValue() == RedPacketType.GROUP_RANDOM) {
            return total;
        }
        Integer parsedCount = this.parseCount();
        if (parsedCount != null) {
            packetCount = parsedCount;
        }
        return packetCount > 0 ? total * packetCount : total;
    }

    /**
     * Sendable only when quota is available, both the amount and count fields are non-empty, the
     * amount in cents and the count are positive, and retryCount is below the maximum. For
     * example, a count field of "0" or "abc" gives a count of 0 and the result is false.
     */
    @Override
    public boolean isSendable() {
        boolean sendable = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25656);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // yuanToCents may return null, for example for a missing amount, and that is treated as 0
        // cents, which fails the positive check.
        Long cents = RedPacketUtils.instance.yuanToCents(this.parseAmount());
        long centsValue = cents != null ? cents.longValue() : 0L;
        Integer parsedCount = this.parseCount();
        int countValue = parsedCount != null ? parsedCount.intValue() : 0;
        if (QuotaGate.instance.hasQuota() && !TextUtils.isEmpty(this.getInputLayout().getText()) && !TextUtils.isEmpty(this.getBalanceText().getText()) && centsValue > 0L && countValue > 0 && this.retryCount < RedPacketSendPanel2.Companion.getMaxRedPacketCount()) {
            sendable = true;
        }
        return sendable;
    }

    // True when the stored response was created for the saved amount, count and greeting.
    private final boolean onRequestSuccess() {
        // Compares the saved amount with the response's total amount, the saved count with the
        // response count, and the saved message after getHintOrDefault with bizTitle. A null
        // response, null info or null field at any step returns false.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25653);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            long savedAmount = this.amount;
            PaymentDetail detail;
            if (this.redPacketInfo != null && (detail = this.redPacketInfo.info) != null) {
                Long totalAmount = detail.getTotalAmount();
                if (totalAmount != null && savedAmount == totalAmount.longValue()) {
                    int savedCount = this.count;
                    PaymentDetail countDetail;
                    if (this.redPacketInfo != null && (countDetail = this.redPacketInfo.info) != null) {
                        Integer responseCount = countDetail.getCount();
                        if (responseCount != null && savedCount == responseCount.intValue()) {
                            String title = this.getHintOrDefault(this.message);
                            RedPacketSendResponse info = this.redPacketInfo;
                            if (Intrinsics.areEqual(title, info != null ? info.bizTitle : null)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
    }

    @Override
    public void onPendingChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25654).isSupported) {
            return;
        } else {
            // The latest send response is read from the view model. If it or its info is null,
            // amount and count stay null and the response is never accepted.
            RedPacketSendResponse amountResponse = this.settlePanel().getSendResponse().getValue();
            PaymentDetail amountDetail;
            Long totalAmount;
            if (amountResponse != null && (amountDetail = amountResponse.info) != null) {
                totalAmount = amountDetail.getTotalAmount();
            } else {
                totalAmount = null;
            }

            RedPacketSendResponse countResponse = this.settlePanel().getSendResponse().getValue();
            PaymentDetail countDetail;
            Integer responseCount;
            if (countResponse != null && (countDetail = countResponse.info) != null) {
                responseCount = countDetail.getCount();
            } else {
                responseCount = null;
            }

            RedPacketSendResponse titleResponse = this.settlePanel().getSendResponse().getValue();
            String responseTitle = null;
            if (titleResponse != null) {
                responseTitle = titleResponse.bizTitle;
            }

            // The title goes through getHintOrDefault, as in onRequestSuccess, so both checks
            // compare greetings in the same form.
            String savedTitle = this.getHintOrDefault(this.message);
            long savedAmount = this.amount;
            // Keep the response only if it matches the saved input; a waiting send goes on at once.
            if (totalAmount != null && totalAmount.longValue() == savedAmount) {
                int savedCount = this.count;
                if (responseCount != null && responseCount.intValue() == savedCount && Intrinsics.areEqual(responseTitle, savedTitle)) {
                    if (this.pendingSend) {
                        this.redPacketInfo = this.settlePanel().getSendResponse().getValue();
                        this.cancelPendingSend();
                    } else {
                        this.redPacketInfo = this.settlePanel().getSendResponse().getValue();
                    }
                }
            }
        }
    }

    /**
     * Requests an order for the current total and count with the saved message, using flag values
     * false and true. It does nothing when the count is empty or the total cannot be converted to
     * cents. It throws when no group type is set.
     */
    @Override
    public void dispatchRedPacket() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25663).isSupported) {
            return;
        }
        double total = this.updateButtons();
        Integer parsedCount = this.parseCount();
        if (parsedCount != null) {
            int packetCount = parsedCount;
            Long cents = RedPacketUtils.instance.yuanToCents(Double.valueOf(total));
            if (cents != null) {
                long centsValue = cents;
                RedPacketSendViewModel viewModel = this.settlePanel();
                String savedMessage = this.message;
                RedPacketType type = this.settlePanel().getGroupLiveData().getValue();
                if (type == null) {
                    Intrinsics.throwNpe();
                }
                viewModel.sendRedPacket(centsValue, packetCount, savedMessage, type, false, true);
            }
        }
    }

    /**
     * Snapshots the inputs that later responses are matched against. The count is 0 when empty or
     * unparsable, and the amount is the total converted by yuanToCents, or 0 when that yields
     * null. The message is the current greeting text, or null.
     */
    @Override
    public void updateAmountAndMessage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25655).isSupported) {
            return;
        }
        // The total is used here, not the raw amount, so for fixed packets the saved amount is
        // amount times count, which is the same form sendRedPacket compares with centsValue.
        double total = this.updateButtons();
        Integer parsedCount = this.parseCount();
        this.count = parsedCount != null ? parsedCount.intValue() : 0;
        Long cents = RedPacketUtils.instance.yuanToCents(Double.valueOf(total));
        this.amount = cents != null ? cents.longValue() : 0L;
        Editable text = this.getEditText().getText();
        this.message = text != null ? text.toString() : null;
    }

    /**
     * Validates amount and count for the current type and pushes the results to the UI: the amount
     * warning goes to the amount input and the count warning to the count input. The tip text and
     * the confirm button state are set, and the balance text is refreshed with the computed total.
     * It throws when the group type live data holds null.
     */
    @Override
    public SingleCheckResult buildSendState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25648);
        if (result.isSupported) {
            return (SingleCheckResult) result.result;
        }
        Double parsedAmount = this.parseAmount();
        Integer parsedCount = this.parseCount();
        RedPacketType type = this.settlePanel().getGroupLiveData().getValue();
        if (type == null) {
            Intrinsics.throwNpe();
        }
        GroupCheckResult check = RedPacketAmountValidator.INSTANCE.checkAmountAndCount(parsedAmount, parsedCount, type);
        this.getInputLayout().setAmountWarning(check.amountWarning);
        this.getBalanceText().setAmountWarning(check.countWarning);
        this.setTipText(check.warningText);
        this.setConfirmButtonState(check.confirmEnabled);
        this.updateBalanceText(Double.valueOf(this.updateButtons()));
        return check;
    }

    /**
     * Does nothing when the type is already selected, so repeated taps on the same button neither
     * animate nor revalidate.
     */
    private final void switchType(RedPacketType type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect,
                false, 25657).isSupported) {
            return;
        } else if (!(this.settlePanel().getGroupLiveData().getValue() == type)) {
            if (type == RedPacketType.GROUP_RANDOM) {
                // The two buttons are passed in opposite order for each type, moving the indicator
                // toward the one just chosen. The amount hint is also switched to the matching
                // text.
                RedPacketAnimator.INSTANCE.animateSwitchIndicator(this.getStatusView(), this.getFixedButton(), this.getBottomViewField());
                this.getInputLayout().setHintText(R.string.im_red_packet_random_amount_hint);
            } else {
                RedPacketAnimator.INSTANCE.animateSwitchIndicator(this.getStatusView(), this.getBottomViewField(), this.getFixedButton());
                this.getInputLayout().setHintText(R.string.im_red_packet_fixed_amount_hint);
            }

            // The live data is updated before buildSendState because validation and the total both
            // read the type from it.
            this.settlePanel().getGroupLiveData().setValue(type);
            this.buildSendState();
        }
    }

    @Override
    public void bindPanel(RedPacketEnv env) {
        if (PatchProxy.proxy(new Object[]{env}, this, changeQuickRedirect,
                false, 25647).isSupported) {
            return;
        } else {
            // Base binding runs first, and then the count input is configured as a count field.
            super.bindPanel(env);
            this.getBalanceText().setHintText(R.string.im_red_packet_count_hint);
            this.getBalanceText().setUnitText(R.string.im_red_packet_count_unit);
            this.getBalanceText().setTitleText(R.string.im_red_packet_count_title);
            // Limits the count field to three characters, so at most 999 can be typed.
            this.getBalanceText().getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            this.getBottomViewField().setOnClickListener(new View.OnClickListener() {
                                                                                     public static ChangeQuickRedirect changeQuickRedirect;

                                                                                     public final void onClick(View it) {
                                                                                         if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect,
                                                                                                 false, 25642).isSupported) {
                                                                                             return;
                                                                                         } else {
                                                                                             dispatchType(RedPacketSendPanel.this, RedPacketType.GROUP_RANDOM);
                                                                                         }
                                                                                     }
                                                                                 }
            );
            this.getFixedButton().setOnClickListener(new View.OnClickListener() {
                                                                                 public static ChangeQuickRedirect changeQuickRedirect;

                                                                                 public final void onClick(View it) {
                                                                                     if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect,
                                                                                             false, 25643).isSupported) {
                                                                                         return;
                                                                                     } else {
                                                                                         dispatchType(RedPacketSendPanel.this, RedPacketType.GROUP_FIXED);
                                                                                     }
                                                                                 }
                                                                             }
            );
            DmtTextView memberCountView = this.getCountView();

            Object[] formatArgs = new Object[1];
            // Throws when the view model has no conversation environment yet, so bindPanel needs
            // it set before it is called.
            RedPacketEnv groupEnv = this.settlePanel().conversation;
            if (groupEnv == null) {
                Intrinsics.throwNpe();
            }
            formatArgs[0] = groupEnv.getGroupMemberCount();
            memberCountView.setText(this.activity.getResources().getString(R.string.im_red_packet_member_count, formatArgs));
            // The count input gets the same amountWatcher, so editing the count triggers the same
            // handling as editing the amount.
            this.getBalanceText().addTextWatcher(this.amountWatcher);
            // Confirm starts disabled until validation enables it.
            this.setConfirmButtonState(false);
        }
    }

    @Override
    public void sendRedPacket(boolean fromInput) {
        if (PatchProxy.proxy(new Object[]{new Byte(fromInput ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 25664).isSupported) {
            return;
        } else {
            if (!fromInput) {
                // When the send is not from the input, the current time is stored in
                // sendThrottle.duration.
                this.sendThrottle.duration = System.currentTimeMillis();
            }
            // Validation is rerun here, updating the warnings and the button. A result with
            // confirmEnabled false is only logged and nothing is sent.
            SingleCheckResult state = this.buildSendState();
            if (state == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            } else {
                if (!state.confirmEnabled) {
                    RedPacketLogger.INSTANCE.logError("RedPacketGroupSendPanel", "sendRedPacket illegal: " + state);
                } else {
                    double total = this.updateButtons();
                    Integer parsedCount = this.parseCount();
                    // Throws when the count is empty or the total cannot be converted to cents.
                    if (parsedCount == null) {
                        Intrinsics.throwNpe();
                    }

                    int packetCount = parsedCount.intValue();
                    Long cents = RedPacketUtils.instance.yuanToCents(Double.valueOf(total));
                    if (cents == null) {
                        Intrinsics.throwNpe();
                    }
                    long centsValue = cents;
                    String greeting = null;

                    // A send from the input always requests a new order with fromInput true,
                    // skipping the stored-order checks below.
                    if (fromInput) {
                        RedPacketSendViewModel viewModel = this.settlePanel();
                        Editable text = this.getEditText().getText();
                        if (text != null) {
                           greeting = text.toString();
                        }

                        RedPacketType type = this.settlePanel().getGroupLiveData().getValue();
                        if (type == null) {
                            Intrinsics.throwNpe();
                        }
                        viewModel.sendRedPacket(centsValue, packetCount, greeting, type, fromInput, false);
                        return;
                    }
                    boolean matches = this.onRequestSuccess();
                    // A matching order already exists: pay it right away.
                    if (this.redPacketInfo != null && matches && QuotaGate.instance.hasQuota()) {
                        this.pendingSend = false;
                        this.cancelPendingSend();
                        return;
                    }
                    // A matching order is still being created: wait for it.
                    if (this.redPacketInfo == null && centsValue == this.amount && packetCount == this.count && TextUtils.equals(this.getEditText().getText(), this.message) && QuotaGate.instance.hasQuota()) {
                        this.pendingSend = true;
                        this.scheduleTimeout();
                        this.settlePanel().getLoading().setValue(true);
                    } else {
                        // The inputs differ from the snapshot or quota is unavailable, so any wait
                        // is dropped and a new order is requested with the current greeting.
                        this.pendingSend = false;
                        RedPacketSendViewModel viewModel = this.settlePanel();
                        Editable text = this.getEditText().getText();
                        if (text != null) {
                           greeting = text.toString();
                        }
                        RedPacketType type = this.settlePanel().getGroupLiveData().getValue();
                        if (type == null) {
                            Intrinsics.throwNpe();
                        }
                        viewModel.sendRedPacket(centsValue, packetCount, greeting, type, false, false);
                    }
                }
            }
        }
    }


    /**
     * Static entry used by both type buttons' click listeners; it forwards to switchType on the
     * given panel.
     */
    public static final void dispatchType(RedPacketSendPanel panel, RedPacketType type) {
        if (PatchProxy.proxy(new Object[]{panel, type}, null, changeQuickRedirect,
                true, 25649).isSupported) {
            return;
        } else {
            panel.switchType(type);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_red_packet_send_group;
    }

    /**
     * Only creates the Lazy holders. No view lookup and no view-model creation happens until each
     * holder is first read.
     */
    public RedPacketSendPanel(final RedPacketSendActivity activity, MeasureFrameLayout root) {
        super(activity, root);
        this.presenter = LazyKt.lazy(new PresenterFactory(activity));
        this.inputView = LazyKt.lazy(new InputViewFactory());
        this.headerView = LazyKt.lazy(new HeaderViewFactory());
        this.randomButton = LazyKt.lazy(new RandomButtonFactory());
        this.fixedButton = LazyKt.lazy(new FixedButtonFactory());
        this.countView = LazyKt.lazy(new CountViewFactory());
    }

    /**
     * Looks up red_packet_count_input and wraps it in a new RedPacketInputLayout. The Lazy in
     * inputView keeps this single wrapper.
     */
    private final class InputViewFactory extends Lambda<RedPacketInputLayout> implements Function0<RedPacketInputLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;

        InputViewFactory() {
            super(0);
        }

        @Override
        public final RedPacketInputLayout invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25639);
            if (result.isSupported) {
                return (RedPacketInputLayout) result.result;
            }
            View view = RedPacketSendPanel.this.findView(R.id.red_packet_count_input);
            return new RedPacketInputLayout(view);
        }
    }

    /**
     * Returns the red_packet_type_indicator view used as the moving indicator in switchType.
     */
    private final class HeaderViewFactory extends Lambda<View> implements Function0<View> {
        public static ChangeQuickRedirect changeQuickRedirect;

        HeaderViewFactory() {
            super(0);
        }

        @Override
        public final View invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25645);
            if (result.isSupported) {
                return (View) result.result;
            }
            return RedPacketSendPanel.this.findView(R.id.red_packet_type_indicator);
        }
    }

    /**
     * Looks up the red_packet_type_random view and casts it to DmtTextView.
     */
    private final class RandomButtonFactory extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        RandomButtonFactory() {
            super(0);
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25644);
            if (result.isSupported) {
                return (DmtTextView) result.result;
            }
            return (DmtTextView) RedPacketSendPanel.this.findView(R.id.red_packet_type_random);
        }
    }

    /**
     * Looks up the red_packet_type_fixed view and casts it to DmtTextView.
     */
    private final class FixedButtonFactory extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        FixedButtonFactory() {
            super(0);
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25640);
            if (result.isSupported) {
                return (DmtTextView) result.result;
            }
            return (DmtTextView) RedPacketSendPanel.this.findView(R.id.red_packet_type_fixed);
        }
    }

    /**
     * Looks up the red_packet_member_count view and casts it to DmtTextView.
     */
    private final class CountViewFactory extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        CountViewFactory() {
            super(0);
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25641);
            if (result.isSupported) {
                return (DmtTextView) result.result;
            }
            return (DmtTextView) RedPacketSendPanel.this.findView(R.id.red_packet_member_count);
        }
    }


    /**
     * Holds no state. The constructor taking a DefaultConstructorMarker only delegates to the
     * no-argument one and is used for COMPANION.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
