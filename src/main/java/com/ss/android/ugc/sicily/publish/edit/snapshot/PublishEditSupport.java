/*
 * Empty class with no members; unlike PublishEditStub, it can be extended.
 */
package com.ss.android.ugc.sicily.publish.edit.snapshot;

public class PublishEditSupport {

}
