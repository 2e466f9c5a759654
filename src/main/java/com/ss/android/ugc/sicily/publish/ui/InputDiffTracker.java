/*
 * Records how the text of an EditText grows. After each change, the full text is compared with the
 * previous one and, while tracking, the newly added suffix is stored in appendedParts. Any change
 * that shortens the text or rewrites its start stops tracking and drops the record until the field
 * is emptied again. The TextWatcher added by bindEditText feeds every change through forwardInput
 * into trackInput.
 */
package com.ss.android.ugc.sicily.publish.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class InputDiffTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The first entry is the whole first text and each later one is the suffix added by one
     * change; e.g. typing "a", "ab", "abc" gives ["a", "b", "c"].
     */
    public List<String> appendedParts = new ArrayList();
    public String lastText;
    /**
     * Starts true; once false, trackInput records nothing until an empty text turns it back on.
     */
    public boolean tracking = true;

    /**
     * Turns tracking off and discards everything recorded so far.
     */
    private void disable() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64652).isSupported) {
            this.tracking = false;
            reset();
        }
    }

    private void enable() {
        this.tracking = true;
    }

    private void reset() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64647).isSupported) {
            this.lastText = null;
            this.appendedParts.clear();
        }
    }

    private void trackInput(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 64650).isSupported) {
            // Clearing the field re-enables tracking and clears lastText and appendedParts, so the
            // next input starts a new recording.
            if (TextUtils.isEmpty(str)) {
                reset();
                enable();
            } else if (this.tracking) {
                if (TextUtils.isEmpty(this.lastText)) {
                    this.appendedParts.add(str);
                    this.lastText = str;
                    return;
                }
                int length = this.lastText.length();
                int length2 = str.length();
                // Same-length changes, such as one character typed over another, are passed over:
                // nothing is recorded and lastText keeps the older text.
                if (length != length2) {
                    // Shorter text (e.g. "ab" after "abc") or text that no longer begins with
                    // lastText (e.g. "xbcd" after "abc") stops tracking.
                    if (length > length2) {
                        disable();
                    } else if (!str.startsWith(this.lastText)) {
                        disable();
                    } else {
                        this.appendedParts.add(str.substring(length));
                        this.lastText = str;
                    }
                }
            }
        }
    }

    public static void forwardInput(InputDiffTracker inputDiffTracker, String str) {
        if (!PatchProxy.proxy(new Object[]{inputDiffTracker, str}, null, changeQuickRedirect, true, 64649).isSupported) {
            inputDiffTracker.trackInput(str);
        }
    }

    /**
     * A null EditText is ignored. Each call adds another watcher, and only its afterTextChanged
     * acts, passing the whole current text.
     */
    public void bindEditText(EditText editText) {
        if (!PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 64648).isSupported) {
            if (editText != null) {
                editText.addTextChangedListener(new TextWatcher() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 64646).isSupported) {
                            InputDiffTracker.forwardInput(InputDiffTracker.this, editable.toString());
                        }
                    }
                });
            }
        }
    }
}
