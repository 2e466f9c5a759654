/*
 * Holds static settings for network dispatch: an array of domain suffixes, a fixed array of
 * trusted host names, and one JSON document of dispatch flags and request-rewrite actions. Every
 * member is static and no state is kept between calls, so callers read the arrays directly or
 * through the getters in any order. The suffix getter first hands control to the hotfix PatchProxy
 * hook and builds its own list only when no patch answers. The JSON text repeats the same three
 * suffixes inside share_cookie_host_list, and editing either copy leaves the other unchanged.
 */
package com.ss.android.ugc.aweme.net.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static members. No constructor is declared, so the implicit public one exists, but an
 * instance adds no state and every method works the same without one.
 */
public class NetDispatchConfig {

    /**
     * Redirect handle read by the hotfix hook in getDomainSuffixList, where it is the third
     * argument to PatchProxy.proxy. It is public and static, so code outside this class can assign
     * it, and one value serves every caller in the process. This class reads it but never writes
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and not final, so any code may replace the array or overwrite its elements.
     * getDomainSuffixList reads whatever the field holds at the moment of each call. If the field
     * were set to null, that method would throw NullPointerException from Arrays.asList on the
     * unpatched path. The same three suffixes, in the same order, open the comma-separated
     * share_cookie_host_list in getDispatchConfigJson.
     */
    public static String[] domainSuffixes = {".apihub.example", ".adengine.example", ".sdkgate.example"};
    /**
     * Final fixes only the reference. The three elements can still be overwritten through the
     * array that getTrustedDomains hands out. Unlike domainSuffixes, these are full host names
     * with no leading dot.
     */
    public static final String[] trustedDomains = new String[]{"dm.newsportal.example", "dm.corpnet.example", "dm-hl.newsportal.example"};

    /**
     * Returns the shared array itself, not a copy, so a caller that writes into it changes what
     * every later caller sees. Callers that want a list of their own need to copy it. The field is
     * final and set when the class is initialised, so the result is never null.
     */
    public static String[] getTrustedDomains() {
        return trustedDomains;
    }

    /**
     * Builds a list of the dispatch suffixes that the caller may modify. The hotfix hook runs
     * first; only when it reports no support does the method copy domainSuffixes into a fresh
     * ArrayList. With the default array the caller gets three elements in declaration order. Each
     * unpatched call yields a new list, so two callers never share one.
     */
    public static ArrayList<String> getDomainSuffixList(){
        // Hotfix hook: a loaded patch may supply the result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32991);
        // The hook call passes an empty argument array and a null receiver, which fits a method
        // that is static and has no parameters. When isSupported is set, the patch's result is
        // returned and none of the copying below runs.
        if (result.isSupported) {
            // The cast is unchecked beyond the raw type. A patch result that is not an ArrayList
            // throws ClassCastException right here. One holding non-String elements fails later,
            // when the caller reads an element as a String. A null result passes the cast and is
            // returned as null.
            return (ArrayList<String>) result.result;
        }

        // The null start value is replaced before any read, so the unpatched path never returns
        // null.
        ArrayList<String> domainSuffixOfDispatch = null;

        // Arrays.asList gives a fixed-size view backed by domainSuffixes itself. A set on that
        // view would write into the static array, and add or remove would throw
        // UnsupportedOperationException. That is why the view is wrapped instead of returned.
        List<String> t = Arrays.asList(domainSuffixes);
        // The ArrayList copy constructor copies the element references into a new backing array.
        // Callers may then add, remove or reorder entries without touching domainSuffixes. Later
        // changes to domainSuffixes do not reach a list already handed out. The String elements
        // are shared, but strings are immutable, so their contents cannot change through either
        // side.
        domainSuffixOfDispatch = new ArrayList<>(t);

        // With the default array the result has size three. An empty domainSuffixes array gives an
        // empty list, not null.
        return domainSuffixOfDispatch;
    }

