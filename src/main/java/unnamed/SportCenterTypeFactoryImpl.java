/*
 * Maps each sport center row model to an int view type and maps that int back to a holder. The
 * type overloads are picked by the argument's declared type, and each returns a distinct layout
 * id. holder switches on that same id to build the matching holder around the given view, so both
 * halves must list the same six ids.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

public final class SportCenterTypeFactoryImpl
        implements SportCenterTypeFactory {
    // View types are the layout resource ids of the rows.
    @Override
    public int type(@NonNull SportCenterLeaguesVisitor leagues) {
        return R.layout.sport_center_leagues;
    }

    @Override
    public int type(@NonNull SportCenterSportsVisitor sports) {
        return R.layout.sport_center_sports;
    }

    @Override
    public int type(@NonNull SportCenterEventsVisitor events) {
        return R.layout.sport_center_events;
    }

    @Override
    public int type(@NonNull SportCenterEventVisitor event) {
        return R.layout.sport_center_event;
    }

    @Override
    public int type(@NonNull SportCenterGroupVisitor group) {
        return R.layout.sport_center_group;
    }

    @Override
    public int type(@NonNull SportCenterDividerVisitor divider) {
        return R.layout.sport_center_divider;
    }

    /**
     * For example, a SportCenterEventsVisitor yields R.layout.sport_center_events, which this
     * method turns into a SportCenterEventsHolder. The parent argument is not used.
     */
    @Override
    @NonNull
    public AdapterViewHolder<?> holder(int type, @NonNull View view, @NonNull ViewGroup parent) {
        switch (type) {
            case R.layout.sport_center_event:
                return new SportCenterEventHolder(view);

            case R.layout.sport_center_events:
                return new SportCenterEventsHolder(view);

            case R.layout.sport_center_group:
                return new SportCenterGroupHolder(view);

            case R.layout.sport_center_divider:
                return new SportCenterDividerHolder(view);

            case R.layout.sport_center_leagues:
                return new SportCenterLeaguesHolder(view);

            case R.layout.sport_center_sports:
                return new SportCenterSportsHolder(view);

            // Any id that none of the type overloads returns ends here and throws.
            default:
                throw new RuntimeException("Illegal view type");
        }
    }
}
