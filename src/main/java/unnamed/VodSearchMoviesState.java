/*
 * Immutable search-screen state: pairs the current search query with the general content list
 * state it wraps, and returns both exactly as given.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class VodSearchMoviesState implements VodSearchMoviesContract.State {

  private final String searchQuery;

  private final VodContentListContract.State listState;

  public VodSearchMoviesState(@NonNull String searchQuery, @NonNull VodContentListContract.State listState) {
    this.searchQuery = searchQuery;
    this.listState = listState;
  }

  @NonNull
  @Override
  public String getSearchQuery() {
    return searchQuery;
  }

  @NonNull
  @Override
  public VodContentListContract.State getBaseListState() {
    return listState;
  }
}
