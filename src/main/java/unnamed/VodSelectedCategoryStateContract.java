package unnamed;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/contract/VodSelectedCategoryStateContract;", "", "State", "app_tbwRelease"})
public interface VodSelectedCategoryStateContract {
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/contract/VodSelectedCategoryStateContract$State;", "Lcom/alrimex/mvp/MvpBaseState;", "getSelectedSelectionExternalId", "", "getSelectedSelectionPos", "", "app_tbwRelease"})
    public interface State extends MvpBaseState {
        @NotNull
        String getSelectedSelectionExternalId();

        int getSelectedSelectionPos();
    }
}
