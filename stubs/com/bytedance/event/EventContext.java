// Stand-in for the maker's event SDK, which is absent: the context an event listener is told
// about, typed by the subject (T) the event concerns.
package com.bytedance.event;

public class EventContext<T> {
}
