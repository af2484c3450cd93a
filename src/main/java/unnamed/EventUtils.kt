package unnamed

import com.alrimex.ch.tv.android.config.NetstreamApplication

/**
 * The end bound of the sport center's event requests: now plus the days the sport center shows,
 * in epoch milliseconds (the unit the sport center API takes).
 */
fun getSportCenterEndTimeSeconds(): Long =
    System.currentTimeMillis() + NetstreamApplication.dependencyFactory.sportCenterDaysAhead() * 86400000L
