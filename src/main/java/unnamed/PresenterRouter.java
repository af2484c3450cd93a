/*
 * Sends presenter registration under many alias names into one abstract routePresenter call, so an
 * implementer supplies only that method.
 */
package unnamed;

public interface PresenterRouter {
    <T extends ScreenPresenter> void routePresenter(T destination, Class<? extends MvpStatefulPresenter> screen);

    // The screens hand their presenter to the host under several names; each one is routePresenter.
    default void attachPresenter(Object presenter, Class<?> screen) { routePresenter((ScreenPresenter) presenter, (Class) screen); }

    /**
     * Every alias goes through attachPresenter, so the object must implement ScreenPresenter or
     * the cast there throws ClassCastException; the screen class is cast with no check.
     */
    default void onAttachPresenter(Object presenter, Class<?> screen) { attachPresenter(presenter, screen); }

    default void registerPresenter(Object presenter, Class<?> screen) { attachPresenter(presenter, screen); }

    default void route(Object presenter, Class<?> screen) { attachPresenter(presenter, screen); }

    default void initPresenter(Object presenter, Class<?> screen) { attachPresenter(presenter, screen); }

    default void attachScreenPresenter(Object presenter, Class<?> screen) { attachPresenter(presenter, screen); }

    default void bindPresenter(Object presenter, Class<?> screen) { attachPresenter(presenter, screen); }
}
