package unnamed;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * Analytics export implementations factory.
 *
 */
@Metadata(
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        k = 1,
        d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020"
                + "\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004\u00a8\u0006\u0005"},
        d2 = {"Lcom/alrimex/ch/tv/android/core/streaming/player/telvinex/analytics/TelviNexAnalyticsExportFactory;", "", "()V",
                "createAnalyticsExport", "Lcom/alrimex/ch/tv/android/core/streaming/player/telvinex/analytics/AnalyticsExport;",
                "app_tbwRelease"}
)
public final class TelviNexAnalyticsExportFactory {

    @NotNull
    public final AnalyticsExport createAnalyticsExport() {
        return NetstreamApplication.Companion.isAnalyticsEnabled() ? new AgamaAnalyticsExport()
                : new SimpleAnalyticsExport();
    }
}
