// Stand-in for the in-app update service's task: it holds a result that is already known.
package com.google.android.play.core.tasks;

public final class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Hands the result to the listener. */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
