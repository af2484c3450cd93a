package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.TuplesKt;
import kotlin.Pair;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.VoVodStore;
import com.alrimex.ch.tv.android.ui.fragments.RecordingsFragment;
import com.alrimex.ch.tv.android.ui.fragments.RemoteFragment;
import com.alrimex.ch.tv.android.ui.fragments.TvGuideFragment;
import com.alrimex.ch.tv.android.ui.fragments.TvGuideTabletFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010$\n\u0002\b\u0005\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0001\u001aB\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0004J\u0012\u0010\u0006\u001a\u0004\u0018\u00010\u00072\u0006\u0010\b\u001a\u00020\tH\u0002J.\u0010\n\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u000b2\u0012\u0010\f\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u00040\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u0004H\u0002J\u0014\u0010\u000f\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u00040\rH\u0002J\u0014\u0010\u0010\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u00040\rH\u0002J \u0010\u0011\u001a\u0004\u0018\u00010\t2\u0006\u0010\u0005\u001a\u00020\u000b2\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\t0\u0013H\u0002J>\u0010\u0014\u001a\u000e\u0012\u0004\u0012\u00020\u0016\u0012\u0004\u0012\u00020\u00170\u00152\u0006\u0010\u0005\u001a\u00020\u000b2\n\b\u0002\u0010\u0018\u001a\u0004\u0018\u00010\u00072\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\t0\u00132\b\b\u0002\u0010\u0019\u001a\u00020\u0004\u00a8\u0006\u001b",
   d2 = {"Lcom/alrimex/ch/tv/android/main/presenter/MainPresenterHelper;", "", "()V", "buildVodTagByStoreId", "", "id", "createArgsForVodStore", "Landroid/os/Bundle;", "store", "Lcom/alrimex/ch/tv/android/model/VoVodStore;", "getFragmentOrDefault", "", "firstMap", "", "fallbackValue", "getPhoneFragments", "getTabletFragments", "searchForVodStoreByMenuItemId", "vodStores", "", "selectMenuItem", "Lkotlin/Pair;", "", "Lcom/alrimex/ch/tv/android/main/presenter/MainPresenterHelper$MenuItemSwitchParameterHolder;", "args", "mCurrentVisibleFragmentTag", "MenuItemSwitchParameterHolder", "app_tbwRelease"}
)
public final class MainPresenterHelper {
   @NotNull
   public final String buildVodTagByStoreId(@NotNull String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      return VodMainFragment.Companion.getFRAGMENT_TAG() + id;
   }

   // Applies the default arguments of selectMenuItem selected by the mask.
   @NotNull
   public static Pair selectMenuItem$default(MainPresenterHelper helper, int menuItemId, Bundle args, List vodStores, String mCurrentVisibleFragmentTag, int mask, Object marker) {
      if ((mask & 2) != 0) {
         args = (Bundle)null;
      }

      if ((mask & 8) != 0) {
         mCurrentVisibleFragmentTag = StringResolver.getEMPTY(StringCompanionObject.INSTANCE);
      }

      return helper.selectMenuItem(menuItemId, args, vodStores, mCurrentVisibleFragmentTag);
   }

   @NotNull
   public final Pair<Boolean, MenuItemSwitchParameterHolder> selectMenuItem(int menuItemId, @Nullable Bundle args, @NotNull List<VoVodStore> vodStores, @NotNull String mCurrentVisibleFragmentTag) {
      Intrinsics.checkParameterIsNotNull(vodStores, "vodStores");
      Intrinsics.checkParameterIsNotNull(mCurrentVisibleFragmentTag, "mCurrentVisibleFragmentTag");
      Map<Integer, String> phoneFragments = this.getPhoneFragments();
      Map<Integer, String> tabletFragments = this.getTabletFragments();
      Pair<Boolean, MenuItemSwitchParameterHolder> result;
      if (menuItemId == R.id.nav_logout) {
         SessionManager.getInstance().resetSilently();
         result = new Pair<>(false, new MenuItemSwitchParameterHolder(null, null, null, 7, null));
      } else {
         String fragmentClass;
         String fragmentTag;
         if (!phoneFragments.containsKey(menuItemId) && !tabletFragments.containsKey(menuItemId)) {
            VoVodStore store = this.searchForVodStoreByMenuItemId(menuItemId, vodStores);
            fragmentClass = VodMainFragment.Companion.getFRAGMENT_TAG();
            if (store != null) {
               args = this.createArgsForVodStore(store);
               fragmentTag = this.buildVodTagByStoreId(store.getExternalId());
            } else {
               fragmentTag = fragmentClass;
            }
         } else {
            if (DeviceUtils.isTablet()) {
               fragmentTag = this.getFragmentOrDefault(menuItemId, tabletFragments, phoneFragments.get(menuItemId));
            } else {
               fragmentTag = this.getFragmentOrDefault(menuItemId, phoneFragments, mCurrentVisibleFragmentTag);
            }
            fragmentClass = fragmentTag;
         }

         result = Intrinsics.areEqual((Object)fragmentTag, (Object)mCurrentVisibleFragmentTag) ? new Pair<>(false, new MenuItemSwitchParameterHolder(null, null, null, 7, null)) : new Pair<>(true, new MenuItemSwitchParameterHolder(fragmentClass, fragmentTag, args));
      }

      return result;
   }

   private final String getFragmentOrDefault(int menuItemId, Map<Integer, String> firstMap, String fallbackValue) {
      String fragment;
      if (firstMap.get(menuItemId) != null) {
         fragment = firstMap.get(menuItemId);
      } else {
         fragment = fallbackValue;
      }

      if (fragment == null) {
         Intrinsics.throwNpe();
      }

      return fragment;
   }

