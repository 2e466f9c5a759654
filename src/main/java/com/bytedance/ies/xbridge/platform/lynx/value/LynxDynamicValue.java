/*
 * Adapts a Lynx a_2 value to the BridgeValue interface by forwarding each as-conversion to one
 * method of the wrapped object. Array and map results are wrapped in LynxArray or LynxMap, with
 * null passed through unwrapped. getType maps the wrapped value's ReadableType onto the
 * BridgeValueType constant of the same name. Instances come from LynxArray.getDynamic and
 * LynxMap.getValue, which wrap without checking for null.
 */
package com.bytedance.ies.xbridge.platform.lynx.value;

import com.bytedance.ies.xbridge.ArrayParam;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.BridgeValue;
import com.bytedance.ies.xbridge.BridgeValueType;
import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.react.bridge.ReadableType;
import com.lynx.react.bridge.a_2;

import kotlin.Metadata;

@Metadata
public final class LynxDynamicValue implements BridgeValue {

   public final a_2 dynamic;

   @Override
   public boolean asBoolean() {
      return this.dynamic.b();
   }

   @Override
   public double asDouble() {
      return this.dynamic.c();
   }

   @Override
   public int asInt() {
      return this.dynamic.d();
   }

   @Override
   public String asString() {
      return this.dynamic.e();
   }

   @Override
   public ArrayParam asArray() {
      ReadableArray rArray = this.dynamic.f();
      // Null is returned as null rather than as an empty LynxArray, so a missing array stays
      // distinguishable from an empty one.
      return rArray == null ? null : new LynxArray(rArray);
   }

   @Override
   public BridgeParams asMap() {
      ReadableMap rMap = this.dynamic.g();
      return rMap == null ? null : new LynxMap(rMap);
   }

   @Override
   public BridgeValueType getType() {
      BridgeValueType result;
      resolve: {
         // Int and Number stay separate: a ReadableType of Int maps to BridgeValueType.Int, not
         // Number, so a caller that tests only for Number will not match Int values.
         ReadableType type = this.dynamic.h();
         if (type != null) {
            switch(type) {
            case Null:
               result = BridgeValueType.Null;
               break resolve;
            case Array:
               result = BridgeValueType.Array;
               break resolve;
            case Boolean:
               result = BridgeValueType.Boolean;
               break resolve;
            case Map:
               result = BridgeValueType.Map;
               break resolve;
            case Number:
               result = BridgeValueType.Number;
               break resolve;
            case String:
               result = BridgeValueType.String;
               break resolve;
            case Int:
               result = BridgeValueType.Int;
               break resolve;
            default:
               break;
            }
         }

         // Unknown or missing types are reported as null values.
         result = BridgeValueType.Null;
      }

      return result;
   }

   public LynxDynamicValue(a_2 dynamic) {
      this.dynamic = dynamic;
   }
}
