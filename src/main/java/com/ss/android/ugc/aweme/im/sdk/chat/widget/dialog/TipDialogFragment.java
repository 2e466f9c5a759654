/*
 * Displays a tip dialog whose title, subtitle, background image and confirm action come from the
 * DialogParams passed to the constructor. onCreateView inflates dialog_enterprise_warm_tip, binds
 * the confirm area to run params.onConfirm and then dismiss, binds the close icon to dismiss,
 * fills the two texts and loads the background through ImFrescoHelper. A per-fragment map caches
 * views looked up by id and is emptied in onDestroyView. toString is routed through
 * describeFragment, which combines the fragment class, the host activity class and the superclass
 * toString.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.widget.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.emoji.utils.EmojiTouchFader;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.GifSearchDialog;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import com.ss.android.ugc.aweme.R;

public final class TipDialogFragment extends GifSearchDialog {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Lazily created map from view id, boxed as Integer, to the view found under getView().
     */
    public HashMap viewCache;
    /**
     * Title, subtitle and image URL are read once in onCreateView, while onConfirm is read at
     * click time, so a callback assigned after the view is built still runs.
     */
    public final DialogParams params;

    public TipDialogFragment(DialogParams dialogParams) {
        this.params = dialogParams;
    }

    /**
     * Produces e.g. fragment(...TipDialogFragment), activity(null), toString(...) while the
     * fragment is detached; it calls defaultToString rather than toString because toString calls
     * back into this method and would recurse.
     */
    public static String describeFragment(TipDialogFragment tipDialogFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tipDialogFragment}, null, patchRedirect, true, 16313);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String defaultString = tipDialogFragment.defaultToString();
        FragmentActivity activity = tipDialogFragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + tipDialogFragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
    }

    /**
     * Returns the view for id i from the cache first; on a miss it searches the current root view
     * and stores the result, and before a view exists (getView() is null) it returns null without
     * storing anything.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 16312);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = null;
        if (hashMap == null) {
            return null;
        }
        View view2 = (View) hashMap.get(i);
        if (view2 == null && (view = this.getView()) != null) {
            view2 = view.findViewById(i);
            HashMap hashMap2 = this.viewCache;
            if (hashMap2 != null) {
                // A miss is stored even when findViewById returned null; get then yields null
                // again, so that id is searched afresh on the next call.
                hashMap2.put(Integer.valueOf(i), view2);
            }
        }
        return view2;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16311).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public String defaultToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16315);
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16316).isSupported) {
            return;
        }
        super.onDestroyView();
        // Empties the cache after the hierarchy is torn down so a later onCreateView cannot be
        // handed views from the old hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16314);
        return proxy.isSupported ? (String) proxy.result : describeFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 16317);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_enterprise_warm_tip, viewGroup, false);
        ((ConstraintLayout) inflate.findViewById(R.id.next)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16309).isSupported) {
                    return;
                }
                // The confirm action runs only while the fragment is attached to an activity; a
                // tap after detachment does nothing, not even dismiss.
                if (TipDialogFragment.this.getActivity() != null) {
                    Function0<Void> function0 = params.onConfirm;
                    if (function0 != null) {
                        // onConfirm is optional; when it is null the tap only dismisses.
                        function0.invoke();
                    }
                    TipDialogFragment.this.dismiss();
                }
            }
        });
        EmojiTouchFader.setTouchFade((ConstraintLayout) inflate.findViewById(R.id.next), 0.75f);
        ((ImageView) inflate.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16310).isSupported) {
                    return;
                }
                TipDialogFragment.this.dismiss();
            }
        });
        DmtTextView dmtTextView = (DmtTextView) inflate.findViewById(R.id.tv_title);
        dmtTextView.setText(params.title);
        DmtTextView dmtTextView2 = (DmtTextView) inflate.findViewById(R.id.tv_subtitle);
        dmtTextView2.setText(params.subtitle);
        CharSequence charSequence = this.params.imageUrl;
        // Uses the bundled background when imageUrl is null or empty, e.g. "" takes this branch
        // while any non-empty string is loaded as a URL.
        if (charSequence == null || charSequence.length() <= 0 || charSequence == null) {
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_background);
            // Shows a fixed drawable resource id through the same Fresco helper, so both branches
            // display the image the same way.
            ImageLoadBuilder builder = new ImageLoadBuilder(imageView).res(2131232447);
            ImFrescoHelper.displayWithFresco(builder.config);
        } else {
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_background);
            // The remote image is decoded as ARGB_8888, and im_default_avatar is shown instead if
            // the load fails.
            ImageLoadBuilder builder = new ImageLoadBuilder(imageView2).setUrl(this.params.imageUrl).setBitmapConfig(Bitmap.Config.ARGB_8888).setFailureImage(ContextCompat.getDrawable(inflate.getContext(), R.drawable.im_default_avatar));
            ImFrescoHelper.displayWithFresco(builder.config);
        }
        return inflate;
    }
}
