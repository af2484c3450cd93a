/*
 * Converts store DTOs to domain stores, one per DTO in input order. Each store takes its name,
 * description, logo, landscape and portrait images, five settings flags and store id from the DTO.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodStore;
import com.alrimex.ch.tv.android.network.dto.vod.StoreDto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class VodStoresNetworkMapper {

    @NonNull
    public List<VoVodStore> convertToDomain(@NonNull List<StoreDto> list) {
        List<VoVodStore> storesList = new ArrayList<>();
        for (StoreDto currentDto: list) {
            storesList.add(convertStoreDtoItemToDomain(currentDto));
        }
        return storesList;
    }

    private VoVodStore convertStoreDtoItemToDomain(StoreDto storeDto) {
        // The first argument is always -1L rather than a DTO value, while the DTO's store id is
        // passed separately as the last argument.
        return new VoVodStore(
                -1L,
                storeDto.getName(),
                storeDto.getDescription(),
                storeDto.getLogo(),

                storeDto.getImages().getLandscape(),
                storeDto.getImages().getPortrait(),

                storeDto.getSettings().getRentable(),
                storeDto.getSettings().getPurchasable(),
                storeDto.getSettings().getWishable(),
                storeDto.getSettings().getSeriesActive(),
                storeDto.getSettings().getCurrentlyEntitledWishable(),

                storeDto.getStoreId()
        );
    }
}
