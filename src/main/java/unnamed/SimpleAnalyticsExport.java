package unnamed;

import com.telvinex.OSMPPlayer.VOCommonPlayer;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * Analytics export without an analytics backend; it only runs the interface defaults.
 *
 */
@Metadata(
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        k = 1,
        d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010"
                + "\u0002\u00a8\u0006\u0003"},
        d2 = {"Lcom/alrimex/ch/tv/android/core/streaming/player/telvinex/analytics/impl/SimpleAnalyticsExport;",
                "Lcom/alrimex/ch/tv/android/core/streaming/player/telvinex/analytics/AnalyticsExport;", "()V", "app_tbwRelease"}
)
public final class SimpleAnalyticsExport implements AnalyticsExport {

    @Override
    public void setPlayer(@NotNull VOCommonPlayer player) {
        AnalyticsExportDefaults.setPlayer(this, player);
    }

    @Override
    public void removePlayer(@NotNull VOCommonPlayer player) {
        AnalyticsExportDefaults.removePlayer(this, player);
    }
}
