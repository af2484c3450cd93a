package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;
import com.alrimex.ch.tv.android.model.VoSportCenterLeague;
import com.alrimex.ch.tv.android.model.VoSportCenterParticipant;
import com.alrimex.ch.tv.android.model.VoSportCenterSport;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps an event of the sport center API to its value object; missing texts become empty strings.
 * The technical id is not sent by the server and stays 0; a sport is keyed by its id, as in the
 * sports list.
 */
public final class SportCenterEventNetworkMapper {

    @NonNull
    public final VoSportCenterEvent map(@NonNull EventDto dto) {
        EventDto.NamedImageDto league = dto.getLeague();
        SportDto sport = dto.getSport();
        List<VoSportCenterParticipant> participants = new ArrayList<>();
        for (EventDto.NamedImageDto participant : dto.getParticipants()) {
            participants.add(new VoSportCenterParticipant(0L, text(participant.getName()), participant.getImageAsset()));
        }
        return new VoSportCenterEvent(0L, text(dto.getId()), text(dto.getTitle()), text(dto.getDescription()),
                league == null ? new VoSportCenterLeague(0L, "", null) : new VoSportCenterLeague(0L, text(league.getName()), league.getImageAsset()),
                dto.getStart(), dto.getEnd(),
                sport == null ? new VoSportCenterSport(0L, "", "", null) : new VoSportCenterSport(0L, text(sport.getId()), text(sport.getName()), sport.getImageAsset()),
                dto.getRented(), dto.getSubscribed(), dto.getLive(), text(dto.getBroadcastId()), text(dto.getChannelId()),
                text(dto.getChannelName()), participants, text(dto.getWishlistId()));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
