/*
 * Checks that MemberSelectViewHolder disables a contact's row when that contact already appears in
 * RelationMemberListViewModel's display list. The view model is reached through the activity. The
 * test waits for the IM's host proxy, seeds the view model, then binds a separate user object with
 * the same uid.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** A contact already in the group (the view model's displayList) shows greyed and cannot be picked. */
@RunWith(RobolectricTestRunner.class)
public class MemberSelectViewHolderTest {
    @Test
    public void aGroupMemberIsGreyedOut() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The IM's start hands the IM the host's proxy (the avatar binding needs it).
        for (int i = 0; i < 100 && ImSdkCore.getInstance().getProxy() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The activity is only created, which is enough for it to own view models.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        IMUser member = new IMUser();
        member.setUid("7");
        // The view model is fetched under its class name as key. The holder can only see the
        // seeded list if it reaches this same instance through the activity.
        ViewModelProviders.of(activity).get(RelationMemberListViewModel.class.getName(), RelationMemberListViewModel.class)
                .setDisplayList(Collections.singletonList(member));
        // This is a separate IMUser that shares only the uid "7" with the member, so the match
        // cannot rest on identity.
        IMUser contact = new IMUser();
        contact.setUid("7");
        MemberSelectViewHolder holder = new MemberSelectViewHolder(activity, new FrameLayout(activity));
        holder.bind(contact, null, 0);
        // The disabled container is what stops the row from being picked.
        assertFalse(holder.itemContainer.isEnabled());
    }
}
