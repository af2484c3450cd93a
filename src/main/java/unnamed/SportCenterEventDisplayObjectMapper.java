/*
 * Converts sport center events in both directions between the domain model and a flat display
 * object. The nested league and sport objects are spread into separate name, image asset and key
 * fields. The participant list becomes two parallel lists, one of names and one of image assets,
 * which are zipped back together by index on the return trip. Identifiers that the display object
 * does not hold, those of the league, the sport and each participant, are restored as 0.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;
import com.alrimex.ch.tv.android.model.VoSportCenterLeague;
import com.alrimex.ch.tv.android.model.VoSportCenterParticipant;
import com.alrimex.ch.tv.android.model.VoSportCenterSport;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * SportCenterEventDisplayObjectMapper
 */

public final class SportCenterEventDisplayObjectMapper {


    @NonNull
    public final SportCenterEventDisplayObject convertFromDomain(@NonNull VoSportCenterEvent domainModel) {
        // This is computed first so that the pair's first list, the names, and its second list,
        // the image assets, can be passed as separate constructor arguments.
        Pair<List<String>, List<String>> participants = this.convertParticipantsFromDomain(domainModel);

        return new SportCenterEventDisplayObject(
                domainModel.getExternalId(),
                domainModel.getLeague().getName(),
                domainModel.getLeague().getImageAsset(),
                domainModel.getStart(),
                domainModel.getEnd(),
                domainModel.getSport().getName(),
                domainModel.getRented(),
                domainModel.getSubscribed(),
                domainModel.getLive(),
                domainModel.getSport().getImageAsset(),
                participants.getFirst(),
                participants.getSecond(),
                domainModel.getWishlistId(),
                domainModel.getTitle(),
                domainModel.getDescription(),
                domainModel.getBroadcastId(),
                domainModel.getChannelId(),
                domainModel.getChannelName(),
                domainModel.getSport().getKey());
    }

    @NonNull
    public final VoSportCenterEvent convertToDomain(@NonNull SportCenterEventDisplayObject displayModel) {

        // The argument order here differs from that of the display object's constructor. Each
        // value is matched by its getter name, not by its position.
        return new VoSportCenterEvent(
                0, // technical event id, not part of the display object
                displayModel.getExternalId(),
                displayModel.getTitle(),
                displayModel.getDescription(),
                new VoSportCenterLeague(0, displayModel.getLeagueName(), displayModel.getLeagueImageAsset()),
                displayModel.getStart(),
                displayModel.getEnd(),
                new VoSportCenterSport(0, displayModel.getSportKey(),displayModel.getSportName(), displayModel.getSportImageAsset()),
                displayModel.getRented(),
                displayModel.getSubscribed(),
                displayModel.getLive(),
                displayModel.getBroadcastId(),
                displayModel.getChannelId(),
                displayModel.getChannelName(),
                convertParticipantsToDomain(displayModel.getParticipantNames(), displayModel.getParticipantImageAssets()),
                displayModel.getWishlistId());
    }



    /**
     * Every participant adds a name and an image asset (null when it has none), so both lists keep
     * the same positions.
     */
    @NonNull
    public final Pair<List<String>, List<String>> convertParticipantsFromDomain(@NonNull VoSportCenterEvent event) {
        List<String> participantNames = new ArrayList<>();
        List<String> participantImageAssets = new ArrayList<>();

        for (VoSportCenterParticipant participant : event.getParticipants()) {
            participantNames.add(participant.getName());

            participantImageAssets.add(participant.getImageAsset());
        }

        return new Pair<>(participantNames, participantImageAssets);
    }

    /**
     * Pairs names and image assets by index; both lists come from convertParticipantsFromDomain.
     */
    @NonNull
    public final List<VoSportCenterParticipant> convertParticipantsToDomain(@NonNull List<String> participants, @NonNull List<String> participantsImageAssets) {
        List<VoSportCenterParticipant> ret = new ArrayList<>();

        // The names list sets the count, so the image list must be at least as long, or get(i)
        // throws IndexOutOfBoundsException. For example, names [A, B] and images [x, null] give
        // two participants with id 0, the second without an image.
        for (int i = 0, size = participants.size(); i < size; i++) {
            ret.add(new VoSportCenterParticipant(0, participants.get(i), participantsImageAssets.get(i)));
        }

        return ret;

    }

}
