package com.alrimex.ch.tv.android.feature.bcd.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alrimex.ch.tv.android.R;

import unnamed.BackPressedHandlingListener;
import unnamed.Mediator;
import unnamed.MvpStatefulPresenter;
import unnamed.OnAttachPresenterCallback;
import unnamed.ScreenPresenter;

/**
 * A details screen (BCD) shown as a dialog-sized activity on a tablet: sized by resize(), it shows
 * its details fragment once (showBcd), and the presenters of the activity and of the fragment meet
 * in the activity's mediator. The back key goes first to the registered back-press listeners.
 */
public abstract class BcdActivity extends AppCompatActivity implements OnAttachPresenterCallback {

  protected MvpStatefulPresenter presenter;

  private Mediator mediator;

  /** Creates and registers the activity's presenter; called once, in onCreate. */
  public abstract MvpStatefulPresenter getPresenter();

  protected abstract void showBcd();

  protected abstract void resize();

  public abstract View findCachedView(int id);

  public abstract void clearCachedViews();

  protected void setMediator(@NonNull Mediator mediator) {
    this.mediator = mediator;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bcd);
    resize();
    presenter = getPresenter();
    presenter.attachView(this, null);
    // A recreated activity gets its fragment back from the fragment manager.
    if (savedInstanceState == null) {
      showBcd();
    }
  }

  @Override
  protected void onDestroy() {
    presenter.detachView(false);
    clearCachedViews();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    if (!(presenter instanceof BackPressedHandlingListener) || !((BackPressedHandlingListener) presenter).onBackPressed()) {
      super.onBackPressed();
    }
  }

  /** The screen's presenters (the activity's and its fragment's) register with the mediator. */
  @Override
  @SuppressWarnings("unchecked")
  public void attachPresenter(Object presenter, Class<?> screen) {
    mediator.registerPresenter((MvpStatefulPresenter) presenter, (Class) screen);
  }

  @Override
  public <T extends ScreenPresenter> void routePresenter(T destination, Class<? extends MvpStatefulPresenter> screen) {
    attachPresenter(destination, screen);
  }
}
