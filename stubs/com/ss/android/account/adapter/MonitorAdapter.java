// Stand-in for the maker's account (passport) SDK: its default monitor, which reports nothing.
package com.ss.android.account.adapter;

import com.bytedance.sdk.passport.monitor.Monitor;

public class MonitorAdapter implements Monitor {
}
