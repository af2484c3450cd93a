/*
 * A do-nothing presenter for the streaming content screen: every callback it overrides has an
 * empty body.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.Mediator;
import unnamed.BaseBcdLceView;

/**
 * NoOpStreamingBcdPresenter
 */

public class NoOpStreamingBcdPresenter extends MvpLegacyBasePresenter<BaseBcdLceView> implements StreamingBcdContract.Presenter {

    /**
     * The mediator is discarded, so navigateCloseButton cannot close anything.
     */
    @Override
    public void setMediator(@NonNull Mediator mediator) { }

    @Override
    public void navigateCloseButton() { }

    @Override
    public void onStart() { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) { }

    @Override
    public void onStop() { }

}
