/*
 * A content detail presenter used within streaming. It passes the context, arguments and loader
 * manager to the base presenter, and it forwards a close request to the streaming mediator once
 * one has been set.
 */
package unnamed;

import android.app.LoaderManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import unnamed.Mediator;
import com.alrimex.ch.tv.android.ui.mvp.presenter.impl.BaseBcdPresenterImpl;
import unnamed.BaseBcdLceView;

/**
 * StreamingBcdPresenter
 */

public final class StreamingBcdPresenter extends BaseBcdPresenterImpl<BaseBcdLceView> implements StreamingBcdContract.Presenter {

    private StreamingContract.Mediator mStreamingMediator;

    public StreamingBcdPresenter(@NonNull Context context, @NonNull Bundle args, @NonNull LoaderManager loaderManager) {
        super(context,args,loaderManager);
    }


    @Override
    public void setMediator(@NonNull Mediator mediator) {
        // The cast throws ClassCastException for any mediator that is not a
        // StreamingContract.Mediator.
        mStreamingMediator = (StreamingContract.Mediator) mediator;
    }

    @Override
    public void navigateCloseButton() {
        // Until setMediator runs, the field is null and the close request is skipped.
        if (mStreamingMediator != null) {
            mStreamingMediator.close();
        }
    }

}
