package unnamed;

import android.support.v7.widget.RecyclerView;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\0\bf\u0018\u00002\u00020\u00012\b\u0012\u0004\u0012\u00020\u00030\u0002J\u001e\u0010\u0004\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u00060\u00052\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00030\bH&\u00a8\u0006\t"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/singlechannel/presenter/SingleChannelSelectFavoriteDialogViewPresenter;",
        "Lcom/alrimex/ch/tv/android/core/ui/dialog/favorites/presenter/FavoritesDialogPresenter;",
        "Lcom/alrimex/core/mvp/listeners/OnItemClickListener;", "Lcom/alrimex/ch/tv/android/model/Favorite;",
        "getAdapter", "Landroid/support/v7/widget/RecyclerView$Adapter;",
        "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "data", "", "app_tbwRelease"})
public interface SingleChannelSelectFavoriteDialogViewPresenter extends FavoritesDialogPresenter, OnItemClickListener<Favorite>,
        ScreenPresenter<FavoritesDialogMvpView, MvpBaseState> {
    @NotNull
    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter(@NotNull List<? extends Favorite> data);
}
