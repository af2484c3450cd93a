/*
 * Shows the details of one broadcast and acts as the view half of a presenter. newInstance packs
 * the EPG ids into the arguments. onActivityCreated builds the helpers, the toolbar and the menu
 * buttons, then asks the presenter to load data from those arguments. setData and the
 * RecordingDetailView callbacks fill in the title, images, tabs and description, and add or
 * relabel buttons in the floating play menu. Button clicks become integer action codes passed to
 * the presenter's handleAction. The empty-state, recording-state and over-quota messages all write
 * to one status text view.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import android.support.v4.content.ContextCompat;
import org.jetbrains.annotations.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.VoEpg;
import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity;
import com.alrimex.ch.tv.android.ui.views.FloatingActionsMenu;
import com.splunk.mint.Mint;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.BaseListFragment;
import unnamed.BcdRepositoryImpl;
import unnamed.BroadcastDetailPresenter;
import unnamed.BroadcastDetailsView;
import unnamed.RecordingDetailView;
import unnamed.ImageRequestSimple;
import unnamed.ContextHelper;
import unnamed.DescriptionFragment;
import unnamed.DeviceUtils;
import unnamed.DetailsPresenter;
import unnamed.DialogStyleConfigImpl;
import unnamed.HowToWatchDialogHelper;
import unnamed.HowToWatchDialogHelperImpl;
import unnamed.ImageKeyFactory;
import unnamed.ImageLoader;
import unnamed.ImageRequestSimple;
import unnamed.MvpStatefulPresenter;
import unnamed.PlatformContextOperationsProviderImpl;
import unnamed.PresenterRouter;
import com.bumptech.glide.request.RequestListener;
import unnamed.ScreenPresenter;
import unnamed.StringUtils;
import unnamed.TabInfo;
import unnamed.TabsPagerAdapter;
import unnamed.TagLogger;
import unnamed.ViewUtils;
import unnamed.ViewVisibilityKt;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import android.support.v7.graphics.Palette;

public class BroadcastDetailsFragment
extends BaseListFragment
implements View.OnClickListener, RecordingDetailView
{
    private static final String LOG_TAG = TagLogger.makeTag(BroadcastDetailsFragment.class);
    public static final String TAG = TagLogger.makeTag(BroadcastDetailsFragment.class);
    /**
     * Shared by every instance and set once in the static block below, so the icons keep the tint
     * applied there.
     */
    private static final String EMPTY_STATE_LABEL;
    private static final String EMPTY_STATE_TEXT;
    private static final int ICON_COLOR;
    private static final Drawable REMINDER_ICON;
    private static final Drawable PLAY_ICON;
    private static final Drawable TABLET_ICON;
    private static final Drawable TV_ICON;
    private static final Drawable SHOP_ICON;
    /**
     * Filled by BroadcastDetailsFragment$$ViewBinder.bind and set to null by its unbind, so they
     * are only usable between those two calls.
     */
    @Bind(R.id.app_bar)
    View mAppBar;
    @Bind(R.id.broadcast_details)
    View mBroadcastDetails;
    @Bind(R.id.tabs)
    ViewPager mTabs;
    @Bind(R.id.play_menu)
    FloatingActionsMenu mPlayMenu;
    /**
     * The host activity, cast in onAttach. It stays null when the activity is not a
     * PresenterRouter, and onDestroy drops it.
     */
    private PresenterRouter presenterRouter;
    /**
     * Shared by the tablet, TV and primary buttons. Returning true consumes the long press, so no
     * click follows it.
     */
    private final View.OnLongClickListener tooltipListener = new View.OnLongClickListener()
    {
        @Override
        public boolean onLongClick(View paramAnonymousView)
        {
            BroadcastDetailsFragment.this.showTooltip((ImageView)paramAnonymousView);
            return true;
        }
    };
    /**
     * Each button is created once in initActionButtons and added to mPlayMenu by the show...Button
     * methods. primaryButton's id is changed later by setPrimaryButtonId, which decides the action
     * onClick picks for it.
     */
    private FloatingActionButton primaryButton;
    private FloatingActionButton tabletButton;
    private FloatingActionButton tvButton;
    private FloatingActionButton howToWatchButton;
    private HowToWatchDialogHelper howToWatchDialogHelper;
    private Vibrator vibrator;

    /**
     * Runs once when the class loads and reads resources through
     * NetstreamApplication.getInstance(), so the application must exist by then. Each icon that is
     * found gets the link colour with SRC_IN, which keeps the icon's shape and replaces its
     * colours. An icon that comes back null stays null.
     */
    static
    {
        Context localContext = NetstreamApplication.getInstance();
        Resources localResources = localContext.getResources();
        EMPTY_STATE_LABEL = localResources.getString(R.string.bcd_empty_state_label);
        EMPTY_STATE_TEXT = localResources.getString(R.string.bcd_empty_state_text);
        ICON_COLOR = ContextCompat.getColor(localContext, R.color.link);

        REMINDER_ICON = ViewUtils.getDrawable(NetstreamApplication.getInstance(), R.drawable.ic_fab_add_reminder_black);
        if (REMINDER_ICON != null) {
                REMINDER_ICON.setColorFilter(ICON_COLOR, PorterDuff.Mode.SRC_IN);
        }

        PLAY_ICON = ViewUtils.getDrawable(NetstreamApplication.getInstance(), R.drawable.ic_play_button);
        if (PLAY_ICON != null) {
            PLAY_ICON.setColorFilter(ICON_COLOR, PorterDuff.Mode.SRC_IN);
        }

        TABLET_ICON = ViewUtils.getDrawable(NetstreamApplication.getInstance(), R.drawable.ic_tablet);
        if (TABLET_ICON != null) {
            TABLET_ICON.setColorFilter(ICON_COLOR, PorterDuff.Mode.SRC_IN);
        }

        TV_ICON = ViewUtils.getDrawable(NetstreamApplication.getInstance(), R.drawable.ic_tv);
        if (TV_ICON != null) {
            TV_ICON.setColorFilter(ICON_COLOR, PorterDuff.Mode.SRC_IN);
        }

        SHOP_ICON = ViewUtils.getDrawable(NetstreamApplication.getInstance(), R.drawable.ic_nstv_shop);
        if (SHOP_ICON != null) {
            SHOP_ICON.setColorFilter(ICON_COLOR, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public MvpStatefulPresenter createPresenter()
    {
        return buildPresenter();
    }

    /**
     * Expects a Broadcast; any other type fails the cast with ClassCastException.
     */
    @Override
    public void setData(Object paramObject)
    {
        setBroadcast((Broadcast)paramObject);
    }

    /**
     * The three keys are read back later. The whole bundle goes to the presenter's constructor and
     * to loadData, and bindBroadcast falls back to channel_external_id when the broadcast's
     * channel has no external id. paramInt is stored under source without any check here.
     */
    public static BroadcastDetailsFragment newInstance(VoEpg epg, int paramInt)
    {
        BroadcastDetailsFragment localBroadcastDetailsFragment = new BroadcastDetailsFragment();

        TagLogger.debug(LOG_TAG, "newInstance# " + localBroadcastDetailsFragment);
        // The capacity of 3 only sizes the bundle for the three keys put below.
        Bundle localBundle = new Bundle(3);
        localBundle.putLong("asset-id", epg.getExternalId());
        localBundle.putInt("source", paramInt);
        localBundle.putString("channel_external_id", epg.getChannelExternalId());
        localBroadcastDetailsFragment.setArguments(localBundle);
        return localBroadcastDetailsFragment;
    }

    /**
     * A host that is not a PresenterRouter throws ClassCastException here, which is logged and
     * swallowed. The fragment then runs without routing.
     */
    @Override
    public void onAttach(Activity paramActivity)
    {
        super.onAttach(paramActivity);
        try
        {
            this.presenterRouter = ((PresenterRouter)paramActivity);
            return;
        }
        catch (Exception localException)
        {
            TagLogger.error(LOG_TAG, "onAttach#" + localException.getMessage(), localException);
        }
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.fragment_broadcast_details;
    }

    /**
     * On tablets the root view becomes a side panel: a third of the screen wide, MATCH_PARENT (-1)
     * high, and painted with the theme's window background colour. Example: a 1200 px wide screen
     * gives (int)(0.33 × 1200) = 396 px.
     */
    @Override
    public void onViewCreated(View v, @Nullable Bundle bundle)
    {
        super.onViewCreated(v, bundle);
        if(DeviceUtils.isTablet()) {
            v.setLayoutParams(new FrameLayout.LayoutParams((int) (0.33F * ViewUtils.getScreenSize(context).x), -1));
            v.setBackgroundColor(ContextCompat.getColor(context, ContextHelper.resolveAttribute(context, android.R.attr.windowBackground, android.R.attr.windowBackground)));
        }
    }

    /**
     * Hands the presenter the arguments from newInstance plus the loader and fragment managers.
     * getActivity() must be non-null, so this only works while the fragment is attached.
     */
    public DetailsPresenter buildPresenter()
    {
        return new BroadcastDetailPresenter(context, getArguments(), getLoaderManager(), getFragmentManager(), new PlatformContextOperationsProviderImpl(getActivity()));
    }

    /**
     * The order matters. Routing comes first. The dialog helper and vibrator exist before any
     * click reaches onClick. The buttons are created before requestData, because the show...Button
     * callbacks add these fields to the menu and would fail on null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (this.presenterRouter != null) {
            this.presenterRouter.routePresenter((ScreenPresenter) this.presenter, DetailsPresenter.class);
        }
        // Null arguments mean the fragment was not made through newInstance. This stops before the
        // helpers are built and the presenter is asked to load.
        if (getArguments() == null) {
            throw new IllegalArgumentException("Bundle can not be null!");
        }
        this.howToWatchDialogHelper = new HowToWatchDialogHelperImpl(getFragmentManager(), new PlatformContextOperationsProviderImpl(this.context), new BcdRepositoryImpl(this.context), new DialogStyleConfigImpl());
        this.vibrator = ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE));

        initToolbar();
        initActionButtons();

        contentView.setClickable(false);
        requestData(false);
    }

    /**
     * Forwards the lifecycle to the presenter after the base class has handled it; onPause does
     * the same with pause.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        ((DetailsPresenter) this.presenter).resume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        ((DetailsPresenter) this.presenter).pause();
    }

    /**
     * Drops the activity reference so the fragment no longer holds it after it is destroyed.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.presenterRouter = null;
    }

    /**
     * Each click vibrates for 50 ms and collapses the menu first, then maps the button id to an
     * action code and a breadcrumb label. The codes are tablet 0, TV 1, record to cloud 2 and
     * delete record 3. The tablet and TV codes match the tags 0 and 1 set on those buttons.
     */
    @Override
    public void onClick(View paramView)
    {
        this.vibrator.vibrate(50L);
        this.mPlayMenu.collapse();
        String str1 = null;
        int i = -1;
        switch (paramView.getId())
        {
            case R.id.button_play_on_tv:
                i = 1;
                str1 = "ACTION_PLAY_ON_TV";
                break;
            case R.id.button_play_on_tablet:
                i = 0;
                str1 = "ACTION_PLAY_ON_TABLET";
                break;
            // The buy button opens the dialog here and keeps code -1, which handleAction below
            // still receives. An id that matches no case also passes -1, with a null label.
            case R.id.button_buy:
                this.howToWatchDialogHelper.showDialog(AppConstants.SHOP_URL);
                str1 = "HOW_TO_WATCH_ASSET";
                break;
            case R.id.button_record_to_cloud:
                i = 2;
                str1 = "ACTION_RECORD_TO_CLOUD";
                break;
            case R.id.button_delete_record:
                i = 3;
                str1 = "ACTION_DELETE_RECORD";
        }
        ((DetailsPresenter)this.presenter).handleAction(i);

        // Records the label with Mint, for example "BroadcastDetailsFragment ButtonAction pressed:
        // ACTION_PLAY_ON_TV". An unmatched id logs "null".
        Mint.leaveBreadcrumb(getClass().getSimpleName() + " ButtonAction pressed: " + str1);
    }

    public void setBroadcast(Broadcast broadcast)
    {
        bindBroadcast(broadcast);
    }

    /**
     * The flag is ignored; the presenter always reloads from the fragment arguments.
     */
    @Override
    public void requestData(boolean paramBoolean)
    {
        ((DetailsPresenter) this.presenter).loadData(getArguments());
    }

    /**
     * hideProgress passes true and showProgress passes false to the same crossfade of the progress
     * view against the details, app bar and play menu. isEmpty is not read.
     */
    @Override
    public void hideProgress(boolean isEmpty)
    {
        ViewUtils.crossfadeViews(this.context, true, this.progressView, this.mBroadcastDetails, this.mAppBar, this.mPlayMenu);
    }

    @Override
    public void showProgress()
    {
        ViewUtils.crossfadeViews(this.context, false, this.progressView, this.mBroadcastDetails, this.mAppBar, this.mPlayMenu);
    }

    /**
     * Also forces the description tab visible, which setPlaySelected does not do.
     */
    @Override
    public void setDetailsSelected(boolean paramBoolean)
    {
        View localView = ButterKnife.findById(this.view, R.id.tab_description);
        localView.setSelected(paramBoolean);
        localView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPlaySelected(boolean paramBoolean)
    {
        View localView = ButterKnife.findById(this.view, R.id.tab_play);
        localView.setSelected(paramBoolean);
    }

    /**
     * Uses the same broadcast_empty_state text view as showStateLine and showEmpty, so whichever
     * of them runs last decides what it shows.
     */
    @Override
    public void showEmptyState()
    {
        TextView localTextView = (TextView)ButterKnife.findById(this.view, R.id.broadcast_empty_state);
        ViewVisibilityKt.toVisible(localTextView);
        StringUtils.appendBoldLabel(localTextView, EMPTY_STATE_LABEL, EMPTY_STATE_TEXT);
    }

    /**
     * Requires the host activity to be an AbstractBaseMvpActivity and hands the error straight to
     * it.
     */
    @Override
    public void showError(Exception text, boolean paramBoolean)
    {
        ((AbstractBaseMvpActivity) getActivity()).showError(text, paramBoolean);
    }

    @Override
    public void showToast(String text)
    {
        Toast.makeText(this.context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Both arguments are ignored; only the menu's main button is refreshed.
     */
    @Override
    public void updatePlayMenu(Broadcast paramBroadcast, int paramInt)
    {
        this.mPlayMenu.updateMainButton();
    }

    @Override
    public void setSubtitle(String subtitle)
    {
        TextView subtitleView = (TextView) ButterKnife.findById(this.view, R.id.fragment_details_asset_subtitle);
        subtitleView.setText(subtitle);
    }

    /* The recording state of the broadcast, as BroadcastDetailPresenter draws it (RecordingDetailView) */

    @Override
    public void setRefreshing(boolean refreshing)
    {
        // false: the action has finished.
        if (refreshing) {
            showProgress();
        } else {
            hideProgress(false);
        }
    }

    /**
     * Clears the state line; the presenter then draws the state again.
     */
    @Override
    public void showEmpty()
    {
        ViewVisibilityKt.toGone(ButterKnife.findById(this.view, R.id.broadcast_empty_state));
    }

    /**
     * Maps the replay flag onto the play tab's selected state.
     */
    @Override
    public void setReplayActivationDate(boolean replayActivated)
    {
        setPlaySelected(replayActivated);
    }

    /**
     * Disables the tablet button rather than removing it, so it stays in the menu but cannot be
     * clicked.
     */
    @Override
    public void setTabletAvailable(boolean available)
    {
        this.tabletButton.setEnabled(available);
    }

    /**
     * Each status pairs an icon and description with the id that onClick will map. Recorded and
     * scheduled both give the delete-record action (3); the replay icon gives record-to-cloud (2).
     */
    @Override
    public void showRecordedStatus()
    {
        showPrimaryRecordButton();
        setPrimaryButtonId(R.id.button_delete_record);
    }

    @Override
    public void showScheduledStatus()
    {
        showPrimaryCancelButton();
        setPrimaryButtonId(R.id.button_delete_record);
    }

    @Override
    public void showReplayIcon()
    {
        showPrimaryPlayButton();
        setPrimaryButtonId(R.id.button_record_to_cloud);
    }

    /**
     * The description of the primary action; an id that is no string leaves none.
     */
    @Override
    public void setActionLabel(int labelRes)
    {
        this.primaryButton.setContentDescription(getResources().getText(labelRes, null));
    }

    @Override
    public void showNoRecording()
    {
        showEmpty();
    }

    /**
     * The recording state uses the link colour shared by the icons, while the over-quota message
     * uses its own colour.
     */
    @Override
    public void showRecordingState(String state)
    {
        showStateLine(state, ICON_COLOR);
    }

    /**
     * The recording was refused: the user's recording quota is used up.
     */
    @Override
    public void showOverQuota()
    {
        showStateLine(getString(R.string.recording_over_quota), ContextCompat.getColor(this.context, R.color.guide_type_over_quota));
    }

    /**
     * Sets the text and colour before making the view visible, so it never shows with the previous
     * content.
     */
    private void showStateLine(String text, int color)
    {
        TextView stateView = (TextView) ButterKnife.findById(this.view, R.id.broadcast_empty_state);
        stateView.setText(text);
        stateView.setTextColor(color);
        ViewVisibilityKt.toVisible(stateView);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) ButterKnife.findById(view, R.id.toolbar);
        setupToolbar(toolbar);
    }

    /**
     * Picks one of the two toolbar drawables by device type. In both cases the navigation click
     * goes to the presenter's onBackClicked instead of being handled here.
     */
    private void setupToolbar(Toolbar paramToolbar)
    {
        int icon = DeviceUtils.isTablet() ? R.drawable.ic_tablet_toolbar_close : R.drawable.ic_tablet_toolbar_back;
        paramToolbar.setNavigationIcon(icon);
        paramToolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View paramAnonymousView)
            {
                ((DetailsPresenter)BroadcastDetailsFragment.this.presenter).onBackClicked();
            }
        });
        paramToolbar.setTitle(getString(R.string.playback));
    }

    /**
     * Inflates four buttons from the same layout with no parent, so none is in the menu yet; the
     * show...Button methods add them. The how-to-watch button gets no long-click listener, so it
     * has no tooltip, and primaryButton gets no id here.
     */
    private void initActionButtons()
    {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        this.tabletButton = ((FloatingActionButton) inflater.inflate(R.layout.item_button_play_menu, null));
        this.tabletButton.setOnLongClickListener(this.tooltipListener);
        this.tabletButton.setOnClickListener(this);
        this.tabletButton.setId(R.id.button_play_on_tablet);

        this.tvButton = ((FloatingActionButton) inflater.inflate(R.layout.item_button_play_menu, null));
        this.tvButton.setOnLongClickListener(this.tooltipListener);
        this.tvButton.setOnClickListener(this);
        this.tvButton.setId(R.id.button_play_on_tv);

        this.primaryButton = ((FloatingActionButton) inflater.inflate(R.layout.item_button_play_menu, null));
        this.primaryButton.setOnLongClickListener(this.tooltipListener);
        this.primaryButton.setOnClickListener(this);

        this.howToWatchButton = ((FloatingActionButton) inflater.inflate(R.layout.item_button_play_menu, null));
        this.howToWatchButton.setOnClickListener(this);
        this.howToWatchButton.setId(R.id.button_buy);
        this.howToWatchButton.setImageDrawable(SHOP_ICON);
    }

    @Override
    public void removeExtraButtons()
    {
        // Keeps only the last child, the menu's main button.
        int count =  this.mPlayMenu.getChildCount();
        // Example: with 4 children, indexes 0 to 2 are removed and index 3 stays; with 0 or 1
        // child nothing is removed.
        if (count > 1) {
            this.mPlayMenu.removeViews(0, count - 1);
        }
    }

    /**
     * Runs for each Broadcast passed to setData. It sets the title, overlay handlers, images and
     * tabs again, so a second call replaces the pager adapter.
     */
    private void bindBroadcast(final Broadcast broadcast)
    {
        ((TextView)ButterKnife.findById(this.view, R.id.fragment_details_asset_title))
                .setText(broadcast.getTitle());

        final View overlay = ButterKnife.findById(this.view, R.id.overlay);
        // Alpha 0x45 is 69 of 255, so the overlay dims the content at about 27% opacity.
        overlay.getBackground().setAlpha(Integer.parseInt("45", 16));
        // Touching the overlay collapses the menu and consumes the event, so the touch does not
        // reach the content beneath.
        overlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
                BroadcastDetailsFragment.this.mPlayMenu.collapse();
                return true;
            }
        });
        // The overlay follows the menu: shown on expand and hidden on collapse, each with a 50 ms
        // vibration.
        this.mPlayMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onCollapse() {
                BroadcastDetailsFragment.this.vibrator.vibrate(50L);
                overlay.setVisibility(View.GONE);
            }

            @Override
            public void onExpand() {
                BroadcastDetailsFragment.this.vibrator.vibrate(50L);
                overlay.setVisibility(View.VISIBLE);
            }
        });

        // The broadcast's channel may have no external id; the value newInstance stored in the
        // arguments fills the gap.
        String externalId = broadcast.getChannel().getExternalId();
        if (externalId == null) {
            externalId = getArguments().getString("channel_external_id");
        }
        loadChannelLogo(externalId);
        loadEpgImage(broadcast.getExternalId());
        setupTabs(this.mTabs, broadcast);
    }

    @Override
    public void showPrimaryRecordButton() {
        setupPrimaryButton(getString(R.string.bcd_delete_recording), REMINDER_ICON);
    }

    @Override
    public void showPrimaryCancelButton()
    {
        setupPrimaryButton(getString(R.string.bcd_cancel_recording), REMINDER_ICON);
    }

    @Override
    public void showPrimaryPlayButton() {
        setupPrimaryButton(getString(R.string.bcd_schedule_recording), PLAY_ICON);
    }

    @Override
    public void setPrimaryButtonId(int id) {
        this.primaryButton.setId(id);
    }

    /**
     * Only sets the description and icon and adds the button. The click action comes from the
     * separate setPrimaryButtonId call, and the description doubles as the long-press tooltip
     * text.
     */
    private void setupPrimaryButton(String description, Drawable icon) {
        this.primaryButton.setContentDescription(description);
        this.primaryButton.setImageDrawable(icon);
        this.mPlayMenu.addButton(this.primaryButton);
    }

    @Override
    public void showTabletPlayButton() {
        setupTabletButton(getString(R.string.watch_on_tablet));
    }

    @Override
    public void showTabletRecordButton() {
        setupTabletButton(getString(R.string.record_on_tablet));
    }

    /**
     * Tag 0 equals the tablet action code in onClick; setupTvButton uses 1 in the same way.
     */
    private void setupTabletButton(String description)
    {
        this.tabletButton.setContentDescription(description);
        this.tabletButton.setTag(Integer.valueOf(0));
        this.tabletButton.setImageDrawable(TABLET_ICON);
        this.mPlayMenu.addButton(this.tabletButton);
    }

    @Override
    public void showTvPlayButton() {
        setupTvButton(getString(R.string.watch_on_tv));
    }

    @Override
    public void showTvRecordButton() {
        setupTvButton(getString(R.string.record_on_tv));
    }

    private void setupTvButton(String description) {
        this.tvButton.setContentDescription(description);
        this.tvButton.setTag(Integer.valueOf(1));
        this.tvButton.setImageDrawable(TV_ICON);
        this.mPlayMenu.addButton(this.tvButton);
    }

    @Override
    public void showHowToWatchButton() {
        this.mPlayMenu.addButton(this.howToWatchButton);
    }

    /**
     * setDescription and hideDescription switch the same view, so whichever runs last wins.
     */
    @Override
    public void setDescription(String description) {
        TextView descriptionView = (TextView) ButterKnife.findById(this.view, R.id.description);
        ViewVisibilityKt.toVisible(descriptionView);
        descriptionView.setText(description);
    }

    @Override
    public void hideDescription() {
        TextView descriptionView = (TextView) ButterKnife.findById(this.view, R.id.description);
        ViewVisibilityKt.toGone(descriptionView);
    }

    /**
     * Builds one tab for the description, plus a cast-and-crew tab only when the broadcast has
     * contributors, so the array is always exactly full. The contributors are copied into an
     * ArrayList because putParcelableArrayList takes one. The adapter uses the child fragment
     * manager, so the tab fragments belong to this fragment.
     */
    private void setupTabs(ViewPager pager, Broadcast broadcast) {
        TabLayout tabs = (TabLayout) ButterKnife.findById(this.view, R.id.tablayout);

        TabInfo[] infos = new TabInfo[broadcast.hasContributors() ? 2 : 1];
        Bundle internalBundle = new Bundle();

        internalBundle.putString("description", broadcast.getDescription());
        infos[0] = new TabInfo(getString(R.string.description), DescriptionFragment.class.getName(), internalBundle);
        if (broadcast.hasContributors()) {
            Bundle propertyBundle = new Bundle();
            propertyBundle.putParcelableArrayList("contributors", new ArrayList<>(broadcast.getContributors()));
            infos[1] = new TabInfo(getString(R.string.tab_cast_and_crew), BroadcastDetailsContributorsFragment.class.getName(), propertyBundle);
        }
        TabsPagerAdapter adapter = new TabsPagerAdapter(this.context, getChildFragmentManager(), infos);

        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
    }

    /**
     * The logo is keyed by the channel external id, which may be the fallback from the arguments.
     * The same placeholder is passed for both drawable slots.
     */
    private void loadChannelLogo(String channelExternalId) {
        ImageView logo = (ImageView) ButterKnife.findById(this.view, R.id.fragment_details_channel_logo);
        ImageKeyFactory imageKeyFactory = new ImageKeyFactory();
        ImageLoader.load(logo, new ImageRequestSimple(imageKeyFactory.createKey(channelExternalId)), R.drawable.channel_logo_placeholder, R.drawable.channel_logo_placeholder);
    }

    /**
     * The load runs inside the Runnable given to ViewUtils.runOnGlobalLayout, so it waits until
     * that helper calls it. epgId and imageView are final so the anonymous classes can capture
     * them.
     */
    private void loadEpgImage(final long epgId) {
        final ImageView imageView = (ImageView) ButterKnife.findById(this.view, R.id.image_bcg);
        ViewUtils.runOnGlobalLayout(imageView, new Runnable() {
            @Override
            public void run() {
                ImageKeyFactory imageKeyFactory = new ImageKeyFactory();
                TagLogger.debug(BroadcastDetailsFragment.LOG_TAG, "Load BCD EPG: " + epgId);

                ImageLoader.load(imageView, new ImageRequestSimple(imageKeyFactory.createKey(epgId)), R.drawable.program_image_placeholder, R.drawable.program_image_placeholder, new RequestListener<Drawable>() {

                    // Returning false lets Glide go on to set the drawable on the image view as
                    // usual.
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        Palette.from(((BitmapDrawable) drawable).getBitmap()).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                            }
                        });

                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The placeholder stays.
                        return false;
                    }
                });
            }
        });
    }

    /**
     * An empty or missing content description shows no toast.
     */
    private void showTooltip(ImageView imageView)
    {
        CharSequence tooltip = imageView.getContentDescription();
        if (!TextUtils.isEmpty(tooltip))
        {
            int[] arrayOfInt = new int[2];
            imageView.getLocationInWindow(arrayOfInt);

            // Places the toast roughly centered above the pressed button.
            Toast toast = Toast.makeText(this.context, tooltip, Toast.LENGTH_SHORT);
            // x moves left by 12 px for every two characters, with integer division: a 9-character
            // tooltip gives 9 / 2 * 12 = 48 px left of the button's left edge. y is the button's
            // top minus its height and twice the tooltip margin.
            toast.setGravity(Gravity.START | Gravity.TOP, arrayOfInt[0]
                    - tooltip.length()
                    / 2
                    * 12,
                    arrayOfInt[1]
                            - imageView.getHeight()
                            - (int)(2.0F * getResources().getDimension(R.dimen.play_menu_tooltip_margin)));
            toast.show();
        }
    }
}
