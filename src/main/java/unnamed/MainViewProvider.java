package unnamed;

/**
 * A TV guide mediator that also shows the replay activation state of the channels: it is told when
 * replay activation changed for some channels.
 */
public interface MainViewProvider {

    void sendReplayActivationModifiedEvent(String[] channelNames, String[] broadcasterNames, long status);
}
