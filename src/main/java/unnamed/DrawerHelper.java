/*
 * Manages the activity's DrawerLayout and its ActionBarDrawerToggle. setup must run first, after
 * the views exist, and needs the activity to implement ToolbarProvider. The lock modes of both
 * drawers are saved and restored with instance state. closeOpenDrawer lets back handling close a
 * drawer first, and setupBackNavigation turns the toolbar icon into a back button. onDestroy
 * removes the toggle listener and drops every reference.
 */
package unnamed;

import android.support.v4.content.ContextCompat;

import android.support.v7.app.ActionBarDrawerToggle;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;

public class DrawerHelper {

    /**
     * Bundle keys for the lock modes of the end-side and start-side drawers.
     */
    private static final String FILTER_LOCK_MODE_KEY = "filter_drawer_lock_mode";
    private static final String NAV_LOCK_MODE_KEY = "nav_drawer_lock_mode";

    private AppCompatActivity activity;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    private DrawerHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static DrawerHelper create(final AppCompatActivity activity) {
        return new DrawerHelper(activity);
    }

    /**
     * Checks the left drawer before the right and closes the first open one. Returns true when one
     * was closed, so a caller can consume the back press. Requires setup, since drawerLayout is
     * not null-checked.
     */
    public boolean closeOpenDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            closeDrawer(Gravity.LEFT);
        } else if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            closeDrawer(Gravity.RIGHT);
        } else {
            return false;
        }
        return true;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (drawerLayout != null) {
            outState.putInt(FILTER_LOCK_MODE_KEY, drawerLayout.getDrawerLockMode(Gravity.END | Gravity.RIGHT));
            outState.putInt(NAV_LOCK_MODE_KEY, drawerLayout.getDrawerLockMode(Gravity.START | Gravity.LEFT));
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Needs setup to have run. syncState aligns the toggle icon with the restored open state
        // of the drawer.
        drawerToggle.syncState();
        if (savedInstanceState != null) {
            // A missing key reads as 0, DrawerLayout's unlocked mode.
            int filterLockMode = savedInstanceState.getInt(FILTER_LOCK_MODE_KEY, 0);
            setLockMode(filterLockMode, Gravity.END | Gravity.RIGHT);

            int navLockMode = savedInstanceState.getInt(NAV_LOCK_MODE_KEY, 0);
            setLockMode(navLockMode, Gravity.START | Gravity.LEFT);
        }
    }

    public void onConfigurationChanged(final Configuration newConfig) {
        drawerToggle.onConfigurationChanged(newConfig);
    }

    public void onDestroy() {
        drawerLayout.removeDrawerListener(drawerToggle);
        drawerLayout = null;
        drawerToggle = null;
        activity = null;
    }

    public void setup() {
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));

        drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout,
                ((ToolbarProvider) activity).getToolbar(),
                0, 0);
        drawerLayout.addDrawerListener(drawerToggle);
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public void openDrawer(int drawerGravity) {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(drawerGravity);
        }
    }

    public void closeDrawer(int drawerGravity) {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(drawerGravity)) {
            drawerLayout.closeDrawer(drawerGravity);
        }
    }

    public void toggleDrawer(int drawerGravity) {
        if (drawerLayout != null) {
            // Uses visibility rather than open state, so a drawer that is partly dragged out gets
            // closed.
            if (drawerLayout.isDrawerVisible(drawerGravity)) {
                drawerLayout.closeDrawer(drawerGravity);
            } else {
                drawerLayout.openDrawer(drawerGravity);
            }
        }
    }

    /**
     * Sets a lock mode for specific drawer gravity
     */
    public void setLockMode(int lockMode, int drawerGravity) {
        if (drawerLayout != null) {
            // Applies the mode only when it differs from the current one.
            if (lockMode != drawerLayout.getDrawerLockMode(drawerGravity)) {
                drawerLayout.setDrawerLockMode(lockMode, drawerGravity);
            }
        }
    }

    /**
     * Requires setup. It hides the drawer indicator and routes toolbar navigation clicks to the
     * activity's back handling.
     */
    public void setupBackNavigation() {
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }
}
