// The captcha SDK: supplies the current activity.
package com.bytedance.bdturing;

import android.app.Activity;

public interface f_2 {
    Activity a();
}
