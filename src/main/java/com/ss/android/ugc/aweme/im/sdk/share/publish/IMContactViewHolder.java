/*
 * Binds one IMContact to a row of the share contact list, showing its display name and avatar,
 * hooking up the active-status view and sending taps to ShareContactAdapter.selectContact. The
 * constructor computes a right margin once from the screen width, and bind applies it to the row's
 * RecyclerView layout params only when AbSwitches reports level three; the caller can turn it off
 * per row. The contact field is shared by bind, the click listener and the long-press observer, so
 * a tap before the first bind does nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.share.publish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextHolder;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.IMServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.UserActiveViewProvider;
import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusObserver;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.im.service.qos.AbSwitches;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public class IMContactViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Contact last passed to bind; null until the first bind, and the click listener ignores taps
     * while it is null.
     */
    public IMContact contact;
    public final Context context;
    public final ShareContactAdapter listener;
    /**
     * Created on the first bind and reused by every later bind of this holder, so a rebind only
     * pushes the new contact to the same observer.
     */
    public ActiveStatusObserver longPressHandler;
    /**
     * Right margin in pixels, e.g. a 1080 px wide screen at density 3 gives (1080 - 1044) / 4 = 9;
     * it is negative when the screen is narrower than 348dp.
     */
    public int rightMargin;
    public final View rootView;

    /**
     * Binds the avatar image view with the long-press pull scene on first use, then asks the
     * observer to refresh the status of the current contact; the null argument with mask 2 lets
     * the second parameter take its default.
     */
    private final void setupLongPress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28392).isSupported) {
            return;
        }
        if (this.longPressHandler == null) {
            this.longPressHandler = UserActiveViewProvider.Companion.getInstance().bindView((ImageView) this.rootView.findViewById(2131297530), PullScene.LONG_PRESS_PULL, this.context);
        }
        ActiveStatusObserver activeStatusObserver = this.longPressHandler;
        if (activeStatusObserver != null) {
            ActiveStatusObserver.DefaultImpls.observeAndUpdateActiveStatus$default(activeStatusObserver, this.contact, null, 2, null);
        }
    }

    public void bind(IMContact imContact, boolean removeMargin) {
        int margin = 0;
        // When the proxy reports the call as handled, the whole bind is skipped and the holder
        // keeps its previous contact.
        if (!PatchProxy.proxy(new Object[]{imContact, Byte.valueOf(removeMargin ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 28391).isSupported) {
            this.contact = imContact;
            ((DmtTextView) this.rootView.findViewById(R.id.profile_action_name)).setText(imContact.getDisplayName());
            // The avatar view goes to the service locator before the image request below targets
            // the same view.
            IMServiceLocator.getInstance().tryToAdjustImGroupNewAvatar((RemoteImageView) this.rootView.findViewById(2131296366), imContact);
            ImageView imageView = (ImageView) this.rootView.findViewById(2131296366);
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView).setUrlModel(imContact.getDisplayAvatar()).config);
            // Must run after contact is assigned, because the observer is given this.contact.
            setupLongPress();
            if (AbSwitches.INSTANCE.isLevelThree()) {
                // removeMargin true leaves the right margin at 0; otherwise the precomputed
                // rightMargin is used.
                if (!removeMargin) {
                    margin = this.rightMargin;
                }
                ViewGroup.LayoutParams layoutParams = this.rootView.getLayoutParams();
                // A row without layout params throws here instead of getting a margin; the cast
                // below also requires them to be RecyclerView.LayoutParams.
                if (layoutParams == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                RecyclerView.LayoutParams recyclerLayoutParams = (RecyclerView.LayoutParams) layoutParams;
                recyclerLayoutParams.setMargins(0, 0, margin, 0);
                // Setting the params again requests a new layout so the changed margin takes
                // effect.
                this.rootView.setLayoutParams(recyclerLayoutParams);
            }
        }
    }

    public IMContactViewHolder(Context context, View rootView, ShareContactAdapter listener) {
        super(rootView);
        this.context = context;
        this.rootView = rootView;
        this.listener = listener;
        // A quarter of the screen width left after 348dp.
        this.rightMargin = (UIUtils2.getScreenWidth(AppContextHolder.getApplicationContext()) - ((int) UIUtils2.dip2Px(AppContextHolder.getApplicationContext(), 348.0f))) / 4;
        rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28390).isSupported) {
                    // The contact is read at click time, so a recycled holder selects whatever was
                    // bound to it last.
                    IMContact clicked = IMContactViewHolder.this.contact;
                    if (clicked != null) {
                        IMContactViewHolder.this.listener.selectContact(clicked);
                    }
                }
            }
        });
    }
}
