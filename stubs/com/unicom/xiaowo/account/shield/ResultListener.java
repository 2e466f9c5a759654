// Stand-in for China Unicom's account shield SDK: the answer of a login request, as JSON text.
package com.unicom.xiaowo.account.shield;

public interface ResultListener {
    void onResult(String result);
}
