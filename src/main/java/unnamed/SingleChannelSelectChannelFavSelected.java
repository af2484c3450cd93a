package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/singlechannel/presenter/SingleChannelSelectChannelFavSelected;",
        "", "getSelectedFavId", "", "onFavoriteChanged", "", "favorite", "Lcom/alrimex/ch/tv/android/model/Favorite;",
        "app_tbwRelease"})
public interface SingleChannelSelectChannelFavSelected {
    void onFavoriteChanged(@NotNull Favorite favorite);

    long getSelectedFavId();
}
