/*
 * Deletes an account by email on a background thread through UserService and passes the outcome to
 * the listener set by registerPresenter, on the UI thread. The listener is read only when the call
 * returns, and a debug line is logged before it is notified.
 */
package unnamed

import android.content.Context
import com.alrimex.ch.tv.android.service.UserService
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class DeleteUserInteractorImpl(private val context: Context) : DeleteUserInteractor {

    companion object {
        private val LOG_TAG = TagLogger.makeTag(DeleteUserInteractorImpl::class.java.simpleName)
    }

    private var mListener: DataOperationStateCallback<String, Exception>? = null

    override fun deleteUser(email: String) {
        doAsync {
            var response: RemoveAccountResponse? = null
            var exception: Exception? = null
            try {
                response = UserService.getInstance(context).deleteUser(email)
            } catch (e: ApiException) {
                exception = e
            }
            
            val finalResponse = response
            val finalException = exception
            uiThread {
                // Logged on every completion, whether the deletion succeeded, failed or threw.
                TagLogger.debug(LOG_TAG,
                    "onUserDeletedSuccessfully# logging out as deleted the currently logged in email, $email")
                
                mListener?.run {
                    // A null response or removed == false yields an empty string, so a non-empty
                    // email means the account was removed.
                    val emailToReturn = if (finalResponse != null && finalResponse.removed) email else ""
                    finalException?.let { failed(it) } ?: success(emailToReturn)
                }
            }
        }
    }

    override fun registerPresenter(l: DataOperationStateCallback<String, Exception>) {
        this.mListener = l
    }
}
