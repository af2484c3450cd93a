/*
 * A screen that exposes its toolbar, its error message handler and a presenter.
 */
package unnamed;

public interface MainView extends ToolbarProvider {

    ActivityHelper.ErrorMessageHandler getErrorHandler();

    MainPresenter getPresenter2();

}
