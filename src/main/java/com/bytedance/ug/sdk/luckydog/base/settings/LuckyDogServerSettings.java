package com.bytedance.ug.sdk.luckydog.base.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.ug.sdk.luckydog.base.window.popup.PopupConfig;
import com.bytedance.ug.sdk.luckydog.cache.EntryCache;
import com.bytedance.ug.sdk.luckydog.tokenunion.config.TokenUnionConfig;

import java.util.List;

/**
 * Each getter is served from the stored entry whose key is listed in its Javadoc.
 * LuckyDogServerSettings$$Impl reads and writes those same string literals, so a key changed here
 * must also be changed there. Object getters return null when nothing is stored or the stored
 * string yields no object. getSettingsPollInterval falls back to 3600 and getSettingsVersion falls
 * back to 0. Values change only through updateSettings, which replaces and re-parses just the keys
 * present in the incoming JSON.
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "activity_server", b = "luckydog_settings")
public interface LuckyDogServerSettings extends ISettings {
    /**
     * 大盘参数
     * key:popup
     * type:PopupConfig
     *
     * @return 大盘参数
     */
    PopupConfig getPopupModel();


    /**
     * 小窗参数
     * key:cold_popup
     * type:ColdPopupModel
     *
     * @return 小窗参数
     */
    ColdPopupModel getColdPopup();


    /**
     * 获取提前打开活动配置
     * key: activity_data
     * type: KeyedValue<List<ActivityConfig>>
     *
     * @return 获取提前打开活动配置
     */
    KeyedValue<List<ActivityConfig>> getActivityDataSettingsList();


    /**
     * 获取 domain 的配置
     * key: domain
     * type: DomainModel
     *
     * @return domain 的配置
     */
    DomainModel getDomain();

    /**
     * 获取规则引擎的配置
     * key： fe_rules
     * type: SettingsRules
     *
     * @return 规则引擎的配置
     */
    SettingsRules getFeRules();


    /**
     * 获取动态下发梳理好的 schema 白名单
     * key: schema_proxy
     * type: EntryCache
     *
     * @return 动态下发梳理好的 schema 白名单
     */
    EntryCache getSchemaProxyModel();


    /**
     * 获取设备信息
     * key: passport_data
     * type: TokenUnionConfig
     *
     * @return 设备信息
     */
    TokenUnionConfig getDeviceModel();


    /**
     * 获取冷却时间配置
     * key: cooling
     * type: CoolingModel
     *
     * @return 冷却时间配置
     */
    CoolingModel getCoolingConfig();


    /**
     * 获取tab信息
     * key: tab_info
     * type: ActivityTabSettings
     *
     * @return tab信息
     */
    ActivityTabSettings getTabInfoModel();


    /**
     * 获取摇一摇信息
     * key: shake_data
     * type: ShakeSettings
     *
     * @return 摇一摇信息
     */
    ShakeSettings getShakeModel();


    /**
     * settings 的轮训间隔
     * key: poll_interval
     * type: int
     *
     * @return 轮训间隔
     */
    int getSettingsPollInterval();


    /**
     * 获取 settings 的版本号
     * key: version
     * type: int
     *
     * @return 版本号
     */
    int getSettingsVersion();


    /**
     * 取消气泡
     * key: cancel_data
     * type: CancelPopupModel
     *
     * @return 取消气泡配置
     */
    CancelPopupModel getCancelData();


    /**
     * sdk 通用的一些配置
     * key: common_data
     * type: InterceptModel
     */
    InterceptModel getCommonData();


    /**
     * 场景对应的活动时间
     * key: scene_time_infos
     * type: List <SceneTime>
     */
    List<SceneTime> getSceneTimeList();


    /**
     * key: low_update
     * type: LowUpdate
     */
    LowUpdate getLowUpdate();
}
