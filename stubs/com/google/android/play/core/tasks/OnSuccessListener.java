// Stand-in for the in-app update service's success listener (a store service, not to be had here).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
