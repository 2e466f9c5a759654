/*
 * Holds one recorded privacy event as a flat, mutable record of 35 public fields. The fields cover
 * call and page stack text, timing, process and thread, region, permission result and several
 * extra-info objects. Instances are built either with every field given or through the no-argument
 * constructor, which routes through the mask-driven constructor so each field gets its default.
 * The throwable setters keep eventCallThrowable and eventCallStackStr in step by rendering the
 * stack text through StackTraceUtils. copy and its mask-driven helper produce a new instance that
 * shares field references with the source, while equals, hashCode and toString all cover the same
 * 35 fields in declaration order.
 */
package com.bytedance.helios.api.consumer;

import com.bytedance.helios.common.utils.StackTraceUtils;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PrivacyEvent implements Event {
   /**
    * Shared instance of the empty Companion class, created once when PrivacyEvent is loaded; it
    * carries no state or members.
    */
   public static final Companion Companion = new Companion(null);
   public String resourceId;
   public int eventId;
   public String eventName;
   public String eventSubType;
   /**
    * Last throwable given to a throwable setter or to the full constructor; the no-argument
    * constructor leaves it null. The setters never clear it, because they ignore a null argument.
    */
   public Throwable eventCallThrowable;
   /**
    * Rendered call stack text. The throwable setters overwrite it from the throwable, while
    * setEventCallStackStr and the constructors set it directly, so it can differ from
    * eventCallThrowable if written on its own.
    */
   public String eventCallStackStr;
   public String eventPageStackStr;
   public boolean isBackStarted;
   public String eventTriggerScene;
   public String eventCurrentPage;
   public int eventProcessId;
   public long startedTime;
   public long hostAppVersionCode;
   /**
    * Defaults to a new empty LinkedHashMap, so iteration keeps insertion order; the constructors
    * store the given map itself rather than a copy.
    */
   public Map<String, Object> startedExtraInfo;
   public String eventLogType;
   public String eventType;
   /**
    * Compared and hashed as a plain long; hashCode folds its high and low 32 bits together.
    */
   public long targetObjectHashcode;
   public boolean isReflection;
   public String eventThreadName;
   /**
    * Defaults to 2 when taken from the mask-driven constructor, unlike most other int fields,
    * which default to 0.
    */
   public int actionType;
   /**
    * Defaults to a new empty LinkedHashSet; the same set object passes unchanged through
    * copy$default when kept, so adding to a copy's set also changes the original's.
    */
   public Set<String> warningTypes;
   public String userRegion;
   public String bizUserRegion;
   public boolean needUploadALog;
   public boolean filterEventExtraInfo;
   /**
    * Defaults to a new ControlExtra built inside the mask-driven constructor, so each default
    * event gets its own instance rather than null.
    */
   public ControlExtra controlExtra;
   /**
    * frequencyExtra, anchorExtra and closureExtra default to null and may stay null; equals treats
    * two nulls as equal and hashCode counts null as 0.
    */
   public FrequencyExtra frequencyExtra;
   public AnchorExtra anchorExtra;
   public ClosureExtra closureExtra;
   /**
    * Unlike most other String fields, defaults to null rather than an empty string.
    */
   public String crpCallingType;
   public List<? extends Object> crpCallingEvents;
   public String permissionType;
   /**
    * Defaults to -3 through the mask-driven constructor.
    */
   public int permissionResult;
   public CustomAnchorCase customAnchorCase;
   /**
    * Defaults to a new empty LinkedHashSet, like warningTypes; its default is chosen by bit 4 of
    * the second mask.
    */
   public Set<String> dataTypes;

   /**
    * Plain assignment setters follow for single fields; none validates or copies its argument, and
    * a null is stored as given.
    */
   public final void setControlExtra(ControlExtra controlExtra) {
      this.controlExtra = controlExtra;
   }

   public final void setEventName(String eventName) {
      this.eventName = eventName;
   }

   public final void setEventSubType(String eventSubType) {
      this.eventSubType = eventSubType;
   }

   /**
    * Writes only the text; eventCallThrowable keeps whatever value it had, so the pair can diverge
    * after this call.
    */
   public final void setEventCallStackStr(String eventCallStackStr) {
      this.eventCallStackStr = eventCallStackStr;
   }

   public final void setEventPageStackStr(String eventPageStackStr) {
      this.eventPageStackStr = eventPageStackStr;
   }

   public final void setEventTriggerScene(String eventTriggerScene) {
      this.eventTriggerScene = eventTriggerScene;
   }

   public final void setEventCurrentPage(String eventCurrentPage) {
      this.eventCurrentPage = eventCurrentPage;
   }

   public final void setEventLogType(String eventLogType) {
      this.eventLogType = eventLogType;
   }

   public final void setEventType(String eventType) {
      this.eventType = eventType;
   }

   public final void setEventThreadName(String eventThreadName) {
      this.eventThreadName = eventThreadName;
   }

   public final void setUserRegion(String userRegion) {
      this.userRegion = userRegion;
   }

   public final void setBizUserRegion(String bizUserRegion) {
      this.bizUserRegion = bizUserRegion;
   }

   public final void setPermissionType(String permissionType) {
      this.permissionType = permissionType;
   }

   public final void setResourceId(String resourceId) {
      this.resourceId = resourceId;
   }

   /**
    * Renders the throwable's stack through StackTraceUtils before storing the throwable, so both
    * fields describe the same call. A null throwable leaves both fields untouched rather than
    * clearing them.
    */
   public final void setEventCallThrowable(Throwable throwable) {
      if (throwable != null) {
         this.eventCallStackStr = StackTraceUtils.INSTANCE.getStackTraceString(throwable);
         this.eventCallThrowable = throwable;
      }

   }

   /**
    * Works like setEventCallThrowable but also passes message to StackTraceUtils when building the
    * stack text; a null throwable still changes nothing, even when message is non-null.
    */
   public final void setEventCallThrowableWithMessage(Throwable throwable, String message) {
      if (throwable != null) {
         this.eventCallStackStr = StackTraceUtils.INSTANCE.getStackTraceString(throwable, message);
         this.eventCallThrowable = throwable;
      }

   }

   /**
    * Assigns every field directly with no checks or defaults; nulls are stored as given, and maps,
    * sets and lists are kept by reference.
    */
   public PrivacyEvent(String resourceId, int eventId, String eventName, String eventSubType, Throwable eventCallThrowable, String eventCallStackStr, String eventPageStackStr, boolean isBackStarted, String eventTriggerScene, String eventCurrentPage, int eventProcessId, long startedTime, long hostAppVersionCode, Map<String, Object> startedExtraInfo, String eventLogType, String eventType, long targetObjectHashcode, boolean isReflection, String eventThreadName, int actionType, Set<String> warningTypes, String userRegion, String bizUserRegion, boolean needUploadALog, boolean filterEventExtraInfo, ControlExtra controlExtra, FrequencyExtra frequencyExtra, AnchorExtra anchorExtra, ClosureExtra closureExtra, String crpCallingType, List<? extends Object> crpCallingEvents, String permissionType, int permissionResult, CustomAnchorCase customAnchorCase, Set<String> dataTypes) {
      this.resourceId = resourceId;
      this.eventId = eventId;
      this.eventName = eventName;
      this.eventSubType = eventSubType;
      this.eventCallThrowable = eventCallThrowable;
      this.eventCallStackStr = eventCallStackStr;
      this.eventPageStackStr = eventPageStackStr;
      this.isBackStarted = isBackStarted;
      this.eventTriggerScene = eventTriggerScene;
      this.eventCurrentPage = eventCurrentPage;
      this.eventProcessId = eventProcessId;
      this.startedTime = startedTime;
      this.hostAppVersionCode = hostAppVersionCode;
      this.startedExtraInfo = startedExtraInfo;
      this.eventLogType = eventLogType;
      this.eventType = eventType;
      this.targetObjectHashcode = targetObjectHashcode;
      this.isReflection = isReflection;
      this.eventThreadName = eventThreadName;
      this.actionType = actionType;
      this.warningTypes = warningTypes;
      this.userRegion = userRegion;
      this.bizUserRegion = bizUserRegion;
      this.needUploadALog = needUploadALog;
      this.filterEventExtraInfo = filterEventExtraInfo;
      this.controlExtra = controlExtra;
      this.frequencyExtra = frequencyExtra;
      this.anchorExtra = anchorExtra;
      this.closureExtra = closureExtra;
      this.crpCallingType = crpCallingType;
      this.crpCallingEvents = crpCallingEvents;
      this.permissionType = permissionType;
      this.permissionResult = permissionResult;
      this.customAnchorCase = customAnchorCase;
      this.dataTypes = dataTypes;
   }

   // $FF: synthetic method
   public PrivacyEvent(String resourceId, int eventId, String eventName, String eventSubType, Throwable eventCallThrowable, String eventCallStackStr, String eventPageStackStr, boolean isBackStarted, String eventTriggerScene, String eventCurrentPage, int eventProcessId, long startedTime, long hostAppVersionCode, Map startedExtraInfo, String eventLogType, String eventType, long targetObjectHashcode, boolean isReflection, String eventThreadName, int actionType, Set warningTypes, String userRegion, String bizUserRegion, boolean needUploadALog, boolean filterEventExtraInfo, ControlExtra controlExtra, FrequencyExtra frequencyExtra, AnchorExtra anchorExtra, ClosureExtra closureExtra, String crpCallingType, List crpCallingEvents, String permissionType, int permissionResult, CustomAnchorCase customAnchorCase, Set dataTypes, int mask0, int mask1, DefaultConstructorMarker marker) {
      // Each bit set in a mask swaps the matching argument for its default before delegating to
      // the full constructor. Bits 0 to 31 of mask0 cover the first 32 parameters in order, and
      // bits 0 to 2 of mask1 cover permissionResult, customAnchorCase and dataTypes. For example,
      // mask0 = 0x80000 with mask1 = 0 replaces only actionType, giving 2, and passes every other
      // argument through. Bit 31 of mask0 is the sign bit, so any negative mask0 sets it. The
      // tests for targetObjectHashcode and permissionType are written with == 0 and swapped
      // branches, which gives the same choice.
      this((mask0 & 1) != 0 ? "" : resourceId, (mask0 & 2) != 0 ? 0 : eventId, (mask0 & 4) != 0 ? "" : eventName, (mask0 & 8) != 0 ? "" : eventSubType, (mask0 & 0x10) != 0 ? null : eventCallThrowable, (mask0 & 0x20) != 0 ? "" : eventCallStackStr, (mask0 & 0x40) != 0 ? "" : eventPageStackStr, (mask0 & 0x80) != 0 ? false : isBackStarted, (mask0 & 0x100) != 0 ? "" : eventTriggerScene, (mask0 & 0x200) != 0 ? "" : eventCurrentPage, (mask0 & 0x400) != 0 ? 0 : eventProcessId, (mask0 & 0x800) != 0 ? 0L : startedTime, (mask0 & 0x1000) != 0 ? 0L : hostAppVersionCode, (mask0 & 0x2000) != 0 ? new LinkedHashMap() : startedExtraInfo, (mask0 & 0x4000) != 0 ? "" : eventLogType, (0x8000 & mask0) != 0 ? "" : eventType, (0x10000 & mask0) == 0 ? targetObjectHashcode : 0L, (0x20000 & mask0) != 0 ? false : isReflection, (0x40000 & mask0) != 0 ? "" : eventThreadName, (0x80000 & mask0) != 0 ? 2 : actionType, (0x100000 & mask0) != 0 ? new LinkedHashSet() : warningTypes, (0x200000 & mask0) != 0 ? "" : userRegion, (0x400000 & mask0) != 0 ? "" : bizUserRegion, (0x800000 & mask0) != 0 ? false : needUploadALog, (0x1000000 & mask0) != 0 ? false : filterEventExtraInfo, (0x2000000 & mask0) != 0 ? new ControlExtra(null, null, null, null, null, null, null, null, 255, null) : controlExtra, (0x4000000 & mask0) != 0 ? null : frequencyExtra, (0x8000000 & mask0) != 0 ? null : anchorExtra, (0x10000000 & mask0) != 0 ? null : closureExtra, (0x20000000 & mask0) != 0 ? null : crpCallingType, (0x40000000 & mask0) != 0 ? null : crpCallingEvents, (mask0 & 0x80000000) == 0 ? permissionType : "", (mask1 & 1) != 0 ? -3 : permissionResult, (mask1 & 2) != 0 ? null : customAnchorCase, (mask1 & 4) != 0 ? new LinkedHashSet() : dataTypes);
   }

   public PrivacyEvent() {
      // Passes mask0 = -1, which sets all 32 bits, and mask1 = 7, which sets bits 0 to 2, so all
      // 35 arguments are replaced by defaults and the placeholder nulls and zeros here are never
      // stored. The result has empty strings, zero numbers, false flags, actionType 2,
      // permissionResult -3, fresh empty collections and a fresh ControlExtra. It has null for
      // eventCallThrowable, crpCallingType, crpCallingEvents, customAnchorCase and the frequency,
      // anchor and closure extras.
      this((String)null, 0, (String)null, (String)null, (Throwable)null, (String)null, (String)null, false, (String)null, (String)null, 0, 0L, 0L, (Map)null, (String)null, (String)null, 0L, false, (String)null, 0, (Set)null, (String)null, (String)null, false, false, (ControlExtra)null, (FrequencyExtra)null, (AnchorExtra)null, (ClosureExtra)null, (String)null, (List)null, (String)null, 0, (CustomAnchorCase)null, (Set)null, -1, 7, (DefaultConstructorMarker)null);
   }

   // $FF: synthetic method
   public static PrivacyEvent copy$default(PrivacyEvent event, String resourceId, int eventId, String eventName, String eventSubType, Throwable eventCallThrowable, String eventCallStackStr, String eventPageStackStr, boolean isBackStarted, String eventTriggerScene, String eventCurrentPage, int eventProcessId, long startedTime, long hostAppVersionCode, Map startedExtraInfo, String eventLogType, String eventType, long targetObjectHashcode, boolean isReflection, String eventThreadName, int actionType, Set warningTypes, String userRegion, String bizUserRegion, boolean needUploadALog, boolean filterEventExtraInfo, ControlExtra controlExtra, FrequencyExtra frequencyExtra, AnchorExtra anchorExtra, ClosureExtra closureExtra, String crpCallingType, List crpCallingEvents, String permissionType, int permissionResult, CustomAnchorCase customAnchorCase, Set dataTypes, int mask0, int mask1, Object marker) {
      // Here a set mask bit means keep the source event's current value, the reverse of the
      // constructor's masks; a clear bit takes the argument instead. For example, mask0 =
      // 0xFFFFFFFB, with only bit 2 cleared, and mask1 = 7 yields a copy that differs only in
      // eventName. Values kept from the source are the same references, so collections and extras
      // end up shared between the two events.
      return event.copy((mask0 & 1) != 0 ? event.resourceId : resourceId, (mask0 & 2) != 0 ? event.eventId : eventId, (mask0 & 4) != 0 ? event.eventName : eventName, (mask0 & 8) != 0 ? event.eventSubType : eventSubType, (mask0 & 0x10) != 0 ? event.eventCallThrowable : eventCallThrowable, (mask0 & 0x20) != 0 ? event.eventCallStackStr : eventCallStackStr, (mask0 & 0x40) != 0 ? event.eventPageStackStr : eventPageStackStr, (mask0 & 0x80) != 0 ? event.isBackStarted : isBackStarted, (mask0 & 0x100) != 0 ? event.eventTriggerScene : eventTriggerScene, (mask0 & 0x200) != 0 ? event.eventCurrentPage : eventCurrentPage, (mask0 & 0x400) != 0 ? event.eventProcessId : eventProcessId, (mask0 & 0x800) != 0 ? event.startedTime : startedTime, (mask0 & 0x1000) != 0 ? event.hostAppVersionCode : hostAppVersionCode, (mask0 & 0x2000) != 0 ? event.startedExtraInfo : startedExtraInfo, (mask0 & 0x4000) != 0 ? event.eventLogType : eventLogType, (0x8000 & mask0) != 0 ? event.eventType : eventType, (0x10000 & mask0) != 0 ? event.targetObjectHashcode : targetObjectHashcode, (0x20000 & mask0) != 0 ? event.isReflection : isReflection, (0x40000 & mask0) != 0 ? event.eventThreadName : eventThreadName, (0x80000 & mask0) != 0 ? event.actionType : actionType, (0x100000 & mask0) != 0 ? event.warningTypes : warningTypes, (0x200000 & mask0) != 0 ? event.userRegion : userRegion, (0x400000 & mask0) != 0 ? event.bizUserRegion : bizUserRegion, (0x800000 & mask0) != 0 ? event.needUploadALog : needUploadALog, (0x1000000 & mask0) != 0 ? event.filterEventExtraInfo : filterEventExtraInfo, (0x2000000 & mask0) != 0 ? event.controlExtra : controlExtra, (0x4000000 & mask0) != 0 ? event.frequencyExtra : frequencyExtra, (0x8000000 & mask0) != 0 ? event.anchorExtra : anchorExtra, (0x10000000 & mask0) != 0 ? event.closureExtra : closureExtra, (0x20000000 & mask0) != 0 ? event.crpCallingType : crpCallingType, (0x40000000 & mask0) != 0 ? event.crpCallingEvents : crpCallingEvents, (mask0 & 0x80000000) != 0 ? event.permissionType : permissionType, (mask1 & 1) != 0 ? event.permissionResult : permissionResult, (mask1 & 2) != 0 ? event.customAnchorCase : customAnchorCase, (mask1 & 4) != 0 ? event.dataTypes : dataTypes);
   }

   public final PrivacyEvent copy(String resourceId, int eventId, String eventName, String eventSubType, Throwable eventCallThrowable, String eventCallStackStr, String eventPageStackStr, boolean isBackStarted, String eventTriggerScene, String eventCurrentPage, int eventProcessId, long startedTime, long hostAppVersionCode, Map<String, Object> startedExtraInfo, String eventLogType, String eventType, long targetObjectHashcode, boolean isReflection, String eventThreadName, int actionType, Set<String> warningTypes, String userRegion, String bizUserRegion, boolean needUploadALog, boolean filterEventExtraInfo, ControlExtra controlExtra, FrequencyExtra frequencyExtra, AnchorExtra anchorExtra, ClosureExtra closureExtra, String crpCallingType, List<? extends Object> crpCallingEvents, String permissionType, int permissionResult, CustomAnchorCase customAnchorCase, Set<String> dataTypes) {
      // Builds a fresh instance from the arguments alone and reads nothing from this; no field of
      // the source carries over unless the caller passes it, and no collection is duplicated.
      return new PrivacyEvent(resourceId, eventId, eventName, eventSubType, eventCallThrowable, eventCallStackStr, eventPageStackStr, isBackStarted, eventTriggerScene, eventCurrentPage, eventProcessId, startedTime, hostAppVersionCode, startedExtraInfo, eventLogType, eventType, targetObjectHashcode, isReflection, eventThreadName, actionType, warningTypes, userRegion, bizUserRegion, needUploadALog, filterEventExtraInfo, controlExtra, frequencyExtra, anchorExtra, closureExtra, crpCallingType, crpCallingEvents, permissionType, permissionResult, customAnchorCase, dataTypes);
   }

   /**
    * Compares all 35 fields, using Intrinsics.areEqual for references so two nulls match and
    * non-null values use their own equals. eventCallThrowable takes part, and Throwable keeps
    * identity equality unless a subclass overrides it, so events holding different throwable
    * objects are unequal even with the same stack text.
    */
   @Override
   public boolean equals(Object obj) {
      // Identity short-circuit: the same reference returns true without reading fields; any other
      // object that is not a PrivacyEvent, including null, falls through to false.
      if (this != obj) {
         if (obj instanceof PrivacyEvent) {
            PrivacyEvent other = (PrivacyEvent)obj;
            if (Intrinsics.areEqual(this.resourceId, other.resourceId) && this.eventId == other.eventId && Intrinsics.areEqual(this.eventName, other.eventName) && Intrinsics.areEqual(this.eventSubType, other.eventSubType) && Intrinsics.areEqual(this.eventCallThrowable, other.eventCallThrowable) && Intrinsics.areEqual(this.eventCallStackStr, other.eventCallStackStr) && Intrinsics.areEqual(this.eventPageStackStr, other.eventPageStackStr) && this.isBackStarted == other.isBackStarted && Intrinsics.areEqual(this.eventTriggerScene, other.eventTriggerScene) && Intrinsics.areEqual(this.eventCurrentPage, other.eventCurrentPage) && this.eventProcessId == other.eventProcessId && this.startedTime == other.startedTime && this.hostAppVersionCode == other.hostAppVersionCode && Intrinsics.areEqual(this.startedExtraInfo, other.startedExtraInfo) && Intrinsics.areEqual(this.eventLogType, other.eventLogType) && Intrinsics.areEqual(this.eventType, other.eventType) && this.targetObjectHashcode == other.targetObjectHashcode && this.isReflection == other.isReflection && Intrinsics.areEqual(this.eventThreadName, other.eventThreadName) && this.actionType == other.actionType && Intrinsics.areEqual(this.warningTypes, other.warningTypes) && Intrinsics.areEqual(this.userRegion, other.userRegion) && Intrinsics.areEqual(this.bizUserRegion, other.bizUserRegion) && this.needUploadALog == other.needUploadALog && this.filterEventExtraInfo == other.filterEventExtraInfo && Intrinsics.areEqual(this.controlExtra, other.controlExtra) && Intrinsics.areEqual(this.frequencyExtra, other.frequencyExtra) && Intrinsics.areEqual(this.anchorExtra, other.anchorExtra) && Intrinsics.areEqual(this.closureExtra, other.closureExtra) && Intrinsics.areEqual(this.crpCallingType, other.crpCallingType) && Intrinsics.areEqual(this.crpCallingEvents, other.crpCallingEvents) && Intrinsics.areEqual(this.permissionType, other.permissionType) && this.permissionResult == other.permissionResult && Intrinsics.areEqual(this.customAnchorCase, other.customAnchorCase) && Intrinsics.areEqual(this.dataTypes, other.dataTypes)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   /**
    * Combines the same 35 fields as equals, in declaration order, with the usual multiply-by-31
    * scheme, so equal events always hash equally; int arithmetic wraps on overflow without error.
    * Every field is public and mutable, so changing one after the event is placed in a hash-based
    * collection moves its hash, and the collection may no longer find it.
    */
   @Override
   public int hashCode() {
      String resourceId = this.resourceId;
      // Hash used for a null dataTypes, the last field; other null fields contribute 0 inline.
      int fallback = 0;
      int result = ((resourceId != null ? resourceId.hashCode() : 0) * 31 + this.eventId) * 31;
      String eventName = this.eventName;
      result = (result + (eventName != null ? eventName.hashCode() : 0)) * 31;
      String eventSubType = this.eventSubType;
      result = (result + (eventSubType != null ? eventSubType.hashCode() : 0)) * 31;
      Throwable eventCallThrowable = this.eventCallThrowable;
      result = (result + (eventCallThrowable != null ? eventCallThrowable.hashCode() : 0)) * 31;
      String eventCallStackStr = this.eventCallStackStr;
      result = (result + (eventCallStackStr != null ? eventCallStackStr.hashCode() : 0)) * 31;
      String eventPageStackStr = this.eventPageStackStr;
      result = (result + (eventPageStackStr != null ? eventPageStackStr.hashCode() : 0)) * 31;
      // Booleans contribute 1 for true and 0 for false; the conditional on the next line yields
      // the same 0 or 1.
      int isBackStarted = this.isBackStarted ? 1 : 0;
      result = (result + (isBackStarted != 0 ? 1 : isBackStarted)) * 31;
      String eventTriggerScene = this.eventTriggerScene;
      result = (result + (eventTriggerScene != null ? eventTriggerScene.hashCode() : 0)) * 31;
      String eventCurrentPage = this.eventCurrentPage;
      result = ((result + (eventCurrentPage != null ? eventCurrentPage.hashCode() : 0)) * 31 + this.eventProcessId) * 31;
      long startedTime = this.startedTime;
      long hostAppVersionCode = this.hostAppVersionCode;
      Map<String, Object> startedExtraInfo = this.startedExtraInfo;
      // Each long folds its upper 32 bits onto its lower 32 with xor before narrowing. For
      // example, startedTime = 0x100000002 contributes (int)(0x100000002 ^ 0x1) = 3.
      result = (((result + (int)(startedTime ^ startedTime >>> 32)) * 31 + (int)(hostAppVersionCode ^ hostAppVersionCode >>> 32)) * 31 + (startedExtraInfo != null ? startedExtraInfo.hashCode() : 0)) * 31;
      String eventLogType = this.eventLogType;
      result = (result + (eventLogType != null ? eventLogType.hashCode() : 0)) * 31;
      String eventType = this.eventType;
      result = (result + (eventType != null ? eventType.hashCode() : 0)) * 31;
      long targetObjectHashcode = this.targetObjectHashcode;
      int isReflection = this.isReflection ? 1 : 0;
      result = ((result + (int)(targetObjectHashcode ^ targetObjectHashcode >>> 32)) * 31 + (isReflection != 0 ? 1 : isReflection)) * 31;
      String eventThreadName = this.eventThreadName;
      // Int fields such as eventId, eventProcessId, actionType and permissionResult are added
      // directly, with no folding.
      result = ((result + (eventThreadName != null ? eventThreadName.hashCode() : 0)) * 31 + this.actionType) * 31;
      Set<String> warningTypes = this.warningTypes;
      result = (result + (warningTypes != null ? warningTypes.hashCode() : 0)) * 31;
      String userRegion = this.userRegion;
      result = (result + (userRegion != null ? userRegion.hashCode() : 0)) * 31;
      String bizUserRegion = this.bizUserRegion;
      result = (result + (bizUserRegion != null ? bizUserRegion.hashCode() : 0)) * 31;
      int needUploadALog = this.needUploadALog ? 1 : 0;
      result = (result + (needUploadALog != 0 ? 1 : needUploadALog)) * 31;
      int filterEventExtraInfo = this.filterEventExtraInfo ? 1 : 0;
      result = (result + (filterEventExtraInfo != 0 ? 1 : filterEventExtraInfo)) * 31;
      ControlExtra controlExtra = this.controlExtra;
      result = (result + (controlExtra != null ? controlExtra.hashCode() : 0)) * 31;
      FrequencyExtra frequencyExtra = this.frequencyExtra;
      result = (result + (frequencyExtra != null ? frequencyExtra.hashCode() : 0)) * 31;
      AnchorExtra anchorExtra = this.anchorExtra;
      result = (result + (anchorExtra != null ? anchorExtra.hashCode() : 0)) * 31;
      ClosureExtra closureExtra = this.closureExtra;
      result = (result + (closureExtra != null ? closureExtra.hashCode() : 0)) * 31;
      String crpCallingType = this.crpCallingType;
      result = (result + (crpCallingType != null ? crpCallingType.hashCode() : 0)) * 31;
      List<? extends Object> crpCallingEvents = this.crpCallingEvents;
      result = (result + (crpCallingEvents != null ? crpCallingEvents.hashCode() : 0)) * 31;
      String permissionType = this.permissionType;
      result = ((result + (permissionType != null ? permissionType.hashCode() : 0)) * 31 + this.permissionResult) * 31;
      CustomAnchorCase customAnchorCase = this.customAnchorCase;
      result = (result + (customAnchorCase != null ? customAnchorCase.hashCode() : 0)) * 31;
      Set<String> dataTypes = this.dataTypes;
      return result + (dataTypes != null ? dataTypes.hashCode() : fallback);
   }

   /**
    * Lists every field by name in declaration order; both stack strings, the extra-info map and
    * the collections are printed in full, so output can be long.
    */
   @Override
   public String toString() {
      return "PrivacyEvent(resourceId=" + this.resourceId + ", eventId=" + this.eventId + ", eventName=" + this.eventName + ", eventSubType=" + this.eventSubType + ", eventCallThrowable=" + this.eventCallThrowable + ", eventCallStackStr=" + this.eventCallStackStr + ", eventPageStackStr=" + this.eventPageStackStr + ", isBackStarted=" + this.isBackStarted + ", eventTriggerScene=" + this.eventTriggerScene + ", eventCurrentPage=" + this.eventCurrentPage + ", eventProcessId=" + this.eventProcessId + ", startedTime=" + this.startedTime + ", hostAppVersionCode=" + this.hostAppVersionCode + ", startedExtraInfo=" + this.startedExtraInfo + ", eventLogType=" + this.eventLogType + ", eventType=" + this.eventType + ", targetObjectHashcode=" + this.targetObjectHashcode + ", isReflection=" + this.isReflection + ", eventThreadName=" + this.eventThreadName + ", actionType=" + this.actionType + ", warningTypes=" + this.warningTypes + ", userRegion=" + this.userRegion + ", bizUserRegion=" + this.bizUserRegion + ", needUploadALog=" + this.needUploadALog + ", filterEventExtraInfo=" + this.filterEventExtraInfo + ", controlExtra=" + this.controlExtra + ", frequencyExtra=" + this.frequencyExtra + ", anchorExtra=" + this.anchorExtra + ", closureExtra=" + this.closureExtra + ", crpCallingType=" + this.crpCallingType + ", crpCallingEvents=" + this.crpCallingEvents + ", permissionType=" + this.permissionType + ", permissionResult=" + this.permissionResult + ", customAnchorCase=" + this.customAnchorCase + ", dataTypes=" + this.dataTypes + ")";
   }

   /**
    * Holds no members; PrivacyEvent exposes its only instance through the static Companion field.
    */
   @Metadata
   public static final class Companion {
      public Companion() {
      }

      // $FF: synthetic method
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
