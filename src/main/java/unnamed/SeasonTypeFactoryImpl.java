/*
 * Builds season card holders for the seasons list: a season model maps to one layout id, and that
 * id, used as the view type, is turned into a holder that gets the two card colors read once at
 * construction.
 */
package unnamed;

import android.support.annotation.ColorInt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.view.View;
import android.view.ViewGroup;

public final class SeasonTypeFactoryImpl implements SeasonTypeFactory {

  @ColorInt
  private final int defaultColor;
  @ColorInt
  private final int selectedColor;

  public SeasonTypeFactoryImpl(@NotNull VodBcdSerieSeasonCardBgColorResolver seasonBgResolver) {
    Intrinsics.checkParameterIsNotNull(seasonBgResolver, "seasonBgResolver");
    this.defaultColor = seasonBgResolver.getSelectedColor();
    this.selectedColor = seasonBgResolver.getDefaultColor();
  }

  /**
   * Every season model gets the same layout id whatever its contents, so holder has only one case
   * to match.
   */
  @Override
  public int getViewType(@NotNull VodBcdSerieSeasonVisitor header) {
    Intrinsics.checkParameterIsNotNull(header, "header");
    return R.layout.bcd_serie_season_item;
  }

  @Override
  @NotNull
  public AdapterViewHolder<?> holder(int viewType, @NotNull View view, @NotNull ViewGroup parent) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    AdapterViewHolder holder;
    // Any view type other than the season card layout fails fast instead of yielding a wrong
    // holder.
    switch (viewType) {
      case R.layout.bcd_serie_season_item:
        holder = (AdapterViewHolder) (new VodBcdSerieSeasonHolder(view, defaultColor, selectedColor));
        break;
      default:
        throw new IllegalArgumentException("No season holder was found for the particular view type!");
    }

    return holder;
  }
}
