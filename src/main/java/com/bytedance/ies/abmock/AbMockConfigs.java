/*
 * Builds a static lookup table from string keys to ConfigItem records, where each record pairs a
 * SaveConfigType.ConfigType tag with a default value and a boolean flag. The static initializer
 * calls initConfigItems once, when the class is initialized, so the table is already filled before
 * any caller reaches getConfigItems or the public field. Both getters hand back the shared map
 * objects themselves, so every caller reads and writes the same state. The second map starts empty
 * here and is only created and exposed.
 */
package com.bytedance.ies.abmock;

import static com.bytedance.ies.abmock.SaveConfigType.ConfigType.BOOLEAN;
import static com.bytedance.ies.abmock.SaveConfigType.ConfigType.FLOAT;
import static com.bytedance.ies.abmock.SaveConfigType.ConfigType.INT;
import static com.bytedance.ies.abmock.SaveConfigType.ConfigType.LONG;
import static com.bytedance.ies.abmock.SaveConfigType.ConfigType.OBJECT;
import static com.bytedance.ies.abmock.SaveConfigType.ConfigType.STRING;
import static com.bytedance.ies.abmock.SaveConfigType.ConfigType.STRING_ARRAY;

import java.util.HashMap;
import java.util.Map;

/**
 * Default values of the experiment and settings keys, each with its value type
 * and a flag passed on to {@link ConfigItem}.
 */
public class AbMockConfigs {

	/**
	 * The key is the exact, case-sensitive string that callers look up, and the value is the
	 * ConfigItem built in initConfigItems. The field is public, static and not final, so any class
	 * can add, replace or remove entries, or even assign a different map. HashMap keeps no
	 * insertion order, so iterating it will not follow the order of the put calls below. HashMap
	 * does no locking of its own, so writes made after initialization are not coordinated with
	 * concurrent readers by anything in this class.
	 */
	public static Map<String, ConfigItem> configItems = new HashMap<>();
	// Not filled in this class.
	public static Map<String, ConfigItem> alternateConfigItems = new HashMap<>();

	static {
		// Static field initializers and static blocks run once, in source order, when the JVM
		// initializes the class. Because both maps are declared above this block, configItems
		// already holds an empty HashMap when initConfigItems starts putting into it. If this
		// block came before the field declarations, the first put would hit a null field and fail
		// class initialization with ExceptionInInitializerError. Any later use of the class would
		// then throw NoClassDefFoundError. Class initialization runs this block in a single
		// thread, and its writes are visible to every thread that later uses the class.
		initConfigItems();
	}

	/**
	 * Returns the field itself, not a copy, so a caller that puts or removes entries changes the
	 * table for every other caller. Calling this static method triggers class initialization
	 * first, so the first caller already sees the entries put by initConfigItems.
	 */
	public static Map<String, ConfigItem> getConfigItems() {
		// The field is read on each call, so if other code reassigns configItems, the next call
		// returns the new map. A caller that kept an earlier reference keeps using the old one.
		return configItems;
	}

	/**
	 * Hands out the live second map in the same way as getConfigItems. This class writes nothing
	 * into it, so unless other code has put entries, the result is an empty map rather than null.
	 */
	public static Map<String, ConfigItem> getAlternateConfigItems() {
		return alternateConfigItems;
	}

