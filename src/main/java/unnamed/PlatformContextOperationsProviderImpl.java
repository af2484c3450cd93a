/*
 * Carries out platform operations through a stored Context. It can tell content observers that
 * data under a URI has changed. It can also open a URL in a Custom Tab whose toolbar is tinted
 * from the theme.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;

public final class PlatformContextOperationsProviderImpl implements PlatformContextOperationsProvider {
    public PlatformContextOperationsProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public void notifyObserversByUri(Uri uri) {
        // Passing null as the observer means no registered observer is left out of the change
        // notification.
        this.context.getContentResolver().notifyChange(uri, null);
    }

    @Override
    public void openChromeTabsFromUrl(String url) {
        CustomTabsIntent.Builder formattedUrl = new CustomTabsIntent.Builder();

        // The toolbar color comes from resolving the theme's colorPrimaryDark attribute against
        // this context and reading that color.
        formattedUrl.setToolbarColor(ResourceUtil.getColor(this.context,
                ContextHelper.resolveAttribute(this.context, R.attr.colorPrimaryDark, 0)));

        // The URL string is parsed as given.
        formattedUrl.build().launchUrl(this.context, Uri.parse(url));
    }

    private final Context context;
}
