package com.ss.android.ugc.aweme.im.saas.host_interface.model;

import java.io.Serializable;

/**
 * 站内推送，经 onGetInnerPush 交给宿主
 */
public class InnerPushModel implements Serializable {
}
