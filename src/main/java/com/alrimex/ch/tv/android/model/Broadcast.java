/*
 * Models one programme on a channel, with Gson names for the server fields, local ids, an optional
 * recording, an attached Channel, and episode and contributor data. The start and stop times,
 * together with recording and channel, drive the numeric codes from getType and getStreamType.
 * Those codes then gate the replay, tablet, set-top box and duration helpers. Static factories
 * build reduced copies, or broadcasts that start now with an open end so a whole channel can be
 * played. The writing and reading sides of parceling must keep the same field order.
 */
package com.alrimex.ch.tv.android.model;

import com.google.gson.annotations.SerializedName;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.FieldMarker;
import unnamed.ClassReference;
import unnamed.BroadcastDao2;
import unnamed.TagLogger;
import unnamed.TimeUtils;

@ClassReference(type = BroadcastDao2.class)
public class Broadcast implements Parcelable, IdentificationSettable<Long> {
    private static final String LOG_TAG = TagLogger.makeTag(Broadcast.class);

    public static final String KEY_BROADCAST_EXTERNAL_ID = "broadcastId";
    public static final String KEY_CHANNEL_ID = "channelId";
    public static final String KEY_CHANNEL_NAME = "channelName";
    public static final String KEY_BROADCAST_START_TIME = "startTime";
    public static final String KEY_BROADCAST_END_TIME = "endTime";
    public static final String KEY_TITLE = "title";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_PRODUCTION_YEAR = "productionYear";
    public static final String KEY_DESCRIPTION = "longText";
    public static final String KEY_GENRE = "genre";
    public static final String KEY_CONTRIBUTORS = "contributors";
    public static final String KEY_EPISODE_TITLE = "episodeTitle";
    public static final String KEY_SERIES = "seriesId";
    public static final String KEY_EPISODE_INFO = "episodeInfo";

    @FieldMarker
    private long id;
    @FieldMarker
    private long channelId;
    @SerializedName(value = KEY_CHANNEL_ID)
    private String channelExternalId;
    @SerializedName(value = KEY_TITLE)
    private String title;
    @SerializedName(value = KEY_BROADCAST_START_TIME)
    private long start;
    @SerializedName(value = KEY_BROADCAST_END_TIME)
    private long stop;
    @SerializedName(value = KEY_BROADCAST_EXTERNAL_ID)
    private long externalId;
    @SerializedName(value = KEY_CHANNEL_NAME)
    private String channelName;
    @SerializedName(value = KEY_LANGUAGE)
    private String language;
    @SerializedName(value = KEY_COUNTRY)
    private String country;
    @SerializedName(value = KEY_PRODUCTION_YEAR)
    private String productionYear;
    @SerializedName(value = KEY_DESCRIPTION)
    private String description;
    @SerializedName(value = KEY_GENRE)
    private String genre;
    @FieldMarker
    private Recording recording;
    private boolean isSeries;
    @FieldMarker
    private boolean mFull;
    @FieldMarker
    private Uri uri;
    @SerializedName(value = KEY_EPISODE_INFO)
    private EpisodeInfo episodeInfo;
    @SerializedName(value = KEY_CONTRIBUTORS)
    private List<Contributor> contributors;
    @FieldMarker
    private Channel channel;

    public Broadcast() {
    }

    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Satisfies IdentificationSettable and unboxes the Long, so a null argument throws
     * NullPointerException.
     */
    @Override
    public void setExternalId(Long externalId) {
        this.externalId = externalId;
    }

    public long getExternalId() {
        return externalId;
    }

    public void setExternalId(long externalId) {
        this.externalId = externalId;
    }

    @Deprecated
    public long getChannelId() {
        return channelId;
    }

    @Deprecated
    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getStop() {
        return stop;
    }

    public void setStop(long stop) {
        this.stop = stop;
    }

