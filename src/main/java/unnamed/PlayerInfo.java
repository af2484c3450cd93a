/*
 * Read-only view over a player installed through setPlayer, where each getter forwards one query
 * to it. Only getPlayerStatus tolerates a missing player, reporting the stopped status. Every
 * other getter dereferences the field directly, so a non-null player must be set before calling
 * them or they throw NullPointerException.
 */
package unnamed;

import com.telvinex.OSMPPlayer.VOCommonPlayer;
import com.telvinex.OSMPPlayer.VOOSMPSEIPicTiming;
import com.telvinex.OSMPPlayer.VOOSMPType;

public class PlayerInfo {

	private VOCommonPlayer player;

	public void setPlayer(VOCommonPlayer player) {
		this.player = player;
	}

	/**
	 * The null check lets status be polled before a player is set or after setPlayer(null) clears
	 * it.
	 */
	public VOOSMPType.VO_OSMP_STATUS getPlayerStatus() {
		return player != null ? player.getPlayerStatus() : VOOSMPType.VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
	}

	public VOOSMPSEIPicTiming getSeiInfo(long seiType, VOOSMPType.VO_OSMP_SEI_INFO_FLAG flag) {
		return player.getSEIInfo(seiType, flag);
	}

	public boolean isLiveStreaming() {
		return player.isLiveStreaming();
	}

	public long getPosition() {
		return player.getPosition();
	}

	public long getMinPosition() {
		return player.getMinPosition();
	}

	public long getMaxPosition() {
		return player.getMaxPosition();
	}

	public long getDuration() {
		return player.getDuration();
	}

	public String getDrmUniqueIdentifier() {
		return player.getDRMUniqueIdentifier();
	}

	public String getVersion(VOOSMPType.VO_OSMP_MODULE_TYPE moduleType) {
		return player.getVersion(moduleType);
	}

	public boolean canBePaused() {
		return player.canBePaused();
	}

	public int[] getAudioDecodingBitrate() {
		return player.getAudioDecodingBitrate();
	}

	public int[] getVideoDecodingBitrate(){
		return player.getVideoDecodingBitrate();
	}

	public int getValidBufferDuration(){
		return player.getValidBufferDuration();
	}

	public VOOSMPType.VO_OSMP_DOWNLOAD_STATUS getDownloadStatus(VOOSMPType.VO_OSMP_SOURCE_STREAMTYPE streamTypeFlag){
		return player.getDownloadStatus(streamTypeFlag);
	}

	public boolean canPlayIframeOnly() {
		return player.canPlayIframeOnly();
	}

}
