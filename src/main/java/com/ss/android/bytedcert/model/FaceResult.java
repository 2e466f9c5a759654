package com.ss.android.bytedcert.model;

/**
 * What a face check reports to its start, cancel and finish listeners. No field of it is read yet.
 */
public class FaceResult {
}
