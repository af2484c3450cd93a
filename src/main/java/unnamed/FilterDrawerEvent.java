package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0006\u0018\0 \b2\u00020\u0001:\u0001\bB\u000f\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004\u00a8\u0006\t", d2 = {"Lcom/alrimex/ch/tv/android/feature/filterdrawer/event/FilterDrawerEvent;",
        "Lcom/alrimex/ch/tv/android/core/event/BaseEvent;", "favoriteId", "", "(J)V", "getFavoriteId", "()J",
        "setFavoriteId", "Companion", "app_tbwRelease"})
public final class FilterDrawerEvent extends BaseEvent {
    @NotNull
    public static final String ACTION_DELETE_FAVORITE_IN_SPINNER = "com.alrimex.intent.ACTION_DELETE_FAVORITE_IN_SPINNER";
    @NotNull
    public static final String ACTION_SELECT_FAVORITE_LIST_ID_IN_SWITCHER = "com.alrimex.intent.ACTION_SELECT_FAVORITE_LIST_ID_IN_SWITCHER";
    @NotNull
    public static final String ACTION_UPDATE_FAVORITE_SPINNER = "com.alrimex.intent.ACTION_UPDATE_FAVORITE_SPINNER";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private long favoriteId;

    public FilterDrawerEvent(long favoriteId) {
        this.favoriteId = favoriteId;
    }

    public final long getFavoriteId() {
        return this.favoriteId;
    }

    public final void setFavoriteId(long favoriteId) {
        this.favoriteId = favoriteId;
    }

    public FilterDrawerEvent(long favoriteId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : favoriteId);
    }

    public FilterDrawerEvent() {
        this(0, 1, (DefaultConstructorMarker) null);
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/feature/filterdrawer/event/FilterDrawerEvent$Companion;",
            "", "()V", "ACTION_DELETE_FAVORITE_IN_SPINNER", "", "ACTION_SELECT_FAVORITE_LIST_ID_IN_SWITCHER",
            "ACTION_UPDATE_FAVORITE_SPINNER", "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
