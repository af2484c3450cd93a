package unnamed;

/**
 * The application's settings object (NetstreamApplication.getSettings()), created once by
 * ChannelLogoUrlFactoryImpl.create(). No caller reads a member of it yet; members are added
 * here as callers come to need them.
 */
public interface ChannelLogoUrlFactory {
}
