package unnamed;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;

import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u00012\u00020\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&J\b\u0010\u0007\u001a\u00020\u0004H&J\u0010\u0010\b\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\nH&J\b\u0010\u000b\u001a\u00020\fH&J\n\u0010\r\u001a\u0004\u0018\u00010\u000eH&J\u0010\u0010\u000f\u001a\u00020\u00042\u0006\u0010\u0010\u001a\u00020\u0011H&J\b\u0010\u0012\u001a\u00020\nH&J\b\u0010\u0013\u001a\u00020\nH&J\u0010\u0010\u0014\u001a\u00020\u00042\u0006\u0010\u0015\u001a\u00020\nH&J\u0010\u0010\u0016\u001a\u00020\u00042\u0006\u0010\u0017\u001a\u00020\u0018H&J\u0018\u0010\u0019\u001a\u00020\u00042\u0006\u0010\u001a\u001a\u00020\n2\u0006\u0010\u001b\u001a\u00020\u000eH&J\b\u0010\u001c\u001a\u00020\u0004H&J\u0010\u0010\u001d\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&J\u0012\u0010\u001e\u001a\u00020\u00042\b\u0010\u001f\u001a\u0004\u0018\u00010 H&J\u0012\u0010!\u001a\u0004\u0018\u00010\"2\u0006\u0010#\u001a\u00020$H&\u00a8\u0006%", d2 = {"Lcom/alrimex/ch/tv/android/feature/recordings/mediator/RecordingsMediator;", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "Lcom/alrimex/ch/tv/android/ui/mvp/router/RouterMediatorBridge;", "changeTabsVisibility", "", "visibility", "", "closeBcd", "controlPageSwiping", "enable", "", "getFilterBundle", "Landroid/os/Bundle;", "getRecordingsPageTag", "", "injectToolbar", "toolbar", "Landroid/support/v7/widget/Toolbar;", "isFilterApplied", "isFilterAttached", "lockFilterDrawer", "locked", "onFilterApplied", "filter", "Lcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle;", "onFragmentVisibilityChanged", "hidden", "fragmentTag", "openFilterDrawer", "setMiniPlayerVisibility", "setWindowBackground", "drawable", "Landroid/graphics/drawable/Drawable;", "startActionMode", "Landroid/support/v7/view/ActionMode;", "callback", "Landroid/support/v7/widget/ModalMultiSelectorCallback;", "app_tbwRelease"})
public abstract interface RecordingsMediator extends Mediator, RouterMediatorBridge {
    
    @Nullable()
    public abstract android.support.v7.view.ActionMode startActionMode(@NotNull()
    ModalMultiSelectorCallback callback);
    
    public abstract void changeTabsVisibility(int visibility);
    
    public abstract void setWindowBackground(@Nullable()
    android.graphics.drawable.Drawable drawable);
    
    public abstract void injectToolbar(@NotNull()
    Toolbar toolbar);
    
    public abstract void onFilterApplied(@NotNull()
    VoFilterDrawerBundle filter);
    
    public abstract void controlPageSwiping(boolean enable);
    
    public abstract void onFragmentVisibilityChanged(boolean hidden, @NotNull()
    java.lang.String fragmentTag);
    
    public abstract boolean isFilterApplied();
    
    public abstract void setMiniPlayerVisibility(int visibility);
    
    public abstract void lockFilterDrawer(boolean locked);
    
    public abstract boolean isFilterAttached();
    
    @NotNull()
    public abstract android.os.Bundle getFilterBundle();
    
    public abstract void closeBcd();
    
    @Nullable()
    public abstract java.lang.String getRecordingsPageTag();
    
    public abstract void openFilterDrawer();
}
