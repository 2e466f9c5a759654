package com.bytedance.ies.fluent.paging;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.e.b.j;
import kotlin.Metadata;

@Metadata
public final class SubjectHolder<Response> {
    public c.a.l.b_2<Response> subject;
    public List<c.a.b.b_2> disposables;

    // Creates a new subject when there is none or the current one has terminated; returns whether it did.
    public final boolean renewSubjectIfNeeded() {
        c.a.l.b_2<Response> current = this.subject;
        if (current != null && !current.o() && !current.n()) {
            return false;
        }
        this.subject = c.a.l.b_2.m();
        return true;
    }

    public final void dispose() {
        for (c.a.b.b_2 disposable : this.disposables) {
            disposable.dispose();
        }
        this.disposables.clear();
        // Afterwards subject is null; call renewSubjectIfNeeded before subscribe or withSubject.
        this.subject.onComplete();
        this.subject = null;
    }

    public final void withSubject(kotlin.e.a.b_2<? super c.a.l.b_2<Response>, Unit> function) {
        function.invoke(this.subject);
    }

    public SubjectHolder(c.a.l.b_2<Response> subject) {
        this.subject = subject;
        this.disposables = new ArrayList<>();
    }

    public final c.a.b.b_2 subscribe(c.a.d.f<Response> onNext, c.a.d.f<Throwable> onError) {
        c.a.b.b_2 disposable = this.subject.a(onNext, onError);
        this.disposables.add(disposable);
        return disposable;
    }

    public SubjectHolder(c.a.l.b_2 subject, int i, j j) {
        // Bit 1 of the mask means the holder starts with no subject.
        this((i & 1) != 0 ? null : subject);
    }

    public SubjectHolder() {
        this(null, 1, null);
    }
}
