// Stand-in for the Cicerone navigation library (not served here): only the members this app calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Carries out navigation commands, usually on an activity. */
public interface Navigator {
    void applyCommand(Command command);
}
