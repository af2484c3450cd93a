package unnamed;

import android.support.annotation.NonNull;

/**
 * The type factory of a sport event's details list: header, divider and details rows.
 */
public interface SportCenterBcdTypeFactory extends TypeFactory {
    int visitHeader(@NonNull SportCenterHeaderVisitor visitor);

    int visitDetails(@NonNull SportCenterDetailsVisitor visitor);

    int visitDivider(@NonNull SportCenterBcdDividerVisitor visitor);
}
