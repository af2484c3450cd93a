package unnamed;

public final class ChannelLogoUrlFactoryImpl implements ChannelLogoUrlFactory {

    private ChannelLogoUrlFactoryImpl() {
    }

    public static ChannelLogoUrlFactory create() {
        return new ChannelLogoUrlFactoryImpl();
    }
}
