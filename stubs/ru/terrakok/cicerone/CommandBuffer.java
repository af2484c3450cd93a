// Stand-in for the Cicerone navigation library (not served here): only the members this app calls.
package ru.terrakok.cicerone;

import java.util.ArrayDeque;
import java.util.Queue;

import ru.terrakok.cicerone.commands.Command;

/** The router's navigator holder: hands commands to the attached navigator, or keeps them until one is attached. */
final class CommandBuffer implements NavigatorHolder {
    private Navigator navigator;
    private final Queue<Command> pending = new ArrayDeque<>();

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (this.navigator != null && !pending.isEmpty()) {
            this.navigator.applyCommand(pending.poll());
        }
    }

    @Override
    public void removeNavigator() {
        navigator = null;
    }

    void executeCommand(Command command) {
        if (navigator != null) {
            navigator.applyCommand(command);
        } else {
            pending.add(command);
        }
    }
}
