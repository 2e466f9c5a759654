/*
 * Shows the sessions held in the message box. Companion.start launches the screen from any
 * non-null context and does nothing for null. onCreate wires the back button, builds
 * BoxListAdapter, registers it as an observer of the shared MessageBoxManager and loads the list.
 * onResume loads it again, and onDestroy unregisters the adapter, so the registration lasts
 * exactly as long as the activity.
 */
package com.ss.android.ugc.aweme.im.sdk.module.box;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.BaseActivity;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.core.MessageBoxManager;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The message box: the session list of the conversations moved into the box. The rows come from
 * BoxListAdapter, which MessageBoxManager tells of each move in or out.
 */
public final class MessageBoxListActivity extends BaseActivity {
    /**
     * The marker argument is ignored; this constructor only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public ImTextTitleBar titleBar;
    public RecyclerView recyclerView;
    public BoxListAdapter adapter;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, MessageBoxListActivity.class);
            if (!(context instanceof android.app.Activity)) {
                // Starting an activity from a context that is not an Activity requires a new task;
                // an Activity context opens the box in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.im_activity_message_box);
        // Runs before the adapter is built, registered and first filled.
        ImSdkCore.ensureInit();
        this.titleBar = (ImTextTitleBar) findViewById(R.id.im_title_bar);
        this.titleBar.setOnTitlebarClickListener(new ImTextTitleBar.OnTitlebarClickListener() {
            @Override
            public void onLeftClick() {
                MessageBoxListActivity.this.finish();
            }
        });
        this.recyclerView = (RecyclerView) findViewById(R.id.im_message_box_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new BoxListAdapter(this);
        this.adapter.bindRecyclerView(this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        // Matched by removeObserver in onDestroy; without that the manager would keep the adapter
        // of a destroyed screen.
        MessageBoxManager.Companion.getInstance().addObserver(this.adapter);
        // On first launch onResume follows and loads the list a second time; here the list is
        // filled right after the adapter is bound.
        this.adapter.refreshBoxList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so changes made while it was hidden show up.
        this.adapter.refreshBoxList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageBoxManager.Companion.getInstance().removeObserver(this.adapter);
    }
}
