package unnamed;

import kotlin.Metadata;
import android.support.annotation.NonNull;

import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J \u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00022\u0006\u0010\b\u001a\u00020\tH&\u00a8\u0006\n", d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/presenter/ui/GuideAdapterItemClickListener;", "Lcom/alrimex/core/mvp/listeners/OnItemClickListener;", "Lcom/alrimex/ch/tv/android/model/Broadcast;", "showMorePopup", "", "anchor", "Landroid/view/View;", "broadcast", "position", "", "app_tbwRelease"})
public interface BroadcastMorePopupListener extends OnItemClickListener<Broadcast> {

    void showMorePopup(@NonNull View view, @NonNull Broadcast broadcast, int i);
}
