package com.bytedance.bdp.bdpbase.service;

/**
 * A service of the mini-app base that the host registers in BdpManager and the SDK looks up by its
 * interface.
 */
public interface IBdpService {
}
