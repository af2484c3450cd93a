package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * One view-type getter for each serie section. Each value must match a case in the
 * implementation's create.
 */
public interface SerieTypeFactory extends BcdTypeFactory {

   int getSeasonsType(@NotNull SerieSeasonsVisitor movie);

   int getEpisodesType(@NotNull EpisodesSection movie);

   int getEpisodeType(@NotNull SerieSeasonEpisodeVisitor movie);

   int getDetailsType(@NotNull VodBcdSerieDetailsVisitor movie);

}
