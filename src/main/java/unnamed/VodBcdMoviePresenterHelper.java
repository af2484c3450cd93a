package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoBcdData;

import java.util.List;

import io.reactivex.Observable;

/**
 * What the movie details presenters (phone and tablet) share: loading the movie, building its rows,
 * its logo and how-to-watch page, and whether it is a subscription content the user lacks.
 */
public interface VodBcdMoviePresenterHelper {

  @NonNull
  List<ViewVisitor> buildUi(@NonNull VodBcdUiHeaderCreator headerCreator, @NonNull VodBcdUiDividerCreator dividerCreator,
                            @NonNull VoBcdData bcdData);

  @NonNull
  Observable<VoBcdData> loadDataForScreen(@NonNull String externalId);

  @NonNull
  String createUrlHowToWatchAsset(@NonNull BcdHowToWatchData data);

  @NonNull
  String createLogoUrl(@NonNull VoBcdData bcdData, @NonNull String storeLogoId);

  boolean checkUnsubscribed(@NonNull VoBcdData bcdData);
}