	/**
	 * Makes one HashMap.put per key, 472 calls in all, with a newly constructed ConfigItem each
	 * time. The method is public and does not clear the map first. Calling it again after the
	 * static block gives every listed key a new ConfigItem with its default, discarding any
	 * replacement a caller made for those keys. Keys added by other code are left untouched. This
	 * method adds at most 472 entries, fewer if a key were listed twice, since a repeated put
	 * overwrites the earlier value.
	 */
	public static void initConfigItems() {
		// Every entry passes three arguments in the same order: the ConfigType tag, the default
		// value, and a boolean flag whose meaning is decided inside ConfigItem. This key starts
		// with an uppercase letter, unlike the ones that follow, and sorts first because 'S' is
		// code point 83, below the 'a' (97) that starts the next key.
		configItems.put("SessionListRecommendUserCardTestMode", new ConfigItem(BOOLEAN, false, true));
		configItems.put("ab_ws_disable_close", new ConfigItem(BOOLEAN, false, true));
		// OBJECT entries such as this one pass null as the default, so the table itself supplies
		// no fallback object. Whatever reads such a key must cope with a null default when no
		// other value is in place.
		configItems.put("ab_ws_report_ping", new ConfigItem(OBJECT, null, true));
		configItems.put("already_read_unfollow_fans_notice_folding_hours", new ConfigItem(INT, 0, true));
		configItems.put("android_pad_model_white_list", new ConfigItem(BOOLEAN, false, false));
		configItems.put("assistant_settings", new ConfigItem(OBJECT, null, false));
		// BOOLEAN defaults are not always false. This key defaults to true with a false flag,
		// while the surrounding entries pair false defaults with true flags, so neither argument
		// can be inferred from the tag or from the other argument.
		configItems.put("async_imsdk_login_and_msg_pull", new ConfigItem(BOOLEAN, true, false));
		// The key string is the only link between this table and the code that reads it. A typo on
		// either side gives no compile error, just a null result from HashMap.get for that key.
		configItems.put("aweme_notice_server_config", new ConfigItem(OBJECT, null, true));
		configItems.put("aweme_notice_sync_last_notice", new ConfigItem(INT, 0, true));
		configItems.put("aweme_notice_wcdb_crash_fix", new ConfigItem(BOOLEAN, true, true));
		configItems.put("aweme_ws_connect_close_retry", new ConfigItem(OBJECT, null, true));
		configItems.put("aweme_ws_connect_duration_too_long", new ConfigItem(OBJECT, null, true));
		configItems.put("aweme_ws_connect_main_process", new ConfigItem(OBJECT, null, true));
		configItems.put("aweme_ws_ipc_fail", new ConfigItem(OBJECT, null, true));
		configItems.put("aweme_ws_offline_detect", new ConfigItem(OBJECT, null, true));
		configItems.put("aweme_ws_report_exp", new ConfigItem(OBJECT, null, true));
		configItems.put("aweme_ws_ttnet_ignore_offline", new ConfigItem(BOOLEAN, false, true));
		configItems.put("awemenotice_api_cache", new ConfigItem(OBJECT, null, false));
		configItems.put("chat_active_dialog_config", new ConfigItem(OBJECT, null, false));
		// LONG entries use an L-suffixed literal so the default is a long, matching the LONG tag.
		// Since the same constructor also accepts strings, booleans and null, the value is boxed.
		// 172800 would fit in an int (maximum 2,147,483,647), so without the suffix it would box
		// to Integer rather than Long. The suffix decides the type, not the range.
		configItems.put("chat_video_hot_time", new ConfigItem(LONG, 172800L, false));
		configItems.put("comment_emoticon_new_icon", new ConfigItem(BOOLEAN, false, true));
		configItems.put("comment_emoticon_used_recently", new ConfigItem(INT, 0, true));
		configItems.put("commerce_im_config", new ConfigItem(OBJECT, null, false));
		configItems.put("create_group_conversation_style", new ConfigItem(INT, 0, true));
		configItems.put("delay_init_wschannel", new ConfigItem(INT, 3, true));
		configItems.put("detail_video_crash_mock", new ConfigItem(BOOLEAN, false, true));
		configItems.put("detail_video_mute_debug", new ConfigItem(INT, 0, true));
		configItems.put("disable_expose_followrequest_yellow_dot", new ConfigItem(BOOLEAN, false, true));
		configItems.put("display_strong_tips_interval", new ConfigItem(LONG, 1800L, false));
		configItems.put("editor_tags_icon_index", new ConfigItem(INT, 2, false));
		configItems.put("editor_tags_max_count_per_image", new ConfigItem(INT, 3, false));
		configItems.put("editor_tags_max_count_total", new ConfigItem(INT, 10, false));
		configItems.put("emoji_from_ailab_experiment", new ConfigItem(INT, 0, true));
		configItems.put("enable_im_sdk_log", new ConfigItem(BOOLEAN, false, false));
		configItems.put("enable_mute_interaction_notice", new ConfigItem(BOOLEAN, true, true));
		configItems.put("enable_put_front_already_read_unfollow_fans_notice", new ConfigItem(BOOLEAN, false, true));
		configItems.put("enable_show_bullet_debug_info", new ConfigItem(BOOLEAN, true, false));
		configItems.put("enable_show_default_wording_in_message_tab_fans_cell", new ConfigItem(BOOLEAN, false, true));
		configItems.put("enable_show_time_text_in_fans_notice", new ConfigItem(BOOLEAN, true, true));
		configItems.put("enable_timon_sdk", new ConfigItem(INT, 1, false));
		configItems.put("enterprise_message_tool_transmit_map", new ConfigItem(OBJECT, null, false));
		configItems.put("exif_check_switch_setting", new ConfigItem(INT, 3, false));
		configItems.put("familiar_create_group_conversation_style", new ConfigItem(INT, 0, true));
		configItems.put("familiar_group_conversation_flow_text", new ConfigItem(OBJECT, null, false));
		configItems.put("fans_group_invite_card", new ConfigItem(INT, 0, true));
		configItems.put("feed_cover_preload_reverse", new ConfigItem(INT, 0, true));
		configItems.put("feed_preload_config", new ConfigItem(OBJECT, null, false));
		// STRING_ARRAY defaults are null, not an empty array. Code that reads this key with no
		// other value in place gets null and cannot index or iterate it directly.
		configItems.put("feed_title_account_black_list", new ConfigItem(STRING_ARRAY, null, false));
		configItems.put("follow_often_watch_inner_push_enabled", new ConfigItem(BOOLEAN, false, true));
		configItems.put("follow_request_style", new ConfigItem(INT, 0, true));
		configItems.put("gif_search_key_update_interval", new ConfigItem(OBJECT, null, false));
		configItems.put("go_homepage_when_exit_group", new ConfigItem(BOOLEAN, false, false));
		configItems.put("header_param_config", new ConfigItem(OBJECT, null, false));
		configItems.put("helios_settings", new ConfigItem(OBJECT, null, false));
		configItems.put("high_fans_entrance_style", new ConfigItem(INT, 0, true));
		configItems.put("iic_local_x_tt_token", new ConfigItem(INT, 1, false));
		// This LONG entry carries a true flag while the earlier LONG entries carry false. The flag
		// is set per key, not per tag.
		configItems.put("im_active_user_fullfill_type", new ConfigItem(LONG, 1560L, true));
		configItems.put("im_album_picker_optimize_2", new ConfigItem(INT, 0, true));
		configItems.put("im_api_hb_when_ws_disable", new ConfigItem(INT, 15000, true));
		configItems.put("im_apply_group_review_tag", new ConfigItem(INT, 0, true));
		configItems.put("im_audio_player_protect", new ConfigItem(INT, 0, false));
		configItems.put("im_aweme_card_optimize_setting", new ConfigItem(OBJECT, null, false));
		configItems.put("im_aweme_share_enable", new ConfigItem(BOOLEAN, true, true));
		configItems.put("im_bd_uploader_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_biz_db_separate", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_biz_db_separate_fallback", new ConfigItem(BOOLEAN, false, false));
		configItems.put("im_boost_init", new ConfigItem(BOOLEAN, false, true));
		// Keys may mix upper and lower case, as here with loopingPlay. Lookups match exactly, so a
		// differently cased string misses the entry.
		configItems.put("im_browser_autoplay_loopingPlay_key", new ConfigItem(INT, 0, true));
		// This key is listed before im_chat_avatar_hide because, right after the shared prefix
		// im_chat, the uppercase 'L' (76) sorts below '_' (95). A HashMap ignores this order.
		configItems.put("im_chatList_birthday_greeting_v2", new ConfigItem(INT, 0, true));
		configItems.put("im_chat_avatar_hide", new ConfigItem(INT, 0, true));
		configItems.put("im_chat_edittext_scroll_opt", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_chat_list_click_opt_expr", new ConfigItem(INT, 0, true));
		configItems.put("im_chat_media_msg_strengthen_forward", new ConfigItem(INT, 0, true));
		configItems.put("im_chat_room_full_fragment_expr", new ConfigItem(INT, 0, true));
		configItems.put("im_chat_room_in_out_experiment", new ConfigItem(INT, 0, true));
		configItems.put("im_check_picture_config", new ConfigItem(OBJECT, null, false));
		configItems.put("im_clean_sd_fresco_cache", new ConfigItem(INT, 0, false));
		configItems.put("im_clear_send_image_cache_setting", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_click_listener_protect_off", new ConfigItem(INT, 0, false));
		configItems.put("im_common_monitor_config", new ConfigItem(OBJECT, null, false));
		// The key has to be looked up with exactly this spelling, optmize included. Changing the
		// spelling in only one place would make the lookup miss and return null.
		configItems.put("im_contact_db_optmize", new ConfigItem(OBJECT, null, true));
		configItems.put("im_contact_update_freq", new ConfigItem(OBJECT, null, false));
		configItems.put("im_content_cache", new ConfigItem(INT, 1, false));
		configItems.put("im_conversation_delete_double_check", new ConfigItem(INT, 0, true));
		configItems.put("im_conversation_list_page_on_off", new ConfigItem(INT, 0, true));
		configItems.put("im_core_event_sample_rate", new ConfigItem(OBJECT, null, false));
		configItems.put("im_create_group_strength_experiment", new ConfigItem(INT, 0, true));
		configItems.put("im_creator_chat_opt_exp", new ConfigItem(INT, 0, true));
		configItems.put("im_creator_fans_group_card_invite", new ConfigItem(INT, 0, true));
		configItems.put("im_creator_reverse_is_enable", new ConfigItem(INT, 0, true));
		configItems.put("im_debug_screen_log_open", new ConfigItem(INT, 0, false));
		configItems.put("im_debug_setting", new ConfigItem(INT, 0, false));
		configItems.put("im_demote_unread_count_after_x_days", new ConfigItem(INT, 7, true));
		configItems.put("im_demote_unread_count_interval_y_days", new ConfigItem(INT, 0, true));
		configItems.put("im_double_tap_timeout", new ConfigItem(INT, 200, true));
		configItems.put("im_double_tracker", new ConfigItem(OBJECT, null, false));
		configItems.put("im_emoji_optimize", new ConfigItem(OBJECT, null, true));
		configItems.put("im_emoji_panel_optimize", new ConfigItem(INT, 0, true));
		configItems.put("im_enable_chat_call", new ConfigItem(BOOLEAN, false, false));
		configItems.put("im_enable_group_desc", new ConfigItem(INT, 0, true));
		configItems.put("im_enable_pic_send_parallel", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_enable_quick_send", new ConfigItem(INT, 1, true));
		configItems.put("im_engage_group_owner", new ConfigItem(INT, 0, true));
		configItems.put("im_engage_group_owner_setting", new ConfigItem(INT, 7, false));
		configItems.put("im_enlarge_camera_entry_style_v2", new ConfigItem(INT, 0, true));
		configItems.put("im_enter_chat_ui_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_expand_internal_share_experiment", new ConfigItem(INT, 0, true));
		configItems.put("im_extend_report_interval", new ConfigItem(LONG, 1000L, true));
		configItems.put("im_fake_fan_group_card_hide", new ConfigItem(BOOLEAN, false, false));
		configItems.put("im_family_page_quick_reply", new ConfigItem(INT, 1, true));
		configItems.put("im_fans_coupon", new ConfigItem(INT, 0, true));
		configItems.put("im_fans_coupon_bar_setting", new ConfigItem(INT, 1, false));
		configItems.put("im_fans_group_active_tag", new ConfigItem(INT, 0, true));
		configItems.put("im_fans_group_btn_style", new ConfigItem(INT, 0, true));
		configItems.put("im_fans_group_create_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_fans_group_edu", new ConfigItem(INT, 0, true));
		configItems.put("im_fans_group_fast_manage_experiment", new ConfigItem(INT, 0, true));
		configItems.put("im_fans_group_live_info_sync_exp", new ConfigItem(INT, 0, true));
		configItems.put("im_fans_group_mute_card_change", new ConfigItem(INT, 0, true));
		configItems.put("im_fans_group_mute_close", new ConfigItem(INT, 1, true));
		configItems.put("im_fans_group_pull_new", new ConfigItem(INT, 0, true));
		configItems.put("im_fans_group_query_live_time_interval", new ConfigItem(INT, 600, false));
		configItems.put("im_fans_group_read_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_fans_group_welcome_msg", new ConfigItem(INT, 0, true));
		configItems.put("im_fans_guest_join_group_cell_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_fast_mark_read", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_fast_sync_read", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_feed_avatar_quick_reply", new ConfigItem(INT, 0, true));
		configItems.put("im_feed_detail_all_media_enable", new ConfigItem(INT, 0, true));
		configItems.put("im_feed_show_unread_count", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_fix_db_crash", new ConfigItem(OBJECT, null, false));
		configItems.put("im_focus_clear_judge", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_fold_chat_recommend_user", new ConfigItem(OBJECT, null, false));
		configItems.put("im_fold_session_list_to_show_recommend", new ConfigItem(OBJECT, null, true));
		configItems.put("im_follow_bar_height", new ConfigItem(INT, 1920, false));
		configItems.put("im_fresco_large_pic_fix", new ConfigItem(INT, 1, false));
		configItems.put("im_friend_video_dm_comment", new ConfigItem(INT, 0, true));
		configItems.put("im_game_enable", new ConfigItem(INT, 0, true));
		configItems.put("im_gif_request_opt_key", new ConfigItem(INT, 1, true));
		configItems.put("im_greeting_message_hint", new ConfigItem(INT, 0, true));
		configItems.put("im_group_chat_bubble_v2_setting_config", new ConfigItem(OBJECT, null, false));
		configItems.put("im_group_chat_strong_tips_fix", new ConfigItem(INT, 1, false));
		configItems.put("im_group_command_flow_improve", new ConfigItem(OBJECT, null, true));
		configItems.put("im_group_detail_in_live", new ConfigItem(OBJECT, null, false));
		configItems.put("im_group_function_on_off", new ConfigItem(INT, 0, false));
		configItems.put("im_group_info_time_out", new ConfigItem(INT, 1000, false));
		configItems.put("im_group_invite_card_style", new ConfigItem(INT, 0, true));
		configItems.put("im_group_live_and_works_auto_sync_text_setting", new ConfigItem(OBJECT, null, false));
		configItems.put("im_half_chat_dialog_fragment_fix", new ConfigItem(INT, 0, false));
		configItems.put("im_half_complete_reply", new ConfigItem(OBJECT, null, true));
		configItems.put("im_half_complete_reply_v2", new ConfigItem(OBJECT, null, true));
		configItems.put("im_history_msg_load_more_exp", new ConfigItem(INT, 0, true));
		configItems.put("im_image_load_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_image_monitor_config", new ConfigItem(OBJECT, null, false));
		configItems.put("im_image_switch", new ConfigItem(INT, 1, false));
		configItems.put("im_index_view_refactor", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_init_config", new ConfigItem(OBJECT, null, false));
		configItems.put("im_init_page_fix_on_off", new ConfigItem(INT, 1, false));
		configItems.put("im_inner_push_delay_time_sec", new ConfigItem(INT, 1, false));
		configItems.put("im_inner_push_show_time_optimize", new ConfigItem(INT, 1, false));
		configItems.put("im_input_action_bar_strategy", new ConfigItem(INT, 1, true));
		configItems.put("im_jsb_send_message_legal_info", new ConfigItem(OBJECT, null, false));
		configItems.put("im_keyboard_ani_optimize_expriment", new ConfigItem(INT, 0, true));
		configItems.put("im_keyboard_fix_soft", new ConfigItem(INT, 0, false));
		configItems.put("im_keyboard_height_range", new ConfigItem(INT, 6, false));
		configItems.put("im_latest_update_interval", new ConfigItem(LONG, 600000L, false));
		configItems.put("im_launch_inner_push_show_strategy", new ConfigItem(INT, 0, true));
		configItems.put("im_lite_emoji_setting_01", new ConfigItem(OBJECT, null, false));
		configItems.put("im_live_invite_entry", new ConfigItem(INT, 0, true));
		configItems.put("im_local_emotion_enabled", new ConfigItem(INT, 0, true));
		// The F suffix makes 10240.0 a float literal. An unsuffixed decimal literal is a double in
		// Java, so it would box to Double instead of Float and no longer match the FLOAT tag.
		configItems.put("im_long_pic_fix", new ConfigItem(FLOAT, 10240.0F, true));
		configItems.put("im_long_press_panel_hide_fans_group", new ConfigItem(INT, 0, true));
		configItems.put("im_max_share_target_count", new ConfigItem(INT, 25, true));
		configItems.put("im_media_browser_fragment", new ConfigItem(INT, 0, true));
		configItems.put("im_message_box_edu", new ConfigItem(INT, 1, false));
		configItems.put("im_message_duoshan_config", new ConfigItem(OBJECT, null, false));
		configItems.put("im_message_have_read_strategy", new ConfigItem(INT, 0, true));
		configItems.put("im_message_paging_load", new ConfigItem(INT, 0, true));
		configItems.put("im_message_tab_ui", new ConfigItem(INT, 1, true));
		configItems.put("im_msg_auto_scroll_fix", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_msg_box", new ConfigItem(INT, 0, true));
		configItems.put("im_msg_reference", new ConfigItem(INT, 0, true));
		configItems.put("im_msg_reference_setting", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_msg_send_experience_max_width", new ConfigItem(INT, 380, false));
		configItems.put("im_msg_send_experience_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_msg_send_experience_opt_2", new ConfigItem(INT, 0, true));
		configItems.put("im_msg_send_optimize", new ConfigItem(INT, 1, false));
		configItems.put("im_mt_new_input_board_enable_giphy", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_muted_group_mention_me_inner_push", new ConfigItem(INT, 0, true));
		configItems.put("im_muted_group_mention_me_remind_freq", new ConfigItem(OBJECT, null, true));
		configItems.put("im_nav_bar_compat", new ConfigItem(INT, 0, true));
		configItems.put("im_net_qos_experiment", new ConfigItem(OBJECT, null, true));
		configItems.put("im_net_qos_hosts", new ConfigItem(OBJECT, null, false));
		configItems.put("im_next_generation_upload_config", new ConfigItem(OBJECT, null, false));
		configItems.put("im_notice_chat_hybrid_sort", new ConfigItem(INT, 0, true));
		configItems.put("im_notice_chat_hybrid_sort_friend_count", new ConfigItem(INT, 0, true));
		configItems.put("im_notice_tab_yellow_dot_reverse", new ConfigItem(INT, 0, true));
		configItems.put("im_notification_badge", new ConfigItem(BOOLEAN, true, true));
		configItems.put("im_official_detail_show_unread_dot", new ConfigItem(INT, 0, true));
		configItems.put("im_official_notice_number_of_lines", new ConfigItem(INT, 6, false));
		configItems.put("im_online_list_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_online_list_user_active", new ConfigItem(INT, 0, true));
		configItems.put("im_open_push_guide_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_opt_offline_msg_pull", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_opt_read_state", new ConfigItem(INT, 0, true));
		configItems.put("im_opt_read_state_config", new ConfigItem(OBJECT, null, false));
		configItems.put("im_opt_tab_perf", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_opt_tab_perf_monitor", new ConfigItem(BOOLEAN, true, true));
		configItems.put("im_options_config", new ConfigItem(OBJECT, null, true));
		configItems.put("im_options_fix_bug", new ConfigItem(OBJECT, null, true));
		configItems.put("im_options_parallel_send", new ConfigItem(INT, 0, true));
		configItems.put("im_options_ws_fake_death", new ConfigItem(OBJECT, null, true));
		configItems.put("im_overdraw_expr", new ConfigItem(OBJECT, null, true));
		configItems.put("im_pic_cached_expired_setting", new ConfigItem(OBJECT, null, false));
		configItems.put("im_pic_load_logic_way", new ConfigItem(INT, 1, false));
		configItems.put("im_pic_send_without_check", new ConfigItem(INT, 0, true));
		configItems.put("im_preload_expr2", new ConfigItem(OBJECT, null, true));
		configItems.put("im_preload_module", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_pressure_test_switch", new ConfigItem(BOOLEAN, false, false));
		configItems.put("im_privacy_pop_view_title_subtitle", new ConfigItem(OBJECT, null, false));
		configItems.put("im_pull_down_page_opt", new ConfigItem(INT, 0, false));
		configItems.put("im_push_enter_chat_opt", new ConfigItem(OBJECT, null, true));
		configItems.put("im_push_guide_popup_config", new ConfigItem(OBJECT, null, false));
		configItems.put("im_push_refactor_policy_key", new ConfigItem(INT, 1, true));
		configItems.put("im_push_style", new ConfigItem(INT, 0, true));
		configItems.put("im_push_vibrate_experiment_2", new ConfigItem(INT, 1, true));
		configItems.put("im_push_vibrate_setting_2", new ConfigItem(OBJECT, null, false));
		configItems.put("im_quick_comment_composable", new ConfigItem(OBJECT, null, true));
		configItems.put("im_quick_comment_im_test", new ConfigItem(INT, 0, true));
		configItems.put("im_quick_photo_picker_style", new ConfigItem(INT, 0, true));
		// Another STRING_ARRAY with a null default. As elsewhere in the table, the ConfigType tag,
		// not the shape of the name, decides what kind of value the key holds.
		configItems.put("im_quick_select_photo_plus_panel_button_order", new ConfigItem(STRING_ARRAY, null, false));
		configItems.put("im_recent_msg_async_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_red_packet_detail_experiment", new ConfigItem(INT, 0, true));
		configItems.put("im_red_packet_entrance", new ConfigItem(BOOLEAN, false, false));
		configItems.put("im_red_packet_pre_experiment", new ConfigItem(INT, 0, true));
		configItems.put("im_refresh_handler_opt_off", new ConfigItem(INT, 0, false));
		configItems.put("im_replace_sp_with_keva", new ConfigItem(INT, 1, true));
		configItems.put("im_repost_push_landing_familiar", new ConfigItem(INT, 0, true));
		configItems.put("im_resource_config", new ConfigItem(OBJECT, null, false));
		configItems.put("im_resource_url_valid_time", new ConfigItem(LONG, 31536000L, false));
		configItems.put("im_rtv_list_select_strategy", new ConfigItem(INT, 2, true));
		configItems.put("im_rv_stat_sample_rate", new ConfigItem(INT, 2, false));
		configItems.put("im_screenshot_share_strategy", new ConfigItem(INT, 0, true));
		configItems.put("im_sdk_async_repair", new ConfigItem(BOOLEAN, true, true));
		configItems.put("im_sdk_auto_mark_read", new ConfigItem(OBJECT, null, true));
		configItems.put("im_sdk_auto_report_unread_count", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_sdk_auto_retry_send", new ConfigItem(BOOLEAN, true, true));
		// Even 43200000 fits in an int, so here too the L suffix keeps the boxed type as Long
		// rather than widening the range.
		configItems.put("im_sdk_auto_retry_timeout", new ConfigItem(LONG, 43200000L, true));
		configItems.put("im_sdk_check_con_load", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_sdk_con_core_info_creator_update", new ConfigItem(LONG, 10000L, false));
		configItems.put("im_sdk_control_fix_conv_merge_num", new ConfigItem(INT, 30, false));
		configItems.put("im_sdk_conversation_check_page_num", new ConfigItem(INT, 5, false));
		configItems.put("im_sdk_debug_log_write_file_setting", new ConfigItem(BOOLEAN, false, false));
		configItems.put("im_sdk_del_con_judge_index", new ConfigItem(BOOLEAN, true, true));
		configItems.put("im_sdk_enable_new_conversation_check", new ConfigItem(INT, 0, true));
		configItems.put("im_sdk_fix_range_repair", new ConfigItem(BOOLEAN, true, true));
		configItems.put("im_sdk_handler_use_executor_prop", new ConfigItem(INT, 0, true));
		configItems.put("im_sdk_init_ignore_invalid", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_sdk_init_lock", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_sdk_init_opt", new ConfigItem(OBJECT, null, true));
		configItems.put("im_sdk_lock_pull_flag", new ConfigItem(BOOLEAN, true, true));
		configItems.put("im_sdk_log_eliminator", new ConfigItem(INT, 0, true));
		configItems.put("im_sdk_log_setting", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_sdk_manual_check_conversation", new ConfigItem(INT, 0, false));
		configItems.put("im_sdk_max_stranger_count", new ConfigItem(INT, 1000, false));
		configItems.put("im_sdk_max_stranger_count_per_refresh", new ConfigItem(INT, 200, false));
		configItems.put("im_sdk_msg_multi_table_query_opt", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_sdk_notify_temp_con", new ConfigItem(BOOLEAN, true, true));
		configItems.put("im_sdk_opt_con_integrity", new ConfigItem(INT, 0, true));
		configItems.put("im_sdk_opt_load_older", new ConfigItem(BOOLEAN, true, true));
		configItems.put("im_sdk_optimize_conv_list_pull", new ConfigItem(OBJECT, null, true));
		configItems.put("im_sdk_optimize_send", new ConfigItem(OBJECT, null, true));
		configItems.put("im_sdk_pb_log_async", new ConfigItem(BOOLEAN, true, true));
		configItems.put("im_sdk_pre_repair", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_sdk_pull_after_init", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_sdk_pull_recent_cmd_parallel", new ConfigItem(BOOLEAN, false, false));
		configItems.put("im_sdk_recent_msg_list_cache", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_sdk_recover_version", new ConfigItem(INT, 0, false));
		configItems.put("im_sdk_report_db_info", new ConfigItem(OBJECT, null, false));
		configItems.put("im_sdk_report_db_metrics_by_tea", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_sdk_report_task_info", new ConfigItem(OBJECT, null, false));
		configItems.put("im_sdk_report_to_slardar", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_sdk_request_header_disable_cache", new ConfigItem(BOOLEAN, false, false));
		configItems.put("im_sdk_retry_del_con", new ConfigItem(INT, 1, true));
		configItems.put("im_sdk_send_msg_slow_fun_opt", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_sdk_serialize_ext_opt", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_sdk_sql_cache", new ConfigItem(INT, 0, true));
		configItems.put("im_sdk_stranger_sync_opt_fallback", new ConfigItem(BOOLEAN, false, false));
		configItems.put("im_sdk_thread_config", new ConfigItem(OBJECT, null, true));
		configItems.put("im_sdk_trace_config", new ConfigItem(OBJECT, null, false));
		configItems.put("im_sdk_wal_mode", new ConfigItem(INT, 0, true));
		configItems.put("im_search_expr", new ConfigItem(INT, 0, true));
		configItems.put("im_search_expr_chat_history", new ConfigItem(INT, 0, true));
		configItems.put("im_search_expr_chat_history_build_index_delay", new ConfigItem(INT, 300000, false));
		configItems.put("im_search_expr_support_notice_session", new ConfigItem(INT, 1, true));
		configItems.put("im_send_async_report_delay", new ConfigItem(INT, 5, false));
		configItems.put("im_send_async_verify_delay", new ConfigItem(INT, 5, false));
		configItems.put("im_send_fallback_push", new ConfigItem(BOOLEAN, true, true));
		configItems.put("im_send_ignore_ticket_android", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_send_image_remove_exif_setting", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_send_message_fail_noti", new ConfigItem(INT, 0, true));
		configItems.put("im_send_msg_opt_c_time_out", new ConfigItem(LONG, 10000L, true));
		configItems.put("im_send_toast_after_publish", new ConfigItem(INT, 0, true));
		configItems.put("im_session_list_adapter_partial_refresh", new ConfigItem(OBJECT, null, true));
		configItems.put("im_session_list_divider_color_style", new ConfigItem(INT, 1, true));
		configItems.put("im_session_list_divider_line_width", new ConfigItem(INT, 1, true));
		configItems.put("im_session_list_greeting_button", new ConfigItem(INT, 2, true));
		configItems.put("im_session_list_opt_v2", new ConfigItem(INT, 0, true));
		configItems.put("im_session_list_shoot_button_ui_optmize", new ConfigItem(INT, 1, true));
		configItems.put("im_session_list_show_call_button", new ConfigItem(INT, 0, true));
		configItems.put("im_session_list_show_online_user", new ConfigItem(INT, 0, true));
		configItems.put("im_session_list_show_online_user_diary_shoot", new ConfigItem(INT, 0, true));
		configItems.put("im_session_list_show_online_user_min_count", new ConfigItem(INT, 0, true));
		configItems.put("im_session_list_show_shoot_button", new ConfigItem(INT, 0, true));
		configItems.put("im_session_long_click_fix", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_session_msg_read_state_batch_get_on_resume", new ConfigItem(INT, 0, false));
		configItems.put("im_session_tab_top_active_user_animation_enable", new ConfigItem(INT, 1, false));
		configItems.put("im_sf_active_delay", new ConfigItem(LONG, 200000L, false));
		configItems.put("im_sf_new_user", new ConfigItem(OBJECT, null, false));
		configItems.put("im_share_aweme_add_count", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_share_panel_sort", new ConfigItem(INT, 3, true));
		configItems.put("im_share_send_emoji", new ConfigItem(INT, 0, true));
		configItems.put("im_share_user_list_insert_opt", new ConfigItem(OBJECT, null, true));
		configItems.put("im_should_use_encrypt_audio", new ConfigItem(INT, 0, false));
		configItems.put("im_skylight_online_local_resort", new ConfigItem(INT, 0, true));
		configItems.put("im_skylight_online_text", new ConfigItem(INT, 0, true));
		configItems.put("im_small_emoji_click_area_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_storage_control_switch", new ConfigItem(INT, 0, false));
		configItems.put("im_story_video_opt_exp", new ConfigItem(INT, 0, true));
		configItems.put("im_story_video_preload_strategy_exp", new ConfigItem(INT, 0, true));
		configItems.put("im_stranger_list_load_optimize3", new ConfigItem(INT, 0, true));
		configItems.put("im_stranger_message_status_hidden", new ConfigItem(INT, 0, true));
		configItems.put("im_stranger_opt_biz", new ConfigItem(BOOLEAN, true, true));
		configItems.put("im_stranger_sync_opt", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_stress_test_fix_experiment", new ConfigItem(INT, 1, true));
		configItems.put("im_subscription_message_box", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_sync_time", new ConfigItem(INT, 1, true));
		configItems.put("im_text_emoji_opt_experiment", new ConfigItem(INT, 0, true));
		configItems.put("im_text_invalid_exam_setting", new ConfigItem(OBJECT, null, false));
		configItems.put("im_text_msg_support_select_copy", new ConfigItem(INT, 1, true));
		configItems.put("im_under_age_dialog_show", new ConfigItem(INT, 0, true));
		configItems.put("im_under_age_dialog_style", new ConfigItem(OBJECT, null, false));
		// This STRING default holds non-ASCII characters directly in the literal. javac must read
		// the source in the encoding it was saved with, for example by passing -encoding UTF-8 if
		// that is how it was saved. Otherwise the stored default becomes garbled text.
		configItems.put("im_under_age_verify_content", new ConfigItem(STRING, "为保护你的信息和安全，需要进行实名认证后才能继续聊天，认证完成前将无法使用私信功能。", false));
		configItems.put("im_unify_quote_reply_parse_enable", new ConfigItem(BOOLEAN, false, true));
		configItems.put("im_uninstall_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_upload_gif_max_size", new ConfigItem(INT, 1, false));
		configItems.put("im_use_new_chat_schema_parse", new ConfigItem(BOOLEAN, true, false));
		configItems.put("im_use_ttnet_for_upload", new ConfigItem(INT, 1, true));
		configItems.put("im_video_open_play_now", new ConfigItem(INT, 1, false));
		configItems.put("im_video_upload_cycle_clean", new ConfigItem(OBJECT, null, false));
		configItems.put("im_video_upload_time_out", new ConfigItem(OBJECT, null, true));
		configItems.put("im_voice_length_opt", new ConfigItem(INT, 0, true));
		configItems.put("im_ws_state_offline", new ConfigItem(OBJECT, null, false));
		configItems.put("im_ws_state_offline_ping", new ConfigItem(OBJECT, null, false));
		configItems.put("im_ws_use_app_log", new ConfigItem(BOOLEAN, false, false));
		configItems.put("im_x_download", new ConfigItem(OBJECT, null, false));
		configItems.put("im_x_interactive_animation_style", new ConfigItem(BOOLEAN, false, false));
		configItems.put("im_xmoji_block_enable_status", new ConfigItem(OBJECT, null, false));
		configItems.put("im_xmoji_scene_experiment", new ConfigItem(INT, 2, true));
		configItems.put("image_crop_config_v3", new ConfigItem(OBJECT, null, true));
		configItems.put("inapp_push_cold_launch_config", new ConfigItem(OBJECT, null, true));
		configItems.put("inapp_push_interact_push_enable", new ConfigItem(INT, 0, false));
		// The default is a single STRING with comma-separated, bracket-wrapped items rather than a
		// STRING_ARRAY. Any splitting into separate items happens wherever the value is read, not
		// in this table.
		configItems.put("inapp_push_quick_reply_emoji", new ConfigItem(STRING, "[玫瑰],[呲牙],[比心],[赞]", false));
		configItems.put("inapp_push_show_online_status", new ConfigItem(INT, 0, false));
		configItems.put("inapp_push_white_banner", new ConfigItem(INT, 0, false));
		configItems.put("inner_push_global_switch", new ConfigItem(INT, 1, false));
		configItems.put("inter_active_push_notice_bug_fix", new ConfigItem(INT, 1, false));
		configItems.put("interaction_in_app_push_show_bug_fix_setting", new ConfigItem(INT, 1, false));
		configItems.put("interactive_recommend_person_notice_alert_type", new ConfigItem(INT, 0, true));
		configItems.put("interactive_recommend_person_notice_landing_type", new ConfigItem(INT, 0, true));
		configItems.put("interactive_with_recommend_notice_experiment", new ConfigItem(INT, 0, true));
		configItems.put("interation_entrance_style", new ConfigItem(INT, 1, true));
		configItems.put("interest_select_setting", new ConfigItem(OBJECT, null, false));
		configItems.put("is_open_alog_filter_opt", new ConfigItem(STRING, "", true));
		configItems.put("is_pad_open_landscape", new ConfigItem(INT, 0, true));
		configItems.put("jank_opt_user_active_report", new ConfigItem(BOOLEAN, false, true));
		configItems.put("lego_boot_finish_sparse_opt", new ConfigItem(LONG, 300L, true));
		configItems.put("lego_component_commit_opt", new ConfigItem(INT, 6, true));
		configItems.put("lfg_oic_reverse_exp", new ConfigItem(INT, 0, true));
		configItems.put("live_label_long_link_show", new ConfigItem(BOOLEAN, false, true));
		configItems.put("live_long_link_delay_time", new ConfigItem(INT, 20, false));
		configItems.put("loading_web_origin_info_settings", new ConfigItem(BOOLEAN, true, false));
		configItems.put("main_on_resume_connect_ws_when_need", new ConfigItem(INT, 0, true));
		configItems.put("media_browser_replay", new ConfigItem(INT, 7, true));
		configItems.put("message_debug_config", new ConfigItem(BOOLEAN, false, true));
		configItems.put("message_multi_count", new ConfigItem(INT, 10, false));
		// A negative INT default, -1, unlike the zero or positive defaults that most INT keys here
		// use. Code that treats the value as a count or an index has to allow for it.
		configItems.put("message_popview_manager_debug", new ConfigItem(INT, -1, true));
		configItems.put("message_tab_config", new ConfigItem(BOOLEAN, true, true));
		configItems.put("message_type_config", new ConfigItem(INT, 0, true));
		configItems.put("message_unread_count_mock", new ConfigItem(INT, 0, true));
		// Another non-ASCII STRING default. Like the other STRING entries apart from
		// is_open_alog_filter_opt, it carries a false flag.
		configItems.put("message_vcd_toast", new ConfigItem(STRING, "可前往抖音火山版查看", false));
		configItems.put("metric_log_send_async_ab", new ConfigItem(BOOLEAN, true, true));
		configItems.put("metric_report_opt_ab", new ConfigItem(OBJECT, null, true));
		configItems.put("mp_visit_setting", new ConfigItem(OBJECT, null, false));
		configItems.put("msg_emoji_config", new ConfigItem(OBJECT, null, false));
		configItems.put("network_monitor_manager_config", new ConfigItem(OBJECT, null, false));
		configItems.put("network_toast_off_on_video_call", new ConfigItem(BOOLEAN, false, false));
		configItems.put("notice_alog_manager", new ConfigItem(INT, 2, false));
		configItems.put("notice_count_plan", new ConfigItem(INT, 0, true));
		configItems.put("notice_delay_experiment", new ConfigItem(OBJECT, null, true));
		configItems.put("notice_jump_to_other_app", new ConfigItem(BOOLEAN, false, true));
		configItems.put("notice_monitor_switch", new ConfigItem(BOOLEAN, false, false));
		configItems.put("notice_multi_opt", new ConfigItem(INT, 1, false));
		configItems.put("notice_preference_monitor_switch", new ConfigItem(BOOLEAN, false, false));
		// Also defaults to -1. The sign of a default is part of the value passed to ConfigItem and
		// is not normalized anywhere in this method.
		configItems.put("offline_notification_clear_expr", new ConfigItem(INT, -1, true));
		// A STRING_ARRAY key whose default is null, like the other STRING_ARRAY entries. Readers
		// get no empty-array fallback from this table.
		configItems.put("one_plus_modify_dpi_exper", new ConfigItem(STRING_ARRAY, null, false));
		configItems.put("online_emoji_opt_key", new ConfigItem(BOOLEAN, true, false));
		configItems.put("opt_im_db_lock", new ConfigItem(OBJECT, null, true));
		configItems.put("pass_debug_authority", new ConfigItem(INT, 0, true));
		configItems.put("permission_setting_minimal_version", new ConfigItem(INT, 22, false));
		configItems.put("poi_tag_enable_global_search", new ConfigItem(BOOLEAN, true, false));
		configItems.put("preload_group_list", new ConfigItem(INT, -1, true));
		configItems.put("preload_online_emoji", new ConfigItem(BOOLEAN, true, false));
		configItems.put("private_comment_panel_emoji_list", new ConfigItem(OBJECT, null, false));
		configItems.put("private_msg_panel_emoji_list", new ConfigItem(OBJECT, null, false));
		configItems.put("profile_publish_filter_config", new ConfigItem(OBJECT, null, false));
		configItems.put("recommend_notice_can_show", new ConfigItem(BOOLEAN, false, true));
		configItems.put("red_point_manager_refactor", new ConfigItem(INT, 0, true));
		configItems.put("ref_message_ui_update", new ConfigItem(INT, 0, true));
		configItems.put("refine_video_im_share", new ConfigItem(INT, 0, true));
		configItems.put("rule_engine_strategy_sets_v2", new ConfigItem(OBJECT, null, false));
		configItems.put("safe_mode_settings", new ConfigItem(OBJECT, null, false));
		configItems.put("sending_video_optimize", new ConfigItem(BOOLEAN, true, true));
		configItems.put("session_list_menu_style", new ConfigItem(INT, 0, true));
		configItems.put("share_list_filter_msg_type_settings", new ConfigItem(OBJECT, null, false));
		configItems.put("share_search_enable_group", new ConfigItem(BOOLEAN, false, true));
		configItems.put("share_xigua_to_im", new ConfigItem(INT, 1, true));
		configItems.put("shortcut_like_in_dm", new ConfigItem(INT, 0, true));
		configItems.put("sicily_enable_capture_network", new ConfigItem(BOOLEAN, false, false));
		configItems.put("sicily_feed_preload_config", new ConfigItem(BOOLEAN, false, false));
		configItems.put("sicily_minor_mode_fetch_duration_in_min", new ConfigItem(INT, 10, false));
		configItems.put("sicily_play_check_config", new ConfigItem(LONG, 180000L, false));
		configItems.put("sicily_setting_page_config", new ConfigItem(OBJECT, null, false));
		configItems.put("single_user_net_optimize", new ConfigItem(OBJECT, null, true));
		configItems.put("slides_detail_music_play_style", new ConfigItem(INT, 0, true));
		configItems.put("slides_detail_reverse", new ConfigItem(INT, 0, true));
		configItems.put("slides_photos_preload_config", new ConfigItem(OBJECT, null, false));
		configItems.put("social_count_plan", new ConfigItem(INT, 0, true));
		configItems.put("stranger_exposed_outside", new ConfigItem(INT, 0, true));
		configItems.put("tag_creation_tab_order", new ConfigItem(OBJECT, null, false));
		configItems.put("tag_custom_tag_length_limit", new ConfigItem(INT, 15, false));
		configItems.put("threshold_of_impression_already_read_unfollow_fans_notice_not_putting_front", new ConfigItem(INT, 3, false));
		configItems.put("threshold_of_user_fans_putting_front_already_read_unfollow_fans_notice", new ConfigItem(INT, 1000, false));
		configItems.put("timon_config", new ConfigItem(OBJECT, null, false));
		configItems.put("use_opt_keyboard_anim", new ConfigItem(OBJECT, null, true));
		configItems.put("user_active_status_all_config", new ConfigItem(OBJECT, null, false));
		configItems.put("user_active_status_config", new ConfigItem(OBJECT, null, false));
		configItems.put("video_adapt_config", new ConfigItem(OBJECT, null, false));
		configItems.put("video_long_anchor_show", new ConfigItem(INT, 0, true));
		configItems.put("video_long_desc_show", new ConfigItem(INT, 0, true));
		configItems.put("video_preload_config", new ConfigItem(OBJECT, null, false));
		configItems.put("video_sticker_debug", new ConfigItem(BOOLEAN, false, true));
		configItems.put("ws_async_get_gecko", new ConfigItem(BOOLEAN, false, true));
		configItems.put("ws_config", new ConfigItem(OBJECT, null, true));
		configItems.put("ws_connect_protocol", new ConfigItem(INT, 0, true));
		configItems.put("ws_log_data", new ConfigItem(BOOLEAN, true, false));
		configItems.put("ws_memory_trim", new ConfigItem(BOOLEAN, false, true));
		configItems.put("ws_ping_heartbeat_interval", new ConfigItem(OBJECT, null, true));
		// Among ws_ keys that are OBJECT or BOOLEAN, this one is a STRING_ARRAY with a null
		// default. A shared name prefix does not imply a shared tag.
		configItems.put("ws_quic_setting", new ConfigItem(STRING_ARRAY, null, false));
		configItems.put("ws_retry_on_msg_send", new ConfigItem(OBJECT, null, true));
		configItems.put("ws_unsafe_setting", new ConfigItem(BOOLEAN, false, false));
		configItems.put("xrtc_config_chat_msg_new_style", new ConfigItem(INT, 0, true));
		configItems.put("xrtc_config_chat_room_entrance_green_dot", new ConfigItem(INT, 0, true));
		configItems.put("xrtc_config_chat_room_entrance_style", new ConfigItem(INT, 0, true));
		configItems.put("xrtc_config_chat_room_entrance_type", new ConfigItem(INT, 0, true));
		configItems.put("xrtc_config_chat_room_info_visible", new ConfigItem(INT, 0, true));
		configItems.put("xrtc_config_chat_room_invite_panel_auto_select_online_friends", new ConfigItem(INT, 0, true));
		configItems.put("xrtc_config_chat_room_joiner_can_invite", new ConfigItem(INT, 0, true));
		configItems.put("xrtc_config_chat_room_order_top", new ConfigItem(INT, 1, true));
		configItems.put("xrtc_config_chat_room_show_invite_panel", new ConfigItem(INT, 0, true));
		configItems.put("xrtc_misscall_notification", new ConfigItem(OBJECT, null, true));
		// The last put of the method, which returns nothing; the filled map is its only output.
		// Nothing in this method checks that each default matches its tag. New entries follow the
		// pattern above: a Boolean for BOOLEAN, an int literal for INT, an L-suffixed literal for
		// LONG, an F-suffixed literal for FLOAT, a String for STRING, and null for OBJECT and
		// STRING_ARRAY.
		configItems.put("zlink_clip_open", new ConfigItem(BOOLEAN, true, false));
	}

}
