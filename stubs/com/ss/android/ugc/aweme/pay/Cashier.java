// Stand-in for the host's payment (the cashier that pays an order such as a red packet's), which
// is not in this tree: no order can be paid, so every order is answered unpaid. Only a test's own
// call to answerWith sets another answer.
package com.ss.android.ugc.aweme.pay;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.PayStatus;

import kotlin.Pair;

public final class Cashier {
    private static Pair<PayStatus, String> answer = new Pair<>(PayStatus.PAY_FAIL, "unpaid");

    private Cashier() {
    }

    public static void answerWith(PayStatus status, String text) {
        answer = new Pair<>(status, text);
    }

    /** Answers the order's payment into the status: (status, text). */
    public static void pay(String orderNumber, MutableLiveData<Pair<PayStatus, String>> status) {
        status.setValue(answer);
    }
}
