/*
 * Abstract contract for driving the soft keyboard: showing it with a starting value, confirm
 * options and a cursor position, hiding it, and pushing a new value into the input. Every method
 * reports back through ResultCallback from this package.
 */
package com.bytedance.bdp.appbase.service.protocol.ime;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;

import kotlin.Metadata;

/**
 * 输入法业务
 */
@Metadata
public abstract class ImeService extends ContextService<BaseAppContext> {
    /**
     * Only passes the context to ContextService.
     */
    public ImeService(BaseAppContext context) {
        super(context);
    }

    /**
     * 显示虚拟键盘
     */
    public abstract void showIme(boolean showConfirmBar, String defaultValue, String confirmHold, int cursor, boolean multiple, ResultCallback callback);

    /**
     * 隐藏虚拟键盘
     */
    public abstract void hideIme(ResultCallback callback);

    /**
     * 更新输入框的值
     */
    public abstract void updateKeyboardValue(String value, ResultCallback callback);

}
