package com.alrimex.ch.tv.android.feature.about.view;

import unnamed.MvpView;

/**
 * The contact / about section: the operator's address, mail and phone and the app version.
 */
public interface ContactInformationView extends MvpView {
}
