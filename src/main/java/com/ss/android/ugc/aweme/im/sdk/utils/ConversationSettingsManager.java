/*
 * Keeps the IM's flags, counters and cached JSON in one private SharedPreferences file, shared by
 * the single instance and opened lazily by the synchronized prefs(). Most getters read with a
 * fixed default, so a key never written reads as false, 0, -1, true, an empty string, null or an
 * empty collection depending on the method; a few take the default from the caller.
 * Per-conversation, per-uid or per-type values use a fixed prefix joined with the id, so each id
 * gets its own key. Setters write through apply(), and object configs are stored as Gson JSON
 * strings and parsed back on each read.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.download.EmojiConfigResponse;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The IM's small local settings and one-off flags (tips shown, dots read, cached configs), kept in
 * one preferences file of the app.
 */
public final class ConversationSettingsManager {
    /**
     * The preferences file name; renaming it would point every accessor at a new, empty file, so
     * values stored under the old name would no longer be read.
     */
    private static final String PREFS_NAME = "im_conversation_settings";
    /**
     * Built when the class loads; this is cheap because the preferences file is only opened on
     * first use.
     */
    private static final ConversationSettingsManager INSTANCE = new ConversationSettingsManager();

    /**
     * Null until the first accessor runs; only prefs() reads or assigns it.
     */
    private SharedPreferences prefs;

    private ConversationSettingsManager() {
    }

    public static ConversationSettingsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads arriving on first use don't both open and assign the file;
     * the application context must already be available from AppContextManager by the first call.
     */
    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            prefs = AppContextManager.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    // Generic values.

