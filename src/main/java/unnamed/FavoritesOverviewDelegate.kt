/*
 * Keeps an in-memory list of favorites in step with load, create, update and delete requests made
 * through injected interactors, handling every result on the UI scheduler. injectDependencies must
 * run before any request, because the schedulers and interactors are lateinit fields filled by the
 * view component. loadFavorites must succeed before any other list method runs, since the
 * favorites field is also lateinit and reading it earlier throws. Each success callback edits the
 * list first and then calls the caller's callback.
 */
package unnamed

import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.Favorite
import javax.inject.Inject
import unnamed.FavoritesContract.CreateInteractor
import unnamed.FavoritesContract.DeleteInteractor
import unnamed.FavoritesContract.OverviewInteractor
import unnamed.FavoritesContract.UpdateInteractor

class FavoritesOverviewDelegate {

	@Inject
	lateinit var schedulers: AndroidRxSchedulers

	@Inject
	lateinit var interactor: OverviewInteractor

	@Inject
	lateinit var createInteractor: CreateInteractor

	@Inject
	lateinit var updateInteractor: UpdateInteractor

	@Inject
	lateinit var deleteInteractor: DeleteInteractor

	private lateinit var favorites: MutableList<Favorite>
	/**
	 * Is false from the start of loadFavorites until its success or error callback runs; callers
	 * read it through canLoad().
	 */
	private var canLoad: Boolean = true

	fun canLoad(): Boolean
	{
		return canLoad
	}

	fun injectDependencies()
	{
		NetstreamApplication.getInstance().getViewComponent().inject(this)
	}

	fun clearDependencies()
	{
		NetstreamApplication.getInstance().clearViewComponent()
	}

	fun loadFavorites(pullToRefresh: Boolean, onNext: (List<Favorite>) -> Unit)
	{
		// Cleared before subscribing, so canLoad() reports false while the request is in flight;
		// completion alone does not reset it.
		canLoad = false
		RxUiKt.bind(
			interactor.load(pullToRefresh).observeOn(schedulers.uiScheduler),
			RxObservableUi.INSTANCE.ui({
				canLoad = true
				// Stores a new mutable copy, so later edits to the delegate's list leave the
				// emitted list unchanged.
				favorites = it.toMutableList()
				onNext(it)
			}, {
				canLoad = true
			}, RxUiDefaults.onCompleteStub())
		)
	}

	fun createFavorite(favorite: Favorite, onNext: (Favorite) -> Unit, onError: () -> Unit)
	{
		RxUiKt.bind(
			createInteractor.create(favorite).observeOn(schedulers.uiScheduler),
			RxObservableUi.INSTANCE.ui({
				// an existing favorite with the same name (ignoring case) is replaced
				val old = favorites.indexOfFirst { i -> i.name.toLowerCase() == favorite.name.toLowerCase() }
				// indexOfFirst gives -1 when nothing matches; with "News" stored and "news"
				// created, the old entry is removed and the new one appended, so the size stays
				// the same.
				if (old > -1)
				{
					favorites.removeAt(old)
				}
				favorites.add(it)
				onNext(it)
			}, { onError() }, RxUiDefaults.onCompleteStub())
		)
	}

	fun renameFavorite(favorite: Favorite, name: String, onNext: (Favorite) -> Unit, onError: () -> Unit)
	{
		RxUiKt.bind(
			updateInteractor.update(favorite, name).observeOn(schedulers.uiScheduler),
			RxObservableUi.INSTANCE.ui({
				// The favorite must already be in the list: a -1 index makes the assignment throw
				// IndexOutOfBoundsException.
				val oldIndex = favorites.indexOfFirst { i -> i.externalId == favorite.externalId }
				favorites[oldIndex] = it
				onNext(it)
			}, { onError() }, RxUiDefaults.onCompleteStub())
		)
	}

	fun updateFavorite(favorite: Favorite, onNext: (Favorite) -> Unit, onError: () -> Unit)
	{
		RxUiKt.bind(
			updateInteractor.update(favorite, favorite.name).observeOn(schedulers.uiScheduler),
			RxObservableUi.INSTANCE.ui({
				val oldIndex = favorites.indexOfFirst { i -> i.externalId == favorite.externalId }
				favorites[oldIndex] = it
				onNext(it)
			}, { onError() }, RxUiDefaults.onCompleteStub())
		)
	}

	fun deleteFavorite(favorite: Favorite, onNext: () -> Unit, onError: () -> Unit)
	{
		RxUiKt.bind(
			deleteInteractor.delete(favorite).observeOn(schedulers.uiScheduler),
			RxObservableUi.INSTANCE.ui<Any>({
				// Removal matches by externalId, as renaming does, so the instance need not be the same.
				favorites.removeAll { i -> i.externalId == favorite.externalId }
				onNext()
			}, { onError() }, RxUiDefaults.onCompleteStub())
		)
	}

	fun isAddFavoriteButtonVisible(): Boolean
	{
		// With a maximum of 10 and 10 stored favorites, the button is hidden.
		return favorites.size < NetstreamApplication.dependencyFactory.maxFavorites
	}

	fun isFavoriteNameAlreadyInUse(name: String): Boolean
	{
		// Uses the same case-insensitive match as createFavorite.
		return favorites.filter { i -> i.name.toLowerCase() == name.toLowerCase() }.isNotEmpty()
	}

	fun getFavorites(): MutableList<Favorite>
	{
		// Returns the live list, so edits by the caller change the delegate's state.
		return favorites
	}

	fun addFavorite(favorite: Favorite)
	{
		// Appends without checking for a duplicate name, unlike createFavorite.
		favorites.add(favorite)
	}

	fun removeFavorite(favorite: Favorite)
	{
		favorites.removeAll { i -> i.externalId == favorite.externalId }
	}

	// first favorite whose name differs (ignoring case) from the given one, or null with fewer than two favorites
	fun getFirstNotCurrent(favorite: Favorite): Favorite?
	{
		if (favorites.isEmpty() || favorites.size == 1)
		{
			return null
		}
		// If every favorite has the same name, ignoring case, first throws NoSuchElementException.
		return favorites.first { i -> i.name.toLowerCase() != favorite.name.toLowerCase() }
	}
}
