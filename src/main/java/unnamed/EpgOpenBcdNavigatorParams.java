package unnamed;

import com.alrimex.ch.tv.android.model.VoEpg;

/**
 * What the broadcast details screen needs ("epg_open_bcd"): the programme and where it was opened
 * from.
 */
public final class EpgOpenBcdNavigatorParams {
    private final VoEpg epg;
    private final int source;

    public EpgOpenBcdNavigatorParams(VoEpg epg, int source) {
        this.epg = epg;
        this.source = source;
    }

    public VoEpg getEpg() {
        return epg;
    }

    public int getSource() {
        return source;
    }
}
