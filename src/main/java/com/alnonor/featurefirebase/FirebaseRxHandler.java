/*
 * Bridges a Play Services Task<Void> to an RxJava emitter. assignOnTask registers one handler as
 * the success, failure and completion listener. Completion emits the task itself and then
 * completes, or signals the task's exception, while failure forwards its exception. Each callback
 * returns early once the emitter is disposed, which RxJava's create emitter also reports after it
 * has terminated.
 */
package com.alnonor.featurefirebase;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.ObservableEmitter;

public class FirebaseRxHandler<T> implements OnSuccessListener<Task<Void>>, OnFailureListener,
        OnCompleteListener<Void> {

    private final ObservableEmitter<Task<Void>> subscriber;

    private FirebaseRxHandler(ObservableEmitter<Task<Void>> subscriber) {
        this.subscriber = subscriber;
    }

    public static <T> void assignOnTask(ObservableEmitter<Task<Void>> subscriber, Task<Void> task) {
        // Raw type: the success listener is typed on Task<Void> while the task delivers Void
        FirebaseRxHandler handler = new FirebaseRxHandler<>(subscriber);
        task.addOnSuccessListener(handler);
        task.addOnFailureListener(handler);
        task.addOnCompleteListener(handler);
    }

    @Override
    public void onSuccess(Task<Void> result) {
        // A Task<Void> succeeds with a null result, which this check drops, leaving the emission
        // to onComplete.
        if (subscriber.isDisposed() || result == null) return;
        subscriber.onNext(result);
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (subscriber.isDisposed()) return;
        if (task.isSuccessful()) {
            subscriber.onNext(task);
            subscriber.onComplete();
        } else {
            subscriber.onError(task.getException());
        }
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        if (subscriber.isDisposed()) return;
        subscriber.onError(exception);
    }
}
