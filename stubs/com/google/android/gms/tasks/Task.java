// A stand-in for Google Play services' Task: a result that arrives later.
package com.google.android.gms.tasks;

import unnamed.OnFailureListener;

public abstract class Task<T> {
    public abstract Task<T> addOnFailureListener(OnFailureListener listener);

    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();
}