    public boolean getBoolean(String key) {
        // Generic accessors with defaults false and 0, for callers that bring their own key names.
        return prefs().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk later, so a read right
        // after this call already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    // Session list.

    public int getBoxIndex() {
        // -1 means no index has been stored yet.
        return prefs().getInt("box_index", -1);
    }

    public void setBoxIndex(int index) {
        prefs().edit().putInt("box_index", index).apply();
    }

    public boolean isFullFetchedOnce() {
        return prefs().getBoolean("full_fetched_once", false);
    }

    public void onSeparateDbEnabled() {
        // The separate database starts empty, so everything must be fetched in full again.
        prefs().edit().putBoolean("full_fetched_once", false).apply();
    }

    public boolean isConversationVisible(String key) {
        // True only after markOnlineBoardClicked with the same key, since both build the key as
        // "online_board_clicked_" plus the argument.
        return prefs().getBoolean("online_board_clicked_" + key, false);
    }

    public void markOnlineBoardClicked(String key) {
        prefs().edit().putBoolean("online_board_clicked_" + key, true).apply();
    }

    public String[] getLiveRoomIds() {
        String joined = prefs().getString("live_room_ids", "");
        // A missing or empty value gives an empty array; "12,34" gives {"12", "34"}.
        return TextUtils.isEmpty(joined) ? new String[0] : joined.split(",");
    }

    public void setLiveRoomIds(String[] ids) {
        // A null array is stored as "" and reads back as an empty array; an id that itself holds a
        // comma would read back as more than one id.
        prefs().edit().putString("live_room_ids", ids == null ? "" : TextUtils.join(",", ids)).apply();
    }

    public long getViewedUpdateTime(String uid) {
        // Keyed per uid; 0 when nothing was stored for that uid.
        return prefs().getLong("viewed_update_time_" + uid, 0L);
    }

    public void setFansGroupCount(String conversationId, int count) {
        // Keyed per conversation, read back by getFansGroupCount, which returns 0 for a
        // conversation never written.
        prefs().edit().putInt("fans_group_count_" + conversationId, count).apply();
    }

    public int getFansGroupCount(String conversationId) {
        return prefs().getInt("fans_group_count_" + conversationId, 0);
    }

    // Chat switches.

    public boolean isSingleChatEnabled() {
        // Both chat switches default to true, so chat counts as enabled unless the key was stored
        // false.
        return prefs().getBoolean("single_chat_enabled", true);
    }

    public boolean isGroupChatEnabled() {
        return prefs().getBoolean("group_chat_enabled", true);
    }

    public boolean shouldVibrate(boolean defaultValue) {
        // Returns the caller's default until setVibrateEnabled has stored a value; after that the
        // stored value wins.
        return prefs().getBoolean("vibrate_enabled", defaultValue);
    }

    public void setVibrateEnabled(boolean enabled) {
        prefs().edit().putBoolean("vibrate_enabled", enabled).apply();
    }

    public boolean isScreenshotShareEnabled() {
        // Reads the same key that setScreenshotGuideEnabled writes; true when never set.
        return prefs().getBoolean("screenshot_guide_enabled", true);
    }

    public void setScreenshotGuideEnabled(boolean enabled) {
        prefs().edit().putBoolean("screenshot_guide_enabled", enabled).apply();
    }

    public int getKeyboardHeight() {
        // 0 means no keyboard height has been recorded yet.
        return prefs().getInt("keyboard_height", 0);
    }

    public void setKeyboardHeight(int height) {
        prefs().edit().putInt("keyboard_height", height).apply();
    }

    // Tips and dots.

    public boolean isTipShown() {
        return prefs().getBoolean("tip_shown", false);
    }

    public void markTipShown() {
        prefs().edit().putBoolean("tip_shown", true).apply();
    }

    public boolean isAddTipPending() {
        // The stored flag is inverted: pending is true until markAddTipShown writes add_tip_shown
        // as true.
        return !prefs().getBoolean("add_tip_shown", false);
    }

    public void markAddTipShown() {
        prefs().edit().putBoolean("add_tip_shown", true).apply();
    }

    /** Counts one more showing and stamps its time. */
    public void markShown() {
        // The count is read first and both values go into one editor, so a single apply writes
        // them together; with a stored count of 2 this saves 3 and the current time in
        // milliseconds.
        prefs().edit()
                .putInt("show_count", getShowCount() + 1)
                .putLong("last_show_time", System.currentTimeMillis())
                .apply();
    }

    public int getShowCount() {
        return prefs().getInt("show_count", 0);
    }

    public long getLastShowTime() {
        return prefs().getLong("last_show_time", 0L);
    }

    public boolean isEntranceDotShown() {
        return prefs().getBoolean("entrance_dot_shown", false);
    }

    public boolean isEntranceDotRead(String conversationId) {
        // Per-conversation read flag; false for a conversation never marked.
        return prefs().getBoolean("entrance_dot_read_" + conversationId, false);
    }

    public void markEntranceDotRead(String conversationId, boolean read) {
        // Besides the per-conversation read flag, this always sets the shared entrance_dot_shown
        // flag to true, even when read is false.
        prefs().edit()
                .putBoolean("entrance_dot_read_" + conversationId, read)
                .putBoolean("entrance_dot_shown", true)
                .apply();
    }

    public boolean isGroupDotShown(String conversationId) {
        // False for any conversation whose key was never written.
        return prefs().getBoolean("group_dot_shown_" + conversationId, false);
    }

    /**
     * Whether the group detail's manager-setting row was ever opened, which hides its new badge.
     */
    public boolean isManagerSettingClicked() {
        return prefs().getBoolean("manager_setting_clicked", false);
    }

    public void setManagerSettingClicked(boolean clicked) {
        prefs().edit().putBoolean("manager_setting_clicked", clicked).apply();
    }

    public boolean isGroupEntranceDotShown(String conversationId) {
        return prefs().getBoolean("group_entrance_dot_shown_" + conversationId, false);
    }

    public boolean hasShownWelcomeDot(String conversationId) {
        return prefs().getBoolean("welcome_dot_shown_" + conversationId, false);
    }

    public void setWelcomeDotShown(String conversationId, boolean shown) {
        prefs().edit().putBoolean("welcome_dot_shown_" + conversationId, shown).apply();
    }

    public void markVisited(String conversationId, boolean visited) {
        prefs().edit().putBoolean("visited_" + conversationId, visited).apply();
    }

    public void markGroupCreated(int source) {
        prefs().edit().putBoolean("group_created_" + source, true).apply();
    }

    public void onMemberSelected() {
        prefs().edit().putBoolean("member_selected", true).apply();
    }

    // Safety and under-age tips, by tip type.

    public void updateSafeTipsState(int type, boolean shown) {
        // Stores an explicit true or false per tip type.
        prefs().edit().putBoolean("safe_tips_" + type, shown).apply();
    }

    public void clearSafeTips(int type) {
        // Removing the key, rather than writing false, makes any later read of this type fall back
        // to its default.
        prefs().edit().remove("safe_tips_" + type).apply();
    }

    public boolean isUnderAgeTipsPending(int type) {
        // Defaults to true, so a type never written counts as pending until setUnderAgeTipsShown
        // stores false for it.
        return prefs().getBoolean("under_age_tips_pending_" + type, true);
    }

    /** The chat sets it false as it shows the tip, so the tip shows once. */
    public void setUnderAgeTipsShown(int type, boolean pending) {
        prefs().edit().putBoolean("under_age_tips_pending_" + type, pending).apply();
    }

    public boolean isDialogDisabled(int type) {
        // Dialog flags and timestamps are kept per dialog type and read false and 0 when never
        // stored.
        return prefs().getBoolean("dialog_disabled_" + type, false);
    }

    public long getDialogTimestamp(int type) {
        return prefs().getLong("dialog_timestamp_" + type, 0L);
    }

    public boolean isExamFinished(int examId) {
        // Exam state is kept per exam id; an unknown exam reads as not finished with 0 answers.
        return prefs().getBoolean("exam_finished_" + examId, false);
    }

    public int getExamAnswerCount(int examId) {
        return prefs().getInt("exam_answer_count_" + examId, 0);
    }

    // Cached configs.

    public int getConfigVersion() {
        // 0 when no config version has been stored.
        return prefs().getInt("config_version", 0);
    }

    public void setConfigVersion(int version) {
        prefs().edit().putInt("config_version", version).apply();
    }

    public int getSavedThreshold() {
        return prefs().getInt("saved_threshold", 0);
    }

    public void setSavedThreshold(int threshold) {
        prefs().edit().putInt("saved_threshold", threshold).apply();
    }

    public String getUploadAuthKeyConfig() {
        // Holds the upload auth-key config as a raw string; "" when none is cached.
        return prefs().getString("upload_auth_key_config", "");
    }

    public void setUploadAuthKeyConfig(String configJson) {
        prefs().edit().putString("upload_auth_key_config", configJson).apply();
    }

    public String getGifSearchKeyChecksum(String defaultValue) {
        // The GIF search checksum and its update time both return the caller's default until their
        // setters have stored a value.
        return prefs().getString("gif_search_key_checksum", defaultValue);
    }

    public void setGifSearchKeyChecksum(String checksum) {
        prefs().edit().putString("gif_search_key_checksum", checksum).apply();
    }

    public long getGifSearchKeyUpdateTime(long defaultValue) {
        return prefs().getLong("gif_search_key_update_time", defaultValue);
    }

    public void setGifSearchKeyUpdateTime(long time) {
        prefs().edit().putLong("gif_search_key_update_time", time).apply();
    }

    public long getResourceFetchTime() {
        // 0 when the resource config was never fetched.
        return prefs().getLong("resource_fetch_time", 0L);
    }

    public void setResourceFetchTime(long time) {
        prefs().edit().putLong("resource_fetch_time", time).apply();
    }

    public EmojiConfigResponse getResourceConfig() {
        String json = prefs().getString("resource_config", null);
        // A missing or empty string gives null without calling Gson; otherwise the JSON is parsed
        // back into an EmojiConfigResponse.
        return TextUtils.isEmpty(json) ? null : GsonHelper.fromJson(json, EmojiConfigResponse.class);
    }

    public void setResourceConfig(EmojiConfigResponse config) {
        // Putting a null string in SharedPreferences removes the key, so after
        // setResourceConfig(null) getResourceConfig returns null.
        prefs().edit().putString("resource_config", config == null ? null : GsonHelper.toJson(config)).apply();
    }

    public List<EmojiModel> getGreetEmojiList() {
        String json = prefs().getString("greet_emoji_list", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic type List<EmojiModel>, so Gson builds
        // EmojiModel elements rather than plain maps.
        return GsonHelper.getGson().fromJson(json, new TypeToken<List<EmojiModel>>() {}.getType());
    }

    public void saveGreetEmojiList(List<EmojiModel> emojiList) {
        prefs().edit().putString("greet_emoji_list", emojiList == null ? null : GsonHelper.toJson(emojiList)).apply();
    }

    public LinkedHashMap<String, Integer> getRecentShareContacts() {
        String json = prefs().getString("recent_share_contacts", null);
        if (TextUtils.isEmpty(json)) {
            // Never returns null: a missing or empty value gives a new empty map.
            return new LinkedHashMap<>();
        }
        LinkedHashMap<String, Integer> contacts = GsonHelper.getGson().fromJson(json, new TypeToken<LinkedHashMap<String, Integer>>() {}.getType());
        // Gson can return null, for example for the JSON text null, so that case also becomes an
        // empty map; otherwise the order of the stored JSON object is kept.
        return contacts != null ? contacts : new LinkedHashMap<String, Integer>();
    }

    public void setRecentShareContacts(LinkedHashMap<String, Integer> contacts) {
        // A null map removes the key, and the next getRecentShareContacts returns an empty map.
        prefs().edit().putString("recent_share_contacts", contacts == null ? null : GsonHelper.toJson(contacts)).apply();
    }
}
