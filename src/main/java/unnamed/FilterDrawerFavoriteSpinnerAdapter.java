package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import android.content.Context;

import java.util.List;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\r\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\0\u0018\u00002\u00020\u0001B\u001b\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\u0002\u0010\u0007J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0006H\u0016J\b\u0010\u000b\u001a\u00020\fH\u0016J\u000e\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010\u00a8\u0006\u0011", d2 = {"Lcom/alrimex/ch/tv/android/feature/filterdrawer/adapter/FilterDrawerFavoriteSpinnerAdapter;",
        "Lcom/alrimex/ch/tv/android/feature/filterdrawer/adapter/FilterDrawerSpinnerAdapter;", "context",
        "Landroid/content/Context;", "list", "",
        "Lcom/alrimex/ch/tv/android/feature/filterdrawer/vo/FilterDrawerSpinnerModel;",
        "(Landroid/content/Context;Ljava/util/List;)V", "getSubTitle", "", "t", "getTitle", "",
        "indexOfFavListInAdapter", "", "favId", "", "app_tbwRelease"})
public final class FilterDrawerFavoriteSpinnerAdapter extends FilterDrawerSpinnerAdapter {
    public FilterDrawerFavoriteSpinnerAdapter(@NotNull Context context, @NotNull List<? extends FilterDrawerSpinnerModel> list) {
        super(context, R.layout.filter_drawer_spinner_list_item, R.layout.filter_drawer_spinner_drop_item, list);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
    }

    @Override
    @NotNull
    public CharSequence getTitle() {
        CharSequence text = getContext().getText(R.string.FILTER_BAR_FAVORITE_DESCRIPTION);
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getText(R.string\u2026BAR_FAVORITE_DESCRIPTION)");
        return text;
    }

    @Override
    @NotNull
    public String getSubTitle(@NotNull FilterDrawerSpinnerModel filterDrawerSpinnerModel) {
        Intrinsics.checkParameterIsNotNull(filterDrawerSpinnerModel, "t");
        String name = ((FilterDrawerSpinnerModelFavorite) filterDrawerSpinnerModel).getFavorite().getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "(t as FilterDrawerSpinne\u2026elFavorite).favorite.name");
        return name;
    }

    public final int indexOfFavListInAdapter(long favId) {
        int count = getCount() - 1;
        if (0 <= count) {
            int i = 0;
            while (true) {
                FilterDrawerSpinnerModel item = getItem(i);
                if ((item instanceof FilterDrawerSpinnerModelFavorite) && ((FilterDrawerSpinnerModelFavorite) item).getFavorite().getId() == favId) {
                    return i;
                }
                if (i == count) {
                    break;
                }
                i++;
            }
        }
        // no list with this id: fall back to the position for index 0
        return calculateItemPosition(0);
    }
}
