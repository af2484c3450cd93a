package unnamed;

import android.database.Cursor;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/alrimex/ch/tv/android/db/dao/CursorSpecification;", "Lcom/alrimex/ch/tv/android/db/dao/Specification;", "toCursor", "Landroid/database/Cursor;", "builder", "Lorg/jetbrains/anko/db/SelectQueryBuilder;", "app_tbwRelease"})
public abstract interface CursorSpecification extends Specification {
    @org.jetbrains.annotations.NotNull()
    public abstract Cursor toCursor(@org.jetbrains.annotations.NotNull()
    org.jetbrains.anko.db.SelectQueryBuilder builder);
}
