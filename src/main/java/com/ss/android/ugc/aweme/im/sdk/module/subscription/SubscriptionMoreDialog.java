/*
 * Shows a bottom sheet of actions for one subscription entry and forwards the chosen action to the
 * activity-scoped SubscriptionViewModel. Companion.show puts the entry id and a sec uid into the
 * fragment arguments and shows the sheet under the tag "more_item". If a fragment is already
 * registered under that tag, show reuses it. onViewCreated reads those arguments back and wires
 * three buttons: one sends DELETE, one sends UN_FOLLOW when the user is found in IMUserCache, and
 * one only closes the sheet. View lookups go through findView, whose cache lives from view
 * creation until onDestroyView clears it.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SubscriptionMoreDialog extends BottomSheetDialogFragment {
    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Shows the sheet for entry id j at most once per activity. It does nothing when
         * fragmentActivity is null or when the fragment under "more_item" is already added, so
         * repeated taps do not stack sheets.
         */
        public final void show(FragmentActivity fragmentActivity, long j, String str) {
            if (!PatchProxy.proxy(new Object[]{fragmentActivity, Long.valueOf(j), str}, this, quickRedirect, false, 23462).isSupported && fragmentActivity != null) {
                Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("more_item");
                // A fragment under the tag that is not a DialogFragment is treated as absent, and
                // a new sheet is created.
                DialogFragment dialogFragment = !(fragment instanceof DialogFragment) ? null : (DialogFragment) fragment;
                if (dialogFragment == null) {
                    dialogFragment = new SubscriptionMoreDialog();
                }
                if (!dialogFragment.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("key_data_model", j);
                    // A null sec uid is stored as an empty string, so the argument key is always
                    // present when the sheet reads it.
                    if (str == null) {
                        str = "";
                    }
                    bundle.putString("key_sec_uid", str);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "more_item");
                }
            }
        }
    }

    /**
     * Maps view ids to looked-up views; findView creates it lazily and onDestroyView empties it.
     */
    public HashMap viewCache;
    public static final Companion companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Builds text of the form fragment(class name), activity(activity class name, or "null" when
     * detached), toString(default text). It calls defaultToString rather than toString, since
     * toString delegates here and would recurse without end.
     */
    public static String describe(SubscriptionMoreDialog subscriptionMoreDialog) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subscriptionMoreDialog}, null, quickRedirect, true, 23467);
        if (result.isSupported) {
            return (String) result.result;
        }
        String defaultToString = subscriptionMoreDialog.defaultToString();
        FragmentActivity activity = subscriptionMoreDialog.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        StringBuilder stringBuilder = new StringBuilder("fragment(");
        stringBuilder.append(subscriptionMoreDialog.getClass().getName());
        stringBuilder.append("), activity(");
        stringBuilder.append(activityName);
        stringBuilder.append("), toString(");
        stringBuilder.append(defaultToString);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 23470);
        // When the proxy does not supply a dialog, the superclass's default bottom-sheet dialog is
        // used unchanged.
        return result.isSupported ? (Dialog) result.result : super.onCreateDialog(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 23471).isSupported) {
            super.onViewCreated(view, bundle);
            Bundle arguments = getArguments();
            // With no arguments nothing is wired, so no button gets a click listener.
            if (arguments != null) {
                long j;
                String str;
                // The entry id defaults to 0 when the key is missing; the delete and follow
                // buttons both capture this same value.
                final long j2 = arguments.getLong("key_data_model");
                arguments = getArguments();
                if (arguments != null) {
                    str = arguments.getString("key_sec_uid");
                } else {
                    str = null;
                }
                ((DmtTextView) findView(2131299051)).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 23463).isSupported) {
                            // The ViewModel is looked up from the dialog's context at click time.
                            // When that context is not a FragmentActivity the action is dropped,
                            // but the sheet still closes.
                            SubscriptionViewModel from = SubscriptionViewModel.companion.from(SubscriptionMoreDialog.this.getContext());
                            if (from != null) {
                                from.sendAction(SubscriptionAction.DELETE, j2);
                            }
                            SubscriptionMoreDialog.this.dismiss();
                        }
                    }
                });
                // The user is looked up by the sec uid read from the arguments; when no user is
                // found, the else branch hides the follow button.
                IMUser userOrFetch = IMUserCache.getUser(null, str, "Subscription");
                if (userOrFetch != null) {
                    // Any nonzero follow status selects the first label; 0 selects the second.
                    if (userOrFetch.getFollowStatus() != 0) {
                        j = 1;
                    } else {
                        j = 0;
                    }
                    ((DmtTextView) findView(2131299222)).setText(j != 0 ? "不再关注" : "关注");
                    ((DmtTextView) findView(2131299222)).setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 23464).isSupported) {
                                // Same lookup as the delete button, but this one sends UN_FOLLOW
                                // for the stored entry id.
                                SubscriptionViewModel from = SubscriptionViewModel.companion.from(SubscriptionMoreDialog.this.getContext());
                                if (from != null) {
                                    from.sendAction(SubscriptionAction.UN_FOLLOW, j2);
                                }
                                SubscriptionMoreDialog.this.dismiss();
                            }
                        }
                    });
                } else {
                    ((DmtTextView) findView(2131299222)).setVisibility(View.GONE);
                }
                ((DmtTextView) findView(R.id.secondary_button)).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 23465).isSupported) {
                            // This button only closes the sheet and sends no action.
                            SubscriptionMoreDialog.this.dismiss();
                        }
                    }
                });
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 23474);
        // Inflates with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        return result.isSupported ? (View) result.result : layoutInflater.inflate(2131493263, viewGroup, false);
    }

    /**
     * Returns the view for id i from the cache or from the fragment's root view. Before the view
     * exists, or after it is destroyed, it returns null without caching.
     */
    public View findView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 23468);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }
        // A null result from findViewById is stored too, but the null check above treats it as a
        // miss, so such ids are searched again on every call.
        view2 = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view2);
        return view2;
    }

    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23466).isSupported) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    /**
     * Gives the superclass toString text, which describe embeds without going through the
     * overridden toString below.
     */
    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23472);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23473).isSupported) {
            super.onDestroyView();
            // Clearing after the view hierarchy is torn down stops findView from returning views
            // of a destroyed layout once a new one is created.
            clearViewCache();
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23469);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describe(this);
    }
}
