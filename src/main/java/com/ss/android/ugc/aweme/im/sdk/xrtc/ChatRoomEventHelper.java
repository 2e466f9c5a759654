/*
 * Sends chat-room analytics events through AppLogNewUtils.onEventV3 from one shared instance. Each
 * log method adds its non-null string arguments to the caller's JSONObject under fixed keys, then
 * sends that object under a fixed event name. Each static *Default variant takes a bitmask whose
 * bits replace arguments with null or a new JSONObject, then calls the matching instance method.
 * ChatRoomBottomSheet uses logCreateChatRoomDefault for its click and create events.
 */
package com.ss.android.ugc.aweme.im.sdk.xrtc;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatRoomEventHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance created in the static initializer; callers pass it as the first argument of
     * the *Default variants.
     */
    public static final ChatRoomEventHelper instance;

    static {
        ChatRoomEventHelper chatRoomEventHelper = new ChatRoomEventHelper();
        instance = chatRoomEventHelper;
    }

    /**
     * online_board_cell_click event
     */
    public final void logOnlineBoardCellClick(String str, String str2, JSONObject jSONObject) {
        // type is put unconditionally, so jSONObject must be non-null; a null str2 removes any
        // existing type key rather than adding one, as org.json's put does with a null value.
        if (!PatchProxy.proxy(new Object[]{str, str2, jSONObject}, this, changeQuickRedirect, false, 30792).isSupported) {
            try {
                jSONObject.put("type", str2);
                // to_user_id is added only when str is non-null.
                if (str != null) {
                    String str3 = "to_user_id";
                    jSONObject.put(str3, str);
                }
            } catch (JSONException e) {
                StringBuilder sb = new StringBuilder("error in XrtcChatRoomEventHelper logOnlineBoardCellClickEvent ");
                sb.append(e.getLocalizedMessage());
                String sb2 = sb.toString();
            }
            // Sent after the try/catch, so it goes out whether or not a put failed.
            AppLogNewUtils.onEventV3("online_board_cell_click", jSONObject);
            StringBuilder sb3 = new StringBuilder("error in XrtcChatRoomEventHelper logOnlineBoardCellClickEvent ");
            sb3.append(jSONObject);
            String sb4 = sb3.toString();
        }
    }

    /**
     * chat_room_dev_session_card_show event
     */
    public final void logChatRoomDevSessionCardShow(String str, String str2, String str3, JSONObject jSONObject) {
        // Argument order differs from the card methods: here str is room_id, str2 enter_from and
        // str3 is_host.
        if (!PatchProxy.proxy(new Object[]{str, str2, str3, jSONObject}, this, changeQuickRedirect, false, 30788).isSupported) {
            try {
                if (str2 != null) {
                    String str4 = "enter_from";
                    jSONObject.put(str4, str2);
                }
                if (str3 != null) {
                    String str5 = "is_host";
                    jSONObject.put(str5, str3);
                }
                if (str != null) {
                    String str6 = "room_id";
                    jSONObject.put(str6, str);
                }
            } catch (JSONException e) {
                StringBuilder sb = new StringBuilder("error in XrtcChatRoomEventHelper logChatRoomDevSessionCardShowEvent ");
                sb.append(e.getLocalizedMessage());
                String sb2 = sb.toString();
            }
            AppLogNewUtils.onEventV3("chat_room_dev_session_card_show", jSONObject);
            StringBuilder sb3 = new StringBuilder("error in XrtcChatRoomEventHelper logChatRoomDevSessionCardShowEvent ");
            sb3.append(jSONObject);
            String sb4 = sb3.toString();
        }
    }

    /**
     * chat_room_card_click event
     */
    public final void logChatRoomCardClick(String str, String str2, String str3, JSONObject jSONObject) {
        // str is enter_from, str2 is_host and str3 room_id; null arguments leave their keys out,
        // and keys of the same names already in jSONObject are overwritten.
        if (!PatchProxy.proxy(new Object[]{str, str2, str3, jSONObject}, this, changeQuickRedirect, false, 30793).isSupported) {
            try {
                if (str != null) {
                    String str4 = "enter_from";
                    jSONObject.put(str4, str);
                }
                if (str2 != null) {
                    String str5 = "is_host";
                    jSONObject.put(str5, str2);
                }
                if (str3 != null) {
                    String str6 = "room_id";
                    jSONObject.put(str6, str3);
                }
            } catch (JSONException e) {
                StringBuilder sb = new StringBuilder("error in XrtcChatRoomEventHelper logChatRoomCardClickEvent ");
                sb.append(e.getLocalizedMessage());
                String sb2 = sb.toString();
            }
            AppLogNewUtils.onEventV3("chat_room_card_click", jSONObject);
            StringBuilder sb3 = new StringBuilder("error in XrtcChatRoomEventHelper logChatRoomCardClickEvent ");
            sb3.append(jSONObject);
            String sb4 = sb3.toString();
        }
    }

    /**
     * chat_room_card_show event
     */
    public final void logChatRoomCardShow(String str, String str2, String str3, JSONObject jSONObject) {
        // Same key mapping and null handling as logChatRoomCardClick, sent under the
        // chat_room_card_show event name.
        if (!PatchProxy.proxy(new Object[]{str, str2, str3, jSONObject}, this, changeQuickRedirect, false, 30796).isSupported) {
            try {
                if (str != null) {
                    String str4 = "enter_from";
                    jSONObject.put(str4, str);
                }
                if (str2 != null) {
                    String str5 = "is_host";
                    jSONObject.put(str5, str2);
                }
                if (str3 != null) {
                    String str6 = "room_id";
                    jSONObject.put(str6, str3);
                }
            } catch (JSONException e) {
                StringBuilder sb = new StringBuilder("error in XrtcChatRoomEventHelper logChatRoomCardShowEvent ");
                sb.append(e.getLocalizedMessage());
                String sb2 = sb.toString();
            }
            AppLogNewUtils.onEventV3("chat_room_card_show", jSONObject);
            StringBuilder sb3 = new StringBuilder("error in XrtcChatRoomEventHelper logChatRoomCardShowEvent ");
            sb3.append(jSONObject);
            String sb4 = sb3.toString();
        }
    }

    /**
     * create_chat_room event
     */
    public final void logCreateChatRoom(String str, String str2, String str3, String str4, JSONObject jSONObject) {
        // str maps to enter_from, str2 to event_type, str3 to privacy_setting and str4 to
        // has_online_dot; e.g. ("homepage_message", "create", "all", null) yields three keys.
        if (!PatchProxy.proxy(new Object[]{str, str2, str3, str4, jSONObject}, this, changeQuickRedirect, false, 30794).isSupported) {
            try {
                if (str != null) {
                    String str5 = "enter_from";
                    jSONObject.put(str5, str);
                }
                if (str2 != null) {
                    String str6 = "event_type";
                    jSONObject.put(str6, str2);
                }
                if (str3 != null) {
                    String str7 = "privacy_setting";
                    jSONObject.put(str7, str3);
                }
                if (str4 != null) {
                    String str8 = "has_online_dot";
                    jSONObject.put(str8, str4);
                }
            } catch (JSONException e) {
                StringBuilder sb = new StringBuilder("error in XrtcChatRoomEventHelper logCreateChatRoomEvent ");
                sb.append(e.getLocalizedMessage());
                String sb2 = sb.toString();
            }
            AppLogNewUtils.onEventV3("create_chat_room", jSONObject);
        }
    }

    /**
     * Bit 1 resets str, bit 2 resets str2 and bit 4 replaces jSONObject with a new one; obj is
     * never read. When bit 4 is clear, jSONObject must be non-null.
     */
    public static void logOnlineBoardCellClickDefault(ChatRoomEventHelper eVar, String str, String str2, JSONObject jSONObject, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{eVar, str, str2, jSONObject, Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 30790).isSupported) {
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                str2 = null;
            }
            if ((i & 4) != 0) {
                jSONObject = new JSONObject();
            }
            eVar.logOnlineBoardCellClick(str, str2, jSONObject);
        }
    }

    /**
     * Bits 1, 2 and 4 reset str, str2 and str3 to null and bit 8 supplies a new JSONObject; e.g. i
     * = 12 keeps only room_id from str and enter_from from str2.
     */
    public static void logChatRoomDevSessionCardShowDefault(ChatRoomEventHelper eVar, String str, String str2, String str3, JSONObject jSONObject, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{eVar, str, str2, str3, jSONObject, Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 30787).isSupported) {
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                str2 = null;
            }
            if ((i & 4) != 0) {
                str3 = null;
            }
            if ((i & 8) != 0) {
                jSONObject = new JSONObject();
            }
            eVar.logChatRoomDevSessionCardShow(str, str2, str3, jSONObject);
        }
    }

    /**
     * Same bit layout as the dev-session variant; e.g. i = 8 keeps all three strings and only
     * supplies a new JSONObject.
     */
    public static void logChatRoomCardClickDefault(ChatRoomEventHelper eVar, String str, String str2, String str3, JSONObject jSONObject, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{eVar, str, str2, str3, jSONObject, Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 30789).isSupported) {
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                str2 = null;
            }
            if ((i & 4) != 0) {
                str3 = null;
            }
            if ((i & 8) != 0) {
                jSONObject = new JSONObject();
            }
            eVar.logChatRoomCardClick(str, str2, str3, jSONObject);
        }
    }

    /**
     * Same bit layout again, forwarding to logChatRoomCardShow.
     */
    public static void logChatRoomCardShowDefault(ChatRoomEventHelper eVar, String str, String str2, String str3, JSONObject jSONObject, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{eVar, str, str2, str3, jSONObject, Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 30795).isSupported) {
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                str2 = null;
            }
            if ((i & 4) != 0) {
                str3 = null;
            }
            if ((i & 8) != 0) {
                jSONObject = new JSONObject();
            }
            eVar.logChatRoomCardShow(str, str2, str3, jSONObject);
        }
    }

    /**
     * Five flag bits: 1, 2, 4 and 8 null out str through str4, and 16 supplies a new JSONObject.
     * ChatRoomBottomSheet passes 28 on show, keeping enter_from and event_type, and 24 on create,
     * which also keeps privacy_setting.
     */
    public static void logCreateChatRoomDefault(ChatRoomEventHelper eVar, String str, String str2, String str3, String str4, JSONObject jSONObject, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{eVar, str, str2, str3, str4, jSONObject, Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 30791).isSupported) {
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                str2 = null;
            }
            if ((i & 4) != 0) {
                str3 = null;
            }
            if ((i & 8) != 0) {
                str4 = null;
            }
            if ((i & 16) != 0) {
                jSONObject = new JSONObject();
            }
            eVar.logCreateChatRoom(str, str2, str3, str4, jSONObject);
        }
    }
}
