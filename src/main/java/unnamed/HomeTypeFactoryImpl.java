/*
 * Maps each of the four home widgets to a view type and back to a holder. The getTypeFor methods
 * ignore their argument and return a fixed layout id, and holder switches on that same id to wrap
 * the given view in the matching holder. The two halves must stay in step: a new widget needs both
 * a getTypeFor return and a case in holder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

// the view types are the widgets' layout resource ids
public final class HomeTypeFactoryImpl implements HomeTypeFactory {
    @Override
    public int getTypeForEpgsWidget(@NotNull HomeEpgsWidgetVisitor epgsWidget) {
        return R.layout.home_widget_epgs;
    }// getTypeForEpgsWidget(HomeEpgsWidgetVisitor)
    
    @Override
    public int getTypeForVodWidget(@NotNull HomeVodWidgetVisitor vodWidget) {
        return R.layout.home_widget_vod;
    }// getTypeForVodWidget(HomeVodWidgetVisitor)
    
    @Override
    public int getTypeForSportCenterWidget(@NotNull HomeSportCenterWidgetVisitor sportCenterWidget) {
        return R.layout.home_widget_sportcenter;
    }// getTypeForSportCenterWidget(HomeSportCenterWidgetVisitor)
    
    @Override
    public int getTypeForRecordingsWidget(@NotNull HomeRecordingsWidgetVisitor recordingsWidget) {
        return R.layout.home_widget_recordings;
    }// getTypeForRecordingsWidget(HomeRecordingsWidgetVisitor)
    
    @Override
    @NotNull
    public AdapterViewHolder<?> holder(int viewType, @NotNull View view, @NotNull ViewGroup parent) {
        // Only the four layout ids returned above are accepted; any other view type, such as one
        // produced by a different factory, ends in a RuntimeException.
        switch(viewType) {
            case R.layout.home_widget_epgs: {
                return (AdapterViewHolder)new HomeEpgsWidgetHolder(view);
            }
            case R.layout.home_widget_recordings: {
                return (AdapterViewHolder)new HomeRecordingsWidgetHolder(view);
            }
            case R.layout.home_widget_sportcenter: {
                return (AdapterViewHolder)new HomeSportCenterWidgetHolder(view);
            }
            case R.layout.home_widget_vod: {
                return (AdapterViewHolder)new HomeVodWidgetHolder(view);
            }
            default: {
                throw new RuntimeException("Illegal view type");
            }
        }
    }// create(int, View, ViewGroup)
    
}
