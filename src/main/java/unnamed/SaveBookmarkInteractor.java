package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.VoBookmark;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\u0006\u0010\b\u001a\u00020\tH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\n",
   d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/interactor/SaveBookmarkInteractor;", "Lcom/alrimex/ch/tv/android/feature/streaming/core/bookmark/BookmarkSyncContract$RepositoryInteractor;", "()V", "saver", "Lcom/alrimex/ch/tv/android/feature/vod/data/BookmarkDbUpdateProvider;", "saveBookmark", "Lio/reactivex/Observable;", "", "bookmark", "Lcom/alrimex/ch/tv/android/model/VoBookmark;", "app_tbwRelease"}
)
public final class SaveBookmarkInteractor implements BookmarkSyncContract.RepositoryInteractor {
   private final BookmarkDbUpdateProvider saver;

   @Override
   @NotNull
   public Observable<Unit> saveBookmark(@NotNull VoBookmark bookmark) {
      Intrinsics.checkParameterIsNotNull(bookmark, "bookmark");
      Observable observable = Observable.fromCallable((Callable)(new Callable() {
         public final void saveNow() throws SQLException {
            SaveBookmarkInteractor.getSaver(SaveBookmarkInteractor.this).updateBookmark(bookmark);
         }

         @Override
         public Object call() throws SQLException {
            this.saveNow();
            return Unit.INSTANCE;
         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromCallable(\u2026dateBookmark(bookmark) })");
      return observable;
   }

   @NotNull
   public static final BookmarkDbUpdateProvider getSaver(SaveBookmarkInteractor interactor) {
      return interactor.saver;
   }

   public SaveBookmarkInteractor() {
      // constructor with its first argument left at the default value
      this.saver = new BookmarkDbUpdateProvider(null, 1, null);
   }
}
