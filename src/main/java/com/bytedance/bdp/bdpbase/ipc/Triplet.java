/*
 * Bundles three values of any types in public final fields set once; of builds one and lets the
 * compiler infer the three type arguments.
 */
package com.bytedance.bdp.bdpbase.ipc;

/**
 * Three values kept together.
 */
public class Triplet<F, S, T> {
    public final F first;
    public final S second;
    public final T third;

    public Triplet(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <F, S, T> Triplet<F, S, T> of(F first, S second, T third) {
        return new Triplet<>(first, second, third);
    }
}
