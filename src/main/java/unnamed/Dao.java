package unnamed;

import java.util.List;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\0\bf\u0018\0*\u0004\b\0\u0010\u0001*\u0006\b\u0001\u0010\u0002 \u0001*\u0004\b\u0002\u0010\u00032\u000e\u0012\u0004\u0012\u0002H\u0001\u0012\u0004\u0012\u0002H\u00030\u0004J\u0017\u0010\u0005\u001a\u0004\u0018\u00018\u00012\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a2\u0006\u0002\u0010\bJ\u0018\u0010\t\u001a\b\u0012\u0004\u0012\u00028\u00010\n2\b\b\u0002\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\u000b", d2 = {"Lcom/alrimex/ch/tv/android/db/dao/Dao;", "T", "D", "ID", "Lcom/alrimex/ch/tv/android/db/dao/LegacyDao;", "query", "specification", "Lcom/alrimex/ch/tv/android/db/dao/Specification;", "(Lcom/alrimex/ch/tv/android/db/dao/Specification;)Ljava/lang/Object;", "queryAll", "", "app_tbwRelease"})
public abstract interface Dao<T extends java.lang.Object, D extends java.lang.Object, ID extends java.lang.Object> extends LegacyDao<T, ID> {
    @org.jetbrains.annotations.Nullable()
    public abstract D query(@org.jetbrains.annotations.NotNull()
    Specification specification);

    @org.jetbrains.annotations.NotNull()
    public abstract List<D> queryAll(@org.jetbrains.annotations.NotNull()
    Specification specification);

    @Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1})
    public final class DefaultImpls {
        @org.jetbrains.annotations.NotNull()
        public static List queryAll(Dao $this, Specification specification, int $mask, java.lang.Object superCall) {
            if (superCall != null) {
                throw new java.lang.UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryAll");
            }
            if (($mask & 1) != 0) {
                specification = (Specification)new DefaultSpecification();
            }
            return $this.queryAll(specification);
        }
    }
}
