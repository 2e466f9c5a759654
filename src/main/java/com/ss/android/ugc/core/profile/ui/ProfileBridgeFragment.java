/*
 * Listens for two named bridge events and applies them to the profile: closeRemarkNamePanel closes
 * the host profile screen, and profileInfoChange writes one changed field into the profile view
 * model. Both handlers are registered in shouldHide after the base setup. They are unregistered in
 * onDetach before the superclass call, with the same instances so each unregister matches its
 * register. Registration goes by event name on the static BridgeEventDispatcher, so events arrive
 * only between those two calls.
 */
package com.ss.android.ugc.core.profile.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.BridgeValue;
import com.bytedance.ies.xbridge.BridgeValueType;
import com.bytedance.ies.xbridge.event.BridgeEvent;
import com.bytedance.ies.xbridge.event.BridgeEventDispatcher;
import com.bytedance.ies.xbridge.event.BridgeEventSubscriber;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.core.profile.ProfileHomeFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ProfileBridgeFragment extends ProfileBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Closes the panel by calling onBackPressed on the host fragment.
     */
    public final BridgeEventSubscriber closeRemarkNameHandler = new BridgeEventSubscriber() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onEvent(BridgeEvent event) {
            if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 43051).isSupported) {
                return;
            }
            Fragment fragment = ProfileBridgeFragment.getFragmentOf(ProfileBridgeFragment.this);
            // The panel is closed only when the host fragment is a ProfileHomeFragment. For any
            // other host the event is ignored.
            ProfileHomeFragment cacheFragment = (ProfileHomeFragment) (!(fragment instanceof ProfileHomeFragment)
                    ? null : fragment);
            if (cacheFragment != null) {
                cacheFragment.onBackPressed();
            }
        }
    };
    /**
     * Reads profile_attr, profile_content and uid from the event params, each null when the params
     * are missing, and hands them to updateUserField.
     */
    public final BridgeEventSubscriber profileInfoChangeHandler = new BridgeEventSubscriber() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onEvent(BridgeEvent event) {
            if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 43050).isSupported) {
                return;
            }
            String content = "";
            BridgeParams attrParams = event.params;
            BridgeValueType noType = null;
            String attr;
            if (attrParams != null) {
                attr = attrParams.getString("profile_attr");
            } else {
                attr = null;
            }
            BridgeParams contentParams = event.params;
            BridgeValue value;
            if (contentParams != null) {
                value = contentParams.getValue("profile_content");
            } else {
                value = null;
            }
            BridgeParams uidParams = event.params;
            String uid;
            if (uidParams != null) {
                uid = uidParams.getString("uid");
            } else {
                uid = null;
            }
            // content feeds only the log string. A String value is taken as it is and an Int is
            // converted, so Int 5 becomes "5"; any other type, or an exception while reading,
            // leaves it empty.
            try {
                if ((value != null ? value.getType() : null) == BridgeValueType.String) {
                    content = value.asString();
                } else if ((value != null ? value.getType() : null) == BridgeValueType.Int) {
                    content = String.valueOf(value.asInt());
                }
            } catch (Exception ignored) {
            }
            // Log message is built but not written anywhere.
            new StringBuilder().append("onReceiveJsEvent").append(uid).append(",  currentuid: ").append(ProfileBridgeFragment.this.getProfileUid())
                    .append(", ").append(attr).append(" , content: type ").append(value != null ? value.getType() : noType).append(" , ")
                    .append(content).toString();
            // The raw BridgeValue is passed on, not content, so the view model gets the value in
            // its original type; a null uid, attr or value is passed as it is.
            ProfileBridgeFragment.this.getProfileViewModel().updateUserField(uid, attr, value);
        }
    };

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Lets the anonymous handler reach the host fragment.
     */
    public static final Fragment getFragmentOf(ProfileBridgeFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 43054);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return fragment.getHostFragment();
    }

    @Override
    public void shouldHide(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 43052).isSupported) {
            super.shouldHide(countable);
            // Registered after the base setup, so the user LiveData is already observed when a
            // profileInfoChange update reaches the view model.
            BridgeEventDispatcher.register("closeRemarkNamePanel", this.closeRemarkNameHandler);
            BridgeEventDispatcher.register("profileInfoChange", this.profileInfoChangeHandler);
        }
    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43053).isSupported) {
            // Removed before super.onDetach, so the handlers receive no events once the fragment
            // leaves its host.
            BridgeEventDispatcher.unregister("closeRemarkNamePanel", this.closeRemarkNameHandler);
            BridgeEventDispatcher.unregister("profileInfoChange", this.profileInfoChangeHandler);
            super.onDetach();
        }
    }
}
