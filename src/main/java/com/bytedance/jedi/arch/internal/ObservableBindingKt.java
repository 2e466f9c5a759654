/*
 * Helpers for binding one property of a view model's state to an action. bindState maps each state
 * to that property's value, moves delivery to the relay's scheduler, optionally skips the first
 * value and subscribes through the view model with the relay's owner value, mode and options.
 */
package com.bytedance.jedi.arch.internal;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;

import com.bytedance.jedi.arch.State;
import com.bytedance.jedi.arch.StateOwner;
import com.bytedance.jedi.arch.StateViewModel;
import com.bytedance.jedi.arch.SubscriptionConfig;
import com.bytedance.jedi.arch.ValueHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty1;

@Metadata
public final class ObservableBindingKt {
    public static final <R> SubscriptionConfig<R> createRelay() {
        return new SubscriptionConfig<>();
    }

    public static final <R1> SubscriptionConfig<R1> prepareRelay(StateOwner<?> owner, SubscriptionConfig<R1> receiver) {
        // Fills ownerValue from the owner only when the caller has not set it, so an explicit
        // value is kept.
        if (!receiver.ownerValueSet) {
            receiver.ownerValue = owner.getOwnerValue();
        }
        return receiver;
    }

    public static final <A, S extends State> Disposable bindState(StateViewModel<S> receiver, LifecycleOwner lifecycleOwner, KProperty1<S, ? extends A> property, SubscriptionConfig<ValueHolder<A>> relay, Function1<? super A, Unit> action) {
        // Map each state to the selected property value, wrapped so that null values can pass through.
        Observable observable = receiver.stateObservable().map(new Function() {
            public Object wrap(S state) {
                Object value = property.get(state);
                return new ValueHolder<>(value);
            }

            @Override
            public Object apply(Object o1) {
                return wrap((S) o1);
            }
        }).observeOn(relay.scheduler);
        // With limitOne, the first value to arrive after subscribing is dropped and only later
        // ones reach the action.
        if (relay.limitOne) {
            observable = observable.skip(1L);
        }
        return receiver.subscribe(observable, lifecycleOwner, relay.ownerValue, relay.mode, relay.options, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o1) {
                // Unwraps the ValueHolder so the action receives the raw property value, which may
                // be null.
                Object value = ((ValueHolder) o1).value;
                action.invoke((A) value);
                return Unit.INSTANCE;
            }
        });
    }
}
