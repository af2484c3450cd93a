package unnamed;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoBookmark;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/builder/creator/VodBcdMovieUiHeaderCreator;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/builder/creator/VodBcdUiHeaderCreator;", "createBcdHeader", "Lcom/alrimex/core/ui/adapter/model/ViewVisitor;", "basicInfo", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/builder/creator/model/BcdMovieUiHeaderBasicInfoHolder;", "bookmark", "Lcom/alrimex/ch/tv/android/model/VoBookmark;", "app_tbwRelease"})
public interface VodBcdMovieUiHeaderCreator extends VodBcdUiHeaderCreator {
    @NotNull
    ViewVisitor createBcdHeader(@NotNull BcdMovieUiHeaderBasicInfoHolder basicInfo, @NotNull VoBookmark bookmark);
}
