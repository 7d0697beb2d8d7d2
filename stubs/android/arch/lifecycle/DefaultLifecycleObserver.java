/*
 * Stand-in for android.arch.lifecycle:common-java8 (DefaultLifecycleObserver), which is not served.
 * It extends the FullLifecycleObserver of lifecycle common 1.1.1, so the lifecycle delivers every
 * event to these methods; implementers override only the ones they need.
 */
package android.arch.lifecycle;

import android.support.annotation.NonNull;

@SuppressWarnings("unused")
public interface DefaultLifecycleObserver extends FullLifecycleObserver {

    @Override
    default void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
