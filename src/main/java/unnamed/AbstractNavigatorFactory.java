package unnamed;

import ru.terrakok.cicerone.Navigator;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rH&R\u001b\u0010\u0003\u001a\u00020\u00048DX\u0084\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0006\u0010\u0007\u001a\u0004\b\u0003\u0010\u0005\u00a8\u0006\u000e",
   d2 = {"Lcom/alrimex/ch/tv/android/navigation/factory/AbstractNavigatorFactory;", "", "()V", "isTablet", "", "()Z", "isTablet$delegate", "Lkotlin/Lazy;", "createNavigator", "Lru/terrakok/cicerone/Navigator;", "activity", "Landroid/app/Activity;", "containerId", "", "app_tbwRelease"}
)
public abstract class AbstractNavigatorFactory {
   static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AbstractNavigatorFactory.class), "isTablet", "isTablet()Z"))};
   @NotNull
   private final Lazy isTablet$delegate;

   @NotNull
   public abstract Navigator createNavigator(@NotNull Activity activity, int containerId);

   protected final boolean isTablet() {
      Lazy delegate = this.isTablet$delegate;
      KProperty property = $$delegatedProperties[0];
      return ((Boolean)delegate.getValue()).booleanValue();
   }

   public AbstractNavigatorFactory() {
      this.isTablet$delegate = LazyKt.lazy((Function0)IsTabletInitializer.INSTANCE);
   }
}
