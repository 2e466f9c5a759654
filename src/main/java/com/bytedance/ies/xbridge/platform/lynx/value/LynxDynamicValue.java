package com.bytedance.ies.xbridge.platform.lynx.value;

import com.bytedance.ies.xbridge.ArrayParam;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.DynamicParam;
import com.bytedance.ies.xbridge.TaskExecutor;
import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.react.bridge.ReadableType;
import com.lynx.react.bridge.a_2;

import kotlin.Metadata;

@Metadata
public final class LynxDynamicValue implements DynamicParam {

   public final a_2 dynamic;

   @Override
   public boolean getBoolean() {
      return this.dynamic.b();
   }

   @Override
   public double getDouble() {
      return this.dynamic.c();
   }

   @Override
   public int getInt() {
      return this.dynamic.d();
   }

   @Override
   public String getString() {
      return this.dynamic.e();
   }

   @Override
   public ArrayParam getArray() {
      ReadableArray rArray = this.dynamic.f();
      // A null array stays null instead of being wrapped, so callers must null-check the result.
      return rArray == null ? null : new LynxArray(rArray);
   }

   @Override
   public BridgeParams getMap() {
      ReadableMap rMap = this.dynamic.g();
      // Same rule as getArray: a null map is returned as null, never as an empty LynxMap.
      return rMap == null ? null : new LynxMap(rMap);
   }

   @Override
   public TaskExecutor getType() {
      TaskExecutor result;
      resolve: {
         // Number and Int stay distinct here, so a caller that accepts any numeric value must test
         // for both.
         ReadableType type = this.dynamic.h();
         if (type != null) {
            switch(type) {
            case Null:
               result = TaskExecutor.Null;
               break resolve;
            case Array:
               result = TaskExecutor.Array;
               break resolve;
            case Boolean:
               result = TaskExecutor.Boolean;
               break resolve;
            case Map:
               result = TaskExecutor.Map;
               break resolve;
            case Number:
               result = TaskExecutor.Number;
               break resolve;
            case String:
               result = TaskExecutor.String;
               break resolve;
            case Int:
               result = TaskExecutor.Int;
               break resolve;
            default:
               break;
            }
         }

         // Unknown or missing types are reported as null values.
         result = TaskExecutor.Null;
      }

      return result;
   }

   public LynxDynamicValue(a_2 dynamic) {
      this.dynamic = dynamic;
   }
}