    /**
     * Returns 2 when a recording exists, otherwise a type derived from the time window of this
     * broadcast and the replay settings of its channel.
     */
    public int getType() {
        // Checks in this order. A recording gives 2. Otherwise, when TimeUtils.c(start, stop)
        // holds, the result is 3 if the channel exists, has replay available and
        // TimeUtils.b(start, stop, replay activation date) holds, and 4 if not. Otherwise
        // TimeUtils.d(start, stop) gives 5. Otherwise TimeUtils.b(start, stop) or a non-empty
        // channelExternalId gives 1, and anything else gives -1. For example, a broadcast with a
        // recording is always 2, whatever its times.
        return recording != null ? 2 :
                TimeUtils.c(start, stop) ? (
                        (channel != null && channel.isReplayAvailable() && TimeUtils.b(start,
                                stop, channel.getReplayActivationDate()) ?
                                3 :
                                4)
                ) :
                TimeUtils.d(start, stop) ? 5 :
                        TimeUtils.b(start, stop) ||
                                !TextUtils.isEmpty(channelExternalId) ?
                                1 :
                                -1;
    }

    /**
     * Returns the stream type of this broadcast, as used by
     * {@link #getStreamDurationBasedOnType(long, long, int)}.
     */
    public int getStreamType() {
        // The first test reads as TimeUtils.b(start, stop) or a non-empty channelExternalId with
        // start and stop both zero, because && binds tighter than ||; that case gives 3 with an
        // active replay channel, else 1. Otherwise, under TimeUtils.c(start, stop), a RECORDED
        // recording gives 6, active replay inside the activation window gives 2 or 3 depending on
        // isAssetAlreadyPlayable, and anything else gives 4 or 1 the same way. Otherwise
        // TimeUtils.d gives 5, else -1. Unlike getType, this asks channel.isReplayActive rather
        // than isReplayAvailable.
        return TimeUtils.b(start, stop) ||
                !TextUtils.isEmpty(channelExternalId) && start == 0 && stop == 0 ?
                (channel != null && channel.isReplayActive()
                        ? 3
                        : 1) :
                TimeUtils.c(start, stop) ? (
                        recording != null &&
                                recording.getState() == Recording.RecordingState.RECORDED
                                ? 6
                                : channel != null && channel.isReplayActive() &&
                                TimeUtils.b(start, stop, channel.getReplayActivationDate()) ?
                                (isAssetAlreadyPlayable() ?
                                        2 :
                                        3) :
                                isAssetAlreadyPlayable()
                                        ? 4
                                        : 1
                ) :
                        TimeUtils.d(start, stop) ? 5 :
                                -1;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProductionYear() {
        return productionYear;
    }

    public void setProductionYear(String productionYear) {
        this.productionYear = productionYear;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    @Deprecated
    public String getChannelExternalId() {
        return channelExternalId;
    }

    @Deprecated
    public void setChannelExternalId(String channelExternalId) {
        this.channelExternalId = channelExternalId;
    }

    public Recording getRecording() {
        return recording;
    }

    public void setRecording(Recording recording) {
        this.recording = recording;
    }

    public boolean isSeries() {
        return isSeries;
    }

    public void setIsSeries(boolean series) {
        isSeries = series;
    }

    /**
     * Creates an empty list on first access, so callers never receive null; the Parcel constructor
     * relies on this to have a list to fill.
     */
    public List<Contributor> getContributors() {
        if (contributors == null) {
            contributors = new ArrayList<>(0);
        }
        return contributors;
    }

    public void setContributors(List<Contributor> contributors) {
        this.contributors = contributors;
    }

    /**
     * Reads the field directly, so unlike getContributors it never creates the list.
     */
    public boolean hasContributors() {
        return (contributors != null) && !contributors.isEmpty();
    }

    public boolean isFull() {
        return mFull;
    }

    public void setFull(boolean mFull) {
        this.mFull = mFull;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public EpisodeInfo getEpisodeInfo() {
        return episodeInfo;
    }

    public void setEpisodeInfo(EpisodeInfo episodeInfo) {
        this.episodeInfo = episodeInfo;
    }

    /**
     * A plain difference in the units of start and stop, with no clamping. It is negative if stop
     * precedes start, and for broadcasts from makeFakeStartAndStopDates it is Long.MAX_VALUE minus
     * the start time.
     */
    public long getDuration() {
        return stop - start;
    }

    /**
     * Return true once the stop time of this broadcast plus {@link TimeUtils#d()} seconds
     * lies in the past, false otherwise.
     */
    public boolean isAssetAlreadyPlayable() {
        // TimeUtils.d() is multiplied by 1000 to compare in milliseconds, and the literal 1000L
        // makes the product a long. For example, stop 1,000,000 and d() 60 give 1,060,000, so the
        // result turns true once the clock passes that value.
        return getStop() + TimeUtils.d() * 1000L < System.currentTimeMillis();
    }

    public boolean isReplayAvailable() {
        return isReplayAvailable(getType());
    }

    public boolean isReplayAvailable(int type) {
        // Only type 3 counts, and only while an attached channel has replay active; a null channel
        // gives false.
        return channel != null && channel.isReplayActive() &&
                type == 3;
    }

    public boolean isOnTabletAvailable() {
        return isOnTabletAvailable(getType());
    }

    public boolean isOnTabletAvailable(int type) {
        // Type 5 is excluded, and the channel must offer tablet playback and be subscribed; a null
        // channel gives false.
        return channel != null && channel.isOnTabletAvailable() &&
                type != 5 &&
                channel.isSubscribed();
    }

    public boolean isStbPlayable(int type) {
        // Follows the same rules as isOnTabletAvailable but checks the channel's set-top box flag,
        // and no overload computes the type, so callers must pass one.
        return channel != null && channel.isStbPlayAvailable() &&
                type != 5 &&
                channel.isSubscribed();
    }

    public boolean isRecordable() {
        // The channel must be recordable. With active replay, start must be greater than the
        // replay activation date, compared directly; without active replay, TimeUtils.d(start,
        // stop) must hold.
        return channel != null && channel.isRecordable() && (channel.isReplayActive() &&
                (start > channel.getReplayActivationDate())
                || !channel.isReplayActive() && TimeUtils.d(start, stop));
    }

    public boolean isChannelSubscribedToWatch() {
        return channel != null && channel.isSubscribed();
    }

    /**
     * Return the duration of this stream asset based on its stream type.
     */
    public long getStreamDurationBasedOnType() {
        // Recomputes the stream type from the current fields on every call.
        return getStreamDurationBasedOnType(start, stop, getStreamType());
    }

    public boolean hasEpisodeInfo() {
        // Both the season and the episode number must be positive, so zero counts as missing.
        return episodeInfo != null &&
                episodeInfo.getEpisodeSeason() > 0 &&
                episodeInfo.getEpisodeCurrent() > 0;
    }


    /**
     * Calculate the duration of the stream from start and stop; for the stream types
     * 1, 2, 3 and 6 the value of {@link TimeUtils#d()} is added.
     *
     * @param start start timestamp in milliseconds
     * @param stop  end timestamp in milliseconds
     * @param type  the stream type
     * @return the duration calculated based on the stream type
     */
    public static long getStreamDurationBasedOnType(long start, long stop,
                                                    final int type) {
        // The base value comes from TimeUtils.c with 1000L as its third argument. Types 4 and 5,
        // -1 and any other value keep it unchanged.
        long duration = TimeUtils.c(start, stop, 1000L);
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 6:
                duration = duration + TimeUtils.d();
                break;
            default:
                break;
        }
        return duration;
    }

    @Override
    public String toString() {
        return "Broadcast{" +
                "id=" + id +
                ", channelId=" + channelId +
                ", channelExternalId='" + channelExternalId + '\'' +
                ", title='" + title + '\'' +
                ", start=" + start +
                ", stop=" + stop +
                ", externalId=" + externalId +
                ", channel=" + channel +
                ", recording=" + recording +
                ", full=" + mFull +
                "}";
    }

    /**
     * Creates a mini broadcast on a new channel.
     *
     * @return mini broadcast holding only channel, start, stop, title and channel id.
     */
    public static Broadcast toMiniBroadcast(Broadcast broadcast) {
        return toMiniBroadcast(broadcast, new Channel());
    }

    /**
     * Creates a mini broadcast on the given channel, which gets the channel external id
     * of the given broadcast.
     *
     * @return mini broadcast holding only channel, start, stop, title and channel id.
     */
    public static Broadcast toMiniBroadcast(Broadcast broadcast, Channel channel) {
        // Only these five values are copied, so recording, externalId and the texts stay unset,
        // and getType can never return 2 for the copy.
        Broadcast minBroadcast = new Broadcast();
        // Writes into the Channel passed in, so the caller's object itself changes and is not
        // copied.
        channel.setExternalId(broadcast.getChannelExternalId());
        minBroadcast.setChannel(channel);
        minBroadcast.setStart(broadcast.getStart());
        minBroadcast.setStop(broadcast.getStop());
        minBroadcast.setTitle(broadcast.getTitle());
        // Takes the id of the given channel, which with the one-argument overload is the id of a
        // freshly built Channel.
        minBroadcast.setChannelId(channel.getId());
        return minBroadcast;
    }

    /**
     * Factory method to create a fake broadcast to play a channel.
     *
     * @param channel Channel to be played.
     * @return Broadcast starting now and ending at {@link Long#MAX_VALUE}.
     */
    public static Broadcast createBroadcastFromChannelToPlayIt(Channel channel) {
        Broadcast broadcast = new Broadcast();
        broadcast.setChannel(channel);
        // Also stores the external id on the broadcast itself, because getType and getStreamType
        // read channelExternalId rather than the channel's value.
        broadcast.setChannelExternalId(channel.getExternalId());
        broadcast.setChannelName(channel.getName());
        return makeFakeStartAndStopDates(broadcast);
    }

    /**
     * Factory method to create a fake broadcast to play a channel.
     *
     * @param channelExternalId The external Id of Channel to be played.
     * @return Broadcast starting now and ending at {@link Long#MAX_VALUE}.
     */
    public static Broadcast createBroadcastFromChannelToPlayIt(String channelExternalId) {
        Broadcast broadcast = new Broadcast();
        // No Channel is attached, so every channel-based check, such as isOnTabletAvailable,
        // isRecordable or isChannelSubscribedToWatch, returns false here.
        broadcast.setChannelExternalId(channelExternalId);
        return makeFakeStartAndStopDates(broadcast);
    }

    private static Broadcast makeFakeStartAndStopDates(Broadcast broadcast) {
        // Start is the current time in milliseconds, and stop is Long.MAX_VALUE so the window has
        // no end.
        broadcast.setStart(System.currentTimeMillis());
        broadcast.setStop(Long.MAX_VALUE);
        return broadcast;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match Broadcast(Parcel) exactly. Nested Parcelables are
        // written with flags 0 and contributors as a typed list.
        dest.writeLong(this.id);
        dest.writeLong(this.channelId);
        dest.writeString(this.channelExternalId);
        dest.writeString(this.title);
        dest.writeLong(this.start);
        dest.writeLong(this.stop);
        dest.writeLong(this.externalId);
        dest.writeString(this.channelName);
        dest.writeString(this.language);
        dest.writeString(this.country);
        dest.writeString(this.productionYear);
        dest.writeString(this.description);
        dest.writeString(this.genre);
        dest.writeParcelable(this.recording, 0);
        dest.writeByte(this.isSeries ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.contributors);
        dest.writeByte(this.mFull ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.uri, 0);
        dest.writeParcelable(this.episodeInfo, 0);
        dest.writeParcelable(this.channel, 0);
    }

    private Broadcast(Parcel in) {
        this.id = in.readLong();
        this.channelId = in.readLong();
        this.channelExternalId = in.readString();
        this.title = in.readString();
        this.start = in.readLong();
        this.stop = in.readLong();
        this.externalId = in.readLong();
        this.channelName = in.readString();
        this.language = in.readString();
        this.country = in.readString();
        this.productionYear = in.readString();
        this.description = in.readString();
        this.genre = in.readString();
        // Each nested Parcelable is read with its own class loader so that its CREATOR can be
        // found.
        this.recording = in.readParcelable(Recording.class.getClassLoader());
        this.isSeries = in.readByte() != 0;
        // Fills the list returned by getContributors, which creates it if needed, so contributors
        // is non-null after unparceling.
        in.readTypedList(getContributors(), Contributor.CREATOR);
        this.mFull = in.readByte() != 0;
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.episodeInfo = in.readParcelable(EpisodeInfo.class.getClassLoader());
        this.channel = in.readParcelable(Channel.class.getClassLoader());
    }

    /**
     * Lets Android rebuild Broadcast objects, and arrays of them, from a Parcel through the
     * private constructor.
     */
    public static final Parcelable.Creator<Broadcast> CREATOR = new Parcelable
            .Creator<Broadcast>() {
        @Override
        public Broadcast createFromParcel(Parcel source) {
            return new Broadcast(source);
        }

        @Override
        public Broadcast[] newArray(int size) {
            return new Broadcast[size];
        }
    };
}
