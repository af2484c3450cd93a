package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * An activity that hosts the shared views of a screen: its toolbar and its error dialogs.
 */
public interface ViewHost {

    Toolbar getToolbar();

    ActivityHelper.ErrorMessageHandler getErrorHandler();
}
