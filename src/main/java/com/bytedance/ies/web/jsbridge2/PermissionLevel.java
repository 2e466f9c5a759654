/*
 * Four permission levels, mapped to and from lowercase strings, with PUBLIC as the fallback.
 */
package com.bytedance.ies.web.jsbridge2;

import android.text.TextUtils;

public enum  PermissionLevel {

    PUBLIC,
    PROTECTED,
    PRIVATE,
    SECURE;


    /**
     * Gives the same lowercase names that from accepts, so the two round-trip.
     */
    @Override
    public String toString() {
        if(this == PRIVATE){
            return "private";
        }else if(this == PROTECTED){
            return "protected";
        }else if(this == SECURE){
            return "secure";
        }else {
            return "public";
        }
    }


    /**
     * Matching ignores case, so "Secure" gives SECURE, while null, an empty string or any unknown
     * string gives PUBLIC.
     */
    public static PermissionLevel from(String permissionLevel){
        if(TextUtils.isEmpty(permissionLevel)){
            return PUBLIC;
        }
        permissionLevel = permissionLevel.toLowerCase();
        if(TextUtils.equals("protected",permissionLevel)){
            return PROTECTED;
        }
        else if(TextUtils.equals("private",permissionLevel)){
            return PRIVATE;
        }
        else if(TextUtils.equals("secure",permissionLevel)){
            return  SECURE;
        }
        else{
            return PUBLIC;
        }
    }
}
