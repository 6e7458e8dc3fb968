// A stand-in for Google Play services' OnCompleteListener: told when a task is done either way.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
