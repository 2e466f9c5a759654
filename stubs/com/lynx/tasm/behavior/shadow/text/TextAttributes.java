// Stand-in for the Lynx engine (the Lynx renderer is not served): the text style a text node applies;
// k is its font size, NaN while unset.
package com.lynx.tasm.behavior.shadow.text;

public class TextAttributes {
    public float k = Float.NaN;
}
