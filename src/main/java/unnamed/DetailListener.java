/*
 * Presenter contract for any MvpView type that adds one callback for detail changes.
 */
package unnamed;

public interface DetailListener<V extends MvpView> extends ScreenPresenter<V, MvpBaseState>, MvpLegacyPresenter<V> {
	void onDetailChanged();
}
