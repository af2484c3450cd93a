package unnamed;

import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, bv = {1, 1, 6}, mv = {1, 0, 1}, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\0 \u000f2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u000fJ\b\u0010\u0003\u001a\u00020\u0004H&J\b\u0010\u0005\u001a\u00020\u0006H&J\u0018\u0010\u0007\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0006H&J(\u0010\u000b\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\u000e\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u0006H&\u00a8\u0006\u0010"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/popup/interactor/MorePopupInteractor;", "Lcom/alrimex/ch/tv/android/ui/mvp/interactor/Interactor;", "Lcom/alrimex/ch/tv/android/core/ui/popup/MorePopupOperationListener;", "dismissPopup", "", "getRequiredPositionToInvalidatePopup", "", "invalidatePopupContent", "broadcast", "Lcom/alrimex/ch/tv/android/model/Broadcast;", "code", "showMorePopup", "anchor", "Landroid/view/View;", "pos", "Companion", "app_tbwRelease"})
public abstract interface MorePopupInteractor extends Interactor<MorePopupOperationListener> {
    public static final int MORE_POPUP_MASK_ACTIVATE_REPLAY = 0x0000001;
    public static final int MORE_POPUP_MASK_CHANNEL_TO_FAVORITE_LIST = 0x0000002;
    public static final int MORE_POPUP_MASK_HOW_TO_WATCH = 0x0000004;
    public static final int MORE_POPUP_MASK_PLAY = 0x0000008;
    public static final int MORE_POPUP_MASK_PLAY_ON_TV = 0x0000010;
    public static final int MORE_POPUP_MASK_RECORD = 0x0000020;
    public static final int MORE_POPUP_MASK_SHOW_CHANNEL = 0x0000040;
    public static final int MORE_POPUP_CODE_NOW_ON_TV = 0x0000007f;
    public static final int MORE_POPUP_CODE_SINGLE_CHANNEL_GUIDE = 0x0000047;
    public static final Companion Companion = new Companion();
    
    public abstract void showMorePopup(@NotNull()
                                       View anchor, @NotNull()
                                                    Broadcast broadcast, int code, int pos);
    
    public abstract void invalidatePopupContent(@NotNull()
                                                Broadcast broadcast, int pos);
    
    public abstract int getRequiredPositionToInvalidatePopup();
    
    public abstract void dismissPopup();
    
    @kotlin.Metadata(k = 1, bv = {1, 1, 6}, mv = {1, 0, 1}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\t\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\r"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/popup/interactor/MorePopupInteractor$Companion;", "", "()V", "MORE_POPUP_CODE_NOW_ON_TV", "", "MORE_POPUP_CODE_SINGLE_CHANNEL_GUIDE", "MORE_POPUP_MASK_ACTIVATE_REPLAY", "MORE_POPUP_MASK_CHANNEL_TO_FAVORITE_LIST", "MORE_POPUP_MASK_HOW_TO_WATCH", "MORE_POPUP_MASK_PLAY", "MORE_POPUP_MASK_PLAY_ON_TV", "MORE_POPUP_MASK_RECORD", "MORE_POPUP_MASK_SHOW_CHANNEL", "app_tbwRelease"})
    public static final class Companion {
        public static final int MORE_POPUP_MASK_ACTIVATE_REPLAY = 0x0000001;
        public static final int MORE_POPUP_MASK_CHANNEL_TO_FAVORITE_LIST = 0x0000002;
        public static final int MORE_POPUP_MASK_HOW_TO_WATCH = 0x0000004;
        public static final int MORE_POPUP_MASK_PLAY = 0x0000008;
        public static final int MORE_POPUP_MASK_PLAY_ON_TV = 0x0000010;
        public static final int MORE_POPUP_MASK_RECORD = 0x0000020;
        public static final int MORE_POPUP_MASK_SHOW_CHANNEL = 0x0000040;
        public static final int MORE_POPUP_CODE_NOW_ON_TV = 0x0000007f;
        public static final int MORE_POPUP_CODE_SINGLE_CHANNEL_GUIDE = 0x0000047;
        
        private Companion() {
            super();
        }
    }
}
