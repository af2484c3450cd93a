/*
 * Declares how a season card model maps to a view type id.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SeasonTypeFactory extends TypeFactory {

   int getViewType(@NotNull VodBcdSerieSeasonVisitor header);
}
