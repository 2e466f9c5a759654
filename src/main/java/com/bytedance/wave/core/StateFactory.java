/*
 * Builds the initial State.Idle around a callback; TaskNet passes this shared instance to its
 * StateNode as the state factory argument.
 */
package com.bytedance.wave.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class StateFactory extends Lambda implements Function1 {
   public static final StateFactory INSTANCE;

   public final State createState(TaskCallback<State> cb) {
      return new State.Idle(cb);
   }

   @Override
   public Object invoke(Object cb) {
      return this.createState((TaskCallback) cb);
   }

   static {
      INSTANCE = new StateFactory();
   }

   public StateFactory() {
      super(1);
   }
}
