/*
 * Plans page view; it adds nothing to the base recording page contract.
 */
package unnamed;

public interface PlansPageView extends BaseRecordingPageView {

}
