package unnamed;

import io.reactivex.Observable;

import kotlin.Metadata;

@Metadata(k = 1, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\f\bf\u0018\u00002\u00020\u0001:\u000b\u0002\u0003\u0004\u0005\u0006\u0007\b\t\n\u000b\f\u00a8\u0006\r"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract;", "", "AddToWishListInteractor", "CheckWishListInteractor", "Helper", "OperationTranslator", "OperationUiComposer", "PhoneOperationTranslator", "RemoveFromWishListInteractor", "State", "TabletOperationTranslator", "WishListCommand", "WishListOperationEvent", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
public abstract interface WishlistContract {
    @Metadata(k = 1, d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0003\u00a8\u0006\u0004"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$PhoneOperationTranslator;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$OperationTranslator;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$PhoneOperationTranslator$WishListUiEvent;", "WishListUiEvent", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
    public abstract interface PhoneOperationTranslator extends WishlistContract.OperationTranslator<WishlistContract.PhoneOperationTranslator.WishListUiEvent> {
        @Metadata(k = 1, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0003\u0003\u0004\u0005B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0003\u0006\u0007\b\u00a8\u0006\t"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$PhoneOperationTranslator$WishListUiEvent;", "", "()V", "Loaded", "Modified", "RequestEvent", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$PhoneOperationTranslator$WishListUiEvent$Loaded;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$PhoneOperationTranslator$WishListUiEvent$Modified;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$PhoneOperationTranslator$WishListUiEvent$RequestEvent;", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
        public static abstract class WishListUiEvent {
            private WishListUiEvent() {
                super();
            }

            @Metadata(k = 1, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0003"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$PhoneOperationTranslator$WishListUiEvent$Loaded;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$PhoneOperationTranslator$WishListUiEvent;", "()V", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
            public static final class Loaded extends WishlistContract.PhoneOperationTranslator.WishListUiEvent {
                @org.jetbrains.annotations.NotNull()
                public static final WishlistContract.PhoneOperationTranslator.WishListUiEvent.Loaded INSTANCE = new Loaded();

                private Loaded() {
                }
            }

            @Metadata(k = 1, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$PhoneOperationTranslator$WishListUiEvent$Modified;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$PhoneOperationTranslator$WishListUiEvent;", "wishListId", "", "(Ljava/lang/String;)V", "getWishListId", "()Ljava/lang/String;", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
            public static final class Modified extends WishlistContract.PhoneOperationTranslator.WishListUiEvent {
                @org.jetbrains.annotations.NotNull()
                private final java.lang.String wishListId;

                public Modified(@org.jetbrains.annotations.NotNull()
                java.lang.String wishListId) {
                    super();
                    this.wishListId = wishListId;
                }

                @org.jetbrains.annotations.NotNull()
                public final java.lang.String getWishListId() {
                    return wishListId;
                }
            }

            @Metadata(k = 1, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\b\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0007R\u0011\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\t\u00a8\u0006\r"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$PhoneOperationTranslator$WishListUiEvent$RequestEvent;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$PhoneOperationTranslator$WishListUiEvent;", "assetId", "", "enable", "", "added", "(Ljava/lang/String;ZZ)V", "getAdded", "()Z", "getAssetId", "()Ljava/lang/String;", "getEnable", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
            public static final class RequestEvent extends WishlistContract.PhoneOperationTranslator.WishListUiEvent {
                @org.jetbrains.annotations.NotNull()
                private final java.lang.String assetId;
                private final boolean enable;
                private final boolean added;

                public RequestEvent(@org.jetbrains.annotations.NotNull()
                java.lang.String assetId, boolean enable, boolean added) {
                    super();
                    this.assetId = assetId;
                    this.enable = enable;
                    this.added = added;
                }

                @org.jetbrains.annotations.NotNull()
                public final java.lang.String getAssetId() {
                    return assetId;
                }

                public final boolean getEnable() {
                    return enable;
                }

                public final boolean getAdded() {
                    return added;
                }
            }
        }
    }

    @Metadata(k = 1, d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0003\u00a8\u0006\u0004"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$TabletOperationTranslator;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$OperationTranslator;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$TabletOperationTranslator$WishListUiEvent;", "WishListUiEvent", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
    public abstract interface TabletOperationTranslator extends WishlistContract.OperationTranslator<WishlistContract.TabletOperationTranslator.WishListUiEvent> {
        @Metadata(k = 1, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0003\u0003\u0004\u0005B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0003\u0006\u0007\b\u00a8\u0006\t"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$TabletOperationTranslator$WishListUiEvent;", "", "()V", "Modified", "Processing", "RequestEvent", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$TabletOperationTranslator$WishListUiEvent$Processing;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$TabletOperationTranslator$WishListUiEvent$Modified;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$TabletOperationTranslator$WishListUiEvent$RequestEvent;", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
        public static abstract class WishListUiEvent {
            private WishListUiEvent() {
                super();
            }

            @Metadata(k = 1, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$TabletOperationTranslator$WishListUiEvent$Processing;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$TabletOperationTranslator$WishListUiEvent;", "text", "", "(Ljava/lang/String;)V", "getText", "()Ljava/lang/String;", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
            public static final class Processing extends WishlistContract.TabletOperationTranslator.WishListUiEvent {
                @org.jetbrains.annotations.NotNull()
                private final java.lang.String text;

                public Processing(@org.jetbrains.annotations.NotNull()
                java.lang.String text) {
                    super();
                    this.text = text;
                }

                @org.jetbrains.annotations.NotNull()
                public final java.lang.String getText() {
                    return text;
                }
            }

            @Metadata(k = 1, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000b"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$TabletOperationTranslator$WishListUiEvent$Modified;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$TabletOperationTranslator$WishListUiEvent;", "text", "", "state", "", "(Ljava/lang/String;Z)V", "getState", "()Z", "getText", "()Ljava/lang/String;", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
            public static final class Modified extends WishlistContract.TabletOperationTranslator.WishListUiEvent {
                @org.jetbrains.annotations.NotNull()
                private final java.lang.String text;
                private final boolean state;

                public Modified(@org.jetbrains.annotations.NotNull()
                java.lang.String text, boolean state) {
                    super();
                    this.text = text;
                    this.state = state;
                }

                @org.jetbrains.annotations.NotNull()
                public final java.lang.String getText() {
                    return text;
                }

                public final boolean getState() {
                    return state;
                }
            }

            @Metadata(k = 1, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\t\u00a8\u0006\r"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$TabletOperationTranslator$WishListUiEvent$RequestEvent;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$TabletOperationTranslator$WishListUiEvent;", "assetId", "", "text", "state", "", "(Ljava/lang/String;Ljava/lang/String;Z)V", "getAssetId", "()Ljava/lang/String;", "getState", "()Z", "getText", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
            /** A wish-list change on one row of a list: the wish-list id, whether it was added, the row position. */
            public static final class ModifiedUiEvent extends WishlistContract.TabletOperationTranslator.WishListUiEvent {
                @org.jetbrains.annotations.NotNull()
                private final java.lang.String data;
                private final boolean status;
                private final int position;

                public ModifiedUiEvent(@org.jetbrains.annotations.NotNull() java.lang.String data, boolean status, int position) {
                    super();
                    this.data = data;
                    this.status = status;
                    this.position = position;
                }

                @org.jetbrains.annotations.NotNull()
                public final java.lang.String getData() {
                    return data;
                }

                public final boolean getStatus() {
                    return status;
                }

                public final int getPosition() {
                    return position;
                }
            }

            public static final class RequestEvent extends WishlistContract.TabletOperationTranslator.WishListUiEvent {
                @org.jetbrains.annotations.NotNull()
                private final java.lang.String assetId;
                @org.jetbrains.annotations.NotNull()
                private final java.lang.String text;
                private final boolean state;

                public RequestEvent(@org.jetbrains.annotations.NotNull()
                java.lang.String assetId, @org.jetbrains.annotations.NotNull()
                java.lang.String text, boolean state) {
                    super();
                    this.assetId = assetId;
                    this.text = text;
                    this.state = state;
                }

                @org.jetbrains.annotations.NotNull()
                public final java.lang.String getAssetId() {
                    return assetId;
                }

                @org.jetbrains.annotations.NotNull()
                public final java.lang.String getText() {
                    return text;
                }

                public final boolean getState() {
                    return state;
                }
            }
        }
    }

    @Metadata(k = 1, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0007\u001a\u00020\u0005H&J\u0010\u0010\b\u001a\u00020\u00032\u0006\u0010\u0007\u001a\u00020\u0005H&\u00a8\u0006\t"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$OperationUiComposer;", "", "composeOperationCompletedEvent", "", "added", "", "composeOperationFailureEvent", "adding", "composeProcessingEvent", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
    public abstract interface OperationUiComposer {
        @org.jetbrains.annotations.NotNull()
        public abstract java.lang.String composeProcessingEvent(boolean adding);
        
        @org.jetbrains.annotations.NotNull()
        public abstract java.lang.String composeOperationFailureEvent(boolean adding);
        
        @org.jetbrains.annotations.NotNull()
        public abstract java.lang.String composeOperationCompletedEvent(boolean added);
    }

    @Metadata(k = 1, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J&\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\u0006H&\u00a8\u0006\t"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$AddToWishListInteractor;", "", "addToWishList", "Lio/reactivex/Single;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent;", "storeExternalId", "", "externalId", "type", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
    public abstract interface AddToWishListInteractor {
        
        @org.jetbrains.annotations.NotNull()
        public abstract io.reactivex.Single<WishlistContract.WishListOperationEvent> addToWishList(@org.jetbrains.annotations.NotNull()
        java.lang.String storeExternalId, @org.jetbrains.annotations.NotNull()
        java.lang.String externalId, @org.jetbrains.annotations.NotNull()
        java.lang.String type);
    }

    @Metadata(k = 1, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\u0016\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\u0006\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\u0007"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$RemoveFromWishListInteractor;", "", "removeFromWishList", "Lio/reactivex/Single;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent;", "wishListId", "", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
    public abstract interface RemoveFromWishListInteractor {
        
        @org.jetbrains.annotations.NotNull()
        public abstract io.reactivex.Single<WishlistContract.WishListOperationEvent> removeFromWishList(@org.jetbrains.annotations.NotNull()
        java.lang.String wishListId);
    }

    @Metadata(k = 1, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0003\u0003\u0004\u0005B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0003\u0006\u0007\b\u00a8\u0006\t"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent;", "", "()V", "Modified", "ModifiedFailure", "Processing", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent$Processing;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent$Modified;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent$ModifiedFailure;", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
    public static abstract class WishListOperationEvent {
        private WishListOperationEvent() {
            super();
        }

        @Metadata(k = 1, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent$Processing;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent;", "state", "", "(Z)V", "getState", "()Z", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
        public static final class Processing extends WishlistContract.WishListOperationEvent {
            private final boolean state;

            public Processing(boolean state) {
                super();
                this.state = state;
            }

            public final boolean getState() {
                return state;
            }
        }

        @Metadata(k = 1, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0017\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000b"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent$Modified;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent;", "wishListId", "", "state", "", "(Ljava/lang/String;Z)V", "getState", "()Z", "getWishListId", "()Ljava/lang/String;", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
        public static final class Modified extends WishlistContract.WishListOperationEvent {
            @org.jetbrains.annotations.NotNull()
            private final java.lang.String wishListId;
            private final boolean state;

            public Modified(@org.jetbrains.annotations.NotNull()
            java.lang.String wishListId, boolean state) {
                super();
                this.wishListId = wishListId;
                this.state = state;
            }

            // Default-argument constructor: bit 0 of mask selects the default wishListId.
            public Modified(java.lang.String wishListId, boolean state, int mask, kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
                this((mask & 1) != 0 ? StringExtensions.empty(kotlin.jvm.internal.StringCompanionObject.INSTANCE) : wishListId, state);
            }

            @org.jetbrains.annotations.NotNull()
            public final java.lang.String getWishListId() {
                return wishListId;
            }

            public final boolean getState() {
                return state;
            }
        }

        @Metadata(k = 1, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent$ModifiedFailure;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent;", "adding", "", "(Z)V", "getAdding", "()Z", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
        public static final class ModifiedFailure extends WishlistContract.WishListOperationEvent {
            private final boolean adding;

            public ModifiedFailure(boolean adding) {
                super();
                this.adding = adding;
            }

            public final boolean getAdding() {
                return adding;
            }
        }
    }

    @Metadata(k = 1, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010$\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J5\u0010\u0002\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00050\u00040\u00032\u0006\u0010\u0006\u001a\u00020\u00052\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00050\bH&\u00a2\u0006\u0002\u0010\t\u00a8\u0006\n"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$CheckWishListInteractor;", "", "getWishListIdsByAssetIds", "Lio/reactivex/Single;", "", "", "storeExternalId", "assetIds", "", "(Ljava/lang/String;[Ljava/lang/String;)Lio/reactivex/Single;", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
    public abstract interface CheckWishListInteractor {
        
        @org.jetbrains.annotations.NotNull()
        public abstract io.reactivex.Single<java.util.Map<java.lang.String, java.lang.String>> getWishListIdsByAssetIds(@org.jetbrains.annotations.NotNull()
        java.lang.String storeExternalId, @org.jetbrains.annotations.NotNull()
        java.lang.String[] assetIds) throws ApiException;
    }

    @Metadata(k = 1, d1 = {"\u00006\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J\b\u0010\u0003\u001a\u00020\u0004H&J)\u0010\u0005\u001a\b\u0012\u0004\u0012\u00028\u00000\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\n\u001a\u00020\tH&\u00a2\u0006\u0002\u0010\u000bJ\u0015\u0010\f\u001a\u00028\u00002\u0006\u0010\r\u001a\u00020\tH&\u00a2\u0006\u0002\u0010\u000eJ\u0010\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0004H&J\u001e\u0010\u0012\u001a\b\u0012\u0004\u0012\u00028\u00000\u00132\u0006\u0010\u0011\u001a\u00020\u00142\u0006\u0010\r\u001a\u00020\tH&\u00a8\u0006\u0015"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$Helper;", "T", "", "getWishListPersistentState", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$State;", "loadWishListById", "Lio/reactivex/Single;", "assetIds", "", "", "requestId", "([Ljava/lang/String;Ljava/lang/String;)Lio/reactivex/Single;", "requestWishListStateById", "assetId", "(Ljava/lang/String;)Ljava/lang/Object;", "restorePersistentState", "", "state", "wishListOperation", "Lio/reactivex/Observable;", "", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
    public abstract interface Helper<T extends java.lang.Object> {
        
        @org.jetbrains.annotations.NotNull()
        public abstract WishlistContract.State getWishListPersistentState();
        
        public abstract void restorePersistentState(@org.jetbrains.annotations.NotNull()
        WishlistContract.State state);
        
        @org.jetbrains.annotations.NotNull()
        public abstract io.reactivex.Single<T> loadWishListById(@org.jetbrains.annotations.NotNull()
        java.lang.String[] assetIds, @org.jetbrains.annotations.NotNull()
        java.lang.String requestId);
        
        public abstract T requestWishListStateById(@org.jetbrains.annotations.NotNull()
        java.lang.String assetId);
        
        @org.jetbrains.annotations.NotNull()
        public abstract io.reactivex.Observable<T> wishListOperation(boolean state, @org.jetbrains.annotations.NotNull()
        java.lang.String assetId);
    }

    @Metadata(k = 1, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010$\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\u0014\u0010\u0002\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040\u0003H&\u00a8\u0006\u0005"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$State;", "", "getWishListIds", "", "", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
    public abstract interface State {
        
        @org.jetbrains.annotations.NotNull()
        public abstract java.util.Map<java.lang.String, java.lang.String> getWishListIds();
    }

    @Metadata(k = 1, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListCommand;", "", "wish", "", "added", "", "assetId", "", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
    public abstract interface WishListCommand {
        
        public abstract void wish(boolean added, @org.jetbrains.annotations.NotNull()
        java.lang.String assetId);
    }

    @Metadata(k = 1, d1 = {"\0$\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\bf\u0018\0*\u0006\b\0\u0010\u0001 \u00012\u00020\u0002J\u0015\u0010\u0003\u001a\u00028\u00002\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a2\u0006\u0002\u0010\u0006J%\u0010\u0007\u001a\u00028\u00002\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u000bH&\u00a2\u0006\u0002\u0010\r\u00a8\u0006\u000e"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$OperationTranslator;", "T", "", "convertToState", "event", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent;", "(Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent;)Ljava/lang/Object;", "requestWishListStateById", "assetId", "", "enabled", "", "added", "(Ljava/lang/String;ZZ)Ljava/lang/Object;", "app_tbwRelease"}, mv = {1, 1, 6}, bv = {1, 0, 1})
    public abstract interface OperationTranslator<T extends java.lang.Object> {
        
        public abstract T convertToState(@org.jetbrains.annotations.NotNull()
        WishlistContract.WishListOperationEvent event);
        
        public abstract T requestWishListStateById(@org.jetbrains.annotations.NotNull()
        java.lang.String assetId, boolean enabled, boolean added);
    }
}
