// Stand-in for Google Play services tasks: the result of an operation. Tasks made by Tasks are
// already complete, so a listener added to them runs at once on the caller's thread.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<T> {
    public abstract Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnFailureListener(Activity activity, OnFailureListener listener);
}
