/*
 * Maps the series screen's models to layout ids and turns those ids back into holders. Series
 * layouts get their own holders here, and any other id is handed to the parent factory. Season
 * cards are built through one nested season factory owned by this instance. The episode row's
 * holder comes from an injected creator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.view.View;
import android.view.ViewGroup;

import com.alrimex.ch.tv.android.feature.vod.bcd.modules.similar.view.BcdSimilarLceView;

public final class SerieTypeFactoryImpl extends BcdTypeFactoryImpl implements SerieTypeFactory {

  private final SeasonTypeFactoryImpl seasonTypeFactory;
  private final BcdUiHolderCreator seasonEpisodeCreator;

  public SerieTypeFactoryImpl(@NotNull BcdUiDetailsHolderResolver detailsResolver, @NotNull VodBcdSerieSeasonCardBgColorResolver seasonBgResolver, @NotNull BcdUiHolderCreator headerCreator, @NotNull BcdUiHolderCreator seasonEpisodeCreator) {
    super(headerCreator, detailsResolver);
    Intrinsics.checkParameterIsNotNull(detailsResolver, "detailsResolver");
    Intrinsics.checkParameterIsNotNull(seasonBgResolver, "seasonBgResolver");
    Intrinsics.checkParameterIsNotNull(headerCreator, "headerCreator");
    Intrinsics.checkParameterIsNotNull(seasonEpisodeCreator, "seasonEpisodeCreator");
    this.seasonEpisodeCreator = seasonEpisodeCreator;
    // Created once and shared by every seasons holder this factory builds, so all of them use the
    // same card colors.
    this.seasonTypeFactory = new SeasonTypeFactoryImpl(seasonBgResolver);
  }

  @Override
  public int getSeasonsType(@NotNull VodBcdSerieSeasonsVisitor header) {
    Intrinsics.checkParameterIsNotNull(header, "header");
    return R.layout.bcd_serie_seasons;
  }

  @Override
  public int getEpisodesType(@NotNull EpisodesSection header) {
    Intrinsics.checkParameterIsNotNull(header, "header");
    return R.layout.bcd_serie_season_episodes;
  }

  @Override
  public int getEpisodeType(@NotNull BcdEpisodeVisitor movie) {
    Intrinsics.checkParameterIsNotNull(movie, "movie");
    // A single episode is drawn with the bingeing header layout, and holder routes that id to the
    // episode creator.
    return R.layout.item_bcd_bingeing_header;
  }

  @Override
  public int getDetailsType(@NotNull VodBcdSerieDetailsVisitor movie) {
    Intrinsics.checkParameterIsNotNull(movie, "movie");
    return R.layout.bcd_serie_details;
  }

  @Override
  @NotNull
  public AdapterViewHolder<?> holder(int viewType, @NotNull View view, @NotNull ViewGroup parent) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    AdapterViewHolder holder;
    switch (viewType) {
      case R.layout.bcd_serie_details:
        holder = (AdapterViewHolder) (new BcdSerieDetailsHolder(view, getDetailsResolver()));
        break;
      case R.layout.bcd_similar_view:
        // The similar-content view needs a data source before use. An interactor backed by a
        // network service provider made from the view's context is set on it, so the inflated view
        // must be a BcdSimilarLceView or the cast throws.
        VodBcdSerieSimilarLoadInteractor interactor = new VodBcdSerieSimilarLoadInteractor(
            (VodNetworkServiceProvider) new VodNetworkServiceProviderImpl(ContextHelper.getContext(view)));
        ((BcdSimilarLceView) view).setDataProvider((BcdSimilarContract.Interactor) interactor);
        holder = (AdapterViewHolder) (new BcdSimilarHolder(view));
        break;
      case R.layout.bcd_serie_seasons:
        // The seasons holder receives the nested season factory to build the season cards inside
        // it.
        holder = (AdapterViewHolder) (new BcdSerieSeasonsHolder(view, (TypeFactory) this.seasonTypeFactory));
        break;
      case R.layout.item_bcd_bingeing_header:
        holder = this.seasonEpisodeCreator.createHolder(view, parent);
        break;
      case R.layout.bcd_serie_season_episodes:
        holder = (AdapterViewHolder) (new BcdSerieSeasonEpisodesHolder(view));
        break;
      default:
        // Unmatched ids fall through to the parent factory's holder.
        holder = super.holder(viewType, view, parent);
    }

    return holder;
  }
}
