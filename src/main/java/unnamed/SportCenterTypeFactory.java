/*
 * Extends TypeFactory with one overload per sport-center visitor class, each returning an int view
 * type, so overload resolution chooses the type from the visitor's class.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface SportCenterTypeFactory extends TypeFactory {
    int type(@NonNull final SportCenterLeaguesVisitor leaguesVisitor);

    int type(@NonNull final SportCenterSportsVisitor sportsVisitor);

    int type(@NonNull final SportCenterDividerVisitor dividerVisitor);

    int type(@NonNull final SportCenterGroupVisitor groupVisitor);

    int type(@NonNull final SportCenterEventVisitor eventVisitor);

    int type(@NonNull final SportCenterEventsVisitor eventVisitor);
}
