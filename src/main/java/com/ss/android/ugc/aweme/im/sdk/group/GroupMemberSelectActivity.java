package com.ss.android.ugc.aweme.im.sdk.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.RelationFragmentFactory;

/**
 * Full-screen host of a group member list: the intent's "key_member_list_type" picks the list
 * fragment (through RelationFragmentFactory), which reads the same extras as its arguments
 * ("session_id", "key_type_pre_page"). The fragment sets the result the caller waits for.
 */
public final class GroupMemberSelectActivity extends FragmentActivity {
    public static final Companion Companion = new Companion();
    private static final int CONTAINER_ID = android.R.id.content;

    public static final class Companion {
        /** Opens the list of the given type for the session; the result comes back under requestCode. */
        public final void start(Activity activity, int memberListType, String sessionId, int requestCode) {
            Intent intent = new Intent(activity, GroupMemberSelectActivity.class);
            intent.putExtra("key_member_list_type", memberListType);
            intent.putExtra("session_id", sessionId);
            activity.startActivityForResult(intent, requestCode);
        }

        /** As above, opened from a list of type prePageType, which the new list may show differently. */
        public final void start(Activity activity, int memberListType, int prePageType, String sessionId, int requestCode) {
            Intent intent = new Intent(activity, GroupMemberSelectActivity.class);
            intent.putExtra("key_member_list_type", memberListType);
            intent.putExtra("key_type_pre_page", prePageType);
            intent.putExtra("session_id", sessionId);
            activity.startActivityForResult(intent, requestCode);
        }

        /** Opens the list of the given type with the given extras (e.g. "key_enter_method"). */
        public final void start(Activity activity, int memberListType, Bundle extras, int requestCode) {
            Intent intent = new Intent(activity, GroupMemberSelectActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.putExtra("key_member_list_type", memberListType);
            activity.startActivityForResult(intent, requestCode);
        }

        /** Default-argument bridge: the two trailing arguments are always left to their defaults. */
        public static void start$default(Companion companion, Activity activity, int memberListType, String sessionId, int requestCode, Object unused1, Object unused2, int mask, Object marker) {
            companion.start(activity, memberListType, sessionId, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Fragment fragment = new RelationFragmentFactory().createFragment(extras.getInt("key_member_list_type"), extras);
        fragment.setArguments(extras);
        getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        if (fragment instanceof BaseMemberListFragment && ((BaseMemberListFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
