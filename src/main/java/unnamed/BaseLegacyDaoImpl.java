/*
 * Supplies a LegacyDao base in which every operation is a no-op: lookups answer null, queryForAll
 * answers an empty list, and counts, inserts, updates and deletes answer 0. Subclasses override
 * only the operations they back with storage. The nested Companion and the static createDao
 * together build an anonymous subclass that keeps all these defaults. The static method delegates
 * to the shared companion instance.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmStatic;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * Base class for the legacy DAOs whose operations do nothing. Derived classes override the operations they support.
 */
public abstract class BaseLegacyDaoImpl<T, ID> implements LegacyDao<T, ID> {
    /**
     * Single shared instance through which the static createDao reaches the factory method.
     */
    public static final Companion companion = new Companion(null);

    @Override
    @Nullable
    public T queryForId(ID id) {
        return null;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored; this constructor only forwards to the
         * private one so the static field above can be initialised.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        protected
        @JvmStatic
        @NonNull
        final <T, ID> LegacyDao<T, ID> createDao() throws SQLException {
            // Anonymous subclass with no overrides, so the returned DAO answers every call with
            // the defaults defined in this class.
            return new BaseLegacyDaoImpl<T, ID>() {
            };
        }

    }

    @Override
    @NonNull
    public List<T> queryForAll() {
        return CollectionsKt.emptyList();
    }

    @Override
    public int count(@NonNull Context context) {
        // Throws if context is null, even though the result is always 0.
        Intrinsics.checkParameterIsNotNull(context, "context");
        return 0;
    }

    @Override
    public long insert(T t) {
        return 0;
    }

    @Override
    public int insertAll(@NonNull Collection<T> data) throws SQLException {
        Intrinsics.checkParameterIsNotNull(data, "data");
        return 0;
    }

    @Override
    public int update(T t) {
        return 0;
    }

    @Override
    public int updateById(ID id) {
        return 0;
    }

    @Override
    public int delete(T t) {
        return 0;
    }

    @Override
    public int deleteById(ID id) {
        return 0;
    }

    @Override
    public int delete(@NonNull Collection<T> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        return 0;
    }

    @Override
    @Nullable
    public T findByExternalId(ID id) {
        return null;
    }

    @Override
    @Nullable
    public T findById(ID id) {
        return null;
    }

    @Override
    @Nullable
    public ID mapId(ID id) {
        return null;
    }

    protected
    @JvmStatic
    @NonNull
    static final <T, ID> LegacyDao<T, ID> createDao() throws SQLException {
        return companion.createDao();
    }

}
