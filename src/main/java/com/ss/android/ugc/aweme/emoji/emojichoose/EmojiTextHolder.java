/*
 * Builds one text row for the emoji chooser. The holder keeps a string and a highlight flag from
 * its constructor. createView inflates a fresh layout on each call, writes the text into it and
 * recolours the text when highlighted. When PatchProxy reports the call as supported, its view is
 * returned instead.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

public class EmojiTextHolder extends EmojiChooseBaseHolder {
    public static ChangeQuickRedirect quickRedirect;

    public EmojiTextHolder(String text, boolean highlighted) {
        this.text = text;
        this.highlighted = highlighted;
    }

    public String text;
    public boolean highlighted;

    @Override
    public View createView(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, quickRedirect, false, 5816);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bx_emoji_sys_none, parent, false);
            TextView textView = view.findViewById(R.id.tv_text);
            textView.setText(text);

            // Without the highlight, the text keeps the colour set in the inflated layout.
            if (highlighted) {
                textView.setTextColor(ContextCompat.getColor(parent.getContext(), 2131100954));
            }
            return view;
        }
    }
}
