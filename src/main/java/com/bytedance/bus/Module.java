/*
 * Empty marker interface whose implementing classes key routers and provider modules.
 */
package com.bytedance.bus;

public interface Module {
}
