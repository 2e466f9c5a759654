/*
 * Builds IM analytics events and sends them through EventReporter.onEvent, and carries entry
 * context (enter_from, enter_from_merge, enter_method, anchor_id, room_id and sometimes
 * action_type) between screens. Context comes either from a "log_extra_bundle" Intent extra read
 * by getEnterLogExtra, or from the static sharedLogExtra map. setSharedLogExtra must run before
 * fillLogExtraBundle or fillLogExtraMap, or those methods write nothing. Each log method builds a
 * parameter map, several turning null into "" and deriving action_type from whether room_id is
 * set. Most methods first pass their arguments to PatchProxy and skip their body when it reports
 * isSupported.
 */
package com.ss.android.ugc.aweme.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation;
import com.ss.android.ugc.aweme.utils.StringUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class ImEventLogger {

    /**
     * Shared instance that callers use to reach the instance methods.
     */
    public static final ImEventLogger INSTANCE = new ImEventLogger();

    public static final Map<String, String> extraParams = new LinkedHashMap();

    /**
     * Entry context shared between callers; if it is null, or its enter_from is empty, both fill
     * methods write nothing.
     */
    public static Map<String, String> sharedLogExtra;

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returns a new map holding only those of the five keys that are non-null strings in the
     * Activity's log_extra_bundle; a missing intent or bundle gives an empty map.
     */
    public final Map<String, String> getEnterLogExtra(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 9444);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        // Casts only when the context really is an Activity, so any other context gives null
        // instead of a ClassCastException and the result is an empty map.
        Activity activity = (Activity) (!(context instanceof Activity) ? null : context);
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                Bundle logExtraBundle = getLogExtraBundle(intent, "log_extra_bundle");
                if (logExtraBundle != null) {
                    String string = logExtraBundle.getString("enter_from");
                    if (string != null) {
                        linkedHashMap.put("enter_from", string);
                    }
                    String string2 = logExtraBundle.getString("enter_from_merge");
                    if (string2 != null) {
                        linkedHashMap.put("enter_from_merge", string2);
                    }
                    String string3 = logExtraBundle.getString("enter_method");
                    if (string3 != null) {
                        linkedHashMap.put("enter_method", string3);
                    }
                    String string4 = logExtraBundle.getString("anchor_id");
                    if (string4 != null) {
                        linkedHashMap.put("anchor_id", string4);
                    }
                    String string5 = logExtraBundle.getString("room_id");
                    if (string5 != null) {
                        linkedHashMap.put("room_id", string5);
                    }
                }
            }
        }
        return linkedHashMap;
    }

    // Reads a bundle extra with the app's class loader set on it.
    public static Bundle getLogExtraBundle(Intent intent, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, str}, null, patchRedirect, true, 9446);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Null when the extra is absent; then, or when no context is available, no class loader is
        // set.
        Bundle bundleExtra = intent.getBundleExtra(str);
        Context context = BadParcelableCrashOptimizer.getContext();
        if (!(bundleExtra == null || context == null)) {
            // Setting the loader before any value is read lets Parcelable values inside be
            // unmarshalled with the app's classes.
            bundleExtra.setClassLoader(context.getClassLoader());
        }
        return bundleExtra;
    }

    public final void setSharedLogExtra(Map<String, String> map) {
        // Stored as given; both fill methods read it, and passing null turns them off.
        sharedLogExtra = map;
    }

    public final void fillLogExtraBundle(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 9445).isSupported) {
            Map<String, String> map = sharedLogExtra;
            // Requires a non-empty enter_from; all six keys are then written, each missing one as
            // "". For example, a map holding only enter_from "feed" yields five empty strings
            // besides it.
            if (map != null && StringUtils.isNotEmpty(map.get("enter_from"))) {
                String str = map.get("enter_from");
                if (str == null) {
                    str = "";
                }
                bundle.putString("enter_from", str);
                String str2 = map.get("enter_from_merge");
                if (str2 == null) {
                    str2 = "";
                }
                bundle.putString("enter_from_merge", str2);
                String str3 = map.get("enter_method");
                if (str3 == null) {
                    str3 = "";
                }
                bundle.putString("enter_method", str3);
                String str4 = map.get("anchor_id");
                if (str4 == null) {
                    str4 = "";
                }
                bundle.putString("anchor_id", str4);
                String str5 = map.get("room_id");
                if (str5 == null) {
                    str5 = "";
                }
                bundle.putString("room_id", str5);
                String str6 = map.get("action_type");
                // action_type is copied here, but fillLogExtraMap leaves it out.
                bundle.putString("action_type", str6 != null ? str6 : "");
            }
        }
    }

    public final void fillLogExtraMap(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 9441).isSupported) {
            Map<String, String> extra = sharedLogExtra;
            // Same guard as fillLogExtraBundle; writes five keys into the caller's map,
            // overwriting any values already under them.
            if (extra != null && StringUtils.isNotEmpty(extra.get("enter_from"))) {
                String str = extra.get("enter_from");
                map.put("enter_from", str != null ? str : "");
                String str2 = extra.get("enter_from_merge");
                map.put("enter_from_merge", str2 != null ? str2 : "");
                String str3 = extra.get("enter_method");
                map.put("enter_method", str3 != null ? str3 : "");
                String str4 = extra.get("anchor_id");
                map.put("anchor_id", str4 != null ? str4 : "");
                String str5 = extra.get("room_id");
                map.put("room_id", str5 != null ? str5 : "");
            }
        }
    }

    public final void logEnterChat(ChatParams chatParams) {
        if (!PatchProxy.proxy(new Object[]{chatParams}, this, patchRedirect, false, 9438).isSupported) {
            String str = "";
            IMUser iMUser = null;
            String relationTag = null;
            String chatType;
            // A ChatConversation is reported as private, with the sender's follow status as
            // relation_tag, or "0" when it has no from user; any other ChatParams counts as a
            // group chat and relation_tag stays null.
            if (chatParams instanceof ChatConversation) {
                iMUser = ((ChatConversation) chatParams).getFromUser();
                relationTag = iMUser != null ? String.valueOf(iMUser.getFollowStatus()) : "0";
                chatType = "private";
            } else {
                chatType = "group";
            }
            Map<String, String> saasLogExtra = chatParams.getSaasLogExtra();
            // to_user_id falls back to "" for group chats or a missing user.
            String uid = iMUser != null ? iMUser.getUid() : null;
            // Each entry key is read from the saas extra map only when that map exists; otherwise
            // null is put for it.
            EventParamsBuilder put = EventParamsBuilder.newBuilder().put("to_user_id", uid != null ? uid : "").put("conversation_id", chatParams.getConversationId()).put("chat_type", chatType).put("relation_tag", relationTag).put("enter_from_merge", saasLogExtra != null ? saasLogExtra.get("enter_from_merge") : null).put("enter_from", saasLogExtra != null ? saasLogExtra.get("enter_from") : null).put("enter_method", saasLogExtra != null ? saasLogExtra.get("enter_method") : null).put("anchor_id", saasLogExtra != null ? saasLogExtra.get("anchor_id") : null).put("room_id", saasLogExtra != null ? saasLogExtra.get("room_id") : null);
            if (saasLogExtra != null) {
                String str3 = saasLogExtra.get("room_id");
                // action_type stays "" unless room_id is non-empty; then it is the map's
                // action_type, or "click" when that is missing. For example, room_id "42" with no
                // action_type gives "click".
                if (!(str3 == null || str3.length() <= 0)) {
                    str = saasLogExtra.get("action_type");
                    if (str == null) {
                        str = "click";
                    }
                }
            }
            EventReporter.onEvent("enter_chat", put.put("action_type", str).params);
        }
    }

    public final void logChatListShow(Bundle bundle) {
        // A null bundle sends no event.
        if (!PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 9439).isSupported && bundle != null) {
            Map<String, String> hashMap = new HashMap<>();
            String string = bundle.getString("enter_from");
            if (string == null) {
                string = "";
            }
            hashMap.put("enter_from", string);
            String string2 = bundle.getString("enter_from_merge");
            if (string2 == null) {
                string2 = "";
            }
            hashMap.put("enter_from_merge", string2);
            String string3 = bundle.getString("enter_method");
            if (string3 == null) {
                string3 = "";
            }
            hashMap.put("enter_method", string3);
            String string4 = bundle.getString("anchor_id");
            if (string4 == null) {
                string4 = "";
            }
            hashMap.put("anchor_id", string4);
            String string5 = bundle.getString("room_id");
            if (string5 == null) {
                string5 = "";
            }
            hashMap.put("room_id", string5);
            String string6 = bundle.getString("room_id");
            // getString with a default gives "click" when action_type is missing or null, so a set
            // room_id always carries an action type; without room_id it is "".
            String string7 = (string6 == null || string6.length() <= 0) ? "" : bundle.getString("action_type", "click");
            hashMap.put("action_type", string7);
            EventReporter.onEvent("chat_list_show", hashMap);
        }
    }

    public final void logChatTwiceVerify(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 9436).isSupported) {
            Map<String, String> hashMap = new HashMap<>();
            // A null error code is sent as an empty string.
            if (str == null) {
                str = "";
            }
            hashMap.put("error_code", str);
            EventReporter.onEvent("chat_twice_verify", hashMap);
        }
    }

    /** Reports the decision the server took on a send check (CheckMsg.decisionType). */
    public final void logDecisionType(int decisionType) {
        // Unlike the other log methods, this one has no proxy check and always sends.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("decision_type", String.valueOf(decisionType));
        EventReporter.onEvent("im_send_check_decision", hashMap);
    }

    public final void logChatOnOffSetClick(String str, String str2, String str3) {
        if (!PatchProxy.proxy(new Object[]{str, str2, str3}, this, patchRedirect, false, 9442).isSupported) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("enter_from", str);
            hashMap.put("button_name", str2);
            // is_notify_pop_set is left out entirely when null, rather than sent as "".
            if (str3 != null) {
                hashMap.put("is_notify_pop_set", str3);
            }
            EventReporter.onEvent("chat_on_off_set_click", hashMap);
        }
    }

    /**
     * str is the event name itself; str3 goes to enter_from and str4 to enter_from_merge, the
     * reverse of the order the puts appear in.
     */
    public final void logButtonClick(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        if (!PatchProxy.proxy(new Object[]{str, str2, str3, str4, str5, str6, str7, str8}, this, patchRedirect, false, 9435).isSupported) {
            EventReporter.onEvent(str, EventParamsBuilder.newBuilder().put("button_name", str2).put("enter_from_merge", str4).put("enter_from", str3).put("enter_method", str5).put("anchor_id", str6).put("room_id", str7).put("action_type", str8).params);
        }
    }

    public final void logChatOnOffSetShow(String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{str, str2}, this, patchRedirect, false, 9440).isSupported) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("enter_from", str);
            // As in logChatOnOffSetClick, a null flag leaves the key out.
            if (str2 != null) {
                hashMap.put("is_notify_pop_set", str2);
            }
            EventReporter.onEvent("chat_on_off_set_show", hashMap);
        }
    }

    /**
     * str is the event name; the other five values are put as given, nulls included.
     */
    public final void logRelationEnter(String str, String str2, String str3, String str4, String str5, String str6) {
        if (!PatchProxy.proxy(new Object[]{str, str2, str3, str4, str5, str6}, this, patchRedirect, false, 9437).isSupported) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("enter_from", str2);
            hashMap.put("is_stranger", str3);
            hashMap.put("relation_tag", str4);
            hashMap.put("from_user_id", str5);
            hashMap.put("is_more_information", str6);
            EventReporter.onEvent(str, hashMap);
        }
    }
}
