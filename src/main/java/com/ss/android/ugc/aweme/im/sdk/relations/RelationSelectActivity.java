package com.ss.android.ugc.aweme.im.sdk.relations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.RelationFragmentFactory;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;

/**
 * The contact picker: hosts the list fragment that RelationFragmentFactory picks for
 * "key_member_list_type" (the picker's type when opened with ContactChooseParams; 1, sharing to
 * contacts, when the extras give none). The extras become the fragment's arguments. The params hold
 * a share package and callbacks, so they are handed over within the process and kept in params,
 * where the list fragment finds them (and the result callback to tell the opener).
 */
public class RelationSelectActivity extends FragmentActivity {
    private static final int CONTAINER_ID = android.R.id.content;
    private static ContactChooseParams pendingParams;

    public ContactChooseParams params;

    public static void start(Context context, ContactChooseParams params) {
        pendingParams = params;
        Bundle extras = new Bundle();
        extras.putInt("key_member_list_type", params.type);
        extras.putString("session_id", params.sessionId);
        extras.putString("enter_from", params.enterMethod);
        context.startActivity(buildIntent(context, extras));
    }

    public static void launch(Context context, ContactChooseParams params) {
        start(context, params);
    }

    public static void startWithParams(Activity activity, ContactChooseParams params) {
        start(activity, params);
    }

    /** Opens the picker with the given extras; the callback is to hear the code it finishes with. */
    public static void start(Context context, Bundle extras, ResultCallback2<Integer> callback) {
        ContactChooseParams params = ContactChooseParams.newBuilder(extras.getInt("key_member_list_type", 1)).setResultCallback(callback).params;
        pendingParams = params;
        context.startActivity(buildIntent(context, extras));
    }

    public static void startWithBundle(Activity activity, Bundle extras, int requestCode) {
        pendingParams = null;
        activity.startActivityForResult(buildIntent(activity, extras), requestCode);
    }

    private static Intent buildIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, RelationSelectActivity.class);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object retained = getLastCustomNonConfigurationInstance();
        if (retained instanceof ContactChooseParams) {
            params = (ContactChooseParams) retained;
        } else {
            params = pendingParams;
            pendingParams = null;
        }
        if (savedInstanceState != null) {
            return;
        }
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Fragment fragment = new RelationFragmentFactory().createFragment(extras.getInt("key_member_list_type", 1), extras);
        fragment.setArguments(extras);
        getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, fragment).commit();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return params;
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
