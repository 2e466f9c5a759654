/*
 * Inflates the text item layout under a parent, lets the caller set up its text view, and returns
 * the root view.
 */
package com.bytedance.creativex.mediaimport.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.bytedance.creativex.mediaimport.R;

@Metadata
public final class TextItemViewKt {
    public static final View createTextItemView(ViewGroup parent, Function1<? super TextView, Unit> function1) {
        // With attachToRoot false, the parent only supplies layout params, and the caller adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_text, parent, false);
        TextView textView = view.findViewById(R.id.item_text);
        // A null function leaves the text view as the layout defines it.
        if (function1 != null) {
            function1.invoke(textView);
        }
        return view;
    }
}
