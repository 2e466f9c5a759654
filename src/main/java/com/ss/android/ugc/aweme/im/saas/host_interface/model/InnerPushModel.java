/*
 * msgCount is held apart from msgList and is not derived from its size.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.model;

import java.io.Serializable;
import java.util.List;

/**
 * 站内推送，经 onGetInnerPush 交给宿主
 */
public class InnerPushModel implements Serializable {
    public List<SaasMessage> msgList;
    public int msgCount;
}
