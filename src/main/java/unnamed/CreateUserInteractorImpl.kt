/*
 * Creates an account off the main thread through UserService and reports the outcome to the
 * listener set by registerPresenter, on the UI thread. The listener is read only when the
 * background call finishes, so one registered before that moment receives the result.
 */
package unnamed

import android.content.Context
import com.alrimex.ch.tv.android.service.UserService
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class CreateUserInteractorImpl(private val context: Context) : CreateUserInteractor {
    private var mListener: DataOperationStateCallback<String, Exception>? = null

    override fun createUser(email: String, password: String) {
        doAsync {
            var response: CreateAccountResponse? = null
            var exception: Exception? = null
            try {
                response = UserService.getInstance(context).createUser(email, password)
            } catch (e: ApiException) {
                exception = e
            }

            // Copies the results into vals so the UI-thread block reads fixed values.
            val finalResponse = response
            val finalException = exception
            uiThread {
                mListener?.run {
                    if (finalException != null) {
                        failed(finalException)
                    } else {
                        // A reply whose isSuccess is not true still goes to success, but with an
                        // empty string, e.g. isSuccess false gives success("").
                        val returnEmail = if (finalResponse?.isSuccess == true) email else ""
                        success(returnEmail)
                    }
                }
            }
        }
    }

    override fun registerPresenter(presenter: DataOperationStateCallback<String, Exception>?) {
        this.mListener = presenter
    }
}
