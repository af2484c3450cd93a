package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;
import com.alrimex.ch.tv.android.model.VoSportCenterLeague;
import com.alrimex.ch.tv.android.model.VoSportCenterSport;

import java.util.Calendar;
import kotlin.Pair;
import java.util.List;
import java.util.Locale;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\rH\u0002J\u000e\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012J\u000e\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\u0010R\u0016\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0006\u001a\n \u0005*\u0004\u0018\u00010\u00070\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/bcd/vo/mapper/SportCenterHeaderDisplayObjectMapper;", "", "()V", "calendar", "Ljava/util/Calendar;", "kotlin.jvm.PlatformType", "locale", "Ljava/util/Locale;", "mapper", "Lcom/alrimex/ch/tv/android/feature/sportcenter/vo/mapper/SportCenterEventDisplayObjectMapper;", "buildTime", "", "start", "", "end", "convertFromDomain", "Lcom/alrimex/ch/tv/android/feature/sportcenter/bcd/vo/SportCenterHeaderDisplayObject;", "domainModel", "Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;", "convertToDomain", "displayModel", "app_tbwRelease"})
public final class SportCenterHeaderDisplayObjectMapper {
    // German unless the device language is English
    private final Locale locale = Intrinsics.areEqual(Locale.getDefault().getLanguage(), Locale.ENGLISH.getLanguage()) ^ true ? Locale.GERMAN : Locale.ENGLISH;
    private final Calendar calendar = Calendar.getInstance();
    private final SportCenterEventDisplayObjectMapper mapper = new SportCenterEventDisplayObjectMapper();

    @NotNull
    public final SportCenterHeaderDisplayObject convertFromDomain(@NotNull VoSportCenterEvent domainModel) {
        Intrinsics.checkParameterIsNotNull(domainModel, "domainModel");
        Pair<List<String>, List<String>> participants = this.mapper.convertParticipantsFromDomain(domainModel);
        return new SportCenterHeaderDisplayObject(domainModel.getExternalId(), participants.getFirst(), domainModel.getBroadcastId(), domainModel.getChannelId(), domainModel.getLeague().getName(), domainModel.getStart(), domainModel.getEnd(), domainModel.getRented(), domainModel.getSubscribed(), this.buildTime(domainModel.getStart(), domainModel.getEnd()), domainModel.getLeague().getImageAsset(), domainModel.getSport().getName(), domainModel.getLive(), participants.getSecond(), domainModel.getWishlistId(), domainModel.getTitle(), domainModel.getDescription(), domainModel.getChannelName(), domainModel.getSport().getKey(), domainModel.getSport().getImageAsset());
    }

    @NotNull
    public final VoSportCenterEvent convertToDomain(@NotNull SportCenterHeaderDisplayObject displayModel) {
        Intrinsics.checkParameterIsNotNull(displayModel, "displayModel");
        return new VoSportCenterEvent(0L, displayModel.getExternalId(), displayModel.getTitle(), displayModel.getDescription(), new VoSportCenterLeague(0L, displayModel.getLeagueName(), displayModel.getLeagueImage()), displayModel.getStart(), displayModel.getEnd(), new VoSportCenterSport(0L, displayModel.getSportKey(), displayModel.getSportName(), displayModel.getSportImage()), displayModel.getRented(), displayModel.getSubscribed(), displayModel.getLive(), displayModel.getBroadcastId(), displayModel.getChannelId(), displayModel.getChannelName(), this.mapper.convertParticipantsToDomain(displayModel.getFirstParticipants(), displayModel.getSecondParticipants()), displayModel.getWishlistId());
    }

    private final String buildTime(long start, long end) {
        StringBuilder text = new StringBuilder();
        this.calendar.setTimeInMillis(start);
        text.append(this.calendar.getDisplayName(7, 1, this.locale)).append(" ").append(TimeUtils.formatWithPattern(start, "dd.MM")).append(" ").append(TimeUtils.formatWithPattern(start, "HH:mm")).append(" - ").append(TimeUtils.formatWithPattern(end, "HH:mm"));
        String string = text.toString();
        Intrinsics.checkExpressionValueIsNotNull(string, "text.toString()");
        return string;
    }
}
