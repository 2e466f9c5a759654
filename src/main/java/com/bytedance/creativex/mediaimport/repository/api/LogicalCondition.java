/*
 * Binary AND or OR node in a Selection2 tree whose leaves are KeyValueCondition instances. toSql
 * wraps both operands and the operator keyword in parentheses. getColumns gathers the leaves'
 * values from left to right, comma separated, and recurses into nested nodes. Instances are
 * immutable and compared by value over both operands and the operator.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LogicalCondition extends Selection2 {
    public final Selection2 left;
    public final LogicalOperator operator;
    public final Selection2 right;

    /**
     * option is the keyword text that toSql writes between the two operands.
     */
    public enum LogicalOperator {
        AND("AND"),
        OR("OR");
        
        public final String option;

        public final String getOption() {
            return this.option;
        }

        private LogicalOperator(String str) {
            this.option = str;
        }
    }

    @Override
    public Selection2 copy() {
        // Mask 7 keeps all three fields; the new node refers to the same operand objects as this
        // one.
        return copy$default(this, null, null, null, 7, null);
    }

    @Override
    public String getColumns() {
        StringBuilder stringBuilder = new StringBuilder();
        // For example, or(a = "x", b = "y") gives "x,y", and or(or(a, b), c) with values x, y, z
        // gives "x,y,z".
        stringBuilder.append(describeOperand(this.left));
        stringBuilder.append(",");
        stringBuilder.append(describeOperand(this.right));
        return stringBuilder.toString();
    }

    @Override
    public String toSql() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("(");
        // Each operand is appended through StringBuilder.append(Object), so its text is whatever
        // that operand's toString returns.
        stringBuilder.append(this.left);
        stringBuilder.append(" ");
        stringBuilder.append(this.operator.getOption());
        stringBuilder.append(" ");
        stringBuilder.append(this.right);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public final String describeOperand(Selection2 selection) {
        if (selection instanceof KeyValueCondition) {
            return ((KeyValueCondition) selection).getValue();
        }
        if (selection instanceof LogicalCondition) {
            return selection.getColumns();
        }
        // Any other Selection2 subclass used as an operand makes getColumns throw
        // NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The constructor takes left, right, then operator; FilterFactoryKt.or passes OR last.
     */
    public LogicalCondition(Selection2 left, Selection2 right, LogicalOperator logicalOperator) {
        super();
        this.left = left;
        this.right = right;
        this.operator = logicalOperator;
    }

    // Keeps the current value for every argument whose bit is set in the mask
    public static LogicalCondition copy$default(LogicalCondition logicalCondition, Selection2 left, Selection2 right, LogicalOperator logicalOperator, int i, Object obj) {
        if ((i & 1) != 0) {
            left = logicalCondition.left;
        }
        if ((i & 2) != 0) {
            right = logicalCondition.right;
        }
        if ((i & 4) != 0) {
            logicalOperator = logicalCondition.operator;
        }
        return logicalCondition.copy(left, right, logicalOperator);
    }

    public final LogicalCondition copy(Selection2 left, Selection2 right, LogicalOperator logicalOperator) {
        return new LogicalCondition(left, right, logicalOperator);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LogicalCondition) {
                LogicalCondition logicalCondition = (LogicalCondition) obj;
                return Intrinsics.areEqual(this.left, logicalCondition.left) && Intrinsics.areEqual(this.right, logicalCondition.right) && Intrinsics.areEqual(this.operator, logicalCondition.operator);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Selection2 selection = this.left;
        int i = 0;
        // The hash is (left * 31 + right) * 31 + operator, with each null counting as 0.
        int hashCode = (selection != null ? selection.hashCode() : 0) * 31;
        selection = this.right;
        hashCode = (hashCode + (selection != null ? selection.hashCode() : 0)) * 31;
        LogicalOperator logicalOperator = this.operator;
        if (logicalOperator != null) {
            i = logicalOperator.hashCode();
        }
        return hashCode + i;
    }
}
