// Stand-in for a sub-module of the deep link SDK that the host registers; it adds nothing here.
package com.bytedance.ug.sdk.b;

public class b_2 implements com.bytedance.ug.sdk.deeplink.a.b_2 {
}
