package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The main thread for the UI, the io pool for network calls.
 */
public class AndroidRxSchedulersImpl implements AndroidRxSchedulers {

    @Override
    public Scheduler getUiScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getNetworkScheduler() {
        return Schedulers.io();
    }
}
