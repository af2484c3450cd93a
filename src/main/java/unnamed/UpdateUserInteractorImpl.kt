/*
 * Runs a user account update on a background thread through UserService and hands the outcome to
 * the registered callback on the UI thread. Results arrive only if registerPresenter has set a
 * callback by the time the work finishes; otherwise they are dropped.
 */
package unnamed

import android.content.Context
import com.alrimex.ch.tv.android.service.UserService
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * A [UpdateUserInteractor] implementation.
 */
class UpdateUserInteractorImpl(private val context: Context) : UpdateUserInteractor {

    /**
     * Null until registerPresenter is called, and passing null clears it; while null, results are
     * discarded.
     */
    private var callback: DataOperationStateCallback<String, Exception>? = null

    override fun updateUser(email: String, newEmail: String, newPassword: String) {
        doAsync {
            var error: Exception? = null
            var response: UpdateAccountResponse? = null

            try {
                // Only ApiException is caught here; any other exception thrown by the service is
                // not turned into a failed callback.
                response = UserService.getInstance(context).updateUser(email, newEmail, newPassword)
            } catch (apiException: ApiException) {
                error = apiException
            }

            uiThread {
                if (error != null) {
                    callback?.failed(error ?: Exception())

                } else {
                    // Reports newEmail only when the response says updated is true; a null
                    // response or false updated yields an empty string.
                    callback?.success(if (response?.updated == true) newEmail else "")
                }
            }
        }
    }

    override fun registerPresenter(l: DataOperationStateCallback<String, Exception>?) {
        callback = l
    }

}
