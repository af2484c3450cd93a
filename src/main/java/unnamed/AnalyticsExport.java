package unnamed;

import com.telvinex.OSMPPlayer.VOCommonPlayer;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * Lets an analytics component attach to and detach from the player.
 * - The version with analytics [AgamaAnalyticsExport]
 * - The version without analytics [SimpleAnalyticsExport]
 */
@Metadata(
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        k = 1,
        d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016\u00a8\u0006\u0007"},
        d2 = {"Lcom/alrimex/ch/tv/android/core/streaming/player"
                + "/telvinex/analytics/AnalyticsExport;", "", "removePlayer", "", "player", "Lcom/telvinex/OSMPPlayer/VOCommonPlayer;", "setPlayer", "app_tbwRelease"}
)
public interface AnalyticsExport {
    void removePlayer(@NotNull VOCommonPlayer player);
    void setPlayer(@NotNull VOCommonPlayer player);

    @Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 3)
    public static final class AnalyticsExportDefaults {

        public static void setPlayer(@NotNull AnalyticsExport analyticsExport, VOCommonPlayer player) {
        }

        public static void removePlayer(@NotNull AnalyticsExport analyticsExport, VOCommonPlayer player) {
        }
    }
}
