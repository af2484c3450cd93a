// Stand-in for the at.grabner.circleprogress library (not served here): only the members this app calls.
package at.grabner.circleprogress;

/** What CircleProgressView shows in its middle; TEXT: a text of its own (none is set here, so nothing). */
public enum TextMode {
    TEXT
}
