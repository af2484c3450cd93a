package unnamed;

import com.alrimex.ch.tv.android.model.Favorite;
import org.jetbrains.annotations.NotNull;

/**
 * Phone presentation layer implementation used for Favorites feature.
 *
 */
public final class FavoritesEditPhonePresenter extends FavoritesEditPresenter {

	/**
	 * Constructor
	 *
	 * @param favorite favorite
	 * @param changed  changed
	 */
	public FavoritesEditPhonePresenter(@NotNull Favorite favorite, boolean changed) {
		// The phone variant adds no behaviour; all state and logic live in FavoritesEditPresenter.
		super(favorite, changed);
	}
}
