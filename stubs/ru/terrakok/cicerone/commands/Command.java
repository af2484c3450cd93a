// Stand-in for the Cicerone navigation library (not served here): only the members this app calls.
package ru.terrakok.cicerone.commands;

/** A navigation command; navigators decide by its type what to do. */
public interface Command {
}
