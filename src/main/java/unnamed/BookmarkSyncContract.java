package unnamed;

import com.alrimex.ch.tv.android.model.VoBookmark;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import kotlin.Unit;

/**
 * Keeping the play position of what is watched: saved in the bookmark table while playing and
 * synced with the bookmark host (GET/POST /rs/bookmarks) when playback stops.
 */
public interface BookmarkSyncContract {

    /**
     * The full player's bookmark keeper: saves on pause, stop and seek, syncs on demand.
     */
    interface PlayerSyncHelper extends PlayerBehaviour {
        void syncBookmark();

        void cleanUp();
    }

    /**
     * The mini player's bookmark keeper: syncs when playback stops.
     */
    interface MiniPlayerSyncHelper extends PlayerBehaviour {
    }

    /**
     * Sends the unsynced bookmarks of one kind (EPG, VOD) to the bookmark host.
     */
    interface NetworkSyncStrategy {
        void sync();
    }

    interface NetworkSyncInteractor {
        @NotNull
        Observable<Unit> syncBookmark();
    }

    /**
     * Writes a bookmark to the bookmark table.
     */
    interface RepositoryInteractor {
        @NotNull
        Observable<Unit> saveBookmark(@NotNull VoBookmark bookmark);
    }
}
