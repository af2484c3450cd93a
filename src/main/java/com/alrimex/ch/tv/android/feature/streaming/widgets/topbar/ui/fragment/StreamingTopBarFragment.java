/*
 * Shows the streaming top bar: a logo button, title and subtitle, a stream type badge, a recording
 * marker and an info button, all filled from a StreamingTopBarState that the presenter passes to
 * invalidateWithNewData. Button taps become integer action codes handed to the presenter's
 * handleButtonClick. The presenter answers through the view methods that toggle recording, the
 * info text and the simple or complex layout. The fragment must be created through newInstance,
 * because createPresenter reads both of its arguments and throws without them. On non-tablets the
 * complex title views are written too, so those layouts must include them.
 */
package com.alrimex.ch.tv.android.feature.streaming.widgets.topbar.ui.fragment;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alrimex.ch.tv.android.R;
import com.splunk.mint.Mint;

import unnamed.BaseStreamingTopBarFragment;
import android.support.annotation.NonNull;
import unnamed.DeviceUtils;
import kotlin.jvm.functions.Function1;
import unnamed.ImageKeyFactory;
import unnamed.ImageLoader;
import unnamed.ImageRequest2;
import unnamed.MvpStatefulPresenter;
import org.jetbrains.annotations.Nullable;
import unnamed.PresenterRouter;
import unnamed.ScreenPresenter;
import unnamed.StreamingTopBarContract;
import unnamed.StreamingTopBarPresenter;
import unnamed.StreamingTopBarState;
import unnamed.TagLogger;
import unnamed.ThemeOption;
import kotlin.Unit;

public class StreamingTopBarFragment extends BaseStreamingTopBarFragment<StreamingTopBarContract.View, StreamingTopBarContract.Presenter, StreamingTopBarState> implements View.OnClickListener, StreamingTopBarContract.View {

	private static final String LOG_TAG = TagLogger.makeTag(StreamingTopBarFragment.class);
	public static final String CLASS_NAME = StreamingTopBarFragment.class.getSimpleName();

	public static final String KEY_CHANNEL_REPLAY_ACTIVE = "is_channel_replay_active";
	
	@Bind(R.id.quick_zapper_btn) TextView assetLogo;

	@Bind(R.id.stream_type) TextView mStreamType;

	@Bind(R.id.asset_title) TextView assetTitle;
	@Nullable @Bind(R.id.current_title_complex) TextView assetTitleComplex;

	@Bind(R.id.current_sub_title) TextView assetSubTitle;
	@Nullable @Bind(R.id.current_sub_title_complex) TextView assetSubTitleComplex;

	@Bind(R.id.streaming_rec) View mRec;
	@Bind(R.id.streaming_btn_audio) View mBtnAudio;
	@Bind(R.id.streaming_info) TextView mInfo;

	@Nullable @Bind(R.id.streaming_top_bar_simple_content) View mSimple;
	@Nullable @Bind(R.id.streaming_topbar_complex_content) View mComplex;
	
	private void updateRecordingState(@NonNull StreamingTopBarState topBarState) {
		mRec.setSelected(topBarState.isRecordingSelected());
		mRec.setVisibility(topBarState.isRecordingVisible() ? View.VISIBLE : View.GONE);
	}

	private void updateSubTitles(@NonNull StreamingTopBarState topBarState) {
		if (!DeviceUtils.isTablet()) {
			assetSubTitleComplex.setText(topBarState.getComplexSubTitle());
		}
		assetSubTitle.setText(topBarState.getSubTitle());
	}

	private void updateStreamTypeText(@NonNull StreamingTopBarState topBarState) {
		mStreamType.setBackgroundResource(topBarState.getStreamTypeRes());
	}

	private void updateTitles(@NonNull StreamingTopBarState topBarState) {
		if (!DeviceUtils.isTablet()) {
			assetTitleComplex.setText(topBarState.getTitle());
			assetTitleComplex.setSelected(true);
		}
		assetTitle.setText(topBarState.getTitle());
	}

	@Override
	public void invalidateWithNewData(@NonNull StreamingTopBarState pState) {
		updateAssetInfo(pState);
	}

	@Override
	public StreamingTopBarContract.Presenter getPresenter() {
		return createPresenter();
	}

	/**
	 * For example, newInstance(1, true) makes createPresenter build a live-source presenter with
	 * channel replay active. Any source other than 1 counts as not live.
	 */
	public static Fragment newInstance(int source, boolean isChannelReplayActive) {
		Fragment instance = new StreamingTopBarFragment();
		Bundle args = new Bundle(2);
		args.putInt("source", source);
		args.putBoolean(KEY_CHANNEL_REPLAY_ACTIVE, isChannelReplayActive);
		instance.setArguments(args);
		return instance;
	}

