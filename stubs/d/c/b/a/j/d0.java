// Stand-in for the shrunk Play services task implementation.
package d.c.b.a.j;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class d0<TResult> extends g<TResult> {
    public final z<TResult> b = new z<>();
    private boolean complete;
    private TResult result;
    private Exception failure;

    /** A task already completed with the result. */
    public static <T> d0<T> h(T result) {
        d0<T> task = new d0<>();
        task.e(result);
        return task;
    }

    /**
     * A second completion overwrites the first here; the Play services task throws
     * IllegalStateException instead.
     */
    public void e(TResult value) {
        synchronized (this) {
            complete = true;
            result = value;
        }
        b.a(this);
    }

    /**
     * A null exception is accepted here, and d() then reports success; Play services rejects a
     * null exception.
     */
    public void a(Exception exception) {
        synchronized (this) {
            complete = true;
            failure = exception;
        }
        b.a(this);
    }

    /** Hands the task to the waiting listeners if it has completed. */
    public void f() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.a(this);
    }

    @Override
    public synchronized boolean d() {
        return complete && failure == null;
    }

    @Override
    public synchronized TResult b() {
        return result;
    }

    @Override
    public synchronized Exception a() {
        return failure;
    }

    @Override
    public g<TResult> a(Executor executor, c_2<TResult> listener) {
        b.a(new s<>(executor, listener));
        f();
        return this;
    }

    @Override
    public <R> g<R> a(Executor executor, f_2<TResult, R> continuation) {
        return b(executor, task -> {
            if (!task.d()) {
                throw task.a();
            }
            return continuation.a(task.b());
        });
    }

    @Override
    public <R> g<R> b(Executor executor, d.c.b.a.j.b<TResult, R> continuation) {
        d0<R> next = new d0<>();
        a(executor, task -> {
            try {
                continuation.a(task).a(Runnable::run, (g<R> inner) -> {
                    if (inner.d()) {
                        next.e(inner.b());
                    } else {
                        next.a(inner.a());
                    }
                });
            } catch (Exception e) {
                next.a(e);
            }
        });
        return next;
    }

    /** Drops the listeners registered here when the lifecycle fragment stops. */
    public static class a implements d.c.b.a.c.k.e.h {
        private final List<WeakReference<s<?>>> listeners = new ArrayList<>();

        public a(d.c.b.a.c.k.e.e_2 fragment) {
            fragment.a("TaskOnStopCallback", this);
        }

        public synchronized void a(s<?> listener) {
            listeners.add(new WeakReference<>(listener));
        }

        @Override
        public synchronized void b() {
            for (WeakReference<s<?>> reference : listeners) {
                s<?> listener = reference.get();
                if (listener != null) {
                    listener.a();
                }
            }
            listeners.clear();
        }
    }
}
