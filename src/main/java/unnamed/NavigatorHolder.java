/*
 * Single setter through which a component is handed a NavigationDispatcher.
 */
package unnamed;

public interface NavigatorHolder {

	void setNavigator(NavigationDispatcher navigator);

}
