/*
 * Groups three public mutable strings, each null until assigned.
 */
package com.ss.android.vesdk;

public class StringTriple {
    public String text1;
    public String text2;
    public String text3;
}
