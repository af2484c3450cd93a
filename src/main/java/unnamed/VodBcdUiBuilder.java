package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.VoBcdContributionType;
import com.alrimex.ch.tv.android.model.VoBcdContributor;
import com.alrimex.ch.tv.android.model.VoVodGenre;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0T\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\b&\u0018\0*\u0006\b\0\u0010\u0001 \u00012\u00020\u0002B#\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00000\b\u00a2\u0006\u0002\u0010\tJ\u000e\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010H\u0016J\u001c\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00110\u00102\f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u001c0\u0010H\u0002J\u0010\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u0015\u001a\u00020\u001fH\u0002J\u0019\u0010\u000f\u001a\u00028\u00002\f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u001c0\u0010\u00a2\u0006\u0002\u0010 J)\u0010\u0015\u001a\u00028\u00002\u0006\u0010!\u001a\u00020\u000b2\u0006\u0010\"\u001a\u00020\u000b2\f\u0010#\u001a\b\u0012\u0004\u0012\u00020$0\u0010\u00a2\u0006\u0002\u0010%R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00000\bX\u0088\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\u00020\u0006X\u0084\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014R\u001c\u0010\u0015\u001a\u0004\u0018\u00010\u0011X\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019\u00a8\u0006&", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/builder/VodBcdUiBuilder;", "T", "", "resourcesProvider", "Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformResourcesProvider;", "dividerCreator", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/builder/creator/VodBcdUiDividerCreator;", "builderClass", "Ljava/lang/Class;", "(Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformResourcesProvider;Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/builder/creator/VodBcdUiDividerCreator;Ljava/lang/Class;)V", "actorTitleRes", "", "castSectionInternalPadding", "", "castSectionTitleRes", "contributors", "", "Lcom/alrimex/core/ui/adapter/model/ViewVisitor;", "directorTitleRes", "getDividerCreator", "()Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/builder/creator/VodBcdUiDividerCreator;", "similar", "getSimilar", "()Lcom/alrimex/core/ui/adapter/model/ViewVisitor;", "setSimilar", "(Lcom/alrimex/core/ui/adapter/model/ViewVisitor;)V", "build", "buildContributorSection", "Lcom/alrimex/ch/tv/android/model/VoBcdContributor;", "buildSimilarSection", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/adapter/model/BcdSimilarVisitor;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/vo/BcdSimilarDisplayObject;", "(Ljava/util/List;)Ljava/lang/Object;", "storeExternalId", "externalId", "genres", "Lcom/alrimex/ch/tv/android/model/VoVodGenre;", "(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)Ljava/lang/Object;", "app_tbwRelease"})
public abstract class VodBcdUiBuilder<T> {
    @NotNull
    private final VodBcdUiDividerCreator dividerCreator;
    private final Class<T> builderClass;
    private final String directorTitleRes;
    private final String actorTitleRes;
    private final String castSectionTitleRes;
    private final int castSectionInternalPadding;
    private List<? extends ViewVisitor> contributors;
    @Nullable
    private ViewVisitor similar;

    @NotNull
    protected final VodBcdUiDividerCreator getDividerCreator() {
        return this.dividerCreator;
    }

    protected final void setSimilar(@Nullable ViewVisitor viewVisitor) {
        this.similar = viewVisitor;
    }

    @Nullable
    protected final ViewVisitor getSimilar() {
        return this.similar;
    }

    public VodBcdUiBuilder(@NotNull PlatformResourcesProvider resourcesProvider, @NotNull VodBcdUiDividerCreator dividerCreator, @NotNull Class<T> builderClass) {
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        Intrinsics.checkParameterIsNotNull(dividerCreator, "dividerCreator");
        Intrinsics.checkParameterIsNotNull(builderClass, "builderClass");
        this.dividerCreator = dividerCreator;
        this.builderClass = builderClass;
        this.directorTitleRes = resourcesProvider.getString(R.string.vod_bcd_cast_direction);
        this.actorTitleRes = resourcesProvider.getString(R.string.vod_bcd_cast_act);
        this.castSectionTitleRes = resourcesProvider.getString(R.string.vod_bcd_cast_title);
        this.castSectionInternalPadding = resourcesProvider.getDimensionPixelSize(R.dimen.activity_margin);
        this.contributors = CollectionsKt.emptyList();
    }

    public final T withContributors(@NotNull List<VoBcdContributor> contributors) {
        Intrinsics.checkParameterIsNotNull(contributors, "contributors");
        this.contributors = buildContributorSection(contributors);
        return this.builderClass.cast(this);
    }

    public final T storeExternalId(@NotNull String storeExternalId, @NotNull String externalId, @NotNull List<VoVodGenre> genres) {
        Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
        Intrinsics.checkParameterIsNotNull(externalId, "externalId");
        Intrinsics.checkParameterIsNotNull(genres, "genres");
        final Collection genreCollection = genres;
        final Collection genreKeyCollection = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(genreCollection, 10));
        for (final Object item : genreCollection) {
            final VoVodGenre genre = (VoVodGenre) item;
            genreKeyCollection.add(genre.getKey());
        }
        final List genreKeys = (List) genreKeyCollection;
        this.similar = (ViewVisitor) this.buildSimilarSection(new BcdSimilarDisplayObject(storeExternalId, externalId, genreKeys));
        return this.builderClass.cast(this);
    }

    @NotNull
    public List<ViewVisitor> build() {
        final List visitors = new ArrayList();
        final ViewVisitor similar = this.similar;
        if (!this.contributors.isEmpty()) {
            visitors.add(this.dividerCreator.createDivider());
            visitors.addAll((Collection)this.contributors);
        }
        if (similar != null) {
            visitors.add(this.dividerCreator.createDivider());
            visitors.add(similar);
        }
        return visitors;
    }

    private final List<ViewVisitor> buildContributorSection(List<VoBcdContributor> contributors) {
        final List visitors = new ArrayList();
        if (!contributors.isEmpty()) {
            visitors.add(new BcdSectionTitleVisitor(new BcdSectionTitleDisplayObject(this.castSectionTitleRes)));
            final List directors = new ArrayList();
            final List actors = new ArrayList();
            for (final VoBcdContributor contributor : contributors) {
                if (contributor.getType() == null) {
                    continue;
                }
                final VoBcdContributionType type = contributor.getType();
                if (type == null) {
                    continue;
                }
                switch (type) {
                    case DIRECTOR: {
                        directors.add(contributor.getName());
                        continue;
                    }
                    case ACTOR: {
                        actors.add(contributor.getName());
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
            if (!directors.isEmpty()) {
                visitors.add(new BcdCastVisitor(new BcdCastDisplayObject(this.directorTitleRes, CollectionsKt.joinToString(directors, ", ", "", "", -1, "...", null))));
            }
            if (!directors.isEmpty() && !actors.isEmpty()) {
                visitors.add(new BcdSpaceVisitor(this.castSectionInternalPadding));
            }
            if (!actors.isEmpty()) {
                visitors.add(new BcdCastVisitor(new BcdCastDisplayObject(this.actorTitleRes, CollectionsKt.joinToString(actors, ", ", "", "", -1, "...", null))));
            }
            if (directors.isEmpty() && actors.isEmpty()) {
                visitors.clear();
            }
        }
        return (List<ViewVisitor>)visitors;
    }

    private final BcdSimilarVisitor2 buildSimilarSection(BcdSimilarDisplayObject similar) {
        return new BcdSimilarVisitor2(similar);
    }
}
