// Stand-in for the video engine SDK's log listener (com.ss.engine.log): takes the engine's log lines.
package com.ss.engine.log;

public interface LogListener {
    void onLog(String msg);
}
