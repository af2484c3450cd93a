package unnamed;

import android.support.annotation.RestrictTo;

/**
 * Marker interface whose use is restricted to the library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface LibraryGroupMarker {}
