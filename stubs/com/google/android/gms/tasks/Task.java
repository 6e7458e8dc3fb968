// A stand-in for Google Play services' Task: a result that arrives later.
package com.google.android.gms.tasks;

import unnamed.OnFailureListener;

public abstract class Task<T> {
    public abstract Task<T> addOnFailureListener(OnFailureListener listener);
}
