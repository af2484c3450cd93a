/*
 * View contract combining several callback roles with a create-user validation trigger.
 */
package unnamed;

public interface CreateUserView
    extends BackPressListenerInjector, ComponentLifecycleCallbackListener, DataOperationStateCallback<String, Exception>, MvpView {

  void startCreateUserValidation();
}
