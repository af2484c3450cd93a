package unnamed;

import android.net.Uri;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata(
		mv = {1, 1, 6},
		bv = {1, 0, 1},
		k = 1,
		d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0007\bf\u0018\u00002\u00020\u0001:\u0006\u0002\u0003\u0004\u0005\u0006\u0007\u00a8\u0006\b"},
		d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract;", "", "BasePresenter", "BaseView", "DebugInfoOverlay", "Presenter", "StreamingUrlInteractor", "View", "app_tbwRelease"}
)
public interface StreamingVideoViewContract {
	
	@Metadata(
			mv = {1, 1, 6},
			bv = {1, 0, 1},
			k = 1,
			d1 = {"\0\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u00012\u00020\u0002\u00a8\u0006\u0003"},
			d2= {"Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract$BaseView;", "Lcom/alrimex/mvp/MvpView;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract$DebugInfoOverlay;", "app_tbwRelease"}
	)
	interface BaseView extends MvpView, DebugInfoOverlay {
	
	}
	
	@Metadata(
			mv = {1, 1, 6},
			bv = {1, 0, 1},
			k = 1,
			d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0007\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\b\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\t\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\n"},
			d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract$DebugInfoOverlay;", "", "debugBitrate", "", "text", "", "debugFromPlayToFirstFrameText", "debugPlayerProfileChanged", "debugReadyToPlayToFirstFrameText", "debugTimePlayerGotUrlToInitialization", "app_tbwRelease"}
	)
	interface DebugInfoOverlay {
		
		void debugFromPlayToFirstFrameText(@NotNull String text);
		
		void debugReadyToPlayToFirstFrameText(@NotNull String text);
		
		void debugTimePlayerGotUrlToInitialization(@NotNull String text);
		
		void debugBitrate(@NotNull String text);
		
		void debugPlayerProfileChanged(@NotNull String text);
	}
	
	@Metadata(
			mv = {1, 1, 6},
			bv = {1, 0, 1},
			k = 1,
			d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\bf\u0018\u00002\u00020\u00012\u00020\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\u0007"},
			d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract$View;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract$BaseView;", "Lcom/alrimex/ch/tv/android/feature/streaming/StreamingContract$BookmarkRestartStreamActions;", "debugTimeServerCommunication", "", "time", "", "app_tbwRelease"}
	)
	interface View extends BaseView, StreamingContract.BookmarkRestartStreamActions {
		
		void debugTimeServerCommunication(long time);
	}
	
