// Stand-in for the Cicerone navigation library (not served here): only the members this app calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

/**
 * Sends navigation commands to the navigator attached to its holder, buffering them while none is
 * attached. The app's router subclasses it.
 */
public class Router {
    private final CommandBuffer commandBuffer = new CommandBuffer();

    public Router() {
    }

    /** Opens a new screen: a Forward command with the key and its data. */
    public void navigateTo(String screenKey, Object data) {
        executeCommand(new Forward(screenKey, data));
    }

    /** Public here, since the app sends its own commands through its router. */
    public void executeCommand(Command command) {
        commandBuffer.executeCommand(command);
    }

    NavigatorHolder getNavigatorHolder() {
        return commandBuffer;
    }
}
