/*
 * Text message holder that can replace its bubble with an exam card. initViews creates an
 * ExamBinder and sets it up with the item view and focusListener. Each bind runs the base text
 * binding first, then lets the binder choose between the exam card and the text. initViews must
 * run before bind, since examBinder is null until then.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;

import java.util.List;

public class ExamViewHolder extends TextBaseViewHolder {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Binds the exam view when the content qualifies, see
     * {@link ExamBinder.Companion#canShowExam(com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent)}
     */
    public ExamBinder examBinder;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15872).isSupported) {
            return;
        }
        super.initViews();
        this.examBinder = new ExamBinder();
        // focusListener is read after super.initViews(), so the binder gets the value it holds
        // once the base setup has run.
        this.examBinder.setup(this.itemView, this.focusListener);
    }

    public ExamViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void bind(Message2 akVar, Message2 akVar2, TextContent textContent, int i, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{akVar, akVar2, textContent, Integer.valueOf(i), list}, this, patchRedirect, false, 15873).isSupported) {
            return;
        }
        super.bind(akVar, akVar2, textContent, i, list);
        this.examBinder.bind(this.itemView, akVar, akVar2, textContent, Integer.valueOf(i), list, this.chatParams);
    }
}
