/*
 * A process-wide singleton that forwards playback commands to one PlayerControls object set
 * through setPlayer, and keeps a PlayerData record describing the stream being shown. Many
 * commands do nothing while no player is set, and some reach extra calls by casting the player to
 * ExtendedPlayerWrapper. PlayerData is only built through PlayerDataBuilder: an empty one is
 * created on first read, storeStreamingDataForPlayerManager swaps in a new object, and destroy
 * clears the current object in place. The autoplay flag is plain state that callers set and read
 * back.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import android.net.Uri;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.telvinex.OSMPUtils.voSurfaceView;

import java.util.List;

public class PlayerManager {
    /**
     * Log tag for the warn-level messages in setPlayerData and storeStreamingDataForPlayerManager.
     */
    private static final String TAG = TagLogger.makeTag(PlayerManager.class);

    /**
     * Null until setPlayer is called and again after destroy; the guarded methods check it on
     * every call.
     */
    private PlayerControls player;
    private static PlayerManager instance;
    /**
     * Volatile makes a swapped-in PlayerData reference visible to other threads, but the fields
     * inside it are plain, and reset() changes them in place.
     */
    private volatile PlayerData playerData;

    /**
     * Only stored and returned here; nothing in this class reads it to drive playback.
     */
    private boolean autoplay;

    /**
     * Created lazily on the first call; every later call returns the same object.
     */
    public static PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    /**
     * Replaces the previous player without destroying it. Passing null turns the guarded commands
     * into no-ops.
     */
    public void setPlayer(PlayerControls player) {
        this.player = player;
    }

    public void setSourceUrl( String url) {
        if (player != null) {
            player.setSourceUrl(url);
        }
    }

    public void openSource(String streamUri, int streamType) {
        if (player != null) {
            player.openSource(streamUri, streamType);
        }

    }

    public void stop() {
        if (player != null) {
            player.start2();
        }
    }

    public void pause() {
        if (player != null) {
            player.resume();
        }
    }

    public void resume() {
        if (player != null) {
            player.pause2();
        }
    }

    /**
     * The null check runs before the cast, so with no player set nothing is called.
     */
    public void setSurfaceView(voSurfaceView surfaceView) {
        if (player != null) {
            getPlayerImpl().setSurfaceView(surfaceView);
        }
    }

    public void release() {
        if (player != null) {
            player.resume();
        }
    }

    public void setSuspended(boolean suspend) {
        if (player != null) {
            player.setSuspended(suspend);
        }
    }

    public void selectTrack(int trackId) {
        if (player != null) {
            player.selectTrack(trackId);
        }
    }

    public void setMuted(boolean mute) {
        if (player != null) {
            player.setMuted(mute);
        }
    }

    public void reset() {
        if (player != null) {
            getPlayerImpl().stopPlayback();
        }
    }

    public void setFullScreen(boolean isFullScreen) {
        if (player != null) {
            player.setFullScreen(isFullScreen);
        }
    }

    public void setLooping(boolean looping) {
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /**
     * Order matters: clearPlayerData still needs the player, so it runs before player.destroy(),
     * and player is set to null last so later calls become no-ops.
     */
    public void destroy() {
        clearPlayerData();
        if (player != null) {
            player.destroy();
        }
        // The field, not getPlayerData, is read so that destroy never creates a PlayerData just to
        // reset it. The reset is in place, so anyone holding this object sees the cleared values.
        if (playerData != null) {
            playerData.reset();
        }
        player = null;
    }

    public boolean isPlayerNull() {
        return player == null;
    }

    public void start() {
        if (player != null) {
            player.unmute();
        }
    }

    public void onStopped() {
        if (player != null) {
            player.finishSurfaceChange();
        }
    }

    /**
     * The && short-circuit keeps the cast and the call from running when no player is set;
     * isPrepared uses the same pattern.
     */
    public boolean isPlaying() {
        return (player != null && getPlayerImpl().isLiveStreaming());
    }

    public boolean isPrepared() {
        return (player != null && getPlayerImpl().canPlayIframeOnly());
    }

    /**
     * A listener passed while no player is set is dropped, so this must be called after setPlayer
     * to take effect.
     */
    public void setPlayerListener(PlayerListener listener) {
        if (player != null) {
            getPlayerImpl().setPlayerListener(listener);
        }
    }

    /**
     * Leaves the playerData field untouched; it only makes a call on the player implementation.
     */
    public void clearPlayerData() {
        if (player != null) {
            getPlayerImpl().startPlayback();
        }
    }

    /**
     * A fresh PlayerData has streamType 0 but a null streamUri, so this returns false. After
     * reset() streamType is -1, so it also returns false. It only returns true once a stream type
     * other than -1 and a URI are both stored.
     */
    public boolean hasPlayerData() {
        PlayerData data = getPlayerData();
        return data != null && data.getStreamType() != -1 && data.getStreamUri() != null;
    }

    /**
     * The lazily built instance has Java default fields (null, 0, false), not the -1 markers that
     * reset() writes; for example favoriteId is 0 here but -1 after a reset.
     */
    public PlayerData getPlayerData() {
        if (playerData == null) {
            playerData = new PlayerDataBuilder().build();
        }
        return playerData;
    }

    /**
     * Replaces the reference; the previous object is not modified.
     */
    private void setPlayerData(PlayerData playerData) {
        TagLogger.warn(TAG, "setPlayerData# playerData = " + playerData);
        this.playerData = playerData;
    }

    /**
     * Precondition for every caller: the player must be an ExtendedPlayerWrapper, otherwise the
     * cast throws ClassCastException.
     */
    private ExtendedPlayerWrapper getPlayerImpl() {
        return (ExtendedPlayerWrapper) player;
    }

    /**
     * Replaces the whole PlayerData with a new object, so holders of the old reference keep the
     * old values. favoriteId is the only value carried over. It is read through getPlayerData,
     * so an empty PlayerData is created first if none exists yet.
     */
    public void storeStreamingDataForPlayerManager(Broadcast broadcast, long id, int sourceType, long stopStreaming) {
        // Logs the data as it was before the swap.
        TagLogger.warn(TAG, "storeStreamingDataForPlayerManager# mPlayerData = " + playerData);
        // Every PlayerData field is filled, either from broadcast, from the arguments or from the
        // old favoriteId. The id argument becomes bookmarkId and stopStreaming becomes
        // startStreamingMillis. Both broadcast and broadcast.getChannel() are dereferenced, so
        // neither may be null. assetStartStop is a text range formatted from the same start and
        // stop values that are stored as epochs.
        setPlayerData(new PlayerDataBuilder()
                .setAssetLogoId(broadcast.getChannel().getExternalId())
                .setStreamUri(broadcast.getUri())
                .setAssetName(broadcast.getTitle())
                .setAssetStartStop(TimeUtils.formatTimeRange(broadcast.getStart(), broadcast.getStop()))
                .setAssetStartEpoch(broadcast.getStart())
                .setAssetStopEpoch(broadcast.getStop())
                .setChannelExternalId(broadcast.getChannelExternalId())
                .setBroadcastExternalId(broadcast.getExternalId())
                .setChannelId(broadcast.getId())
                .setBookmarkId(id)
                .setStreamType(broadcast.getStreamType())
                .setReplayAvailable(broadcast.getChannel().isReplayAvailable())
                .setChannelSubscribed(broadcast.isChannelSubscribedToWatch())
                .setActivation(broadcast.getChannel().getActivation())
                .setBroadcastType(broadcast.getType())
                .setFavoriteId(getPlayerData().getFavoriteId())
                .setSourceType(sourceType)
                .setStartStreamingMillis(stopStreaming)
                .build());
        // Logs the newly stored data through PlayerData.toString.
        TagLogger.warn(TAG, "storeStreamingDataForPlayerManager# " + playerData.toString());

    }

    /**
     * Unlike the guarded commands, this has no null check, so it needs a player that is set and is
     * an ExtendedPlayerWrapper.
     */
    public String getChannelName() {
        return (getPlayerImpl().getPlayerVersion());
    }

    /**
     * No null guard: this and the methods down to getStreamUri throw NullPointerException if no
     * player is set.
     */
    public void setLanguage(@NonNull String language) {
        player.setLanguage(language);
    }

    public List<String> getAudioDescriptions() {
        return  player.getTrackLabels();
    }

    public int  getBookmarkPosition(){
        return player.getCurrentIndex();
    }

    public void seekTo(int time){
        player.seekTo(time);
    }

    @Nullable
    public String getStreamUri(){
        return getPlayerImpl().getDrmUniqueIdentifier();
    }

    /**
     * The player's events go to this listener (the video presenters' behaviour handler).
     */
    /**
     * Whether the next broadcast starts by itself when a live one ends (the mini player sets it).
     */
    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public boolean isAutoplay() {
        return autoplay;
    }

    /**
     * Same effect as setPlayerListener, including being dropped while no player is set.
     */
    public void addListener(PlayerListener listener) {
        setPlayerListener(listener);
    }

    /**
     * Opens the stream and starts it at startPosition seconds.
     */
    public void startPlayer(String url, int startPosition) {
        openSource(url, startPosition);
    }

    /**
     * Pauses; a forced pause also detaches the player from its surface.
     */
    public void pause(boolean force) {
        // pause() runs first, and onStopped() follows only when force is true; both are no-ops
        // without a player.
        pause();
        if (force) {
            onStopped();
        }
    }

    /**
     * One volume step up or down.
     */
    public void changeVolume(boolean up) {
        if (player != null) {
            player.setFullScreen(up);
        }
    }

    /**
     * One seek step back (rewind) or forward.
     */
    public void rewind(boolean rewind) {
        if (player != null) {
            player.setMuted(rewind);
        }
    }

    /**
     * seeking and setSeeking have the same effect; both delegate to setLooping.
     */
    public void seeking(boolean seeking) {
        setLooping(seeking);
    }

    public void setSeeking(boolean seeking) {
        setLooping(seeking);
    }

    /**
     * Seeks to the given position in seconds.
     */
    public void setPosition(int position) {
        if (player != null) {
            player.selectTrack(position);
        }
    }

    /**
     * Goes through the ExtendedPlayerWrapper cast, so the player must be of that type.
     */
    public void changeAudioLanguage(int index) {
        if (player != null) {
            getPlayerImpl().setLanguage2(index);
        }
    }

    /**
     * Builder for {@link PlayerData}.
     */
    public static class PlayerDataBuilder {

        /**
         * Each field mirrors a PlayerData field of the same name; anything not set keeps its Java
         * default (null, 0 or false).
         */
        private String channelExternalId, assetLogoId, assetName, assetStartStop;
        private long broadcastExternalId, channelId, assetStartEpoch, assetStopEpoch, favoriteId, activation, startStreamingMillis, bookmarkId;
        private int streamType, broadcastType, sourceType;
        private boolean replayAvailable, channelSubscribed;
        private Uri streamUri;

        public PlayerDataBuilder() {
        }

        /**
         * Copies all eighteen fields from an existing PlayerData, so a caller can change a few
         * values and build a new object without touching the old one. The Uri is copied as a
         * reference.
         */
        public PlayerDataBuilder(PlayerData data) {
            this.channelExternalId = data.channelExternalId;
            this.broadcastExternalId = data.broadcastExternalId;
            this.channelId = data.channelId;
            this.assetLogoId = data.assetLogoId;
            this.streamUri = data.streamUri;
            this.streamType = data.streamType;
            this.assetName = data.assetName;
            this.assetStartStop = data.assetStartStop;
            this.assetStartEpoch = data.assetStartEpoch;
            this.assetStopEpoch = data.assetStopEpoch;
            this.activation = data.activation;
            this.replayAvailable = data.replayAvailable;
            this.channelSubscribed = data.channelSubscribed;
            this.favoriteId = data.favoriteId;
            this.broadcastType = data.broadcastType;
            this.sourceType = data.sourceType;
            this.startStreamingMillis = data.startStreamingMillis;
            this.bookmarkId = data.bookmarkId;
        }

        public PlayerDataBuilder setChannelExternalId(String channelExternalId) {
            this.channelExternalId = channelExternalId;
            return this;
        }

        public PlayerDataBuilder setBroadcastExternalId(long broadcastExternalId) {
            this.broadcastExternalId = broadcastExternalId;
            return this;
        }

        public PlayerDataBuilder setChannelId(long channelId) {
            this.channelId = channelId;
            return this;
        }

        public PlayerDataBuilder setAssetLogoId(String assetLogoId) {
            this.assetLogoId = assetLogoId;
            return this;
        }

        public PlayerDataBuilder setStreamUri(Uri streamUri) {
            this.streamUri = streamUri;
            return this;
        }

        public PlayerDataBuilder setAssetName(String assetName) {
            this.assetName = assetName;
            return this;
        }

        public PlayerDataBuilder setAssetStartStop(String assetStartStop) {
            this.assetStartStop = assetStartStop;
            return this;
        }

        public PlayerDataBuilder setAssetStartEpoch(long assetStartEpoch) {
            this.assetStartEpoch = assetStartEpoch;
            return this;
        }

        public PlayerDataBuilder setAssetStopEpoch(long assetStopEpoch) {
            this.assetStopEpoch = assetStopEpoch;
            return this;
        }

        public PlayerDataBuilder setStreamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        public PlayerDataBuilder setFavoriteId(long favoriteId) {
            this.favoriteId = favoriteId;
            return this;
        }

        public PlayerDataBuilder setReplayAvailable(boolean replayAvailable) {
            this.replayAvailable = replayAvailable;
            return this;
        }

        public PlayerDataBuilder setChannelSubscribed(boolean channelSubscribed) {
            this.channelSubscribed = channelSubscribed;
            return this;
        }

        public PlayerDataBuilder setActivation(long activation) {
            this.activation = activation;
            return this;
        }

        public PlayerDataBuilder setBroadcastType(int broadcastType) {
            this.broadcastType = broadcastType;
            return this;
        }

        public PlayerDataBuilder setStartStreamingMillis(long startStreamingMillis) {
            this.startStreamingMillis = startStreamingMillis;
            return this;
        }

        public PlayerDataBuilder setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public PlayerDataBuilder setBookmarkId(long bookmarkId) {
            this.bookmarkId = bookmarkId;
            return this;
        }

        /**
         * Each build copies the current builder fields into a new object, so calling setters
         * afterwards does not affect objects already built.
         */
        public PlayerData build() {
            return new PlayerData(this);
        }
    }

    /**
     * Bean holding data for mini player view.
     */
    public static final class PlayerData {
        private String channelExternalId;
        private long broadcastExternalId;
        private long channelId;
        private String assetLogoId;
        private Uri streamUri;
        private int streamType;
        private String assetName;
        private String assetStartStop;
        private long assetStartEpoch;
        private long assetStopEpoch;
        private long favoriteId;
        private boolean replayAvailable;
        private boolean channelSubscribed;
        private long activation;
        private int broadcastType;

        private int sourceType;

        private long startStreamingMillis;

        private long bookmarkId;

        /**
         * Private, so PlayerDataBuilder.build is the only way to create one.
         */
        private PlayerData(PlayerDataBuilder builder) {
            this.channelExternalId = builder.channelExternalId;
            this.broadcastExternalId = builder.broadcastExternalId;
            this.channelId = builder.channelId;
            this.assetLogoId = builder.assetLogoId;
            this.streamUri = builder.streamUri;
            this.streamType = builder.streamType;
            this.assetName = builder.assetName;
            this.assetStartStop = builder.assetStartStop;
            this.assetStartEpoch = builder.assetStartEpoch;
            this.assetStopEpoch = builder.assetStopEpoch;
            this.favoriteId = builder.favoriteId;
            this.replayAvailable = builder.replayAvailable;
            this.channelSubscribed = builder.channelSubscribed;
            this.activation = builder.activation;
            this.broadcastType = builder.broadcastType;
            this.sourceType = builder.sourceType;
            this.startStreamingMillis = builder.startStreamingMillis;
            this.bookmarkId = builder.bookmarkId;
        }

        /**
         * Marks ids, streamType, broadcastType and favoriteId with -1, and puts 0 into the epochs,
         * activation, startStreamingMillis, bookmarkId and sourceType. Because streamType becomes
         * -1, hasPlayerData reports false afterwards.
         */
        public void reset() {
            channelExternalId = null;
            broadcastExternalId = -1;
            channelId = -1;
            assetLogoId = null;
            streamUri = null;
            streamType = -1;
            assetName = null;
            assetStartStop = null;
            assetStartEpoch = 0;
            assetStopEpoch = 0;
            favoriteId = -1;
            replayAvailable = false;
            channelSubscribed = false;
            activation = 0;
            broadcastType = -1;
            startStreamingMillis = 0;
            bookmarkId = 0;
            sourceType = 0;
        }


        public String getChannelExternalId() {
            return channelExternalId;
        }

        public long getBroadcastExternalId() {
            return broadcastExternalId;
        }

        public long getChannelId() {
            return channelId;
        }

        public boolean isChannelSubscribed() {
            return channelSubscribed;
        }

        public String getAssetLogoId() {
            return assetLogoId;
        }

        public Uri getStreamUri() {
            return streamUri;
        }

        public int getStreamType() {
            return streamType;
        }

        public int getBroadcastType() {
            return broadcastType;
        }

        public String getAssetName() {
            return assetName;
        }

        public String getAssetStartStop() {
            return assetStartStop;
        }

        public long getAssetStartEpoch() {
            return assetStartEpoch;
        }

        public long getAssetStopEpoch() {
            return assetStopEpoch;
        }

        public long getFavoriteId() {
            return favoriteId;
        }

        public boolean isReplayAvailable() {
            return replayAvailable;
        }

        public long getActivation() {
            return activation;
        }

        public int getSourceType() {
            return sourceType;
        }

        public long getStartStreamingMillis() {
            return startStreamingMillis;
        }

        public long getBookmarkId() {
            return bookmarkId;
        }

        /**
         * This text appears in PlayerManager's warn logs whenever data is stored.
         */
        @Override
        public String toString() {
            return "MiniPlayerData{" +
                    "channelExternalId=" + channelExternalId +
                    ", broadcastExternalId='" + channelId + '\'' +
                    ", assetLogoId='" + assetLogoId + '\'' +
                    ", streamUri=" + streamUri +
                    ", streamType=" + streamType +
                    ", assetName='" + assetName + '\'' +
                    ", assetStartStop='" + assetStartStop + '\'' +
                    ", assetStartEpoch=" + assetStartEpoch +
                    ", assetStopEpoch=" + assetStopEpoch +
                    ", favoriteId=" + favoriteId +
                    ", isReplayAvailable=" + replayAvailable +
                    ", isChannelSubscribed=" + channelSubscribed +
                    ", broadcastType=" + broadcastType +
                    ", activation=" + activation +
                    ", sourceType=" + sourceType +
                    ", startStreamingMillis=" + startStreamingMillis +
                    ", bookmarkId=" + bookmarkId +

                    '}';
        }
    }
}
