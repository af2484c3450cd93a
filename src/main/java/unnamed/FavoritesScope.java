package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Scope;

/**
 * Dependency injection scope marker used for Favorites components.
 *
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FavoritesScope {
}
