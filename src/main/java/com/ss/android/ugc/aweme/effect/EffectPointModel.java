package com.ss.android.ugc.aweme.effect;

/**
 * One effect put on the video: its resource and time range (ms), the editor's index of it and
 * the uuid the editor gave it.
 */
public class EffectPointModel {
    public String key;
    public int startPoint;
    public int endPoint;
    public int index = -1;
    private String uuid;

    public EffectPointModel(String key, int startPoint, int endPoint) {
        this.key = key;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
