/*
 * Bottom-sheet dialog fragment that shows a notice sender's name and, when a disturb setting is
 * passed in, a button that flips that setting on the server. The caller must put a "name" string
 * and optionally a "disturb" NoticeDisturbStruct into the arguments before it is shown.
 * onCreateDialog builds the styled sheet, onCreateView inflates the layout, and onViewCreated
 * fills it in. Views are reached through findCachedViewById, whose id-to-view map lives until
 * onDestroyView clears it. A tap on the toggle dismisses the sheet and sends setDisturb with the
 * opposite state, routing results to the shared success and error consumers.
 */
package com.ss.android.ugc.aweme.notification.general.disturb;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisturbStruct;
import com.ss.android.ugc.aweme.notification.api.NoticeApi;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticeDisturbDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Maps a view id to its looked-up view; findCachedViewById creates it lazily, and
     * onDestroyView empties it so views from a destroyed layout are not returned.
     */
    public HashMap cachedViews;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return createDialog(bundle);
    }

    private final void updateDisturbLabel(boolean disturbOn) {
        // When the proxy reports isSupported, the method returns at once, with the proxy's result
        // where there is one, and skips its own body; most methods here begin with this check.
        if (PatchProxy.proxy(new Object[]{new Byte(disturbOn ? (byte) 1 : 0)}, this, quickRedirect, false, 34303).isSupported) {
            return;
        }
        // The text names the action a tap would perform: the label offering to turn the setting
        // off when it is on, and the one offering to turn it on otherwise.
        if (disturbOn) {
            ((DmtTextView) findCachedViewById(R.id.notice_disturb_toggle)).setText("关闭消息免打扰");
        } else {
            ((DmtTextView) findCachedViewById(R.id.notice_disturb_toggle)).setText("开启消息免打扰");
        }
    }

    public com.google.android.material.bottomsheet.BottomSheetDialog createDialog(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 34301);
        if (proxy.isSupported) {
            return (com.google.android.material.bottomsheet.BottomSheetDialog) proxy.result;
        }
        Context context = getContext();
        if (context == null) {
            // A fragment that is not attached to a context cannot build the dialog, so this throws
            // a NullPointerException rather than passing null on.
            Intrinsics.throwNpe();
        }
        // The style sets only the sheet's appearance; its content comes from onCreateView.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(context, R.style.NoticeDisturbBottomSheet);
    }

    public void clearCachedViews() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34302).isSupported) {
            HashMap hashMap = this.cachedViews;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    public String defaultToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34307);
        // Gives describeFragment the superclass output, so the description wraps it instead of
        // recursing into this class's toString.
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34309).isSupported) {
            super.onDestroyView();
            // Runs after super.onDestroyView, so a view created later for this fragment is looked
            // up again and does not reuse views from the old layout.
            clearCachedViews();
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34306);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        NoticeDisturbDialog noticeDisturbDialog = this;
        return describeFragment(noticeDisturbDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 34308).isSupported) {
            super.onViewCreated(view, bundle);
            Bundle arguments = getArguments();
            // Arguments are required; showing this dialog without them throws here.
            if (arguments == null) {
                Intrinsics.throwNpe();
            }
            // A missing "name" entry yields null, and the name view then shows empty text.
            String string = arguments.getString("name");
            ((DmtTextView) findCachedViewById(R.id.tv_name)).setText(string);
            Bundle disturbArguments = getArguments();
            if (disturbArguments == null) {
                Intrinsics.throwNpe();
            }
            // The disturb struct is optional; without it the toggle and its divider are hidden,
            // and only the name and the secondary button remain.
            NoticeDisturbStruct noticeDisturbStruct = (NoticeDisturbStruct) disturbArguments.getParcelable("disturb");
            NoticeDisturbStruct disturb = noticeDisturbStruct;
            if (noticeDisturbStruct == null) {
                ((DmtTextView) findCachedViewById(R.id.notice_disturb_toggle)).setVisibility(View.GONE);
                findCachedViewById(R.id.notice_disturb_divider).setVisibility(View.GONE);
            } else {
                // Sets the initial label from the state passed in; the label is not updated after
                // a tap, because the sheet is dismissed.
                updateDisturbLabel(disturb.disturbOn);
                ((DmtTextView) findCachedViewById(R.id.notice_disturb_toggle)).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 34299).isSupported) {
                            // The sheet is dismissed before the request is sent, so it closes
                            // whatever the request's outcome.
                            NoticeDisturbDialog.this.dismiss();
                            // Request the opposite of the current disturb state
                            int i = 1;
                            // Example: disturbOn true sends 0, and disturbOn false sends 1.
                            if (disturb.disturbOn) {
                                i = 0;
                            }
                            // Uses the targetId from the arguments. The outcome is not shown to
                            // the user, because the success consumer ignores the response and the
                            // error consumer only logs.
                            NoticeApi.api.setDisturb(disturb.targetId, i).subscribe(DisturbSuccessConsumer.instance, DisturbErrorConsumer.instance);
                        }
                    }
                });
            }
            ((DmtTextView) findCachedViewById(R.id.secondary_button)).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 34300).isSupported) {
                        // The secondary button only closes the sheet and sends no request.
                        NoticeDisturbDialog.this.dismiss();
                    }
                }
            });
        }
    }

    // Looks up views by id, caching them until the view is destroyed
    public View findCachedViewById(int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id)}, this, quickRedirect, false, 34305);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The map is created on first lookup, and again after onDestroyView if needed.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        // A cached null counts as a miss, so an id that is absent from the layout is looked up
        // again on each call.
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            // Before onCreateView has returned, or after the view is gone, there is no root, so
            // null is returned and nothing is cached.
            return null;
        }
        View findViewById = rootView.findViewById(id);
        this.cachedViews.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 34310);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // dialog itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_notice_disturb, viewGroup, false);
        if (inflate == null) {
            Intrinsics.throwNpe();
        }
        return inflate;
    }

    public static String describeFragment(NoticeDisturbDialog noticeDisturbDialog) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeDisturbDialog}, null, quickRedirect, true, 34304);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String defaultString = noticeDisturbDialog.defaultToString();
        FragmentActivity activity = noticeDisturbDialog.getActivity();
        // Example: a detached fragment gives "fragment(<class name>), activity(null),
        // toString(<superclass string>)".
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + noticeDisturbDialog.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
