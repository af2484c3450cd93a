/*
 * Preference page presenter contract that combines several presenter roles and adds a toggle for
 * replacing channel logos with names.
 */
package unnamed;

/**
 * Presenter of the preference page.
 */
public interface PreferencePresenter extends MiniPlayerInjectable, ToolbarInjectable,
  MediatorPresenterBridge<PreferenceView, MvpBaseState>, MvpLegacyPresenter<PreferenceView> {
    void replaceChannelLogoWithName(boolean replace);
}
