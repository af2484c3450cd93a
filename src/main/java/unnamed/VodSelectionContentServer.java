package unnamed;

import kotlin.jvm.internal.StringCompanionObject;

import com.alrimex.ch.tv.android.model.ContentType;
import com.alrimex.ch.tv.android.model.VoVodGenre;
import com.alrimex.ch.tv.android.model.VoVodMiniContent;
import com.alrimex.ch.tv.android.network.dto.vod.VodTypedMiniContentResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0010%\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0016\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u000eH\u0002J$\u0010\u0010\u001a\u00020\u00112\u0012\u0010\u0012\u001a\u000e\u0012\u0004\u0012\u00020\u0014\u0012\u0004\u0012\u00020\u00110\u00132\u0006\u0010\u0015\u001a\u00020\u0016H\u0002J,\u0010\u0017\u001a\u00020\u00182\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u001b0\u001a2\u0006\u0010\u001c\u001a\u00020\u001d2\f\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u00160\u001aH\u0002J\u001e\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020\u000e0\u001a2\u000e\u0010 \u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u000e0\u001aH\u0002JD\u0010!\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001b0\u001a0\"2\u0006\u0010#\u001a\u00020$2\u0006\u0010%\u001a\u00020$2\u0006\u0010&\u001a\u00020\u00112\u0006\u0010'\u001a\u00020\u00142\u0006\u0010(\u001a\u00020\u00112\u0006\u0010)\u001a\u00020\u0014H\u0002JD\u0010*\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001b0\u001a0\"2\u0006\u0010#\u001a\u00020$2\u0006\u0010%\u001a\u00020$2\u0006\u0010&\u001a\u00020\u00112\u0006\u0010'\u001a\u00020\u00142\u0006\u0010(\u001a\u00020\u00112\u0006\u0010)\u001a\u00020\u0014H\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006+", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/VodSelectionContentServer;",
        "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/VodSelectionContentDataSource;", "serviceProvider",
        "Lcom/alrimex/ch/tv/android/network/service/provider/VodNetworkServiceProvider;",
        "(Lcom/alrimex/ch/tv/android/network/service/provider/VodNetworkServiceProvider;)V", "contentMapper",
        "Lcom/alrimex/ch/tv/android/network/mapper/VodContentNetworkMapper;", "genresProvider",
        "Lcom/alrimex/ch/tv/android/feature/vod/data/VodGenresDataProvider;", "selectionContentDao",
        "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/db/VodSelectionContentDao;",
        "selectionContentGenreDao",
        "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/db/VodSelectionContentGenreDao;",
        "convertNullDtoToFake", "Lcom/alrimex/ch/tv/android/network/dto/vod/VodTypedMiniContentResponse;", "item",
        "getGenreValueByKey", "", "genreKeyToIdMap", "", "", "genre", "Lcom/alrimex/ch/tv/android/model/VoVodGenre;",
        "insertContentToGenre", "", "convertedContentsList", "", "Lcom/alrimex/ch/tv/android/model/VoVodMiniContent;",
        "contentIds", "", "genresConverted", "replaceNullValuesWithFakeInList", "response", "requestContent",
        "Lcom/alrimex/core/data/DataSourceResult;", "offset", "", "limit", "selectionId", "selectionExternalId",
        "storeId", "storeExternalId", "requestSelectionContent", "app_tbwRelease"})
public final class VodSelectionContentServer implements VodSelectionContentDataSource {
    private final VodNetworkServiceProvider serviceProvider;
    private final VodContentNetworkMapper contentMapper;
    private final VodSelectionContentDao selectionContentDao;
    private final VodSelectionContentGenreDao selectionContentGenreDao;
    private final VodGenresDataProvider genresProvider;
    
    @NotNull
    @Override
    public DataSourceResult<List<VoVodMiniContent>> requestSelectionContent(int offset, int limit, long selectionId, @NotNull
    String selectionExternalId, long storeId, @NotNull
    String storeExternalId) {
        return requestContent(offset, limit, selectionId, selectionExternalId, storeId, storeExternalId);
    }
    
