/*
 * Shows a VerifyDialog for a VerifyParams request and reports back through a VerifyCallback. While
 * a dialog is showing, showDialog turns away a new request with code 998. Otherwise it calls
 * NetworkClient, and the callback builds and shows the dialog on the activity's UI thread. The
 * dialog field is the shared state: it is set just before show, and the dismiss listener clears it
 * only when the dismissed dialog is still the current one. isDialogCode picks out the type codes
 * this handler treats as dialog verifications.
 */
package com.bytedance.bdturing.g;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.bdturing.PerfTrace;
import com.bytedance.bdturing.VerifyCallback;
import com.bytedance.bdturing.VerifyDialog;
import com.bytedance.bdturing.e.NetworkClient;
import com.bytedance.bdturing.e.ResultListenerHolder;
import com.bytedance.bdturing.g.a.VerifyParams;

import kotlin.Metadata;

@Metadata
public final class VerifyDialogHandler implements VerifyHandler {
    /**
     * Holds the current dialog, or null; showDialog reads it to refuse overlapping requests.
     */
    public VerifyDialog dialog;

    @Override // com.bytedance.bdturing.g.VerifyHandler
    public boolean showDialog(VerifyParams params, VerifyCallback callback) {
        VerifyDialog verifyDialog = this.dialog;
        if (verifyDialog != null) {
            if (verifyDialog.isShowing()) {
                // The new request is dropped, the showing dialog is left alone, and the call still
                // returns true.
                callback.onResult(998, null);
                return true;
            }
        }
        // The callback ignores its result arguments, so the dialog is built whatever the request
        // returned.
        NetworkClient.INSTANCE.request(false, new ResultListenerHolder.ResultCallback2() {

            @Override // com.bytedance.bdturing.e.ResultListenerHolder.ResultCallback2
            public void onResult(int i, String str, long j) {
                Activity activity = params.activity;
                // A finishing activity gets no dialog, and neither does a null one, because of the
                // check below; in both cases the callback is not invoked here.
                if (activity == null || !activity.isFinishing()) {
                    Activity activity2 = params.activity;
                    if (activity2 != null) {
                        activity2.runOnUiThread(new Runnable() {

                            public final void run() {
                                PerfTrace.start();
                                VerifyDialogHandler.this.dialog = new VerifyDialog(params, callback);
                                VerifyDialog verifyDialog = VerifyDialogHandler.this.dialog;
                                if (verifyDialog != null) {
                                    verifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                        @Override // android.content.DialogInterface.OnDismissListener
                                        public final void onDismiss(DialogInterface dialogInterface) {
                                            // Clears the field only for the current dialog, so a
                                            // late dismiss from an older dialog cannot wipe out a
                                            // newer one.
                                            if (dialogInterface == VerifyDialogHandler.this.dialog) {
                                                VerifyDialogHandler.this.dialog = null;
                                            }
                                        }
                                    });
                                }
                                VerifyDialog verifyDialog2 = VerifyDialogHandler.this.dialog;
                                if (verifyDialog2 != null) {
                                    verifyDialog2.show();
                                }
                                PerfTrace.end();
                            }
                        });
                    }
                }
            }
        });
        // Returns true as soon as the request is issued; the dialog appears later.
        return true;
    }

    @Override // com.bytedance.bdturing.g.VerifyHandler
    public boolean isDialogCode(int i) {
        // Codes 1, 2, 3, 5 and 12 are those of SmsVerify, ChallengeCodeVerify, QaVerify,
        // CustomVerify and VoiceVerify; IdentifyVerify (4) and the twice-verify types (9, 10) give
        // false.
        return i == 1 || i == 2 || i == 3 || i == 5 || i == 12;
    }
}
