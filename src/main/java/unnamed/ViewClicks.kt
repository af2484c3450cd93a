package unnamed

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/**
 * Clicks on this view until the given parent is detached from its window.
 */
fun View.viewClicksUntilDetached(parent: View): Observable<Unit> =
        RxView.clicks(this).map { Unit }.takeUntil(RxView.detaches(parent))
