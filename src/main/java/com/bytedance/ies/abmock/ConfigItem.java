package com.bytedance.ies.abmock;

/**
 * One registered config key: its value type, its default, and whether it is an experiment (true)
 * or a plain setting (false).
 */
public class ConfigItem {
    public SaveConfigType.ConfigType type;
    public Object defaultValue;
    public boolean isExperiment;

    public ConfigItem(SaveConfigType.ConfigType type, Object defaultValue, boolean isExperiment) {
        this.type = type;
        this.defaultValue = defaultValue;
        this.isExperiment = isExperiment;
    }
}