   private final Map<Integer, String> getTabletFragments() {
      return MapsKt.mapOf(TuplesKt.to(R.id.nav_favorites, FavoritesTabletFragment.FRAGMENT_TAG), TuplesKt.to(R.id.nav_replay_activation, ReplayActivationTabletFragment.Companion.getFRAGMENT_TAG()), TuplesKt.to(R.id.nav_tv_guide, TvGuideTabletFragment.className), TuplesKt.to(R.id.nav_sport_center, SportCenterTabletFragment.Companion.getFRAGMENT_TAG()));
   }

   private final Map<Integer, String> getPhoneFragments() {
      return MapsKt.mapOf(TuplesKt.to(R.id.nav_home, HomeFragment.Companion.getFRAGMENT_TAG()), TuplesKt.to(R.id.nav_recordings, RecordingsFragment.className), TuplesKt.to(R.id.nav_favorites, FavoritesPhoneFragment.FRAGMENT_TAG), TuplesKt.to(R.id.nav_replay_activation, ReplayActivationPhoneFragment.Companion.getFRAGMENT_TAG()), TuplesKt.to(R.id.nav_tv_guide, TvGuideFragment.CLASS_NAME), TuplesKt.to(R.id.nav_single_channel_guide, SingleChannelGuideFragment.Companion.getFRAGMENT_TAG()), TuplesKt.to(R.id.nav_remote, RemoteFragment.CLASS_NAME), TuplesKt.to(R.id.nav_users, UserManagementFragment.Companion.getFRAGMENT_TAG()), TuplesKt.to(R.id.nav_sport_center, SportCenterPhoneFragment.Companion.getFragmentTag()), TuplesKt.to(R.id.nav_contact, ContactInformationFragment.Companion.getFRAGMENT_TAG()), TuplesKt.to(R.id.nav_settings, PreferenceFragment.Companion.getFRAGMENT_TAG()), TuplesKt.to(R.id.nav_my_downloads, MyDownloadsFragment.Companion.getFRAGMENT_TAG()));
   }

   private final VoVodStore searchForVodStoreByMenuItemId(int menuItemId, List<VoVodStore> vodStores) {
      Object defaultStore = null;
      Iterator iterator = ((Iterable)vodStores).iterator();

      VoVodStore found;
      VoVodStore it;
      while(true) {
         if (iterator.hasNext()) {
            Object element = iterator.next();
            it = (VoVodStore)element;
            if (menuItemId != (int)it.getId()) {
               continue;
            }

            found = (VoVodStore)element;
            break;
         }

         found = (VoVodStore)defaultStore;
         break;
      }

      it = found;
      return it;
   }

   private final Bundle createArgsForVodStore(VoVodStore store) {
      Bundle bundle = new Bundle(8);
      bundle.putLong("vod_store_id", store.getId());
      bundle.putString("vod_store_external_id", store.getExternalId());
      bundle.putString("vod_store_light_logo_id", store.getLogoLightId());
      bundle.putString("vod_store_dark_logo_id", store.getLogoDarkId());
      bundle.putBoolean("vod_store_rentable", store.getRentable());
      bundle.putBoolean("vod_store_purchasable", store.getPurchasable());
      bundle.putBoolean("vod_store_wishable", store.getWishable());
      bundle.putBoolean("vod_store_series_active", store.getSeriesActive());
      return bundle;
   }

   @Metadata(
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      k = 1,
      d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u0001B%\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007R\u0013\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u000b\u00a8\u0006\r",
      d2 = {"Lcom/alrimex/ch/tv/android/main/presenter/MainPresenterHelper$MenuItemSwitchParameterHolder;", "", "fragmentClass", "", "fragmentTag", "args", "Landroid/os/Bundle;", "(Ljava/lang/String;Ljava/lang/String;Landroid/os/Bundle;)V", "getArgs", "()Landroid/os/Bundle;", "getFragmentClass", "()Ljava/lang/String;", "getFragmentTag", "app_tbwRelease"}
   )
   public static final class MenuItemSwitchParameterHolder {
      @NotNull
      private final String fragmentClass;
      @NotNull
      private final String fragmentTag;
      @Nullable
      private final Bundle args;

      public MenuItemSwitchParameterHolder(@NotNull String fragmentClass, @NotNull String fragmentTag, @Nullable Bundle args) {
         Intrinsics.checkParameterIsNotNull(fragmentClass, "fragmentClass");
         Intrinsics.checkParameterIsNotNull(fragmentTag, "fragmentTag");
         this.fragmentClass = fragmentClass;
         this.fragmentTag = fragmentTag;
         this.args = args;
      }

      // Applies the default arguments selected by the mask.
      public MenuItemSwitchParameterHolder(String fragmentClass, String fragmentTag, Bundle args, int mask, DefaultConstructorMarker marker) {
         this((mask & 1) != 0 ? StringResolver.getEMPTY(StringCompanionObject.INSTANCE) : fragmentClass,
                 (mask & 2) != 0 ? StringResolver.getEMPTY(StringCompanionObject.INSTANCE) : fragmentTag,
                 (mask & 4) != 0 ? (Bundle)null : args);
      }

      @NotNull
      public final String getFragmentClass() {
         return this.fragmentClass;
      }

      @NotNull
      public final String getFragmentTag() {
         return this.fragmentTag;
      }

      @Nullable
      public final Bundle getArgs() {
         return this.args;
      }

      public MenuItemSwitchParameterHolder() {
         this(null, null, null, 7, null);
      }
   }
}
