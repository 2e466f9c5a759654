package com.bytedance.ies.bullet.service.base.model;

/**
 * The engine a page is rendered with, as its schema names it.
 */
public enum RenderType {
    WEB,
    LYNX,
    RN
}
