package unnamed;

/**
 * The settings section's mediator: PreferencePresenter registers with it and hands the main screen
 * its toolbar, the mini player's visibility and the logo-or-name choice for the guides.
 */
public interface PreferenceMediator extends Mediator, RouterMediatorBridge, ToolbarInjectable,
        MiniPlayerInjectable {

    /**
     * @param replace true when the guides show channel names instead of logos
     */
    void replaceChannelLogoWithName(boolean replace);
}
