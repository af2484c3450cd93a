package unnamed;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

/**
 * What the sport event details screen needs ("sport_center_open_bcd_screen"): the event.
 */
public final class SportCenterOpenBcdNavigatorParams {
    private final VoSportCenterEvent sportCenterEvent;

    public SportCenterOpenBcdNavigatorParams(VoSportCenterEvent sportCenterEvent) {
        this.sportCenterEvent = sportCenterEvent;
    }

    public VoSportCenterEvent getSportCenterEvent() {
        return sportCenterEvent;
    }
}
