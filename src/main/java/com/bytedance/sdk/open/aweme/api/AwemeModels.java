/*
 * Bundle-backed models for the share request (type 3) and auth response (type 4) that
 * AwemeApiHandler builds from incoming bundles. Each model reads its fields with fromBundle, which
 * its Bundle constructor calls, and writes them back with toBundle under fixed string keys that
 * both sides of the exchange must agree on. ShareRequest validity rests only on its media content,
 * while media, mini-app and anchor data are handed to their own classes to read and write.
 */
package com.bytedance.sdk.open.aweme.api;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.base.AnchorObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MicroAppInfo;
import com.bytedance.sdk.open.aweme.core.model.BaseRequest;
import com.bytedance.sdk.open.aweme.core.model.BaseResponse2;

import java.util.ArrayList;

public class AwemeModels {
    /**
     * The no-arg constructor leaves every field unset for the caller to fill before toBundle; the
     * Bundle constructor populates the fields at once.
     */
    public static class ShareRequest extends BaseRequest {
        public String callerPackage;
        public String clientKey;
        /**
         * Set only by fromBundle, defaulting to 0 when the key is missing; toBundle ignores this
         * field and writes the scene from useLandpageScene instead.
         */
        public int landpageScene = 0;
        public MediaContent mediaContent;
        public MicroAppInfo microAppInfo;
        public AnchorObject anchorObject;
        /**
         * 是否使用landpageScene
         * 为true时写入场景值2，否则写入0。
         */
        public boolean useLandpageScene = false;
        public ArrayList<String> hashtagList;

        public String state;

        public ShareRequest() {
        }

        public ShareRequest(Bundle bundle) {
            fromBundle(bundle);
        }

        /**
         * A request with no media content is rejected; otherwise the media content's own check
         * decides.
         */
        @Override
        public boolean checkArgs() {
            if (null == mediaContent) {
                return false;
            }
            return mediaContent.checkArgs();
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            callerPackage = bundle.getString("_aweme_open_sdk_params_caller_package");

            // callerLocalEntry is declared in the base class but is read here under a
            // share-specific key.
            callerLocalEntry = bundle.getString("_aweme_open_sdk_params_caller_local_entry");

            state = bundle.getString("_aweme_open_sdk_params_state");
            clientKey = bundle.getString("_aweme_open_sdk_params_client_key");
            landpageScene = bundle.getInt("_aweme_open_sdk_params_target_landpage_scene", 0);
            hashtagList = bundle.getStringArrayList("_aweme_open_sdk_params_hashtag_list");
            mediaContent = MediaContent.Builder.fromBundle(bundle);
            microAppInfo = MicroAppInfo.unserialize(bundle);
            anchorObject = AnchorObject.unserialize(bundle);
        }

        @Override
        public int getType() {
            return 3;
        }

        @Override
        public void toBundle(Bundle bundle) {
            // Base fields go in first, so any share key equal to a base key overwrites it in the
            // same bundle.
            super.toBundle(bundle);
            bundle.putString("_aweme_open_sdk_params_caller_local_entry", callerLocalEntry);
            bundle.putString("_aweme_open_sdk_params_client_key", clientKey);
            bundle.putString("_aweme_open_sdk_params_caller_package", callerPackage);
            // A round trip does not keep landpageScene: a received 2 is sent back as 0 unless
            // useLandpageScene has been set to true.
            if (useLandpageScene) {
                bundle.putInt("_aweme_open_sdk_params_target_landpage_scene", 2);
            } else {
                bundle.putInt("_aweme_open_sdk_params_target_landpage_scene", 0);
            }

            bundle.putString("_aweme_open_sdk_params_state", state);
            if (null != mediaContent) {
                // Media content is written into a separate bundle and then merged, so its keys sit
                // flat beside the request's own keys.
                bundle.putAll(MediaContent.Builder.toBundle(mediaContent));
            }

            // A null or empty list writes neither key; for the list ["a", "b"] the target scene
            // becomes "a" and the whole list is stored as well.
            if (hashtagList != null && hashtagList.size() > 0) {
                bundle.putString("_aweme_open_sdk_params_target_scene", hashtagList.get(0));
                bundle.putStringArrayList("_aweme_open_sdk_params_hashtag_list", hashtagList);
            }

            if (null != microAppInfo) {
                microAppInfo.serialize(bundle);
            }

            if (null != anchorObject) {
                anchorObject.serialize(bundle);
            }
        }
    }

    /**
     * Result of an authorization, carrying the inherited error code, message and extras plus a
     * state string and a sub error code.
     */
    public static class AuthResponse extends BaseResponse2 {
        public String state;
        public int subErrorCode;

        public AuthResponse() {
        }

        public AuthResponse(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            // The inherited fields are read directly here without calling the base fromBundle; a
            // missing error code reads as 0.
            errorCode = bundle.getInt("_aweme_open_sdk_params_error_code");
            errorMsg = bundle.getString("_aweme_open_sdk_params_error_msg");
            extras = bundle.getBundle("_bytedance_params_extra");
            state = bundle.getString("_aweme_open_sdk_params_state");
            // A missing sub error code reads as -1000.
            subErrorCode = bundle.getInt("_aweme_open_sdk_params_sub_error_code", -1000);
        }

        @Override
        public int getType() {
            return 4;
        }

        @Override
        public void toBundle(Bundle bundle) {
            // The type key (4) is written alongside the fields, and subErrorCode is written even
            // when it still holds the -1000 default.
            bundle.putInt("_aweme_open_sdk_params_error_code",errorCode);
            bundle.putString("_aweme_open_sdk_params_error_msg",errorMsg);
            bundle.putInt("_aweme_open_sdk_params_type",getType());
            bundle.putBundle("_bytedance_params_extra",extras);
            bundle.putString("_aweme_open_sdk_params_state",state);
            bundle.putInt("_aweme_open_sdk_params_sub_error_code", subErrorCode);
        }
    }

}