    /**
     * Every operand joined by + is a string literal, so the whole expression is a compile-time
     * constant. It is folded into one string in the class file, and the same interned instance is
     * returned on every call, with no concatenation at run time. A constant string is capped at
     * 65535 bytes of modified UTF-8 in the class file, so growing the pattern lists far enough
     * makes compilation fail. The actions array holds ten entries with act_priority values 2, 3,
     * 4, 5, 101, 102, 1000, 1001, 1002 and 1003, and each entry's action is either tc or dispatch.
     */
    public static String getDispatchConfigJson(){
        // Patterns written in the source as v\\\\d+ pass through two layers of escaping. Java
        // turns each pair of backslashes into one, leaving v\\d+ in the JSON text, and a JSON
        // parser turns that pair into one, so "/aweme/v\\\\d+/feed/" is read as /aweme/v\d+/feed/.
        // In regular-expression syntax that matches /aweme/v1/feed/ and /aweme/v12/feed/. With
        // only two backslashes in the source, the JSON would contain \d, which is not a valid JSON
        // escape, and parsing would fail. The first four actions each carry their own copy of a
        // long pattern_group list, so a path added to one is not added to the others. The embedded
        // \n sequences and two-space indents are JSON whitespace that parsers ignore.
        return "{\n" +
                "  \"data\": {\n" +
                "    \"opaque_data_enabled\": 1,\n" +
                "    \"chromium_open\": 1,\n" +
                "    \"frontier_urls\": [\n" +
                "      \"wss://frontier-app.sdkgate.example/ws/v2\"\n" +
                "    ],\n" +
                "    \"http_dns_enabled\": 1,\n" +
                "    \"send_tnc_host_arrays\": [\n" +
                "      \"tnc3-alisc1.sdkgate.example\",\n" +
                "      \"tnc3-aliec2.sdkgate.example\",\n" +
                "      \"tnc3-bjlgy.sdkgate.example\"\n" +
                "    ],\n" +
                "    \"share_cookie_host_list\": \".apihub.example,.adengine.example,.sdkgate.example,pay.videoapp.example,renzheng.videoapp.example\",\n" +
                "    \"ttnet_dispatch_actions\": [\n" +
                "      {\n" +
                "        \"act_priority\": 2,\n" +
                "        \"action\": \"tc\",\n" +
                "        \"lifecycle\": \"2021-01-29 17:00:00~2021-01-29 18:00:00\",\n" +
                "        \"param\": {\n" +
                "          \"drop\": 1,\n" +
                "          \"host_group\": [\n" +
                "            \"*\"\n" +
                "          ],\n" +
                "          \"pattern_group\": [\n" +
                "            \"/v1/config/get/?\",\n" +
                "            \"/aweme/v1/notice/count/?\",\n" +
                "            \"/aweme/v1/notice/multi/?\",\n" +
                "            \"/passport/token/beat/v2/?\",\n" +
                "            \"/src/server/v2/package/?\",\n" +
                "            \"/monitor/collect/c/cloudcontrol/get/?\",\n" +
                "            \"/monitor/collect/?\",\n" +
                "            \"/monitor/appmonitor/v2/settings/?\",\n" +
                "            \"/monitor/appmonitor/v2/batch_settings/?\",\n" +
                "            \"/monitor/collect/c/trace_collect/?\",\n" +
                "            \"/monitor/collect/c/code_coverage/?\",\n" +
                "            \"/common/?\",\n" +
                "            \"/api/ad/v1/splash/stock/?\",\n" +
                "            \"/api/ad/splash/aweme/v14/?\",\n" +
                "            \"/webcast/room/live_room_id/?\",\n" +
                "            \"/video/live/qos/v2/ipSettings/?\",\n" +
                "            \"/aweme/v1/hotspot/msg/?\",\n" +
                "            \"/promotion/app/lt/v2/?\",\n" +
                "            \"/cloudpush/local_push/v1/report_launch/?\",\n" +
                "            \"/cloudpush/local_push/pull_active/?\",\n" +
                "            \"/cloudpush/pull_active_badge/?\",\n" +
                "            \"/promotion/app/lt/v3/?\",\n" +
                "            \"/cloudpush/pull_compose_data/?\",\n" +
                "            \"/cloudpush/promotion/keep_alive/?\",\n" +
                "            \"/aweme/v2/startup/popups/?\",\n" +
                "            \"/aweme/v1/birthday/video/?\",\n" +
                "            \"/effect/api/hoteffects/?\",\n" +
                "            \"/aweme/v2/new/recommend/user/count/?\",\n" +
                "            \"/aweme/v1/social/count/?\",\n" +
                "            \"/activity/carrier_flow/query_flow/?\",\n" +
                "            \"/location/geocode/?\",\n" +
                "            \"/location/submit/?\",\n" +
                "            \"/location/sulite/?\",\n" +
                "            \"/location/config/?\",\n" +
                "            \"/location/bytelocation/v1/locate/?\",\n" +
                "            \"/location/bytelocation/v1/settings/?\",\n" +
                "            \"/location/bytelocation/v1/report/?\",\n" +
                "            \"/ies/speed/?\",\n" +
                "            \"/aweme/v1/privacy-policy-statistics/report/?\",\n" +
                "            \"/aweme/v1/social/heartbeat/?\",\n" +
                "            \"/aweme/v1/social/settings/?\",\n" +
                "            \"/aweme/v1/poi/samecity/active/?\",\n" +
                "            \"/aweme/v1/play/?\",\n" +
                "            \"/api/feedback/v1/newest_reply/?\",\n" +
                "            \"/mscc/host_setting/?\",\n" +
                "            \"/ri/report/?\",\n" +
                "            \"/mscc/common_setting/?\",\n" +
                "            \"/aweme/v1/app/data/access/?\",\n" +
                "            \"/cloudpush/callback/android_red_badge/?\",\n" +
                "            \"/webcast/room/recommend_follow_anchor/?\",\n" +
                "            \"/monitor/appmonitor/v3/settings/?\"\n" +
                "          ],\n" +
                "          \"possibility\": 100\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"act_priority\": 3,\n" +
                "        \"action\": \"tc\",\n" +
                "        \"lifecycle\": \"2021-02-01 07:00:00~2021-02-01 08:00:00\",\n" +
                "        \"param\": {\n" +
                "          \"drop\": 1,\n" +
                "          \"host_group\": [\n" +
                "            \"*\"\n" +
                "          ],\n" +
                "          \"pattern_group\": [\n" +
                "            \"/v1/config/get/?\",\n" +
                "            \"/aweme/v1/notice/count/?\",\n" +
                "            \"/aweme/v1/notice/multi/?\",\n" +
                "            \"/passport/token/beat/v2/?\",\n" +
                "            \"/src/server/v2/package/?\",\n" +
                "            \"/monitor/collect/c/cloudcontrol/get/?\",\n" +
                "            \"/monitor/collect/?\",\n" +
                "            \"/monitor/appmonitor/v2/settings/?\",\n" +
                "            \"/monitor/appmonitor/v2/batch_settings/?\",\n" +
                "            \"/monitor/collect/c/trace_collect/?\",\n" +
                "            \"/monitor/collect/c/code_coverage/?\",\n" +
                "            \"/common/?\",\n" +
                "            \"/api/ad/v1/splash/stock/?\",\n" +
                "            \"/api/ad/splash/aweme/v14/?\",\n" +
                "            \"/webcast/room/live_room_id/?\",\n" +
                "            \"/video/live/qos/v2/ipSettings/?\",\n" +
                "            \"/aweme/v1/hotspot/msg/?\",\n" +
                "            \"/promotion/app/lt/v2/?\",\n" +
                "            \"/cloudpush/local_push/v1/report_launch/?\",\n" +
                "            \"/cloudpush/local_push/pull_active/?\",\n" +
                "            \"/cloudpush/pull_active_badge/?\",\n" +
                "            \"/promotion/app/lt/v3/?\",\n" +
                "            \"/cloudpush/pull_compose_data/?\",\n" +
                "            \"/cloudpush/promotion/keep_alive/?\",\n" +
                "            \"/aweme/v2/startup/popups/?\",\n" +
                "            \"/aweme/v1/birthday/video/?\",\n" +
                "            \"/effect/api/hoteffects/?\",\n" +
                "            \"/aweme/v2/new/recommend/user/count/?\",\n" +
                "            \"/aweme/v1/social/count/?\",\n" +
                "            \"/activity/carrier_flow/query_flow/?\",\n" +
                "            \"/location/geocode/?\",\n" +
                "            \"/location/submit/?\",\n" +
                "            \"/location/sulite/?\",\n" +
                "            \"/location/config/?\",\n" +
                "            \"/location/bytelocation/v1/locate/?\",\n" +
                "            \"/location/bytelocation/v1/settings/?\",\n" +
                "            \"/location/bytelocation/v1/report/?\",\n" +
                "            \"/ies/speed/?\",\n" +
                "            \"/aweme/v1/privacy-policy-statistics/report/?\",\n" +
                "            \"/aweme/v1/social/heartbeat/?\",\n" +
                "            \"/aweme/v1/social/settings/?\",\n" +
                "            \"/aweme/v1/poi/samecity/active/?\",\n" +
                "            \"/aweme/v1/play/?\",\n" +
                "            \"/api/feedback/v1/newest_reply/?\",\n" +
                "            \"/mscc/host_setting/?\",\n" +
                "            \"/ri/report/?\",\n" +
                "            \"/mscc/common_setting/?\",\n" +
                "            \"/aweme/v1/app/data/access/?\",\n" +
                "            \"/cloudpush/callback/android_red_badge/?\",\n" +
                "            \"/webcast/room/recommend_follow_anchor/?\",\n" +
                "            \"/monitor/appmonitor/v3/settings/?\"\n" +
                "          ],\n" +
                "          \"possibility\": 100\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"act_priority\": 4,\n" +
                "        \"action\": \"tc\",\n" +
                "        \"lifecycle\": \"2021-02-04 12:00:00~2021-02-04 16:30:00\",\n" +
                "        \"param\": {\n" +
                "          \"drop\": 1,\n" +
                "          \"host_group\": [\n" +
                "            \"*\"\n" +
                "          ],\n" +
                "          \"pattern_group\": [\n" +
                "            \"/v1/config/get/?\",\n" +
                "            \"/aweme/v1/notice/count/?\",\n" +
                "            \"/aweme/v1/notice/multi/?\",\n" +
                "            \"/passport/token/beat/v2/?\",\n" +
                "            \"/src/server/v2/package/?\",\n" +
                "            \"/monitor/collect/c/cloudcontrol/get/?\",\n" +
                "            \"/monitor/collect/?\",\n" +
                "            \"/monitor/appmonitor/v2/settings/?\",\n" +
                "            \"/monitor/appmonitor/v2/batch_settings/?\",\n" +
                "            \"/monitor/collect/c/trace_collect/?\",\n" +
                "            \"/monitor/collect/c/code_coverage/?\",\n" +
                "            \"/common/?\",\n" +
                "            \"/api/ad/v1/splash/stock/?\",\n" +
                "            \"/api/ad/splash/aweme/v14/?\",\n" +
                "            \"/webcast/room/live_room_id/?\",\n" +
                "            \"/video/live/qos/v2/ipSettings/?\",\n" +
                "            \"/aweme/v1/hotspot/msg/?\",\n" +
                "            \"/promotion/app/lt/v2/?\",\n" +
                "            \"/cloudpush/local_push/v1/report_launch/?\",\n" +
                "            \"/cloudpush/local_push/pull_active/?\",\n" +
                "            \"/cloudpush/pull_active_badge/?\",\n" +
                "            \"/promotion/app/lt/v3/?\",\n" +
                "            \"/cloudpush/pull_compose_data/?\",\n" +
                "            \"/cloudpush/promotion/keep_alive/?\",\n" +
                "            \"/aweme/v2/startup/popups/?\",\n" +
                "            \"/aweme/v1/birthday/video/?\",\n" +
                "            \"/effect/api/hoteffects/?\",\n" +
                "            \"/aweme/v2/new/recommend/user/count/?\",\n" +
                "            \"/aweme/v1/social/count/?\",\n" +
                "            \"/activity/carrier_flow/query_flow/?\",\n" +
                "            \"/location/geocode/?\",\n" +
                "            \"/location/submit/?\",\n" +
                "            \"/location/sulite/?\",\n" +
                "            \"/location/config/?\",\n" +
                "            \"/location/bytelocation/v1/locate/?\",\n" +
                "            \"/location/bytelocation/v1/settings/?\",\n" +
                "            \"/location/bytelocation/v1/report/?\",\n" +
                "            \"/ies/speed/?\",\n" +
                "            \"/aweme/v1/privacy-policy-statistics/report/?\",\n" +
                "            \"/aweme/v1/social/heartbeat/?\",\n" +
                "            \"/aweme/v1/social/settings/?\",\n" +
                "            \"/aweme/v1/poi/samecity/active/?\",\n" +
                "            \"/aweme/v1/play/?\",\n" +
                "            \"/api/feedback/v1/newest_reply/?\",\n" +
                "            \"/mscc/host_setting/?\",\n" +
                "            \"/ri/report/?\",\n" +
                "            \"/mscc/common_setting/?\",\n" +
                "            \"/aweme/v1/app/data/access/?\",\n" +
                "            \"/cloudpush/callback/android_red_badge/?\",\n" +
                "            \"/webcast/room/recommend_follow_anchor/?\",\n" +
                "            \"/monitor/appmonitor/v3/settings/?\"\n" +
                "          ],\n" +
                "          \"possibility\": 100\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"act_priority\": 5,\n" +
                "        \"action\": \"tc\",\n" +
                "        \"lifecycle\": \"2021-02-11 10:00:00~2021-02-11 16:30:00\",\n" +
                "        \"param\": {\n" +
                "          \"drop\": 1,\n" +
                "          \"host_group\": [\n" +
                "            \"*\"\n" +
                "          ],\n" +
                "          \"pattern_group\": [\n" +
                "            \"/v1/config/get/?\",\n" +
                "            \"/aweme/v1/notice/count/?\",\n" +
                "            \"/aweme/v1/notice/multi/?\",\n" +
                "            \"/passport/token/beat/v2/?\",\n" +
                "            \"/src/server/v2/package/?\",\n" +
                "            \"/monitor/collect/c/cloudcontrol/get/?\",\n" +
                "            \"/monitor/collect/?\",\n" +
                "            \"/monitor/appmonitor/v2/settings/?\",\n" +
                "            \"/monitor/appmonitor/v2/batch_settings/?\",\n" +
                "            \"/monitor/collect/c/trace_collect/?\",\n" +
                "            \"/monitor/collect/c/code_coverage/?\",\n" +
                "            \"/common/?\",\n" +
                "            \"/api/ad/v1/splash/stock/?\",\n" +
                "            \"/api/ad/splash/aweme/v14/?\",\n" +
                "            \"/webcast/room/live_room_id/?\",\n" +
                "            \"/video/live/qos/v2/ipSettings/?\",\n" +
                "            \"/aweme/v1/hotspot/msg/?\",\n" +
                "            \"/promotion/app/lt/v2/?\",\n" +
                "            \"/cloudpush/local_push/v1/report_launch/?\",\n" +
                "            \"/cloudpush/local_push/pull_active/?\",\n" +
                "            \"/cloudpush/pull_active_badge/?\",\n" +
                "            \"/promotion/app/lt/v3/?\",\n" +
                "            \"/cloudpush/pull_compose_data/?\",\n" +
                "            \"/cloudpush/promotion/keep_alive/?\",\n" +
                "            \"/aweme/v2/startup/popups/?\",\n" +
                "            \"/aweme/v1/birthday/video/?\",\n" +
                "            \"/effect/api/hoteffects/?\",\n" +
                "            \"/aweme/v2/new/recommend/user/count/?\",\n" +
                "            \"/aweme/v1/social/count/?\",\n" +
                "            \"/activity/carrier_flow/query_flow/?\",\n" +
                "            \"/location/geocode/?\",\n" +
                "            \"/location/submit/?\",\n" +
                "            \"/location/sulite/?\",\n" +
                "            \"/location/config/?\",\n" +
                "            \"/location/bytelocation/v1/locate/?\",\n" +
                "            \"/location/bytelocation/v1/settings/?\",\n" +
                "            \"/location/bytelocation/v1/report/?\",\n" +
                "            \"/ies/speed/?\",\n" +
                "            \"/aweme/v1/privacy-policy-statistics/report/?\",\n" +
                "            \"/aweme/v1/social/heartbeat/?\",\n" +
                "            \"/aweme/v1/social/settings/?\",\n" +
                "            \"/aweme/v1/poi/samecity/active/?\",\n" +
                "            \"/aweme/v1/play/?\",\n" +
                "            \"/api/feedback/v1/newest_reply/?\",\n" +
                "            \"/mscc/host_setting/?\",\n" +
                "            \"/ri/report/?\",\n" +
                "            \"/mscc/common_setting/?\",\n" +
                "            \"/aweme/v1/app/data/access/?\",\n" +
                "            \"/cloudpush/callback/android_red_badge/?\",\n" +
                "            \"/webcast/room/recommend_follow_anchor/?\",\n" +
                "            \"/monitor/appmonitor/v3/settings/?\"\n" +
                "          ],\n" +
                "          \"possibility\": 100\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"act_priority\": 101,\n" +
                "        \"action\": \"dispatch\",\n" +
                "        \"param\": {\n" +
                "          \"contain_group\": [\n" +
                "            \"/ws\",\n" +
                "            \"/webcast/im/push/\"\n" +
                "          ],\n" +
                "          \"dispatch_strategy\": 0,\n" +
                "          \"host_group\": [\n" +
                "            \"*frontier*\",\n" +
                "            \"webcast*.apihub.example\"\n" +
                "          ]\n" +
                "        },\n" +
                "        \"set_req_priority\": 199\n" +
                "      },\n" +
                "      {\n" +
                "        \"act_priority\": 102,\n" +
                "        \"action\": \"tc\",\n" +
                "        \"param\": {\n" +
                "          \"contain_group\": [\n" +
                "            \"/\"\n" +
                "          ],\n" +
                "          \"host_group\": [\n" +
                "            \"*.sdkgate.example\",\n" +
                "            \"*.apihub.example\",\n" +
                "            \"*.videoapp.example\"\n" +
                "          ],\n" +
                "          \"scheme_replace\": \"https\"\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"act_priority\": 1000,\n" +
                "        \"action\": \"tc\",\n" +
                "        \"param\": {\n" +
                "          \"host_group\": [\n" +
                "            \"*\"\n" +
                "          ],\n" +
                "          \"host_replace\": \"api3-core-c.apihub.example\",\n" +
                "          \"pattern_group\": [\n" +
                "            \"/aweme/v\\\\d+/aweme/post/\",\n" +
                "            \"/aweme/v\\\\d+/create/aweme/\",\n" +
                "            \"/aweme/v\\\\d+/feed/\",\n" +
                "            \"/aweme/v\\\\d+/follow/feed/\",\n" +
                "            \"/aweme/v\\\\d+/nearby/feed/\",\n" +
                "            \"/aweme/v\\\\d+/notice/\",\n" +
                "            \"/aweme/v\\\\d+/user/\",\n" +
                "            \"/aweme/v\\\\d+/user/profile/other/\",\n" +
                "            \"/aweme/v\\\\d+/user/profile/self/\",\n" +
                "            \"/video/openapi/v\\\\d+/\"\n" +
                "          ]\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"act_priority\": 1001,\n" +
                "        \"action\": \"tc\",\n" +
                "        \"param\": {\n" +
                "          \"host_group\": [\n" +
                "            \"*\"\n" +
                "          ],\n" +
                "          \"host_replace\": \"api3-normal-c.apihub.example\",\n" +
                "          \"pattern_group\": [\n" +
                "            \"/v1/message/get_by_user\",\n" +
                "            \"/v1/message/get_by_user_init\",\n" +
                "            \"/v1/message/send\",\n" +
                "            \"/v1/stranger/get_conversation_list\",\n" +
                "            \"/v1/stranger/get_messages\",\n" +
                "            \"/v2/conversation/create\",\n" +
                "            \"/v2/message/get_by_user_init\",\n" +
                "            \"/v1/message/get_cmd_message/\",\n" +
                "            \"/v1/message/get_recent_message/\",\n" +
                "            \"/v1/message/get_message_by_index_v2_range/\",\n" +
                "            \"/effect/api/.*\",\n" +
                "            \"/model/api/.*\",\n" +
                "            \"/media/api/.*\",\n" +
                "            \"/[23]/status/[sz]f\",\n" +
                "            \"/api/v[23]/data/.*\",\n" +
                "            \"/gecko/server/.*\",\n" +
                "            \"/src/server/.*\"\n" +
                "          ]\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"act_priority\": 1002,\n" +
                "        \"action\": \"tc\",\n" +
                "        \"description\": \"search\",\n" +
                "        \"param\": {\n" +
                "          \"host_group\": [\n" +
                "            \"*\"\n" +
                "          ],\n" +
                "          \"host_replace\": \"search3-search.apihub.example\",\n" +
                "          \"pattern_group\": [\n" +
                "            \"/aweme/v1/challenge/search/\",\n" +
                "            \"/aweme/v1/discover/search/\",\n" +
                "            \"/aweme/v1/general/poi/search/\",\n" +
                "            \"/aweme/v1/general/search/single/\",\n" +
                "            \"/aweme/v1/home/search/item/\",\n" +
                "            \"/aweme/v1/internal/discover/search/\",\n" +
                "            \"/aweme/v1/live/search/\",\n" +
                "            \"/aweme/v1/loadmore/lvideo/episodes\",\n" +
                "            \"/aweme/v1/loadmore/wish/\",\n" +
                "            \"/aweme/v1/music/search/\",\n" +
                "            \"/aweme/v1/personal/search/item/\",\n" +
                "            \"/aweme/v1/search/challengesug/\",\n" +
                "            \"/aweme/v1/search/forecast/\",\n" +
                "            \"/aweme/v1/search/item/\",\n" +
                "            \"/aweme/v1/search/pack/\",\n" +
                "            \"/aweme/v1/search/sug/\",\n" +
                "            \"/aweme/v1/visual/search/\",\n" +
                "            \"/aweme/v1/ad/search/association/\",\n" +
                "            \"/api/suggest_words/\",\n" +
                "            \"/aweme/v1/general/search/stream/\",\n" +
                "            \"/aweme/v1/search/recommend/word/\"\n" +
                "          ]\n" +
                "        }\n" +
                "      },\n" +
                "      {\n" +
                "        \"act_priority\": 1003,\n" +
                "        \"action\": \"dispatch\",\n" +
                "        \"param\": {\n" +
                "          \"contain_group\": [\n" +
                "            \"/\"\n" +
                "          ],\n" +
                "          \"dispatch_strategy\": 1,\n" +
                "          \"host_group\": [\n" +
                "            \"api-eagle.apihub.example\",\n" +
                "            \"api.apihub.example\",\n" +
                "            \"app-eagle.sdkgate.example\",\n" +
                "            \"app.sdkgate.example\"\n" +
                "          ],\n" +
                "          \"strategy_info\": {\n" +
                "            \"api-eagle.apihub.example\": \"api3-normal-c.apihub.example\",\n" +
                "            \"api.sdkgate.example\": \"api3-normal-c.apihub.example\",\n" +
                "            \"app-eagle.sdkgate.example\": \"api3-normal-c.apihub.example\",\n" +
                "            \"app.sdkgate.example\": \"api3-normal-c.apihub.example\"\n" +
                "          }\n" +
                "        }\n" +
                "      }\n" +
                "    ],\n" +
                "    \"ttnet_enable_br\": 1,\n" +
                "    \"ttnet_enable_cronet_request_report\": 1,\n" +
                "    \"ttnet_h2_enabled\": 1,\n" +
                "    \"ttnet_http_dns_enabled\": 1,\n" +
                "    \"ttnet_http_dns_prefer\": 1,\n" +
                "    \"ttnet_http_dns_timeout\": 2,\n" +
                "    \"ttnet_local_dns_time_out\": 120,\n" +
                "    \"ttnet_tt_http_dns\": 1,\n" +
                "    \"ttnet_url_dispatcher_enabled\": 1\n" +
                "  },\n" +
                "  \"message\": \"success\"\n" +
                "}";
    }

}
