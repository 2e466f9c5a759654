package com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.richtext;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * The paint RichTextLayout measures and draws with. It carries the int font metrics last read from
 * it, so the layout can re-read them after a span has changed the paint.
 */
public class MeasurePaint extends TextPaint {
    public Paint.FontMetricsInt fontMetricsInt;

    public MeasurePaint() {
        super();
    }

    public MeasurePaint(int flags) {
        super(flags);
    }
}
