// Stand-in for the Cicerone navigation library (not served here): only the members this app calls.
package ru.terrakok.cicerone.android;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/**
 * Navigator for an activity whose screens are activities (when createActivityIntent gives an
 * intent) or framework fragments in containerId (otherwise). Back stack entries are named by
 * screen key.
 */
@SuppressWarnings("deprecation") // the app's screens are framework fragments
public abstract class AppNavigator implements Navigator {
    private final Activity activity;
    private final int containerId;

    public AppNavigator(Activity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    /** The intent that opens the screen as an activity, or null when the screen is a fragment. */
    protected abstract Intent createActivityIntent(String screenKey, Object data);

    /** The fragment for the screen, or null when the key is unknown. */
    protected abstract Fragment createFragment(String screenKey, Object data);

    @Override
    public void applyCommand(Command command) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (command instanceof Forward) {
            Forward forward = (Forward) command;
            Intent intent = createActivityIntent(forward.getScreenKey(), forward.getTransitionData());
            if (intent != null) {
                activity.startActivity(intent);
            } else {
                showFragment(forward.getScreenKey(), forward.getTransitionData(), true);
            }
        } else if (command instanceof Replace) {
            Replace replace = (Replace) command;
            Intent intent = createActivityIntent(replace.getScreenKey(), replace.getTransitionData());
            if (intent != null) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                boolean hasBackStack = fragmentManager.getBackStackEntryCount() > 0;
                if (hasBackStack) {
                    fragmentManager.popBackStackImmediate();
                }
                showFragment(replace.getScreenKey(), replace.getTransitionData(), hasBackStack);
            }
        } else if (command instanceof Back) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                activity.finish();
            }
        } else if (command instanceof BackTo) {
            String key = ((BackTo) command).getScreenKey();
            if (key == null) {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                fragmentManager.popBackStackImmediate(key, 0);
            }
        }
        // Other commands are the subclasses' business; unhandled ones are ignored.
    }

    private void showFragment(String screenKey, Object data, boolean addToBackStack) {
        Fragment fragment = createFragment(screenKey, data);
        if (fragment == null) {
            throw new IllegalArgumentException("No screen for key " + screenKey);
        }
        FragmentTransaction transaction =
                activity.getFragmentManager().beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(screenKey);
        }
        transaction.commit();
    }
}
