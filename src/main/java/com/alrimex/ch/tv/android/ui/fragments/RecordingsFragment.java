/*
 * Shows a two-tab recordings screen, one tab for recorded items and one for TV programs, inside a
 * collapsing app bar. onCreate fills the tab descriptions. onActivityCreated registers the
 * presenter with the host, builds the pager adapter once and links tabs, pager and toolbar. It
 * also adds a page listener that tells the presenter whether the first page is showing and an
 * offset listener that moves the shadow under the app bar. onDestroyView removes both listeners,
 * and onDetach clears the tab data and the host reference. The presenter can turn swiping and tab
 * visibility on or off and ask which page's tag is current.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.ui.views.SwipableViewPager;
import com.alrimex.core.widget.view.DrawShadowFrameLayout;

import java.util.Arrays;

import unnamed.DeviceUtils;
import unnamed.MvpFragment;
import unnamed.MvpStatefulPresenter;
import android.support.annotation.Nullable;
import unnamed.PlansFragment;
import unnamed.PresenterRouter;
import unnamed.RecordingsView;
import unnamed.TabsPagerAdapter;
import unnamed.RecordingsPresenter;
import unnamed.RecordingsPresenterImpl;
import unnamed.ScreenPresenter;
import unnamed.TabInfo;
import unnamed.TagLogger;
import unnamed.UserRecordingsFragment;
import unnamed.ViewUtils;

public class RecordingsFragment
	extends MvpFragment
	implements RecordingsView
{
	//----------------------------------------
	// Constants
	//----------------------------------------
	
		protected static final String logTag = TagLogger.makeTag(RecordingsFragment.class);
		
		/**
		 * The fully qualified class name, available to other code as a constant.
		 */
		public static final String className = RecordingsFragment.class.getName();
		
	//----------------------------------------
	// Fields
	//----------------------------------------

		@Bind(R.id.shadow)
		DrawShadowFrameLayout shadow;
		
		/** The {@link TabLayout} with current toolbar. */
		@Bind(R.id.tabLayout)
		TabLayout tabLayout;
		
		@Bind(R.id.viewPager)
		SwipableViewPager viewPager;
		 
		@Bind(R.id.toolbar)
		Toolbar toolbar;
		
		@Bind(R.id.appbar)
		AppBarLayout appBar;
		
		/** The data for each page. */
		private final TabInfo[] pageInfos = new TabInfo[2];
		
		/** The pager adapter with recording lists for each page. */
		private TabsPagerAdapter pagerAdapter;
		
		/** The {@link android.support.v4.view.ViewPager.SimpleOnPageChangeListener} 
		 * which listens to page changes.*/
		private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				((RecordingsPresenter) presenter).setFirstPageSelected(position == 0);
			}
		};
		
		/** The {@link android.support.design.widget.AppBarLayout.OnOffsetChangedListener}. 
		 * Draws and updates the shadow position depending on the app bar offset. */
		private final AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener()
		{
			@Override
			public void onOffsetChanged(AppBarLayout layout, int vertical)
			{
				// The offset is 0 when expanded and negative as the bar scrolls up; e.g. height
				// 168 and offset -56 put the shadow at 112.
				final int lowerBound = layout.getHeight() + vertical;
				ViewUtils.setShadowTopOffset(shadow, lowerBound);
			}
		};
		
		/**
		 * Has no default, unlike the login and pairing fragments, so uses of it check for null.
		 */
		private PresenterRouter activityCallbacks;
		
	//----------------------------------------
	// Methods
	//----------------------------------------
		
	//region MvpFragment
	//----------------------------------------

		@Override
		public MvpStatefulPresenter createPresenter()
		{
			return createRecordingsPresenter();
		}

		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void onAttach(Activity activity)
		{
			super.onAttach(activity);
			
			try
			{
				activityCallbacks = (PresenterRouter) activity;
			}
			catch (final Exception exception)
			{
				TagLogger.error(logTag, "onAttach#" + exception.getMessage(), exception);
			}
		}
		
		@Override
		protected int getLayoutRes()
		{
			return R.layout.fragment_main_recordings;
		}
		
	//endregion
	
	//region Fragment
	//----------------------------------------

		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			
			// onCreate runs before onActivityCreated, so both tabs are described before the
			// adapter is built.
			final String page0Tag = getString(R.string.page_recorded);
			pageInfos[0] = new TabInfo(page0Tag, UserRecordingsFragment.class.getName());
			final String page1Tag = getString(R.string.page_TV_programs);
			pageInfos[1] = new TabInfo(page1Tag, PlansFragment.class.getName());
		}
    
		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void onActivityCreated(Bundle savedInstanceState)
		{
			super.onActivityCreated(savedInstanceState);
			
			// This screen calls attachPresenter, not routePresenter as the login and pairing
			// screens do.
			if (activityCallbacks != null)
				activityCallbacks.attachPresenter((ScreenPresenter) presenter, RecordingsPresenter.class);
			
			// On tablets the tabs scroll instead of using the default fixed mode.
			if (DeviceUtils.isTablet())
				tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
			
			// pagerAdapter survives onDestroyView, so a recreated view reuses the existing adapter
			// instead of building a new one.
			if (pagerAdapter == null)
				pagerAdapter = new TabsPagerAdapter(context, 
					getChildFragmentManager(), pageInfos);
			
			viewPager.setAdapter(pagerAdapter);
			viewPager.addOnPageChangeListener(pageChangeListener);
			// Called after the adapter is set, so the tabs are created from the adapter's pages.
			tabLayout.setupWithViewPager(viewPager);
			toolbar.setTitle(R.string.main_page_recordings_title);
			((RecordingsPresenter) presenter).injectToolbar(toolbar);
			appBar.addOnOffsetChangedListener(offsetChangedListener);
			((RecordingsPresenter) presenter).setMiniPlayerVisibility(View.VISIBLE);
		}
    
		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void onDetach()
		{
			super.onDetach();
			// Empties both tab slots; a later onCreate fills them again.
			Arrays.fill(pageInfos, null);
			activityCallbacks = null;
		}
    
		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void onDestroyView()
		{
			super.onDestroyView();
			// Pairs with the add calls in onActivityCreated, so each view lifetime holds one
			// registration of each listener.
			viewPager.removeOnPageChangeListener(pageChangeListener);
			appBar.removeOnOffsetChangedListener(offsetChangedListener);
		}
		
	//endregion
	
	//region Presenter
	//----------------------------------------

		public RecordingsPresenter createRecordingsPresenter()
		{
			return new RecordingsPresenterImpl();
		}
		
	//endregion
	
	//region RecordingsPageView
	//----------------------------------------
		
		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void controlPageSwiping(boolean swipingEnabled)
		{
			// Lets the presenter lock or unlock swiping between the two tabs.
			viewPager.setSwipeEnabled(swipingEnabled);
		}
		
		/**
		 *  {@inheritDoc}
		 */
		@Override
		public void changeTabsVisibility(int visibility)
		{
			tabLayout.setVisibility(visibility);
		}
		
		/**
		 *  {@inheritDoc}
		 */
		@Override
		@Nullable
		public String getRecordingsPageTag()
		{
			int currentPosition = viewPager.getCurrentItem();
			String className = pageInfos[currentPosition].getClassName();
			
			// Maps the current page's class to that fragment's CLASS_NAME; e.g. position 1 gives
			// PlansFragment.CLASS_NAME, and an unknown class gives null.
			return className.equals(UserRecordingsFragment.class.getName()) 
				? UserRecordingsFragment.CLASS_NAME 
				: className.equals(PlansFragment.class.getName()) 
					? PlansFragment.CLASS_NAME
					: null;
		}
		
	//endregion
}
