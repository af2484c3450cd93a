package unnamed;

import java.util.Locale;

/**
 * Readable bitrates for the player's video track list: bits per second as bps, kbps or Mbps.
 */
public final class BitrateFormatter {

    private BitrateFormatter() {
    }

    public static String formatBitrate(int bitsPerSecond) {
        if (bitsPerSecond < 1000) {
            return bitsPerSecond + " bps";
        }
        if (bitsPerSecond < 1000000) {
            return bitsPerSecond / 1000 + " kbps";
        }
        return String.format(Locale.US, "%.1f Mbps", bitsPerSecond / 1000000f);
    }
}
