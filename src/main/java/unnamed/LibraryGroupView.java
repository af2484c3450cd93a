package unnamed;

import android.content.Context;

@RestrictTo(value=RestrictTo.Scope.LIBRARY_GROUP)
public class LibraryGroupView extends up {
    public LibraryGroupView(Context context, cd menu, ue appearanceOptions) {
        super(context, menu, appearanceOptions);
    }

    /**
     * Also passes visible to t(); the cast fails unless t() returns a ub.
     */
    @Override
    public void a(boolean visible) {
        super.a(visible);
        ((ub) t()).a(visible);
    }
}
