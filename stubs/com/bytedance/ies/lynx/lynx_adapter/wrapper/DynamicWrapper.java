// Stand-in for the Lynx adapter (the Lynx engine is not served): one page value whose type is known
// only when it is read.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

public interface DynamicWrapper {
    boolean isNull();

    boolean asBoolean();

    double asDouble();

    int asInt();

    String asString();

    ReadableArrayWrapper asArray();

    ReadableMapWrapper asMap();

    ReadableTypeWrapper getType();

    void recycle();
}
