package unnamed;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

// the view types are the widgets' layout resource ids
public final class HomeTypeFactoryImpl implements HomeTypeFactory {
    @Override
    public int getTypeForEpgsWidget(@NotNull HomeEpgsWidgetVisitor epgsWidget) {
        return 2130903200;
    }// getTypeForEpgsWidget(HomeEpgsWidgetVisitor)
    
    @Override
    public int getTypeForVodWidget(@NotNull HomeVodWidgetVisitor vodWidget) {
        return 2130903206;
    }// getTypeForVodWidget(HomeVodWidgetVisitor)
    
    @Override
    public int getTypeForSportCenterWidget(@NotNull HomeSportCenterWidgetVisitor sportCenterWidget) {
        return 2130903204;
    }// getTypeForSportCenterWidget(HomeSportCenterWidgetVisitor)
    
    @Override
    public int getTypeForRecordingsWidget(@NotNull HomeRecordingsWidgetVisitor recordingsWidget) {
        return 2130903203;
    }// getTypeForRecordingsWidget(HomeRecordingsWidgetVisitor)
    
    @Override
    @NotNull
    public AdapterViewHolder<?> holder(int viewType, @NotNull View view, @NotNull ViewGroup parent) {
        // Each case must match a value returned by the getters above. An unmatched type throws
        // instead of binding the view to the wrong holder.
        switch(viewType) {
            case 2130903200: {
                return (AdapterViewHolder)new HomeEpgsWidgetHolder(view);
            }
            case 2130903203: {
                return (AdapterViewHolder)new HomeRecordingsWidgetHolder(view);
            }
            case 2130903204: {
                return (AdapterViewHolder)new HomeSportCenterWidgetHolder(view);
            }
            case 2130903206: {
                return (AdapterViewHolder)new HomeVodWidgetHolder(view);
            }
            default: {
                throw new RuntimeException("Illegal view type");
            }
        }
    }// create(int, View, ViewGroup)
    
}
