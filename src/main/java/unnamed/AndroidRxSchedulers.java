package unnamed;

import io.reactivex.Scheduler;

/**
 * The Rx schedulers the presenters use: results are observed on the UI thread, network calls run
 * on the network scheduler.
 */
public interface AndroidRxSchedulers {

    Scheduler getUiScheduler();

    Scheduler getNetworkScheduler();
}
