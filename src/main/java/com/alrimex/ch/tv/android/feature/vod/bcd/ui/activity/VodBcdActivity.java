package com.alrimex.ch.tv.android.feature.vod.bcd.ui.activity;

import com.alrimex.ch.tv.android.R;
import org.jetbrains.annotations.NotNull;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.feature.bcd.ui.activity.BcdActivity;

import java.util.HashMap;

import unnamed.BcdContract;
import unnamed.BcdTabletFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Mediator;
import kotlin.Metadata;
import unnamed.MvpStatefulPresenter;
import unnamed.MvpStatefulPresenter;
import unnamed.BcdMediator;
import unnamed.VodBcdActivityPresenter;
import unnamed.VodBcdTabletNavigator;

@Metadata(
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        k = 1,
        d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0003H\u0016J\u0010\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tH\u0002J\b\u0010\n\u001a\u00020\u0007H\u0014J\b\u0010\u000b\u001a\u00020\u0007H\u0014\u00a8\u0006\f"},
        d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/ui/activity/VodBcdActivity;", "Lcom/alrimex/ch/tv/android/feature/bcd/ui/activity/BcdActivity;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/contract/BcdContract$ActivityView;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/contract/BcdContract$ActivityPresenter;", "()V", "createPresenter", "openBcd", "", "fragment", "Landroid/app/Fragment;", "resize", "showBcd", "app_tbwRelease"}
)
public final class VodBcdActivity extends BcdActivity implements BcdContract.ActivityView {
   private HashMap viewCache;

   @NotNull
   public BcdContract.ActivityPresenter createPresenter() {
      VodBcdActivityPresenter presenter = new VodBcdActivityPresenter();
      this.registerPresenter((MvpStatefulPresenter)presenter, BcdContract.ActivityPresenter.class);
      return (BcdContract.ActivityPresenter)presenter;
   }

   @Override
   public MvpStatefulPresenter getPresenter() {
      return (MvpStatefulPresenter)this.createPresenter();
   }

   @Override
   protected void showBcd() {
      String externalId = this.getIntent().getStringExtra("external_id");
      String imageId = this.getIntent().getStringExtra("vod_image_id");
      String contentType = this.getIntent().getStringExtra("vod_asset_content_type");
      String storeId = this.getIntent().getStringExtra("vod_store_id");
      String storeLogoId = this.getIntent().getStringExtra("vod_store_logo_id");
      String parentId = this.getIntent().getStringExtra("vod_parent_external_id");
      BcdTabletFragment.Factory factory = BcdTabletFragment.factory;
      Context context = (Context)this;
      BcdContract.ActivityPresenter activityPresenter = (BcdContract.ActivityPresenter)this.presenter;
      Intrinsics.checkParameterIsNotNull(contentType, "contentType");
      String presentedContentType = activityPresenter.getContentTypeName(contentType);
      Intrinsics.checkParameterIsNotNull(externalId, "externalId");
      Intrinsics.checkParameterIsNotNull(parentId, "parentId");
      Intrinsics.checkParameterIsNotNull(contentType, "contentType");
      Intrinsics.checkParameterIsNotNull(storeId, "storeId");
      Intrinsics.checkParameterIsNotNull(storeLogoId, "storeLogoId");
      Intrinsics.checkParameterIsNotNull(imageId, "url");
      Intrinsics.checkParameterIsNotNull(externalId, "externalId");
      Fragment fragment = factory.create(context, presentedContentType, externalId, parentId, contentType, storeId, storeLogoId, imageId);
      this.openBcd(fragment);
   }

   @Override
   protected void resize() {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      WindowManager.LayoutParams params = this.getWindow().getAttributes();
      params.height = displayMetrics.heightPixels - 2 * this.getResources().getDimensionPixelSize(R.dimen.vod_bcd_dialog_vertical_margin);
      this.getWindow().setAttributes(params);
   }

   private final void openBcd(Fragment fragment) {
      FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
      transaction.replace(R.id.vod_bcd_container, fragment).commit();
   }

   public VodBcdActivity() {
      this.setMediator((Mediator)(new BcdMediator()));
   }

   /* The details' own navigation (the player) goes through this screen while it is in front. */
   @Override
   protected void onResume() {
      super.onResume();
      NetstreamApplication.getInstance().getNavigatorHolder().setNavigator(new VodBcdTabletNavigator(this, R.id.vod_bcd_container));
   }

   @Override
   protected void onPause() {
      NetstreamApplication.getInstance().getNavigatorHolder().removeNavigator();
      super.onPause();
   }

   @Override
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public void clearCachedViews() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }
}