	@Metadata(
			mv = {1, 1, 6},
			bv = {1, 0, 1},
			k = 1,
			d1 = {"\0(\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\bf\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\b\u0012\u0004\u0012\u0002H\u00010\u00032\u000e\u0012\u0004\u0012\u0002H\u0001\u0012\u0004\u0012\u00020\u00050\u00042\u00020\u00062\u00020\u0007J\b\u0010\b\u001a\u00020\tH&J\b\u0010\n\u001a\u00020\tH&J\b\u0010\u000b\u001a\u00020\tH&\u00a8\u0006\f"},
			d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract$BasePresenter;", "V", "Lcom/alrimex/mvp/MvpView;", "Lcom/alrimex/mvp/MvpLegacyPresenter;", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/MediatorPresenterBridge;", "Lcom/alrimex/mvp/MvpBaseState;", "Lcom/alrimex/ch/tv/android/feature/streaming/core/PlayerBehaviour;", "Lcom/alrimex/ch/tv/android/feature/streaming/ui/dialog/audiolanguages/AudioLanguagesDialogContract$OperationsPresenter;", "pausePlayerEvents", "", "release", "resumePlayerEvents", "app_tbwRelease"}
	)
	interface BasePresenter<V extends MvpView>
			extends MediatorPresenterBridge<V, MvpBaseState>, MvpLegacyPresenter<V>, ScreenPresenter<V, MvpBaseState>, PlayerBehaviour, AudioLanguagesDialogContract.OperationsPresenter {
		
		void resumePlayerEvents();
		
		void release();
		
		void pausePlayerEvents();
	}
	
	@Metadata(
			mv = {1, 1, 6},
			bv = {1, 0, 1},
			k = 1,
			d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\t\n\u0002\b\u0004\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\b\u0012\u0004\u0012\u00020\u00040\u0003J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH&J\u0010\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u000bH&J\b\u0010\f\u001a\u00020\u0006H&J\u0010\u0010\f\u001a\u00020\u00062\u0006\u0010\r\u001a\u00020\bH&J\b\u0010\u000e\u001a\u00020\u0006H&J\b\u0010\u000f\u001a\u00020\u0006H&J\b\u0010\u0010\u001a\u00020\u0006H&J\b\u0010\u0011\u001a\u00020\u0006H&J\u0010\u0010\u0012\u001a\u00020\u00062\u0006\u0010\u0012\u001a\u00020\bH&J\u0010\u0010\u0013\u001a\u00020\u00062\u0006\u0010\u0014\u001a\u00020\u0015H&J\u0010\u0010\u0016\u001a\u00020\u00062\u0006\u0010\u0016\u001a\u00020\bH&J\u0018\u0010\u0017\u001a\u00020\u00062\u0006\u0010\u0018\u001a\u00020\u00152\u0006\u0010\u0019\u001a\u00020\u001aH&J\b\u0010\u001b\u001a\u00020\u0006H&J\b\u0010\u001c\u001a\u00020\u0006H&J\b\u0010\u001d\u001a\u00020\u0006H&\u00a8\u0006\u001e"},
			d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract$Presenter;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract$BasePresenter;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract$View;", "Lcom/alrimex/ch/tv/android/feature/streaming/StreamingContract$DataReadyListener;", "Lcom/alrimex/ch/tv/android/feature/streaming/model/StreamBroadcastWrapper;", "changeVolume", "", "swipedTop", "", "loadStreamingUrl", "broadcast", "Lcom/alrimex/ch/tv/android/model/Broadcast;", "pause", "force", "play", "playBroadcastToTv", "prepareDataForMiniPlayer", "restart", "rewind", "seekTo", "progress", "", "seeking", "setNewTimePositionsAfterStreamingUrlChange", "adjustCurrentPosition", "timePassed", "", "setUnsubscribedChannelBroadcastStreamUri", "stop", "syncBookmark", "app_tbwRelease"}
	)
	interface Presenter extends BasePresenter<View>, StreamingContract.DataReadyListener<StreamBroadcastWrapper> {
		
		void loadStreamingUrl(@NotNull Broadcast broadcast);
		
		void changeVolume(boolean swipedTop);
		
		void seekTo(int progress);
		
		void play();
		
		void seeking(boolean seeking);
		
		void stop();
		
		void playBroadcastToTv();
		
		void restart();
		
		void rewind(boolean rewind);
		
		void setUnsubscribedChannelBroadcastStreamUri();
		
		void prepareDataForMiniPlayer();
		
		void pause(boolean force);
		
		void setNewTimePositionsAfterStreamingUrlChange(int adjustCurrentPosition, long timePassed);
		
		void syncBookmark();
		
		void pause();
	}
	
	@Metadata(
			mv = {1, 1, 6},
			bv = {1, 0, 1},
			k = 1,
			d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\0\bf\u0018\u00002\u00020\u0001J@\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0012\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u00030\t2\u0012\u0010\u000b\u001a\u000e\u0012\u0004\u0012\u00020\f\u0012\u0004\u0012\u00020\u00030\tH&\u00a8\u0006\r"},
			d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/widgets/videoview/StreamingVideoViewContract$StreamingUrlInteractor;", "", "loadUrl", "", "broadcast", "Lcom/alrimex/ch/tv/android/model/Broadcast;", "deviceNetworkId", "", "f", "Lkotlin/Function1;", "Landroid/net/Uri;", "e", "", "app_tbwRelease"}
	)
	interface StreamingUrlInteractor {
		
		void loadUrl(
				@NotNull Broadcast broadcast,
				@NotNull String deviceNetworkId,
				@NotNull Function1<? super Uri, Unit> f,
				@NotNull Function1<? super Throwable, Unit> e);
	}
}
