/*
 * Helpers for IM conversations: validity and ownership checks on a conversation and its id, a
 * delete confirmation that reports the user's choice, id offsetting, and reading and writing
 * per-conversation extension maps. The ext helpers look up a conversation by id through
 * ConversationManager, change its in-memory settings or local ext map, and then send the same map
 * through ConversationMemberManager. A blank id, key or value makes them return early. Each method
 * first consults the patch proxy and returns its result when it reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationSetting;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImModeExperiment;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionUtils;
import com.ss.android.ugc.aweme.im.sdk.view.ImBottomSheetDeleteDialog;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class ImChatUtils {
    public static final ImChatUtils INSTANCE = new ImChatUtils();

    public static ChangeQuickRedirect quickRedirect;

    /**
     * A null conversation counts as invalid without SessionUtils being consulted.
     */
    public final boolean isValidSession(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, quickRedirect, false, 28884);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return conversation != null && SessionUtils.isValid(conversation);
    }

    /**
     * targetUserType selects the part to compare: 1 selects the third part and 2 the fourth, and
     * any other type returns false. Unparsable parts and an unparsable current user id all become
     * 0. For example, "0:1:123:456" with type 2 matches when the current user id is 456.
     */
    public final boolean matchesCurrentUser(String conversationId, int targetUserType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversationId, Integer.valueOf(targetUserType)}, this, quickRedirect, false, 28885);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(conversationId)) {
            return false;
        }
        // The id has four ':'-separated parts; the third or fourth one is compared with the current user id.
        String convId = conversationId;
        Collection split = new Regex(":").split(convId, 0);
        Object[] spm = split.toArray(new String[0]);
        if (spm == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        String[] spa = (String[]) spm;
        if (spa == null || spa.length != 4) {
            return false;
        }
        long ga = parseLongOrDefault(spa[2], 0);
        long gb = parseLongOrDefault(spa[3], 0);
        long current = parseLongOrDefault(ImUserUtils.getCurrentUserId(), 0);
        switch (targetUserType) {
            case 1:
                return ga == current;
            case 2:
                return gb == current;
        }
        return false;
    }

    /**
     * Without the experiment match or without a context, block runs at once and no dialog is
     * shown. Otherwise block runs only when the positive button (-1) is clicked, and a
     * delete_message_confirm event is reported on dismissal, with event_type set to confirm or
     * cancel.
     */
    public final void showDeleteConfirm(Context context, final Function0<Unit> block) {
        if (PatchProxy.proxy(new Object[]{context, block}, this, quickRedirect, false, 28886).isSupported) {
            return;
        }
        if (ImModeExperiment.instance.isModeMatched() && context != null) {
            // Shared by the click and dismiss listeners. It is set only on confirm, so any
            // dismissal without a positive click is reported as cancel.
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            DialogInterface.OnClickListener listener;
            listener = new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, quickRedirect, false, 28882).isSupported) {
                        return;
                    }

                    // The flag is set before the dismiss() call below, so the dismiss report reads
                    // confirm.
                    if (i == -1) {
                        atomicBoolean.set(true);
                        if (block != null) {
                            block.invoke();
                        }
                    }
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
            };
            ImBottomSheetDeleteDialog dialog = new ImBottomSheetDeleteDialog(context);
            String string = context.getString(R.string.im_delete_chat_message);
            dialog.setMessage(string);
            String string2 = context.getString(R.string.im_delete_chat_confirm);
            dialog.setPositiveText(string2);
            dialog.setOnButtonClickListener(listener);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    if (PatchProxy.proxy(new Object[]{dialogInterface}, this, quickRedirect, false, 28881).isSupported) {
                        return;
                    }
                    Map<String, String> map = EventParamsBuilder.newBuilder()
                            .appendParam("event_type", atomicBoolean.get() ? "confirm" : "cancel")
                            .appendParam("delete_type", "chat_cell")
                            .params;
                    EventReporter.onEvent("delete_message_confirm", map);
                }
            });
            dialog.show();
        } else {
            if (block != null) {
                block.invoke();
            }
        }
    }

    // Adds offset * 10^13 to the id.
    public final long offsetId(long id, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(id), Integer.valueOf(offset)}, this, quickRedirect, false, 28890);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The sum is computed as a double and truncated back to long; for example, id 42 with
        // offset 2 gives 20000000000042. The result is exact only while the sum stays within 2^53,
        // about 9.0e15.
        return (long) (Math.pow(10.0, 13.0) * offset + id);
    }

    /**
     * Returns defaultValue for null, empty or non-numeric text: "12a" gives the default, while
     * "-7" gives -7.
     */
    private final long parseLongOrDefault(String text, long defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, Long.valueOf(defaultValue)}, this, quickRedirect, false, 28888);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            defaultValue = Long.parseLong(text);
        } catch (Exception e) {
            // keep the default on malformed input
        }
        return defaultValue;
    }

    /**
     * Copies the conversation's settings ext into a mutable map, or starts an empty LinkedHashMap
     * when there is none, and sets key to value. It then writes the map back to the local settings
     * when they exist and sends the whole map with updateConversation. Nothing happens when the
     * conversation is not found locally.
     */
    public final void putSettingExt(String conversationId, String key, String value) {
        if (PatchProxy.proxy(new Object[]{conversationId, key, value}, this, quickRedirect, false, 28883).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
        if (conversation != null) {
            ConversationSetting conversationSetting = conversation.getSettingInfo();
            Map map;
            Map ext = null;
            if (conversationSetting != null) {
                ext = conversationSetting.getExt();
            }
            if (ext != null) {
                // Working on a mutable copy lets put succeed even when getExt returns a read-only
                // map, and the stored ext stays unchanged until setExt.
                ext = MapsKt.toMutableMap(ext);
            }
            if (ext == null) {
                map = new LinkedHashMap();
            } else {
                map = ext;
            }

            // Any existing value under key is overwritten.
            map.put(key, value);
            ConversationSetting setting = conversation.getSettingInfo();
            if (setting != null) {
                setting.setExt(map);
            }
            ConversationMemberManager.Companion.getConversation(conversationId).updateConversation(map, null);
        }
    }

    /**
     * Reads one value from the settings ext. It returns null when the id or key is blank, when the
     * conversation, settings or ext map is missing, or when the key is absent. Stored values are
     * cast to String.
     */
    public final String getSettingExt(String conversationId, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversationId, key}, this, quickRedirect, false, 28892);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(key)) {
            return null;
        }
        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
        if (conversation != null) {
            ConversationSetting setting = conversation.getSettingInfo();
            if (setting != null) {
                Map ext = setting.getExt();
                if (ext != null) {
                    return (String) ext.get(key);
                }
            }
        }
        return null;
    }

    /**
     * Unlike the settings ext helpers, this edits the conversation's local ext map in place,
     * stores it with setLocalExt and sends the same map with setConversationExt. When the key is
     * absent it does nothing, so no update is sent.
     */
    public final void removeLocalExt(String conversationId, String key) {
        if (PatchProxy.proxy(new Object[]{conversationId, key}, this, quickRedirect, false, 28889).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(key)) {
            return;
        }
        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
        if (conversation != null) {
            Map localExt = conversation.getLocalExt();
            if (localExt != null) {
                if (localExt.containsKey(key)) {
                    localExt.remove(key);
                    conversation.setLocalExt(localExt);
                    ConversationMemberManager.Companion companion = ConversationMemberManager.Companion;
                    if (conversationId == null) {
                        Intrinsics.throwNpe();
                    }
                    companion.getConversation(conversationId).setConversationExt(localExt);
                }
            }
        }
    }
}
