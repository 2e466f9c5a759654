/*
 * Decides whether a minor-safety dialog of a given type should be shown in a chat, and supplies
 * each type's configuration. Options come from the A/B client through UnderAgeOptionArrayLoader,
 * falling back to a built-in list that parseOptions decodes from embedded JSON during class
 * initialization. UnderAgeOptionMapLoader indexes that array by type into a cached map. shouldShow
 * sends types 1 to 4 to shouldShowOption and type 5 to shouldShowMinorDialog. Every method except
 * getOptions first defers to the PatchProxy hook.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.DefaultGroup;

import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.emoji.utils.GsonUtilsKt;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UnderAgeOptionManager extends Object {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final UnderAgeOptionManager instance = new UnderAgeOptionManager();

    /**
     * Neither Lazy runs its loader until the first getValue. optionMapLazy depends on
     * optionArrayLazy through getLazyOptions, so the map reflects whichever array was resolved
     * first and is never rebuilt.
     */
    public static final Lazy optionArrayLazy = LazyKt.lazy(UnderAgeOptionArrayLoader.INSTANCE);
    public static final Lazy optionMapLazy = LazyKt.lazy(UnderAgeOptionMapLoader.INSTANCE);
    /**
     * This field is filled during class initialization and stays null if parsing throws.
     * UnderAgeOptionArrayLoader falls back to it when the A/B client returns null. Its initializer
     * calls through instance, so it must stay below instance: static initializers run in textual
     * order, and instance would otherwise still be null here.
     */
    @DefaultGroup(isDefault = true)
    public static UnderAgeOption[] optionArray = UnderAgeOptionManager.instance.parseOptions();
    
    public final UnderAgeOption[] getOptions() {
        // Reads the static field without the PatchProxy check that the other methods make.
        return this.optionArray;
    }

    /**
     * Called once, from the optionArray initializer. It returns the hook result directly, or else
     * the decoded array, or null.
     */
    private final UnderAgeOption[] parseOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10892);
        boolean supported = result.isSupported;
        UnderAgeOption[] options = null;
        if(supported) {
            return (UnderAgeOption[])result.result;
        } else {
            try {
                // The embedded list has five entries, types 1 through 5. All have onOff true and
                // limit 6, and only type 3 has can_report true.
                String json = "[{\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_type\": 1,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_on_off\": true,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_image_url\": \"https://cdn.example/obj/im-resource/minor_age_1.png\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_title\": \"学会保护自己的安全\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_description\": \"不要轻易相信网络上的陌生人，不要给陌生人发送自己的联系方式、照片和视频。如果遇到问题，尽快举报或寻求身边朋友和家人的帮助。\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_can_report\": false,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_limit\": 6,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_confirm\": \"我知道了\"\n" +
                        "\t\t\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_type\": 2,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_on_off\": true,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_image_url\": \"https://cdn.example/obj/im-resource/minor_age_02.png\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_title\": \"不要轻易相信陌生人\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_description\": \"来自陌生人的消息，可能会给你带来危险。如果对方是你不认识的人，不要轻易和他聊天，保护好自己的安全。\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_can_report\": false,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_limit\": 6,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_confirm\": \"我知道了\"\n" +
                        "\t\t\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_type\": 3,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_on_off\": true,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_image_url\": \"https://cdn.example/obj/im-resource/Lark20201110-165755.png\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_title\": \"安全风险警示\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_description\": \"如果你感觉在平台上收到了骚扰信息，请尽快点击下方举报按钮并寻求朋友和家人的帮助。同时你也可以拉黑对方，不再接收他的消息。保护自己，谨慎聊天。\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_can_report\": true,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_limit\": 6,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_confirm\": \"我知道了\"\n" +
                        "\t\t\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_type\": 4,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_on_off\": true,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_image_url\": \"https://cdn.example/obj/im-resource/Lark20201110-165820.png\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_title\": \"不要轻易发起音视频聊天\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_description\": \"与陌生人聊天存在风险，给陌生人发送语音或视频聊天，有可能会泄漏个人隐私。请不要轻易和不认识的人发起音视频聊天。\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_can_report\": false,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_limit\": 6,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_confirm\": \"我知道了\"\n" +
                        "\t\t\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_type\": 5,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_on_off\": true,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_image_url\": \"https://cdn.example/obj/im-resource/im_chat_safety_warning.png\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_title\": \"学会保护自己的安全\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_description\": \"不要轻易相信网络上的陌生人，也不要给陌生人发送自己的联系方式、照片等信息。如果遇到问题，尽快举报或寻求身边朋友和家人的帮助。\",\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_can_report\": false,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_limit\": 6,\n" +
                        "\t\t\t\t\t\t\t\"im_dialog_confirm\": \"我知道了\"\n" +
                        "\t\t\t\t\t\t}]";

                // fromJsonList receives the array class and returns a Collection. A null result
                // leaves options null.
                Collection parsed = GsonUtilsKt.fromJsonList(json, UnderAgeOption[].class);

                if(parsed != null) {
                    // toArray with a zero-length typed array allocates an UnderAgeOption[] of the
                    // collection's size, so the later cast succeeds.
                    Object[] array = parsed.toArray(new UnderAgeOption[0]);
                    if(array == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    } else {
                        options = (UnderAgeOption[])array;
                    }
                }
            } catch (Throwable e) {
                // A parse failure is logged and swallowed, so the method returns null instead of
                // throwing out of the static initializer, which would leave the class unusable.
                ImLog.logErrorWithTrace("UnderAgeOption[] parse fail", e);
            }

            return options;
        }
    }

    /**
     * Looks an option up by its type through the cached map. It yields null for an unknown type,
     * such as 7, and for a null or empty map.
     */
    public final UnderAgeOption getOption(int key) {
        UnderAgeOption option;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(key)}, this, changeQuickRedirect, false, 10889);
        boolean supported = result.isSupported;
        if(supported) {
            option = (UnderAgeOption)result.result;
        } else {
            // Both getOptionMap calls return the same cached Lazy value, so the null-or-empty test
            // here also covers the lookup below.
            Map optionMap = this.getOptionMap();
            boolean empty;
            if(optionMap != null && !optionMap.isEmpty()) {
                empty = false;
            } else {
                empty = true;
            }

            option = null;
            if(!empty) {
                HashMap<Integer, UnderAgeOption> map = this.getOptionMap();
                if(map != null) {
                    option = map.get(Integer.valueOf(key));
                }
            }
        }

        return option;
    }

    /**
     * Used only for type 5. It needs a single chat, more than seven days since the stored type-5
     * timestamp, and a current user whose age stage is exactly 1231.
     */
    private final boolean shouldShowMinorDialog(ChatParams p) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p}, this, changeQuickRedirect, false, 10896);
        boolean supported = result.isSupported;
        boolean show;
        if(supported) {
            show = ((Boolean)result.result).booleanValue();
        } else {
            // The stored timestamp is subtracted from System.currentTimeMillis, so it is treated
            // as milliseconds.
            long time = ConversationSettingsManager.getInstance().getDialogTimestamp(5);
            // more than seven days (604800 seconds) have passed
            boolean expired;
            // Division truncates before the strict comparison. Exactly 604800 seconds elapsed
            // gives false, while 604801000 ms gives 604801 seconds and so true.
            if((System.currentTimeMillis() - time) / 1000L > 604800) {
                expired = true;
            } else {
                expired = false;
            }

            show = false;
            // A null ChatParams leaves show false without touching the user service.
            if(p != null) {
                if(p.isSingleChat() && expired && AccountServices.getUserService().getCurUser() != null && AccountServices.getUserService().getCurUser().getAgeStage() == 1231L) {
                    show = true;
                } else {
                    show = false;
                }
            }
        }

        return show;
    }

    /**
     * Used for types 1 to 4. It combines the ImFeatureFlag state, an optional age test, the
     * per-type disabled setting and the option's own onOff.
     */
    private final boolean shouldShowOption(int key, boolean needAgeJudge) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(key), Byte.valueOf(needAgeJudge ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10891);
        boolean supported = result.isSupported;
        boolean show;
        if(supported) {
            show = ((Boolean)result.result).booleanValue();
        } else {
            boolean ageMatches;
            // When needAgeJudge is false the age test passes automatically. When it is true, the
            // current user must exist and have age stage 1.
            if(needAgeJudge) {
                if(AccountServices.getUserService().getCurUser() != null && AccountServices.getUserService().getCurUser().getAgeStage() == 1L) {
                    ageMatches = true;
                } else {
                    ageMatches = false;
                }
            } else {
                ageMatches = true;
            }

            // The conditions short-circuit left to right, so the flag and the disabled-dialog
            // lookup run before the option is fetched. Both getOption calls read the same cached
            // map.
            if(ImFeatureFlag.instance.isEnabled() && ageMatches && !ConversationSettingsManager.getInstance().isDialogDisabled(key) && this.getOption(key) != null) {
                UnderAgeOption option = this.getOption(key);
                // An option that is present but has onOff false still suppresses the dialog.
                if(option != null && option.onOff) {
                    show = true;
                } else {
                    show = false;
                }
            } else {
                show = false;
            }
        }

        return show;
    }

    /**
     * Public entry point that dispatches by dialog type.
     */
    public final boolean shouldShow(int key, boolean needAgeJudge, ChatParams p) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(key), Byte.valueOf(needAgeJudge ? (byte) 1 : (byte) 0), p}, this, changeQuickRedirect, false, 10890);
        boolean supported = result.isSupported;
        boolean show;
        if(supported) {
            show = ((Boolean)result.result).booleanValue();
        } else {
            // Type 5 ignores needAgeJudge and uses only p. Any type outside 1 to 5, such as 0 or
            // 6, returns false.
            if(key != 1 && key != 2 && key != 3 && key != 4) {
                show = false;
                if(key == 5) {
                    show = this.shouldShowMinorDialog(p);
                }
            } else {
                // Types 1 to 4 ignore p entirely.
                show = this.shouldShowOption(key, needAgeJudge);
            }
        }

        return show;
    }

    // default-argument entry: bit 2 defaults needAgeJudge to true, bit 4 defaults p to null
    public static boolean shouldShow$default(UnderAgeOptionManager manager, int key, boolean needAgeJudge, ChatParams p, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, Integer.valueOf(key), Byte.valueOf(needAgeJudge ? (byte) 1 : (byte) 0), p, Integer.valueOf(mask), marker}, null, changeQuickRedirect, true, 10893);
        if(result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        }
        // Example: with mask 6 both defaults apply, so shouldShow$default(m, 3, false, params, 6,
        // null) calls shouldShow(3, true, null). With mask 0 the passed values go through
        // unchanged.
        return manager.shouldShow(key, (mask & 2) != 0 ? true : needAgeJudge, (mask & 4) != 0 ? null : p);
    }

    public final UnderAgeOption[] getLazyOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10894);
        boolean supported = result.isSupported;
        UnderAgeOption[] options;
        if(supported) {
            options = (UnderAgeOption[])result.result;
        } else {
            // The first call triggers UnderAgeOptionArrayLoader, and the chosen array is returned
            // on every later call.
            options = (UnderAgeOption[])optionArrayLazy.getValue();
        }

        return options;
    }


    /**
     * Builds the type-to-option index behind optionMapLazy from the resolved option array.
     */
    @Metadata
    public static final class UnderAgeOptionMapLoader extends Lambda<HashMap<Integer, UnderAgeOption>> implements Function0<HashMap<Integer, UnderAgeOption>> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final UnderAgeOptionMapLoader INSTANCE = new UnderAgeOptionMapLoader();

        public UnderAgeOptionMapLoader() {
            super(0);
        }

        @Override
        public final HashMap<Integer, UnderAgeOption> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10887);
            if(result.isSupported) {
                return (HashMap) result.result;
            }
            // getLazyOptions returns the same cached array on both calls, so the emptiness check
            // also covers the loop. A null or zero-length array produces a null map rather than an
            // empty one.
            UnderAgeOption[] options = UnderAgeOptionManager.instance.getLazyOptions();
            HashMap<Integer, UnderAgeOption> map;
            if(options != null && options.length != 0) {
                map = new HashMap<>();
                UnderAgeOption[] allOptions = UnderAgeOptionManager.instance.getLazyOptions();
                if(allOptions != null) {
                    for (UnderAgeOption option : allOptions) {
                        // Entries are keyed by type. If two options share a type, the later one in
                        // the array replaces the earlier one.
                        map.put(option.type, option);
                    }
                }
            } else {
                map = null;
            }
            return map;
        }
    }


    /**
     * Resolves the option array behind optionArrayLazy, preferring the A/B client's value over the
     * embedded default.
     */
    @Metadata
    public static final class UnderAgeOptionArrayLoader extends Lambda<UnderAgeOption[]> implements Function0<UnderAgeOption[]> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final UnderAgeOptionArrayLoader INSTANCE = new UnderAgeOptionArrayLoader();

        public UnderAgeOptionArrayLoader() {
            super(0);
        }

        @Override
        public final UnderAgeOption[] invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10888);
            boolean supported = result.isSupported;
            UnderAgeOption[] options;
            if(supported) {
                options = (UnderAgeOption[])result.result;
            } else {
                // The A/B client's object keyed by this class wins. The parsed default applies
                // only when that object is null, and the default can itself be null if parsing
                // failed.
                UnderAgeOption[] newOptionArray = (UnderAgeOption[])AbTestClient.getInstance().getObjectValue(UnderAgeOptionManager.class);
                options = newOptionArray;
                if(newOptionArray == null) {
                    options = UnderAgeOptionManager.instance.getOptions();
                }
            }

            return options;
        }
    }

    public final HashMap<Integer, UnderAgeOption> getOptionMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10895);
        boolean supported = result.isSupported;
        HashMap map;
        if(supported) {
            map = (HashMap)result.result;
        } else {
            // The first call builds the map through UnderAgeOptionMapLoader, which resolves the
            // option array in turn. The result can be null when no options exist.
            map = (HashMap)optionMapLazy.getValue();
        }

        return map;
    }

}
