package com.ss.android.ugc.aweme.im.sdk.chat;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.exview.ExPanel;

/**
 * The option panel of the chat screen, kept in a stub. Its action inflates it; a tap on it closes
 * the input panels so the list gets the room.
 */
public final class ChatCallbackPanel extends ExPanel implements ChatCallback {
    public final RecyclerView recyclerView;
    public final InputView inputView;
    public final ChatListener adapter;

    public ChatCallbackPanel(ViewStub viewStub, RecyclerView recyclerView, InputView inputView, ChatListener adapter) {
        super(viewStub);
        this.recyclerView = recyclerView;
        this.inputView = inputView;
        this.adapter = adapter;
    }

    @Override
    public void onAction() {
        inflate();
    }

    @Override
    public void bindView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.changeState(0, "optionPanel");
            }
        });
    }
}
