/*
 * Shows a notification-guide dialog whose image, title and button texts come from a
 * NoticeGuideShowParams fixed at construction. Companion.show either reuses the fragment already
 * registered under its tag or builds one through buildParams, and adds it only if it is not yet
 * added. onCreateView inflates view_close_guide and hands it to bindViews. In bindViews, the close
 * icon and the cancel button dismiss the dialog, and the confirm button forwards to clickListener
 * through DialogActionListener. A one-button or two-button layout is chosen from isShowDoubleBtn.
 * A lazily built id-to-view cache is emptied whenever the view is destroyed.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.bean.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.NoticeGuideExperiment;
import com.ss.android.ugc.aweme.common.d.BaseDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.ViewStyleUtils;
import com.ss.android.ugc.aweme.utils.OnViewClickListener;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticeGuideDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Set through setClickListener, usually on the fragment returned by Companion.show. It is read
     * only when the confirm button is clicked, and a null value means confirm does nothing.
     */
    public OnViewClickListener clickListener;
    /**
     * Maps view ids to views found under getView(); it is created on first use by findViewCached
     * and emptied in onDestroyView.
     */
    public HashMap viewCache22;
    /**
     * Supplies every text, the image and the button mode used by bindViews; it is never replaced
     * after construction.
     */
    public final NoticeGuideShowParams params;

    @Metadata
    public static final class NoticeGuideShowParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String cancelText;
        public final String confirmText;
        public final int imageId;
        public final boolean isShowDoubleBtn;
        /**
         * buildParams always fills this with dpToPx(30); bindViews does not read it.
         */
        public final int marginTop;
        public final String titleText;

        public NoticeGuideShowParams(String titleText, String confirmText, String cancelText, int imageId, int marginTop, boolean isShowDoubleBtn) {
            this.titleText = titleText;
            this.confirmText = confirmText;
            this.cancelText = cancelText;
            this.imageId = imageId;
            this.marginTop = marginTop;
            this.isShowDoubleBtn = isShowDoubleBtn;
        }

        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 24273);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            // Same instance returns true at once. Otherwise, Intrinsics.areEqual compares the
            // strings null-safely, so two params with null titles still match on that field.
            if (this != obj) {
                if (obj instanceof NoticeGuideShowParams) {
                    NoticeGuideShowParams other = (NoticeGuideShowParams) obj;
                    if (Intrinsics.areEqual((Object) this.titleText, (Object) other.titleText)
                            && Intrinsics.areEqual((Object) this.confirmText, (Object) other.confirmText)
                            && Intrinsics.areEqual((Object) this.cancelText, (Object) other.cancelText)
                            && this.imageId == other.imageId && this.marginTop == other.marginTop
                            && this.isShowDoubleBtn == other.isShowDoubleBtn) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24272);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            // Standard 31-multiplier hash that agrees with equals. Null strings add 0 and the flag
            // adds 1 or 0. For example, all-null strings, imageId 0, marginTop 0 and
            // isShowDoubleBtn true give 1.
            int result = this.titleText != null ? this.titleText.hashCode() : 0;
            result = result * 31 + (this.confirmText != null ? this.confirmText.hashCode() : 0);
            result = result * 31 + (this.cancelText != null ? this.cancelText.hashCode() : 0);
            result = result * 31 + Integer.hashCode(this.imageId);
            result = result * 31 + Integer.hashCode(this.marginTop);
            result = result * 31 + (this.isShowDoubleBtn ? 1 : 0);
            return result;
        }

        public final String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24275);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            StringBuilder sb = new StringBuilder("NoticeGuideShowParams(titleText=");
            sb.append(this.titleText);
            sb.append(", confirmText=");
            sb.append(this.confirmText);
            sb.append(", cancelText=");
            sb.append(this.cancelText);
            sb.append(", imageId=");
            sb.append(this.imageId);
            sb.append(", marginTop=");
            sb.append(this.marginTop);
            sb.append(", isShowDoubleBtn=");
            sb.append(this.isShowDoubleBtn);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The params are required here and become the only source of content for the dialog.
     */
    public NoticeGuideDialogFragment(NoticeGuideShowParams noticeGuideShowParams) {
        this.params = noticeGuideShowParams;
    }

    public final void setClickListener(OnViewClickListener listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 24280).isSupported) {
            this.clickListener = listener;
        }
    }

    /**
     * Does nothing when the view is null. The confirm button gets its listener and text first, its
     * margin is adjusted only in single-button mode, and the shared button style is applied after
     * that.
     */
    private final void bindViews(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24287).isSupported && view != null) {
            ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 24276).isSupported) {
                        return;
                    }
                    // dismissAllowingStateLoss lets the close icon dismiss the dialog even after
                    // the host's state has been saved, without throwing.
                    NoticeGuideDialogFragment.this.dismissAllowingStateLoss();
                }
            });
            ((ImageView) view.findViewById(R.id.notify_image)).setImageResource(this.params.imageId);
            ((TextView) view.findViewById(R.id.title)).setText(this.params.titleText);
            TextView textView = (TextView) view.findViewById(R.id.confirm_btn);
            textView.setOnClickListener(new DialogActionListener(textView, this));
            textView.setText(this.params.confirmText);
            // In single-button mode, the confirm button gets a 16 dp left margin because the
            // cancel button beside it is hidden below. This requires the button's params to be
            // ConstraintLayout.LayoutParams, or the cast throws.
            if (!this.params.isShowDoubleBtn) {
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                if (layoutParams != null) {
                    ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
                    Context context = textView.getContext();
                    constraintParams.leftMargin = (int) UIUtils2.dip2Px(context, 16.0f);
                    textView.setLayoutParams(constraintParams);
                } else {
                    // Missing layout params are reported as a TypeCastException rather than a
                    // NullPointerException.
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
            ViewStyleUtils.applyButtonStyle(textView);
            TextView textView2 = (TextView) view.findViewById(R.id.cancel_btn);
            textView2.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 24278).isSupported) {
                        return;
                    }
                    NoticeGuideDialogFragment.this.dismissAllowingStateLoss();
                }
            });
            textView2.setText(this.params.cancelText);
            // XOR with true negates the flag, so the cancel button is GONE in single-button mode
            // and VISIBLE in two-button mode.
            textView2.setVisibility(this.params.isShowDoubleBtn ^ true ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Builds a text of the form fragment(class name), activity(class name), toString(default
     * object text). The activity part reads null while the fragment is detached. It calls
     * bindCloseButton instead of toString because toString itself delegates here, and calling it
     * would recurse without end.
     */
    public static String describeFragment(NoticeGuideDialogFragment noticeGuideDialogFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeGuideDialogFragment}, null, changeQuickRedirect, true, 24286);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String bindCloseButton = noticeGuideDialogFragment.bindCloseButton();
        String name = noticeGuideDialogFragment.getClass().getName();
        FragmentActivity activity = noticeGuideDialogFragment.getActivity();
        String str = "null";
        if (activity != null) {
            str = activity.getClass().getName();
        }
        StringBuilder sb = new StringBuilder("fragment(");
        sb.append(name);
        sb.append("), activity(");
        sb.append(str);
        sb.append("), toString(");
        sb.append(bindCloseButton);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 24285);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflates with attachToRoot false because the returned view is attached by the fragment
        // machinery, not by the inflater.
        View inflate = layoutInflater.inflate(R.layout.view_close_guide, viewGroup, false);
        bindViews(inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24284).isSupported) {
            return;
        }
        super.onDestroyView();
        // The cache is emptied after the view goes away, so a recreated view never gets views from
        // the old hierarchy.
        clearViewCache();
    }

    /**
     * Returns the superclass toString, which gives describeFragment the default object text
     * without re-entering this class's toString.
     */
    public String bindCloseButton() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24282);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return super.toString();
    }

    /**
     * On a cache miss, the view is searched under getView() and stored. Before a view exists, or
     * after it is destroyed, the method returns null and caches nothing. A null result from
     * findViewById is cached, but it is looked up again on the next call because a null hit counts
     * as a miss.
     */
    public View findViewCached(int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 24281);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache22 == null) {
            this.viewCache22 = new HashMap();
        }
        View view = (View) this.viewCache22.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache22.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24279).isSupported) {
            HashMap hashMap = this.viewCache22;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24283);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Delegates so logs show the fragment class, its host activity and its identity text.
        return describeFragment(this);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The double-button experiment picks the confirm text, and the cancel text is always
         * loaded even when that button will be hidden. MessageTabGuide instances get their own
         * title and image, while every other guide gets the default pair; both paths use a 30 dp
         * margin.
         */
        private final NoticeGuideShowParams buildParams(PushGuideBase guide) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{guide}, this, changeQuickRedirect, false, 24270);
            if (proxy.isSupported) {
                return (NoticeGuideShowParams) proxy.result;
            }
            boolean isShowDoubleBtn = NoticeGuideExperiment.INSTANCE.isDoubleButtonEnabled();
            String confirmText;
            if (isShowDoubleBtn) {
                confirmText = RedPacketErrorsKt.getString(R.string.im_notice_guide_confirm_double);
            } else {
                confirmText = RedPacketErrorsKt.getString(R.string.im_notice_guide_confirm);
            }
            String cancelText = RedPacketErrorsKt.getString(R.string.im_notice_guide_cancel);
            NoticeGuideShowParams params;
            if (guide instanceof MessageTabGuide) {
                String titleText = RedPacketErrorsKt.getString(R.string.im_notice_guide_title_message_tab);
                params = new NoticeGuideShowParams(titleText, confirmText, cancelText, R.drawable.im_notice_guide_image_message_tab, PushGuideManager.instance.dpToPx(30), isShowDoubleBtn);
            } else {
                String titleText = RedPacketErrorsKt.getString(R.string.im_notice_guide_title);
                params = new NoticeGuideShowParams(titleText, confirmText, cancelText, R.drawable.im_notice_guide_image, PushGuideManager.instance.dpToPx(30), isShowDoubleBtn);
            }
            return params;
        }

        /**
         * A fragment already registered under the tag is reused with its original params, so the
         * guide passed in is used only when a new fragment must be built. The fragment is returned
         * so the caller can attach a click listener.
         */
        public final NoticeGuideDialogFragment show(FragmentManager fragmentManager, PushGuideBase pushGuideBase) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager, pushGuideBase}, this, changeQuickRedirect, false, 24269);
            if (proxy.isSupported) {
                return (NoticeGuideDialogFragment) proxy.result;
            }
            Fragment fragment = fragmentManager.findFragmentByTag("NoticeGuideDialogFragment");
            // Yields null when nothing is registered under the tag or the tagged fragment has
            // another type.
            NoticeGuideDialogFragment noticeGuideDialogFragment = (NoticeGuideDialogFragment) (!(fragment instanceof NoticeGuideDialogFragment) ? null : fragment);
            if (noticeGuideDialogFragment == null) {
                noticeGuideDialogFragment = new NoticeGuideDialogFragment(buildParams(pushGuideBase));
            }
            if (!noticeGuideDialogFragment.isAdded()) {
                // Adds the fragment only when it is not already added, so repeated calls do not
                // stack dialogs. commitAllowingStateLoss avoids an exception when the host's state
                // is already saved.
                fragmentManager.beginTransaction().add((Fragment) noticeGuideDialogFragment, "NoticeGuideDialogFragment").commitAllowingStateLoss();
            }
            return noticeGuideDialogFragment;
        }
    }
}
