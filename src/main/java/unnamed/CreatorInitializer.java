package unnamed;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/creator/VodMovieHolderCreator;", "invoke"})
final class CreatorInitializer extends Lambda implements Function0 {
    public static final CreatorInitializer INSTANCE = new CreatorInitializer();

    @Override
    public Object invoke() {
        return create();
    }

    @NotNull
    public final VodMovieHolderCreator create() {
        return new DeviceDetectorWrapper().executeWhenTablet() ? (VodMovieHolderCreator)new VodMovieTabletHolderCreator() : (VodMovieHolderCreator)new VodMoviePhoneHolderCreator();
    }

    CreatorInitializer() {
        super(0);
    }
}
