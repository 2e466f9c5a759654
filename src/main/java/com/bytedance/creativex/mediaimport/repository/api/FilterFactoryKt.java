/*
 * Small builders for Selection2 trees. or joins two selections under LogicalOperator.OR.
 * keyValueCondition takes key, value and operator but passes them to KeyValueCondition in the
 * order key, operator, value.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import com.bytedance.creativex.mediaimport.repository.api.LogicalCondition.LogicalOperator;
import com.bytedance.creativex.mediaimport.repository.api.Selection2.Operator;

public final class FilterFactoryKt {
    public static final Selection2 or(Selection2 left, Selection2 right) {
        LogicalOperator logicalOperator = LogicalOperator.OR;
        return new LogicalCondition(left, right, logicalOperator);
    }

    public static final Selection2 keyValueCondition(String str, String str2, Operator operator) {
        return new KeyValueCondition(str, operator, str2);
    }
}
