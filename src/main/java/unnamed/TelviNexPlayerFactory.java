/*
 * Each createPlayer call returns a new player, never null. It chooses between two implementations
 * using an application-wide flag checked at the moment of the call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.telvinex.OSMPPlayer.VOCommonPlayer;
import com.telvinex.OSMPPlayerImpl.VOCommonPlayerImpl;
import com.telvinex.VOAgamaLibrary.VOAgamaCommonPlayerImpl;

/**
 * {@link VOCommonPlayer} instance factory.
 */
public final class TelviNexPlayerFactory {
	@NotNull
	public final VOCommonPlayer createPlayer() {
		return NetstreamApplication.Companion.isAgamaPlayerEnabled() ? new VOAgamaCommonPlayerImpl() : new VOCommonPlayerImpl();
	}
}
