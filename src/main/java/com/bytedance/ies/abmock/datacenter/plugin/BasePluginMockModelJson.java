/*
 * Base class exposing mock model JSON text, held in a builder that subclasses may set.
 */
package com.bytedance.ies.abmock.datacenter.plugin;

public abstract class BasePluginMockModelJson {
    public StringBuilder mockModelJsonBuilder;

    /**
     * 返回mock模型的json，未设置时返回空数组
     */
    public String getMockModelJson() {
        return null == mockModelJsonBuilder ? "[]" : mockModelJsonBuilder.toString();
    }
}
