/*
 * Maps Unknown to code 0 and the twelve named signs to codes 1 through 12 in declaration order,
 * each returned by getValue() and equal to ordinal().
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum ZodiacSign {
  Unknown(0),
  BaiYang(1),
  JinNiu(2),
  ShuangZi(3),
  JuXie(4),
  ShiZi(5),
  ChuNv(6),
  TianCheng(7),
  TianXie(8),
  SheShou(9),
  MoJie(10),
  ShuiPing(11),
  ShuangYu(12);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  ZodiacSign(int value) {
    this.value = value;
  }
}
