package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\"\u0010\u0002\u001a\u00020\u00032\u0018\u0010\u0004\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u00070\u00060\u0005H&J\u0016\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u00052\u0006\u0010\n\u001a\u00020\u000bH&\u00a8\u0006\f", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/db/VodSelectionContentGenreDao;",
        "", "insert", "", "genreToContent", "", "Lkotlin/Pair;", "", "query",
        "Lcom/alrimex/ch/tv/android/model/VoVodMiniContent;", "specification",
        "Lcom/alrimex/ch/tv/android/db/dao/Specification;", "app_tbwRelease"})
public abstract interface VodSelectionContentGenreDao {
    
    @NotNull
    public abstract List<VoVodMiniContent> query(@NotNull
    Specification specification);
    
    public abstract int insert(@NotNull
    List<Pair<Long, Long>> genreToContent);
}
