package unnamed;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002", d2 = {"Lcom/alrimex/ch/tv/android/feature/planepisodes/router/PlanEpisodesRouter;", "Lcom/alrimex/ch/tv/android/ui/mvp/router/BcdRouter;", "app_tbwRelease"})
public abstract interface PlanEpisodesRouter extends BroadcastModuleRegistry {
}
