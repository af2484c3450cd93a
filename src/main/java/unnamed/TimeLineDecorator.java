package unnamed;

import android.view.ViewGroup;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, bv = {1, 1, 6}, mv = {1, 0, 1}, d1 = {"\0&\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J#\u0010\u0003\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00028\u00000\u00062\u0006\u0010\u0007\u001a\u00020\u0004H&\u00a2\u0006\u0002\u0010\bJ\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016\u00a8\u0006\r"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/timeline/TimeLineDecorator;", "T", "", "decorate", "Landroid/view/ViewGroup;", "data", "", "root", "([Ljava/lang/Object;Landroid/view/ViewGroup;)Landroid/view/ViewGroup;", "selectItem", "", "position", "", "app_tbwRelease"})
public abstract interface TimeLineDecorator<T extends java.lang.Object> {
    
    public default void selectItem(int position) { }
    
    @NotNull()
    public abstract ViewGroup decorate(@NotNull()
                                       T[] data, @NotNull()
                                                 ViewGroup root);
    
    @kotlin.Metadata(k = 3, bv = {1, 1, 6}, mv = {1, 0, 1})
    public static final class TimeLineDecoratorDefaults {
        
        public static <T extends java.lang.Object>void selectItem(
                TimeLineDecorator<T> $this,
                int position) {
        }
    }
}
