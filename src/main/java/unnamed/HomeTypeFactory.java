/*
 * Extends TypeFactory with one view-type lookup per home widget kind, each taking that widget's
 * visitor and returning an int type, so callers pick a layout by overload.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HomeTypeFactory extends TypeFactory {
    int getTypeForEpgsWidget(@NotNull HomeEpgsWidgetVisitor epgsWidget);
    
    int getTypeForRecordingsWidget(@NotNull HomeRecordingsWidgetVisitor recordingsWidget);
    
    int getTypeForSportCenterWidget(@NotNull HomeSportCenterWidgetVisitor sportCenterWidget);
    
    int getTypeForVodWidget(@NotNull HomeVodWidgetVisitor vodWidget);
}
