package unnamed;

import kotlin.Metadata;

/**
 * Context independend DB Mapper interface
 */
@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\u0002\b\u0006\bf\u0018\0*\u0004\b\0\u0010\u0001*\u0004\b\u0001\u0010\u00022\u00020\u0003J\u0015\u0010\u0004\u001a\u00028\u00002\u0006\u0010\u0005\u001a\u00028\u0001H&\u00a2\u0006\u0002\u0010\u0006J\u0015\u0010\u0007\u001a\u00028\u00012\u0006\u0010\b\u001a\u00028\0H&\u00a2\u0006\u0002\u0010\u0006\u00a8\u0006\t", d2 = {"Lcom/alrimex/ch/tv/android/db/mapper/DbMapper;",
        "T", "D", "", "convertFromDomain", "domainModel", "(Ljava/lang/Object;)Ljava/lang/Object;", "convertToDomain",
        "dbModel", "app_tbwRelease"})
public interface DbMapper<T, D> {
   T convertFromDomain(D domainModel);

   D convertToDomain(T dbModel);
}
