package unnamed;

import kotlin.Metadata;

import android.support.annotation.NonNull;
import io.reactivex.subjects.PublishSubject;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = "\0\u001a\n\u0002\u0018\u0002"
                + "\n\u0002\u0010\0\n\0\n\u0002"
                + "\u0010\u0002\n\0\n\u0002\u0018"
                + "\u0002\n\u0002\u0018\u0002\n\0\b"
                + "f\u0018\u00002\u00020\u0001J\u0016"
                + "\u0010\u0002\u001a\u00020\u00032\f"
                + "\u0010\u0004\u001a\b\u0012"
                + "\u0004\u0012\u00020\u00060\u0005"
                + "H&\u00a8\u0006\u0007",
        d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/holder/listener/BcdHeaderHowToWatchClickListener;", "", "setHowToWatchClickListener", "", "subject", "Lio/reactivex/subjects/PublishSubject;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/holder/data/BcdHowToWatchData;", "app_tbwRelease"}
)
public interface BcdHeaderHowToWatchClickListener {
    
    // ======================================================================
    // Abstract methods
    // ======================================================================
    
    void setHowToWatchClickListener(
            @NonNull PublishSubject<BcdHowToWatchData> subject);
}
