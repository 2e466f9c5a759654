/*
 * Panel with one radio row per room authority value, hidden until showWithAnim slides it up. init
 * reads the room id and current authority from the bundle and checks the matching row. A tap on a
 * row calls pick, which ignores the value already set. Otherwise it stores the new value, rechecks
 * the rows and reports it either to the listener or, when there is no listener but a room id, to
 * the call proxy from ImService. The panel hides after every tap.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.IMService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Panel over the call invite sheet that sets who may join the chat room: all friends or only
 * the invited. init takes the room ("key_xr_chat_room_id") and its current authority
 * ("key_xr_chat_room_authority"); a pick goes to the given listener, or without one straight to
 * the host's call module, and closes the panel.
 */
public final class XrChatRoomAuthorityLayout extends FrameLayout {
    /**
     * Row i shows labels[i] from the constructor and stands for VALUES[i], so both arrays must
     * keep the same order.
     */
    private static final int[] VALUES = {RoomAuthType.AUTH_ALL_FRIEND.getValue(), RoomAuthType.AUTH_ONLY_INVITED.getValue()};

    private final CheckedTextView[] rows = new CheckedTextView[VALUES.length];
    /**
     * -1 means no room is known; pick then calls the proxy only if init has read a real id.
     */
    private long roomId = -1L;
    /**
     * INVALID matches none of the VALUES, so no row is checked until init supplies a real
     * authority.
     */
    private int authority = RoomAuthType.INVALID.getValue();
    private Function1<? super Integer, Unit> onAuthorityChanged;

    public XrChatRoomAuthorityLayout(Context context) {
        this(context, null);
    }

    public XrChatRoomAuthorityLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XrChatRoomAuthorityLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int[] labels = {R.string.im_xr_room_auth_all_friend, R.string.im_xr_room_auth_only_invited};
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < VALUES.length; i++) {
            final int value = VALUES[i];
            CheckedTextView row = new CheckedTextView(context);
            row.setText(labels[i]);
            row.setPadding(padding, padding, padding, padding);
            row.setCheckMarkDrawable(android.R.drawable.btn_radio);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    pick(value);
                }
            });
            rows[i] = row;
            list.addView(row);
        }
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts hidden; only showWithAnim makes it visible.
        setVisibility(GONE);
    }

    public void init(Bundle params, Function1<? super Integer, Unit> onAuthorityChanged) {
        // Missing keys keep the defaults: -1 for the room and INVALID for the authority.
        this.roomId = params.getLong("key_xr_chat_room_id", -1L);
        this.authority = params.getInt("key_xr_chat_room_authority", RoomAuthType.INVALID.getValue());
        this.onAuthorityChanged = onAuthorityChanged;
        updateRows();
    }

    /** Slides the panel up from the bottom. */
    public void showWithAnim() {
        setVisibility(VISIBLE);
        // Posted so the panel has been laid out and getHeight is its real height rather than 0.
        post(new Runnable() {
            @Override
            public void run() {
                // Moves the panel down by its own height, just out of sight, then slides it back
                // to 0 over 200 ms.
                setTranslationY(getHeight());
                animate().translationY(0f).setDuration(200L).start();
            }
        });
    }

    private void pick(int value) {
        // A tap on the checked row changes nothing and only hides the panel.
        if (value != authority) {
            authority = value;
            updateRows();
            // A listener takes precedence: with one set, the proxy is never called from here.
            if (onAuthorityChanged != null) {
                onAuthorityChanged.invoke(value);
            } else if (roomId != -1L) {
                IMService2 service = ImSdkCore.getInstance().getImService();
                IIMXRtcProxy proxy = service != null ? service.getXrtcProxy() : null;
                if (proxy != null) {
                    proxy.modifyRoomAuthority(roomId, value, 0, null);
                }
            }
        }
        // Hidden on every tap, whether the value changed or not.
        setVisibility(GONE);
    }

    private void updateRows() {
        for (int i = 0; i < VALUES.length; i++) {
            // At most one row is checked, the one whose value equals authority.
            rows[i].setChecked(VALUES[i] == authority);
        }
    }
}
