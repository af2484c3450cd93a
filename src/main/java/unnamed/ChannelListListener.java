/*
 * Adds no members to ChannelListCallback and only gives it a second type name.
 */
package unnamed;

public interface ChannelListListener extends ChannelListCallback {
}
