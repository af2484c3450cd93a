package unnamed;

import com.alrimex.ch.tv.android.model.VoBookmark;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.Unit;

/**
 * Saves the bookmark of one asset at a play position (through the asset's producer, which decides
 * whether there is a bookmark at all) and syncs the saved bookmarks with the bookmark host.
 */
public class BookmarkSyncProvider {

    private final String assetExternalId;
    private final BookmarkInstanceProducer producer;
    private final StartStreamTimeDetector startTimeStore;
    private final BookmarkSyncContract.RepositoryInteractor repository;
    private final BookmarkSyncContract.NetworkSyncInteractor network;

    public BookmarkSyncProvider(@NotNull String assetExternalId, @NotNull BookmarkInstanceProducer producer,
                                @NotNull StartStreamTimeDetector startTimeStore,
                                @NotNull BookmarkSyncContract.NetworkSyncStrategy syncStrategy) {
        this.assetExternalId = assetExternalId;
        this.producer = producer;
        this.startTimeStore = startTimeStore;
        this.repository = new SaveBookmarkInteractor();
        this.network = new NetworkSyncBookmarkInteractor(syncStrategy);
    }

    /**
     * Saves the bookmark at playerPos seconds. Nothing is saved before playback started or when the
     * producer gives no bookmark.
     */
    @NotNull
    public Observable<Unit> saveBookmark(int playerPos) {
        if (startTimeStore.getStartStreamTime() <= 0) {
            return Observable.empty();
        }
        return producer.createBookmarkInstance(assetExternalId, playerPos)
                .filter(new Predicate<Optional<VoBookmark>>() {
                    @Override
                    public boolean test(Optional<VoBookmark> bookmark) {
                        return bookmark.isPresent();
                    }
                })
                .flatMap(new Function<Optional<VoBookmark>, ObservableSource<Unit>>() {
                    @Override
                    public ObservableSource<Unit> apply(Optional<VoBookmark> bookmark) {
                        return repository.saveBookmark(bookmark.get());
                    }
                });
    }

    /**
     * Saves the bookmark at playerPos seconds, then sends the unsynced bookmarks to the host.
     */
    @NotNull
    public Observable<Unit> syncBookmark(int playerPos) {
        return saveBookmark(playerPos).concatWith(network.syncBookmark());
    }
}
