/*
 * Drives the text, enabled flag and, optionally, the alpha of a join button from an integer state.
 * mapCodeToState turns a response code into one of those states, setState applies a state to the
 * DmtTextView, and getLabel gives text for a few failure states. The state field starts at 1,
 * which setState shows as the enabled join button, and afterwards records the last value passed to
 * setState.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class GroupJoinButtonController {
    public static ChangeQuickRedirect quickRedirect;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    // Maps a response status code to a button state; null and unlisted codes give state 1.
    public final int mapCodeToState(Integer code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { code }, this, quickRedirect, false, 20231);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // null is checked first because the switch unboxes code and would throw on null.
        if (code == null) {
            return 1;
        }
        // Example: 7521 or 7522 gives 7, which setState shows disabled with group_join_limited.
        // 7520 gives 8, shown like 0 as unavailable. 7601 gives 10 and 7602 gives 9, so these two
        // neighbouring codes map in reverse order.
        switch (code) {
            case 7515:
            case 7516:
            case 7517:
                return 2;
            case 7519:
                return 3;
            case 7507:
                return 4;
            case 7520:
                return 8;
            case 7521:
            case 7522:
                return 7;
            case 7602:
                return 9;
            case 7601:
                return 10;
            case 7534:
            case 7541:
                return 11;
            default:
                return 1;
        }
    }

    /**
     * Only states 2 and 7 have their own text, matching what setState shows for them. Every other
     * state, including enabled ones, falls back to operation_failed. Strings come from the text
     * view's resources.
     */
    public final String getLabel(int state) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { state }, this, quickRedirect, false, 20228);
        if (result.isSupported) {
            return (String) result.result;
        }
        switch (state) {
            case 2:
                return this.textView.getResources().getString(R.string.group_join_full);

            case 7:
                return this.textView.getResources().getString(R.string.group_join_limited);

            default:
                return this.textView.getResources().getString(R.string.operation_failed);

        }
    }

    /**
     * The state is stored before the switch, so state also keeps a value with no case, such as 12,
     * while the view stays unchanged. Disabled states (0, 2, 3, 4, 5, 7, 8, 10) use alpha 0.5 and
     * enabled ones (1, 6, 9, 11) use alpha 1. Alpha is set only when anim is true; otherwise the
     * previous alpha stays, so a button can end up disabled at full alpha.
     */
    public final void setState(final int state, final boolean anim) {
        if (PatchProxy.proxy(new Object[] { state, anim ? (byte) 1 : (byte) 0 }, this, quickRedirect, false, 20229)
                .isSupported) return;
        this.state = state;
        switch (this.state) {
            // 0 and 8 share the unavailable text. mapCodeToState can produce 8 but never 0, 5 or
            // 6, so those three only arrive from callers passing them directly.
            case 0:
            case 8:
                if (anim)
                    this.textView.setAlpha(.5f);
                this.textView.setEnabled(false);
                this.textView.setText(textView.getContext().getResources().getString(R.string.group_join_unavailable));
                break;
            case 1: {
                final DmtTextView view = this.textView;
                if (anim)
                    view.setAlpha(1.f);
                view.setEnabled(true);
                view.setText(view.getContext().getResources().getString(R.string.group_join));
                break;
            }
            case 2: {
                final DmtTextView view = this.textView;
                if (anim)
                    view.setAlpha(.5f);
                view.setEnabled(false);
                view.setText(view.getContext().getResources().getString(R.string.group_join_full));
                break;
            }
            case 3: {
                final DmtTextView view = this.textView;
                if (anim)
                    view.setAlpha(.5f);
                view.setEnabled(false);
                view.setText(view.getContext().getResources().getString(R.string.group_join_closed));
                break;
            }
            case 4: {
                final DmtTextView view = this.textView;
                if (anim)
                    view.setAlpha(.5f);
                view.setEnabled(false);
                view.setText(view.getContext().getResources().getString(R.string.group_join_dissolved));
                break;
            }
            case 5: {
                final DmtTextView view = this.textView;
                if (anim)
                    view.setAlpha(.5f);
                view.setEnabled(false);
                view.setText(view.getContext().getResources().getString(R.string.group_join_pending));
                break;
            }
            case 6: {
                final DmtTextView view = this.textView;
                if (anim)
                    view.setAlpha(1.f);
                view.setEnabled(true);
                view.setText(view.getContext().getResources().getString(R.string.group_join_enter));
                break;
            }
            case 7: {
                final DmtTextView view = this.textView;
                if (anim)
                    view.setAlpha(.5f);
                view.setEnabled(false);
                view.setText(view.getContext().getResources().getString(R.string.group_join_limited));
                break;
            }
            case 9: {
                final DmtTextView view = this.textView;
                if (anim)
                    view.setAlpha(1.f);
                view.setEnabled(true);
                view.setText(view.getContext().getResources().getString(R.string.group_join_apply));
                break;
            }
            case 10: {
                final DmtTextView view = this.textView;
                if (anim)
                    view.setAlpha(.5f);
                view.setEnabled(false);
                view.setText(view.getContext().getResources().getString(R.string.group_join_applied));
                break;
            }
            case 11: {
                final DmtTextView view = this.textView;
                if (anim)
                    view.setAlpha(1.f);
                view.setEnabled(true);
                view.setText(view.getContext().getResources().getString(R.string.group_join_retry));
                break;
            }
        }
    }

    // Bit 2 of mask selects the default value (true) for anim.
    public static void setState$default(GroupJoinButtonController controller, int state, boolean anim, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[] { controller, state, anim ? (byte) 1 : (byte) 0, mask, marker }, null,
                quickRedirect, true, 20230).isSupported) return;
        // Example: setState$default(c, 4, false, 2, null) ignores the false and calls setState(4,
        // true); with mask 0 the given anim is kept.
        controller.setState(state, (mask & 2) != 0 ? true : anim);
    }

    /**
     * Records the initial state without calling setState, so the view keeps whatever text and
     * enabled flag it already had until the first setState call.
     */
    public GroupJoinButtonController(final DmtTextView textView) {
        super();
        this.textView = textView;
        this.state = 1;
    }

    /**
     * Public and writable directly, which changes the recorded state without updating the view.
     */
    public int state;
    public final DmtTextView textView;
}
