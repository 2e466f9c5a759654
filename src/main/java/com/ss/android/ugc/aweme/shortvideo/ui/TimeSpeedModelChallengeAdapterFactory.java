/*
 * Lets Gson read a List<AVChallenge> from either a JSON array of challenge objects or a single
 * bare challenge object, and write such a list back as an array. Gson asks the factory about each
 * type it handles; the factory returns null for every type except List<AVChallenge>, so Gson falls
 * back to its other adapters. The list adapter passes each element to Gson's own AVChallenge
 * adapter, which it looks up once at construction. In each method that calls PatchProxy, a
 * supported result takes the place of the normal body.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class TimeSpeedModelChallengeAdapterFactory
  implements TypeAdapterFactory
{
  public static ChangeQuickRedirect patchRedirect;
  
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { gson, token }, this, patchRedirect, false, 38080);
    if (result.isSupported) {
      return (TypeAdapter)result.result;
    }
    // Claims only the exact List<AVChallenge> type.
    // It gets the list adapter.
    if (Intrinsics.areEqual(token, new TimeSpeedModelChallengeAdapterFactory$ChallengeListTypeToken()))
    {
      TimeSpeedModelChallengeAdapter adapter = new TimeSpeedModelChallengeAdapter(gson);
      if (!(adapter instanceof TypeAdapter)) {
        return null;
      }
      return (TypeAdapter)adapter;
    }
    return null;
  }
  
  @Metadata
  public static final class TimeSpeedModelChallengeAdapter
    extends TypeAdapter<List<? extends AVChallenge>>
  {
    public static ChangeQuickRedirect patchRedirect;
    public final TypeAdapter<AVChallenge> challengeAdapter;
    public final Gson gson;
    
    public TimeSpeedModelChallengeAdapter(Gson gson)
    {
      this.gson = gson;
      // It is fetched from the same Gson instance, so any adapter registered there for AVChallenge
      // applies to every element, and it is looked up once rather than per element.
      this.challengeAdapter = this.gson.getAdapter(AVChallenge.class);
    }
    
    @Override
    public List<? extends AVChallenge> read(JsonReader reader) throws IOException
    {
      return readChallenges(reader);
    }
    
    @Override
    public void write(JsonWriter writer, List<? extends AVChallenge> challenges) throws IOException
    {
      writeChallenges(writer, challenges);
    }
    
    // Accepts either an array of challenges or a single challenge object
    public List<AVChallenge> readChallenges(JsonReader reader) throws IOException
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { reader }, this, patchRedirect, false, 38079);
      if (result.isSupported) {
        return (List)result.result;
      }
      // A null reader yields null instead of throwing.
      if (reader == null) {
        return null;
      }
      JsonToken token = reader.peek();
      if (token != null)
      {
        switch (token)
        {
        // A single object becomes a one-element list from listOf, while the array branch returns
        // an ArrayList; callers should not count on being able to modify the result.
        case BEGIN_OBJECT: 
          return CollectionsKt.listOf(this.challengeAdapter.read(reader));
        // An empty array [] gives an empty list, not null.
        case BEGIN_ARRAY: 
          ArrayList<AVChallenge> challenges = new ArrayList<>();
          reader.beginArray();
          while (reader.hasNext()) {
            challenges.add(this.challengeAdapter.read(reader));
          }
          reader.endArray();
          return challenges;
        // The null token is consumed so the reader moves past it, and the result is a null list.
        case NULL: 
          reader.nextNull();
          return null;
        default: 
          break;
        }
      }
      // Strings, numbers, booleans and any other token end here.
      throw new JsonParseException("Expected JSON ARRAY or JSON OBJECT ");
    }
    
    public void writeChallenges(JsonWriter writer, List<? extends AVChallenge> challenges) throws IOException
    {
      if (PatchProxy.proxy(new Object[] { writer, challenges }, this, patchRedirect, false, 38078).isSupported) {
        return;
      }
      if (writer == null) {
        return;
      }
      // An array is always written, even for one element, so a single-object input reads back as a
      // one-element array.
      if (challenges != null)
      {
        writer.beginArray();
        for (AVChallenge challenge : challenges) {
          this.challengeAdapter.write(writer, challenge);
        }
        writer.endArray();
        return;
      }
      // A null list is written as JSON null, which readChallenges turns back into null.
      writer.nullValue();
    }
  }
}
