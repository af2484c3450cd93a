package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/**
 * Maps each row visitor to a view type and each view type back to its holder. Every id returned by
 * a type() overload needs a matching case in holder(), or creating that row throws.
 */
public final class SportCenterTypeFactoryImpl
        implements SportCenterTypeFactory {
    // View types are the layout resource ids of the rows.
    @Override
    public int type(@NonNull SportCenterLeaguesVisitor leagues) {
        return 2130903223;
    }

    @Override
    public int type(@NonNull SportCenterSportsVisitor sports) {
        return 2130903225;
    }

    @Override
    public int type(@NonNull SportCenterEventsVisitor events) {
        return 2130903220;
    }

    @Override
    public int type(@NonNull SportCenterEventVisitor event) {
        return 2130903219;
    }

    @Override
    public int type(@NonNull SportCenterGroupVisitor group) {
        return 2130903222;
    }

    @Override
    public int type(@NonNull SportCenterDividerVisitor divider) {
        return 2130903218;
    }

    @Override
    @NonNull
    public AdapterViewHolder<?> holder(int type, @NonNull View view, @NonNull ViewGroup parent) {
        // The cases must cover exactly the ids returned above; the order of the cases does not
        // matter.
        switch (type) {
            case 2130903219:
                return new SportCenterEventHolder(view);

            case 2130903220:
                return new SportCenterEventsHolder(view);

            case 2130903222:
                return new SportCenterGroupHolder(view);

            case 2130903218:
                return new SportCenterDividerHolder(view);

            case 2130903223:
                return new SportCenterLeaguesHolder(view);

            case 2130903225:
                return new SportCenterSportsHolder(view);

            default:
                // An unknown type fails at once instead of producing an empty row.
                throw new RuntimeException("Illegal view type");
        }
    }
}