	public StreamingTopBarContract.Presenter createPresenter() {
		final Bundle args = getArguments();
		// Both keys must be present. The message mentions only the source, but a missing replay
		// key throws the same exception.
		if (args == null || !args.containsKey("source") || !args.containsKey(KEY_CHANNEL_REPLAY_ACTIVE)) {
			throw new IllegalArgumentException("No source in the args of the fragment!");
		}
		final boolean isLiveSource = args.getInt("source") == 1;
		final boolean isChannelReplayActive = args.getBoolean(KEY_CHANNEL_REPLAY_ACTIVE);
		return new StreamingTopBarPresenter(context, getFragmentManager(), getLoaderManager(), isChannelReplayActive, isLiveSource);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		final PresenterRouter presenterRouter = getOnAttachPresenterCallback();
		if (presenterRouter != null) {
			// The presenter is handed to the router before the base class's onActivityCreated
			// runs. The cast requires the stored presenter to implement ScreenPresenter.
			presenterRouter.routePresenter((ScreenPresenter) presenter, StreamingTopBarContract.Presenter.class);
		}
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * The info button is made visible again on every state update.
	 */
	public void updateAssetInfo(@NonNull StreamingTopBarState topBarState) {
		loadLogo(topBarState);
		updateTitles(topBarState);
		updateStreamTypeText(topBarState);
		updateSubTitles(topBarState);
		updateRecordingState(topBarState);
		mInfo.setVisibility(View.VISIBLE);
	}

	@OnClick({ R.id.quick_zapper_btn, R.id.streaming_rec, R.id.streaming_btn_audio, R.id.streaming_info })
	@Override
	public void onClick(View v) {
		int action;
		// Maps the tapped id to an action code: quick zapper 2, recording 0, audio 3 and info 1.
		// Any other view gets -1, which is still passed to the presenter. Each breadcrumb records
		// the button's selected state before the presenter handles the tap, and the audio button
		// logs none.
		switch (v.getId()) {
			case R.id.quick_zapper_btn:
				Mint.leaveBreadcrumb(getClass().getSimpleName() + " ButtonAction pressed:  onOpenQuickZapper  wasSelected: " + assetLogo.isSelected());
				action = 2;
				break;
			case R.id.streaming_rec:
				Mint.leaveBreadcrumb(getClass().getSimpleName() + " ButtonAction pressed:  toggleRec  wasSelected: " + mRec.isSelected());
				action = 0;
				break;
			case R.id.streaming_btn_audio:
				action = 3;
				break;
			case R.id.streaming_info:
				Mint.leaveBreadcrumb(getClass().getSimpleName() + " ButtonAction pressed:  toggleInfo  wasSelected: " + mInfo.isSelected());
				action = 1;
				break;
			default:
				action = -1;
				break;
		}

		//noinspection ResourceType
		presenter.handleButtonClick(action);
	}

	@Override
	public void toggleRecordingSelected() {
		// Flips only the local selected state. The next updateRecordingState call resets it from
		// the state object.
		mRec.setSelected(!mRec.isSelected());
	}

	@Override
	public void onStreamTypeChanged(boolean isDVR, int streamType) {
		// Changes the text only on tablets and only for stream type 3, picking the DVR or live
		// label. Any other case leaves the text as it was.
		if (DeviceUtils.isTablet()) {
			if (streamType == 3) {
				mStreamType.setText(getResources().getString(isDVR ? R.string.streaming_type_dvr : R.string.streaming_type_live));
			}
		}
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void toggleComplexView() {
		if (!DeviceUtils.isTablet()) {
			// Each container's visibility is flipped on its own, so the two swap only if exactly
			// one of them is visible to begin with. An INVISIBLE container counts as hidden and
			// becomes VISIBLE.
			mSimple.setVisibility(mSimple.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			mComplex.setVisibility(mComplex.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void updateInfoText(boolean infoIsVisible) {
		mInfo.setText(infoIsVisible ? R.string.streaming_button_info_hide : R.string.streaming_button_info_show);
	}

	private void loadLogo(@NonNull StreamingTopBarState topBarState) {
		// Setting this fragment as the listener replaces the debouncing listener bound earlier to
		// this button.
		assetLogo.setOnClickListener(this);
		int drawableSize = getResources().getDimensionPixelSize(R.dimen.streaming_quick_zapper_button_drawable_size);
		ImageKeyFactory urlBuilder = new ImageKeyFactory();
		ImageRequest2 imageRequest = new ImageRequest2(urlBuilder.keyFor(topBarState.getLogoUrl()), ThemeOption.dark);

		ImageLoader.load(context, imageRequest, drawableSize, drawableSize, new Function1() {
					@Override
					public Object invoke(Object o) {
						return setLogo((Drawable) o);
					}

					public Unit setLogo(final Drawable d) {
						// The drawable is applied through runOnUiThread, so the view is touched on
						// the main thread whatever thread delivers the image. runOnUiThread runs
						// the task at once when the call is already on that thread.
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The logo goes in the start position, left of the text in
								// left-to-right layouts, sized by its intrinsic bounds.
								assetLogo.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);
							}
						});
						return null;
					}
				}

		);
	}
}
