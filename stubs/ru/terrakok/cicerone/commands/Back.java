// Stand-in for the Cicerone navigation library (not served here): only the members this app calls.
package ru.terrakok.cicerone.commands;

/** Goes back one screen, or closes the activity when there is nothing to go back to. */
public class Back implements Command {
}
