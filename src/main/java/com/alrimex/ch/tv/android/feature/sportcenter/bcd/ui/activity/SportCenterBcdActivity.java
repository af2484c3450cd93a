package com.alrimex.ch.tv.android.feature.sportcenter.bcd.ui.activity;

import com.alrimex.ch.tv.android.R;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.alrimex.ch.tv.android.feature.bcd.ui.activity.BcdActivity;
import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BackPressedHandlingListener;
import unnamed.MvpStatefulPresenter;
import unnamed.OfflineModeViewUtil;
import unnamed.SportCenterBcdActivityPresenter;
import unnamed.SportCenterBcdContract;
import unnamed.SportCenterBcdTabletFragment;
import unnamed.SportCenterBcdMediator;

/**
 * The sport center event details on a tablet (opened by SportCenterBcdTabletNavigatorHelper with the
 * event under "sport_center_event"), the twin of VodBcdActivity.
 */
public final class SportCenterBcdActivity extends BcdActivity implements SportCenterBcdContract.BcdActivityView {
  private final List<BackPressedHandlingListener> backPressListeners = new ArrayList<>();
  private final OfflineModeViewUtil messageHelper = new OfflineModeViewUtil(this);
  private HashMap<Integer, View> viewCache;

  public SportCenterBcdActivity() {
    setMediator(new SportCenterBcdMediator());
  }

  @Override
  public MvpStatefulPresenter getPresenter() {
    SportCenterBcdActivityPresenter presenter = new SportCenterBcdActivityPresenter();
    attachPresenter(presenter, SportCenterBcdContract.BcdActivityPresenter.class);
    return presenter;
  }

  @Override
  protected void showBcd() {
    VoSportCenterEvent event = getIntent().getParcelableExtra("sport_center_event");
    getFragmentManager().beginTransaction().replace(R.id.vod_bcd_container, SportCenterBcdTabletFragment.newInstance(event)).commit();
  }

  @Override
  protected void resize() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.height = displayMetrics.heightPixels - 2 * getResources().getDimensionPixelSize(R.dimen.vod_bcd_dialog_vertical_margin);
    getWindow().setAttributes(params);
  }

  @Override
  public void onBackPressed() {
    // The last registered listener is asked first; one that handles the key stops it.
    for (int i = backPressListeners.size() - 1; i >= 0; i--) {
      if (backPressListeners.get(i).onBackPressed()) {
        return;
      }
    }
    super.onBackPressed();
  }

  @Override
  public void registerBackPressListener(@NonNull BackPressedHandlingListener listener) {
    backPressListeners.add(listener);
  }

  @Override
  public void unregisterBackPressListener(@NonNull BackPressedHandlingListener listener) {
    backPressListeners.remove(listener);
  }

  @Override
  public void setFullscreenViewId(int fullscreenViewId) {
    messageHelper.setFullscreenViewId(fullscreenViewId);
  }

  @Override
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void clearCachedViews() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }
}
