/*
 * View contract that receives a non-null list of favorites through setData.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

public interface FavoritesDialogMvpView extends MvpView {
    void setData(@NotNull List<? extends Favorite> data);
}
