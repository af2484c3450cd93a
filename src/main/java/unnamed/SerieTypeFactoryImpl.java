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
    // One season factory is shared by all seasons holders this factory creates.
    this.seasonTypeFactory = new SeasonTypeFactoryImpl(seasonBgResolver);
  }

  @Override
  public int getSeasonsType(@NotNull VodBcdSerieSeasonsVisitor header) {
    Intrinsics.checkParameterIsNotNull(header, "header");
    return 2130903177;
  }

  @Override
  public int getEpisodesType(@NotNull EpisodesSection header) {
    Intrinsics.checkParameterIsNotNull(header, "header");
    return 2130903179;
  }

  @Override
  public int getEpisodeType(@NotNull BcdEpisodeVisitor movie) {
    Intrinsics.checkParameterIsNotNull(movie, "movie");
    return 2130903178;
  }

  @Override
  public int getDetailsType(@NotNull VodBcdSerieDetailsVisitor movie) {
    Intrinsics.checkParameterIsNotNull(movie, "movie");
    return 2130903169;
  }

  @Override
  @NotNull
  public AdapterViewHolder<?> holder(int viewType, @NotNull View view, @NotNull ViewGroup parent) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    AdapterViewHolder holder;
    // Each case must match a value returned by the getters above. Any other type goes to the base
    // factory.
    switch (viewType) {
      case 2130903169:
        holder = (AdapterViewHolder) (new BcdSerieDetailsHolder(view, getDetailsResolver()));
        break;
      case 2130903175:
        // A new interactor is built for every similar holder. The cast throws ClassCastException
        // unless the view is a BcdSimilarLceView.
        VodBcdSerieSimilarLoadInteractor interactor = new VodBcdSerieSimilarLoadInteractor(
            (VodNetworkServiceProvider) new VodNetworkServiceProviderImpl(ContextHelper.getContext(view)));
        ((BcdSimilarLceView) view).setDataProvider((BcdSimilarContract.Interactor) interactor);
        holder = (AdapterViewHolder) (new BcdSimilarHolder(view));
        break;
      case 2130903177:
        // Season rows inside this holder are created by the nested season factory, not by this
        // one.
        holder = (AdapterViewHolder) (new BcdSerieSeasonsHolder(view, (TypeFactory) this.seasonTypeFactory));
        break;
      case 2130903178:
        // Episode holders come from the injected creator, so the caller decides their class.
        holder = this.seasonEpisodeCreator.createHolder(view, parent);
        break;
      case 2130903179:
        holder = (AdapterViewHolder) (new BcdSerieSeasonEpisodesHolder(view));
        break;
      default:
        holder = super.holder(viewType, view, parent);
    }

    return holder;
  }
}
