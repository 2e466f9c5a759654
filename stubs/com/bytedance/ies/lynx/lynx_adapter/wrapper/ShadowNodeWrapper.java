// Stand-in for the Lynx adapter (the Lynx engine is not served): the layout node of a custom element;
// its extra data goes to the element's UI after each layout.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

public class ShadowNodeWrapper {
    private Object extraData;

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
