package unnamed;

import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Quota;
import com.alrimex.ch.tv.android.model.Recording;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0X\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\bf\u0018\0 %2\u00020\u0001:\u0003%&'J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0003H'J\u0018\u0010\u0007\u001a\u00020\u00032\u0006\u0010\b\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0003H'J\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u000b\u001a\u00020\u0003H'J\u0010\u0010\f\u001a\u00020\n2\u0006\u0010\b\u001a\u00020\u0005H'J\u0010\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010H'J\u0018\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0013\u001a\u00020\u0003H'J\u001e\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00120\u00152\u0006\u0010\u0013\u001a\u00020\u00032\u0006\u0010\u0016\u001a\u00020\u0003H'J\b\u0010\u0017\u001a\u00020\u0018H'J\u0010\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\b\u001a\u00020\u0005H'J.\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00152\u0006\u0010\u001c\u001a\u00020\u00032\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\u0010H'J \u0010\"\u001a\u00020\u00122\u0006\u0010#\u001a\u00020\u00052\u0006\u0010\u0013\u001a\u00020\u00032\u0006\u0010\u0016\u001a\u00020\u0003H'J\u0010\u0010$\u001a\u00020\u001a2\u0006\u0010#\u001a\u00020\u0005H'\u00a8\u0006("}, d2 = {"Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider;", "", "archivePlans", "", "planId", "", "setArchived", "archiveRecording", "recordingId", "deletePlan", "Lcom/alrimex/ch/tv/android/network/response/DeleteOperationResponse;", "keepBefore", "deleteRecording", "ensureStorage", "", "minutesAmount", "", "getPlan", "Lcom/alrimex/ch/tv/android/model/Plan;", "withRecs", "getPlans", "", "withEpg", "getQuota", "Lcom/alrimex/ch/tv/android/model/Quota;", "getRecording", "Lcom/alrimex/ch/tv/android/model/Recording;", "getRecordings", "isEnrichedWithEPG", "sortingType", "Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider$SortingType;", "states", "Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider$States;", "limit", "schedulePlan", "broadcastId", "scheduleRecording", "Companion", "SortingType", "States", "app_tbwRelease"})
public interface PvrNetworkServiceProvider {
    public static final int DEFAULT_VALUE = 0;
    public static final PvrNetworkServiceProvider.Companion Companion = new PvrNetworkServiceProvider.Companion();

    @NotNull
    Quota getQuota() throws ApiException;

    @NotNull
    List<Plan> getPlans(boolean withRecs, boolean withEpg) throws ApiException;

    @NotNull
    List<Recording> getRecordings(boolean isEnrichedWithEPG, @NotNull SortingType sortingType, @NotNull States states, int limit) throws ApiException;

    @NotNull
    Recording getRecording(long recordingId) throws ApiException;

    @NotNull
    Plan getPlan(long planId, boolean withRecs) throws ApiException;

    void ensureStorage(int minutesAmount) throws ApiException;

    @NotNull
    DeletedStatus deleteRecording(long recordingId) throws ApiException;

    @NotNull
    DeletedStatus deletePlan(long planId, boolean keepBefore) throws ApiException;

    @NotNull
    Recording scheduleRecording(long broadcastId) throws ApiException;

    boolean archiveRecording(long recordingId, boolean setArchived) throws ApiException;

    @NotNull
    Plan schedulePlan(long broadcastId, boolean withRecs, boolean withEpg) throws ApiException;

    boolean archivePlans(long planId, boolean setArchived) throws ApiException;

    @Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\u0007\b\u0086\u0001\u0018\0 \t2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\tB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\b\u00a8\u0006\n"}, d2 = {"Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider$SortingType;", "", "type", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getType", "()Ljava/lang/String;", "ASC", "DESC", "Companion", "app_tbwRelease"})
    public static enum SortingType {

        ASC("asc"),
        DESC("desc");
        private static final Map<String, PvrNetworkServiceProvider.SortingType> map;
        public static final PvrNetworkServiceProvider.SortingType.Companion Companion = new Companion();
        @NotNull
        private final String type;

        // lookup table from the type string to its constant
        static {
            SortingType[] constants = values();
            Map<String, PvrNetworkServiceProvider.SortingType> byType = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(constants.length), 16));
            for (SortingType constant : constants) {
                byType.put(constant.type, constant);
            }
            map = byType;
        }

        @NotNull
        public static final Map getMap() {
            return map;
        }

        @NotNull
        public final String getType() {
            return type;
        }

        SortingType(@NotNull String type) {
            this.type = type;
        }

        @Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\t\u001a\u0004\u0018\u00010\u00062\u0006\u0010\n\u001a\u00020\u0005R \u0010\u0003\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u000b"}, d2 = {"Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider$SortingType$Companion;", "", "()V", "map", "", "", "Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider$SortingType;", "getMap", "()Ljava/util/Map;", "from", "type", "app_tbwRelease"})
        public static final class Companion {

            private final Map<String, PvrNetworkServiceProvider.SortingType> getMap() {
                return SortingType.getMap();
            }

            @Nullable
            public final PvrNetworkServiceProvider.SortingType from(@NotNull String type) {
                return getMap().get(type);
            }

            private Companion() {
            }
        }
    }

    @Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\u000b\b\u0086\u0001\u0018\0 \r2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\rB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\f\u00a8\u0006\u000e"}, d2 = {"Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider$States;", "", "state", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getState", "()Ljava/lang/String;", "SCHEDULED", "RECORDING", "RECORDED", "OVER_QUOTA", "ALL", "DEFAULT", "Companion", "app_tbwRelease"})
    public static enum States {

        SCHEDULED("SCHEDULED"),
        RECORDING("RECORDING"),
        RECORDED("RECORDED"),
        OVER_QUOTA("OVER_QUOTA"),
        ALL("ALL"),
        DEFAULT("DEFAULT");
        private static final Map<String, PvrNetworkServiceProvider.States> map;
        public static final PvrNetworkServiceProvider.States.Companion Companion = new Companion();
        @NotNull
        private final String state;

        // lookup table from the state string to its constant
        static {
            States[] constants = values();
            Map<String, PvrNetworkServiceProvider.States> byState = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(constants.length), 16));
            for (States constant : constants) {
                byState.put(constant.state, constant);
            }
            map = byState;
        }

        @NotNull
        public static final Map getMap() {
            return map;
        }

        @NotNull
        public final String getState() {
            return state;
        }

        States(@NotNull String state) {
            this.state = state;
        }

        @Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\t\u001a\u0004\u0018\u00010\u00062\u0006\u0010\n\u001a\u00020\u0005R \u0010\u0003\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u000b"}, d2 = {"Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider$States$Companion;", "", "()V", "map", "", "", "Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider$States;", "getMap", "()Ljava/util/Map;", "from", "type", "app_tbwRelease"})
        public static final class Companion {

            private final Map<String, PvrNetworkServiceProvider.States> getMap() {
                return States.getMap();
            }

            @Nullable
            public final PvrNetworkServiceProvider.States from(@NotNull String type) {
                return getMap().get(type);
            }

            private Companion() {
            }
        }
    }

    @Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"}, d2 = {"Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider$Companion;", "", "()V", "ALL", "", "app_tbwRelease"})
    public static final class Companion {
        public static final int ALL = 0;

        private Companion() {
        }
    }
}
