package com.bytedance.ug.sdk.f.priority;

/**
 * 支持优先级排序的要实现的接口 <br> 1. 从高到底排序，优先级用整数标识，取值范围在[100,1000] 之间 <br> 2.
 * 排序规则见 {@link PrioritizedRegistry#PRIORITY_ORDER}
 */
public interface Prioritized {

  /**
   * 获取优先级 <br> 返回的结果不能小于100，不能大于1000，超出范围的对象不会被注册
   *
   * @return 返回一个[100,1000] 之间的值
   */
  int getPriority();

}
