/*
 * Binds a finished CheckPointRecord to the checkpoint views on the main thread. The record's key
 * goes into the text view and its cover path into the image view, and the container is shown when
 * there is text. Each view is read through a weak reference and skipped if it has been collected.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;

import java.io.File;
import java.lang.ref.WeakReference;

import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata
public final class CoverConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Optional; when the reference itself is null, the container is left alone.
     */
    public final WeakReference containerRef;

    public final WeakReference imageRef;

    /**
     * Optional; when present, the text view is made visible even if the key is null.
     */
    public final WeakReference textRef;

    public CoverConsumer(WeakReference textRef, WeakReference imageRef, WeakReference containerRef) {
        this.textRef = textRef;
        this.imageRef = imageRef;
        this.containerRef = containerRef;
    }

    @Override
    public final void accept(Object t) {
        final CheckPointRecord checkPointRecord = (CheckPointRecord)t;
        Object rawParam = checkPointRecord;
        bindRecord((CheckPointRecord)rawParam);
    }

    public final void bindRecord(CheckPointRecord record) {
        String str;
        boolean startsWith;

        Uri uri;
        File filePath;
        VideoCoverLoadResult result = record.store;

        WeakReference textRef = this.textRef;
        if (textRef != null) {
            TextView textView1 = (TextView) textRef.get();
            if (textView1 != null) {
                com.bytedance.creativex.ViewVisibilityKt.setVisibleOrGone(textView1, true);
                textView1.setText(record.key);
            }
        }

        SmartImageView imageView = (SmartImageView) this.imageRef.get();

        if (imageView != null && result != null) {
            str = result.coverPath;
            String urlPath = "content://media/external/";
            startsWith = str != null && StringsKt.startsWith(str, urlPath, false);
            if (startsWith) {
                imageView.setImageURI(result.coverPath);
            } else if (!TextUtils.isEmpty(result.coverPath)) {
                filePath = new File(result.coverPath);
                uri = Uri.fromFile(filePath);
                imageView.setImageURI(uri.toString());
            }
            // The 8dp corner radius is applied whenever a result exists, even when no image was
            // set.
            imageView.setCircleOptions(new com.bytedance.lighten.core.CircleOptions.Builder()
                    .cornersRadius(com.bytedance.common.utility.UIUtils2.dip2Px(imageView.getContext(), 8.0F))
                    .build());
        }

        WeakReference containerRef = this.containerRef;
        if (containerRef != null) {
            View view = (View) containerRef.get();
            if (view != null) {
                String key = record.key;
                // The container is only ever made visible here, never hidden, so a blank or null
                // key leaves its current visibility.
                if (key != null && !StringsKt.isBlank((CharSequence) key)) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
