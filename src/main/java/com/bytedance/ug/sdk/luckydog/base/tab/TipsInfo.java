/*
 * A plain holder for the text, background bitmap and flags of one tab tip bubble.
 */
package com.bytedance.ug.sdk.luckydog.base.tab;

import android.graphics.Bitmap;

public class TipsInfo {
    public Bitmap tipsBitmap;
    public boolean tipsClosable;
    public int tipsTextColor;
    public long tabId;
    public String tipsText;
    public String tipsSubText;
    public String tipsLink;
    public long tipsStartTime;
}
