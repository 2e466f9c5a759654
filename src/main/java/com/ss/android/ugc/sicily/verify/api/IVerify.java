/*
 * Contract for a verify service: init prepares it, and showVerifyDialog takes Bundle parameters
 * and reports JSON results to an ItemListener.
 */
package com.ss.android.ugc.sicily.verify.api;

import android.os.Bundle;

import com.ss.android.ugc.sicily.common.adapter.ItemListener;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public abstract interface IVerify
{
    public abstract void init();

    public abstract void showVerifyDialog(Bundle params, ItemListener<JSONObject> callback);
}
