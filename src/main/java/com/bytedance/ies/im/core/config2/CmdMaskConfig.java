/*
 * Decides per IM command whether a feature applies, using one integer bit mask that CmdMaskLoader
 * fetches once from the experiment manager and a lazy holder caches. isCmdEnabled maps each known
 * command to one bit and tests it, and any command not listed is off.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.im.core.proto.IMCMD;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CmdMaskConfig {
  public static final KProperty[] delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CmdMaskConfig.class), "value", "getValue()I")) };
  
  public static final CmdMaskConfig INSTANCE = new CmdMaskConfig();
  
  public static final Lazy lazyMask;
  
  static {
    lazyMask = LazyKt.lazy(CmdMaskLoader.INSTANCE);
  }
  
  private final boolean hasFlag(int flag) {
    boolean bool;
    // True only when every bit of flag is set in the mask; with mask 5 (binary 101), flags 1 and 4
    // pass and flag 2 fails.
    if ((getMask() & flag) == flag) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  private final int getMask() {
    return ((Number)lazyMask.getValue()).intValue();
  }
  
  public final boolean isCmdEnabled(int cmd) {
    if (cmd == IMCMD.SEND_MESSAGE.getValue())
      return hasFlag(1); 
    if (cmd == IMCMD.GET_MESSAGES_BY_USER_INIT_V2.getValue())
      return hasFlag(2); 
    // These three commands share bit 4, so they are switched on or off together.
    if (cmd == IMCMD.GET_MESSAGES_BY_USER.getValue() || cmd == IMCMD.GET_RECENT_MESSAGE.getValue() || cmd == IMCMD.GET_CMD_MESSAGE.getValue())
      return hasFlag(4); 
    if (cmd == IMCMD.NEW_MSG_NOTIFY.getValue())
      return hasFlag(8); 
    if (cmd == IMCMD.GET_CONVERSATION_INFO_LIST_V2.getValue())
      return hasFlag(16); 
    if (cmd == IMCMD.CONVERSATION_PARTICIPANTS_LIST.getValue())
      return hasFlag(32); 
    if (cmd == IMCMD.BATCH_GAT_CONVERSATION_PARTICIPANTS_READINDEX.getValue())
      return hasFlag(64); 
    return false;
  }
}
