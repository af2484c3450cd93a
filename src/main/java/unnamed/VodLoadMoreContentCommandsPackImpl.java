package unnamed;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016J(\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u000eH\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/command/impl/VodLoadMoreContentCommandsPackImpl;", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/command/VodLoadMoreContentCommandsPack;", "more", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/command/VodLoadMoreContentCommand;", "loading", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/command/VodContentCheckLoadingStatusCommand;", "(Lcom/alrimex/ch/tv/android/feature/vod/tabs/command/VodLoadMoreContentCommand;Lcom/alrimex/ch/tv/android/feature/vod/tabs/command/VodContentCheckLoadingStatusCommand;)V", "isLoading", "", "id", "", "loadMore", "", "offset", "", "externalId", "", "position", "app_tbwRelease"})
public final class VodLoadMoreContentCommandsPackImpl implements VodLoadMoreContentCommandsPack {
    private final VodLoadMoreContentCommand more;
    private final VodContentCheckLoadingStatusCommand loading;

    public VodLoadMoreContentCommandsPackImpl(@NotNull VodLoadMoreContentCommand more, @NotNull VodContentCheckLoadingStatusCommand loading) {
        Intrinsics.checkParameterIsNotNull(more, "more");
        Intrinsics.checkParameterIsNotNull(loading, "loading");
        this.more = more;
        this.loading = loading;
    }

    @Override
    public void loadMore(int offset, long id, @NotNull String externalId, int position) {
        Intrinsics.checkParameterIsNotNull(externalId, "externalId");
        more.loadMore(offset, id, externalId, position);
    }

    @Override
    public boolean isLoading(long id) {
        return loading.isLoading(id);
    }
}
