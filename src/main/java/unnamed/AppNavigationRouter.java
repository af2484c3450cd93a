package unnamed;

import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.commands.Command;

/**
 * The application's Cicerone router. Beside the router's own navigateTo / replaceScreen / exit,
 * the user actions hand it ready-made commands (open a screen, show the no-network dialog), which
 * go to the navigator set on the navigator holder.
 */
public class AppNavigationRouter extends Router {

    @Override
    public void executeCommand(Command command) {
        super.executeCommand(command);
    }
}
