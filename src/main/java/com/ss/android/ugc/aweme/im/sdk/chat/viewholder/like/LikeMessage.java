/*
 * Holds a like payload that Gson reads and writes as a type number under "type" and emoji data
 * under "emoji_data". The companion's fromJson parses with the session helper's Gson and returns
 * null for null input or any exception thrown while parsing. toJson builds a type 1 message from
 * an emoji's icon URL and name and serializes it with the same Gson.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.im.sdk.module.emoji.BaseEmoji;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LikeMessage implements Serializable {
    public static final Companion Companion=new Companion(null);

    public final int getType() {
        return type;
    }

    public final void setType(int n) {
        type=n;
    }

    @SerializedName("emoji_data")
    public BubbleTip emojiData;
    public final BubbleTip getEmojiData() {
        return emojiData;
    }

    public final void setEmojiData(BubbleTip bubbleTip) {
        emojiData=bubbleTip;
    }

    @SerializedName("type")
    public int type;

    public LikeMessage(int n,BubbleTip bubbleTip) {
        super();
        this.type=n;
        this.emojiData=bubbleTip;
    }

    /**
     * Mask bit 1 forces type to 1 and bit 2 forces emoji data to null, whatever values are passed
     * in.
     */
    public LikeMessage(int n,BubbleTip bubbleTip,int mask,DefaultConstructorMarker marker) {
        this((mask&1)!=0?1:n,(mask&2)!=0?null:bubbleTip);
    }

    /**
     * Mask 3 discards the passed 0 and null, so a new message has type 1 and no emoji data; Gson
     * uses this constructor, so JSON without "type" still yields type 1.
     */
    public LikeMessage() {
        this(0,null,3,null);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Any exception from parsing is swallowed and gives null, so callers must handle a null
         * result.
         */
        public final LikeMessage fromJson(String string) {
            PatchProxyResult result=PatchProxy.proxy(new Object[]{string},this,quickRedirect,false,15985);
            if(result.isSupported)return (LikeMessage)result.result;
            if(string!=null){
                LikeMessage likeMessage=null;
                try{
                    likeMessage=SessionHelper.INSTANCE.getGson().fromJson(string,LikeMessage.class);
                } catch(Exception e){
                    // malformed JSON yields null
                }
                return likeMessage;
            }
            return null;
        }

        public final String toJson(BaseEmoji baseEmoji) {
            PatchProxyResult result=PatchProxy.proxy(new Object[]{baseEmoji},this,quickRedirect,false,15984);
            // The payload always has type 1 and carries the emoji's icon URL and name.
            return result.isSupported?(String)result.result:SessionHelper.INSTANCE.getGson().toJson(new LikeMessage(1,new BubbleTip(baseEmoji.iconUrl,baseEmoji.name)));
        }

    }

}
