// Stand-in for the maker's event SDK, which is absent: what an event listener is told about one
// event.
package com.bytedance.event;

public class EventInfo {
}
