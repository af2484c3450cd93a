/*
 * Adds view type lookups for the series screen's seasons, episodes section, single episode and
 * details models.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SerieTypeFactory extends BcdTypeFactory {

   int getSeasonsType(@NotNull VodBcdSerieSeasonsVisitor movie);

   int getEpisodesType(@NotNull EpisodesSection movie);

   int getEpisodeType(@NotNull BcdEpisodeVisitor movie);

   int getDetailsType(@NotNull VodBcdSerieDetailsVisitor movie);

}
