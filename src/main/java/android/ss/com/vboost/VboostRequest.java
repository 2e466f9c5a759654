package android.ss.com.vboost;

import android.os.Bundle;

/**
 * A client's request: the capability index in type, and the fields that capability reads.
 */
public class VboostRequest {
    public int type;
    public int level;
    public long timeout;
    public int tid;
    public int priority;
    public int cluster;
    public boolean restore;
    public Scene scene;
    public Bundle extras;
}
