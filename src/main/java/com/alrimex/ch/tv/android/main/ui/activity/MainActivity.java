package com.alrimex.ch.tv.android.main.ui.activity;

import android.os.Bundle;
import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.ui.activity.AbstractDrawerMvpActivity;
import unnamed.ActivityNavigator;
import unnamed.MainPresenter;
import unnamed.MainScreenContract;
import unnamed.MainScreenPresenter;

/**
 * The main screen, opened after sign-in: a navigation drawer (drawer_layout) beside the content
 * frame (content_frame) where the sections are shown, under the toolbar and the message bar.
 */
public class MainActivity extends AbstractDrawerMvpActivity<MainScreenContract.View, MainScreenContract.State, MainScreenContract.Presenter>
        implements MainScreenContract.View {

    private MainPresenter navigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initDrawer();
    }

    @Override
    public MainScreenContract.Presenter createPresenter() {
        return new MainScreenPresenter();
    }

    @Override
    public MainPresenter getPresenter2() {
        if (navigator == null) {
            navigator = new ActivityNavigator(this);
        }
        return navigator;
    }

}
