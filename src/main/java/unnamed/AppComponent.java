package unnamed;

import dagger.Component;
import kotlin.Metadata;
import android.support.annotation.NonNull;
import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class, SharedModule.class, FavoritesApiModule.class})
@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bg\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/di/AppComponent;", "", "plusBcdComponent", "Lcom/alrimex/ch/tv/android/feature/bcd/di/BcdComponent;", "plusFavoritesComponent", "Lcom/alrimex/ch/tv/android/feature/favorites/di/FavoritesComponent;", "module", "Lcom/alrimex/ch/tv/android/feature/favorites/di/FavoritesModule;", "app_tbwRelease"})
public interface AppComponent {
   @NonNull
   FavoritesComponent plusFavoritesComponent(@NonNull FavoritesModule module);

   @NonNull
   BcdComponent plusBcdComponent();
}
