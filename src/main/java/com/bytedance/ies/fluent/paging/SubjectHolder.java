/*
 * Pairs an RxJava PublishSubject with the subscriptions made through subscribe, so one dispose
 * call cancels them all and completes the subject. The subject can be null, which the no-argument
 * constructor leaves it as. renewSubjectIfNeeded supplies a fresh subject when none is live, and
 * subscribe needs one to be set.
 */
package com.bytedance.ies.fluent.paging;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class SubjectHolder<Response> {
    public io.reactivex.subjects.PublishSubject<Response> subject;
    public List<io.reactivex.disposables.Disposable> disposables;

    // Creates a new subject when there is none or the current one has terminated; returns whether it did.
    public final boolean renewSubjectIfNeeded() {
        io.reactivex.subjects.PublishSubject<Response> current = this.subject;
        // A subject is still live only if it has neither completed nor failed. A terminated
        // subject would deliver no new values, so it is replaced.
        if (current != null && !current.hasComplete() && !current.hasThrowable()) {
            return false;
        }
        this.subject = io.reactivex.subjects.PublishSubject.create();
        return true;
    }

    public final void dispose() {
        // Tracked subscriptions are cancelled before onComplete, so they never see the completion;
        // only subscribers added some other way, such as through withSubject, receive it.
        for (io.reactivex.disposables.Disposable disposable : this.disposables) {
            disposable.dispose();
        }
        this.disposables.clear();
        if (this.subject != null) {
            this.subject.onComplete();
        }
        this.subject = null;
    }

    public final void withSubject(kotlin.jvm.functions.Function1<? super io.reactivex.subjects.PublishSubject<Response>, Unit> function) {
        // The function gets the subject as it stands, which is null before renewal or after
        // dispose.
        function.invoke(this.subject);
    }

    public SubjectHolder(io.reactivex.subjects.PublishSubject<Response> subject) {
        this.subject = subject;
        this.disposables = new ArrayList<>();
    }

    public final io.reactivex.disposables.Disposable subscribe(io.reactivex.functions.Consumer<Response> onNext, io.reactivex.functions.Consumer<Throwable> onError) {
        // Throws NullPointerException when no subject is set. The returned subscription is also
        // tracked, so dispose cancels it.
        io.reactivex.disposables.Disposable disposable = this.subject.subscribe(onNext, onError);
        this.disposables.add(disposable);
        return disposable;
    }

    public SubjectHolder(io.reactivex.subjects.PublishSubject subject, int i, DefaultConstructorMarker j) {
        // Bit 1 of the mask replaces the argument with null, which the no-argument constructor
        // relies on.
        this((i & 1) != 0 ? null : subject);
    }

    public SubjectHolder() {
        this(null, 1, null);
    }
}
