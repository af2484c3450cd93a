/*
 * Boolean result callback view that shows a title and a message.
 */
package unnamed;

public interface TextPairView extends FlagResultCallback, MvpView {

    void showTitle(String title);

    void showMessage(String message);
}
