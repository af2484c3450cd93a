/*
 * Declares the View, Presenter and Mediator contracts; only Mediator adds its own method.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import android.support.v7.widget.Toolbar;

public interface MyDownloadsContract {
  interface View extends MvpView {

  }

  interface Presenter extends ToolbarInjectable, MediatorPresenterBridge<View, MvpBaseState>, MvpLegacyPresenter<View>{

  }

  /**
   * Written as unnamed.Mediator because inside this interface the plain name means this nested
   * Mediator.
   */
  interface Mediator extends unnamed.Mediator, RouterMediatorBridge {
    void injectToolbar(@NotNull Toolbar toolbar);
  }
}
