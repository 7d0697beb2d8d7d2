/*
 * Stand-in for RxActivityResult (com.github.VictorAlbertos:RxActivityResult, package
 * rx_activity_result2), which is not served. It starts the activity for a result from a headless
 * fragment added to the calling activity; the platform hands the result back to that fragment's
 * onActivityResult, which emits it.
 */
package rx_activity_result2;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import io.reactivex.Observable;

public final class RxActivityResult {

    private static final String TAG = "RxActivityResult";

    private RxActivityResult() {
    }

    /**
     * Results come back through the fragment on the calling activity, so the application needs no
     * further hook.
     */
    public static void register(Application application) {
    }

    public static <T extends FragmentActivity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static class Builder<T extends FragmentActivity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        /**
         * Starts the intent for a result when subscribed; emits that result once, then completes.
         */
        public Observable<Result<T>> startIntent(Intent intent) {
            return Observable.create(emitter -> resultFragment().start(intent, (resultCode, data) -> {
                emitter.onNext(new Result<T>(resultCode, data));
                emitter.onComplete();
            }));
        }

        private ResultFragment resultFragment() {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            ResultFragment fragment = (ResultFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new ResultFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
            return fragment;
        }
    }

    interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }

    /**
     * Headless fragment that starts activities for a result and receives them.
     */
    public static class ResultFragment extends Fragment {

        private final SparseArray<ResultCallback> pending = new SparseArray<>();
        private int nextRequestCode;

        void start(Intent intent, ResultCallback callback) {
            int requestCode = nextRequestCode;
            nextRequestCode = (nextRequestCode + 1) & 0xffff;
            pending.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ResultCallback callback = pending.get(requestCode);
            if (callback == null) {
                return;
            }
            pending.remove(requestCode);
            callback.onResult(resultCode, data);
        }
    }
}
