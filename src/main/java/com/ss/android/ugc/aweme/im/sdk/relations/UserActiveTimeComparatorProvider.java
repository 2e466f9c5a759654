/*
 * Supplies the shared UserActiveTimeComparator as a typed Comparator of BaseRelation through a
 * no-argument function. Every invocation returns the same object.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import java.util.Comparator;

import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UserActiveTimeComparatorProvider
  extends Lambda
  implements Function0
{
  public static final UserActiveTimeComparatorProvider INSTANCE = new UserActiveTimeComparatorProvider();
  
  public final Comparator<BaseRelation> getComparator()
  {
    // The cast only changes the raw comparator's static type; no new comparator is made.
    return (Comparator)UserActiveTimeComparator.COMPARATOR;
  }
  
  @Override
  public Object invoke()
  {
    return getComparator();
  }
  
  public UserActiveTimeComparatorProvider()
  {
    super(0);
  }
}
