// Stand-in for the Cicerone navigation library (not served here): only the members this app calls.
package ru.terrakok.cicerone;

/** Where an activity or fragment attaches its navigator while it is resumed. */
public interface NavigatorHolder {
    /** Attaches the navigator; commands buffered while none was attached are applied to it at once, in order. */
    void setNavigator(Navigator navigator);

    /** Detaches the navigator; later commands are buffered until the next setNavigator. */
    void removeNavigator();
}
