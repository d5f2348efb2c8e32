// Stand-in for the in-app update service's task: it holds a result that is already known.
package c.a.a.c.a.f;

public final class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Hands the result to the listener. */
    public Task<T> a(a_2<? super T> listener) {
        listener.a(result);
        return this;
    }
}
