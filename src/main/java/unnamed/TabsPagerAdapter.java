package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter with one page per tab, each page a framework fragment built from its TabInfo.
 * Pages that leave the pager are detached, not removed, so their state is kept; the fragments are
 * looked up by their tags when the pager is rebuilt.
 */
public class TabsPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final TabsPagerAdapterDelegate delegate;
    private FragmentTransaction transaction;
    private Fragment currentPrimaryItem;

    public TabsPagerAdapter(Context context, FragmentManager fragmentManager, TabInfo[] tabs) {
        this.fragmentManager = fragmentManager;
        this.delegate = new TabsPagerAdapterDelegate(context, fragmentManager, tabs);
    }

    /**
     * The tags of the tab fragments in tab order; "" for a page that has no fragment.
     */
    public String[] getFragmentTags() {
        return delegate.getFragmentTags();
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return delegate.getTabTitle(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        String tag = makeFragmentName(container.getId(), position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null && delegate.getPagesRef()[position] == null) {
            // A page an earlier adapter left on this pager (another day of the guide) is replaced
            transaction.remove(fragment);
            fragment = null;
        }
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = delegate.getFragment(position);
            transaction.add(container.getId(), fragment, tag);
        }
        delegate.saveFragment(position, fragment);
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return delegate.saveState(new Bundle());
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state instanceof Bundle) {
            delegate.restoreState((Bundle) state);
        }
    }

    private static String makeFragmentName(int viewId, int position) {
        return "android:switcher:" + viewId + ":" + position;
    }
}
