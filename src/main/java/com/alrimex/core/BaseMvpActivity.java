package com.alrimex.core;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base activity of the MVP screens: an AppCompatActivity whose @Bind views are bound as soon as
 * its content is set, with a handler on the main thread for delayed UI work.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public Handler getUiHandler() {
        return uiHandler;
    }

    /**
     * Runs after each setContentView, so the subclass's bound views are usable right after it.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }
}
