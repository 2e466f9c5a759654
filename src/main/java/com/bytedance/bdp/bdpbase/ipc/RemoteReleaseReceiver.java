package com.bytedance.bdp.bdpbase.ipc;

import android.os.RemoteException;

import java.util.List;

/**
 * The side of an IPC link that holds the objects handed to the other process; told which of them,
 * by id and flag, the other process no longer uses.
 */
public interface RemoteReleaseReceiver {
    void release(List<Long> ids, List<Integer> flags) throws RemoteException;
}