    private final DataSourceResult<List<VoVodMiniContent>> requestContent(int offset, int limit, long selectionId, String selectionExternalId, long storeId, String storeExternalId) {
        try {
            List genres = VodGenresDataProvider.requestGenres$default(genresProvider, storeId, storeExternalId, false, false, 12, null);
            List<VodTypedMiniContentResponse> response = replaceNullValuesWithFakeInList(serviceProvider.getSelectionContent(limit, offset, storeExternalId, selectionExternalId));
            VodContentNetworkMapper mapper = this.contentMapper;
            Iterable<VodTypedMiniContentResponse> iterable = response;
            Collection<VodMiniContentDto> contents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (VodTypedMiniContentResponse item : iterable) {
                contents.add(item.getContent());
            }
            List convertedContents = mapper.convertToDomain((List) contents, storeId);
            DataSourceResult result;
            if (convertedContents.isEmpty()) {
                result = new DataSourceResult<>(DataSourceStatus.SUCCESS, convertedContents);
            } else {
                insertContentToGenre(convertedContents, selectionContentDao.insert(convertedContents, selectionId, storeId), genres);
                result = new DataSourceResult<>(DataSourceStatus.SUCCESS, selectionContentGenreDao.query(new VodMoviesBySelectionSpecification(offset, limit, selectionId)));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    private final void insertContentToGenre(List<VoVodMiniContent> convertedContentsList, long[] contentIds, List<VoVodGenre> genresConverted) {
        int contentIndex = 0;
        Map<String, Long> genreKeyToIdMap = new LinkedHashMap<>();
        int genreIndex = 0;
        for (VoVodGenre genre : genresConverted) {
            genreKeyToIdMap.put(genre.getKey(), genre.getId());
            genreIndex++;
        }
        List<Pair<Long, Long>> genreToContent = new ArrayList<>();
        for (VoVodMiniContent content : convertedContentsList) {
            int nextIndex = contentIndex + 1;
            for (VoVodGenre genre : content.getGenres()) {
                long genreId = getGenreValueByKey(genreKeyToIdMap, genre);
                genreToContent.add(new Pair<>(Long.valueOf(genreId), Long.valueOf(contentIds[contentIndex])));
            }
            contentIndex = nextIndex;
        }
        selectionContentGenreDao.insert(genreToContent);
    }
    
    private final long getGenreValueByKey(Map<String, Long> genreKeyToIdMap, VoVodGenre genre) {
        Long value = genreKeyToIdMap.get(genre.getKey());
        if (value == null) {
            if (genreKeyToIdMap.isEmpty()) {
                value = 0L;
            } else {
                value = (Long) CollectionsKt.first((Iterable) genreKeyToIdMap.values());
            }
        }
        return value;
    }
    
    private final List<VodTypedMiniContentResponse> replaceNullValuesWithFakeInList(List<VodTypedMiniContentResponse> response) {
        Iterable<VodTypedMiniContentResponse> iterable = response;
        Collection<VodTypedMiniContentResponse> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (VodTypedMiniContentResponse item : iterable) {
            items.add(convertNullDtoToFake(item));
        }
        return (List) items;
    }
    
    private final VodTypedMiniContentResponse convertNullDtoToFake(VodTypedMiniContentResponse item) {
        return item == null
                ? new VodTypedMiniContentResponse(StringExtensions.empty(StringCompanionObject.INSTANCE),
                new VodMiniContentDto(StringExtensions.empty(StringCompanionObject.INSTANCE), ContentType.ASSET.getType(), StringExtensions.empty(StringCompanionObject.INSTANCE))) : item;
    }
    
    public VodSelectionContentServer(@NotNull
    VodNetworkServiceProvider serviceProvider) {
        try {
            this.serviceProvider = serviceProvider;
            contentMapper = new VodContentNetworkMapper(null, 1, null);
            selectionContentDao = DaoManager.getDao(VodContent.class);
            selectionContentGenreDao = new VodSelectionContentGenreDaoImpl();
            genresProvider = new VodGenresDataProvider(this.serviceProvider);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    // Rethrows checked exceptions that the Kotlin code does not declare
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
