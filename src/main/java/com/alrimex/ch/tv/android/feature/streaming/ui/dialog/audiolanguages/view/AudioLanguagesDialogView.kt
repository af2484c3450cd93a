/*
 * Shows a list of audio languages in a RecyclerView inside an MVP frame layout. onFinishInflate
 * adds the list layout as a child and gives it a vertical linear layout manager. Attaching to a
 * window asks the presenter to load, and the presenter's answer arrives through setData, which
 * asks the presenter for an adapter. The presenter reads through a repository built from the
 * view's context.
 */
package com.alrimex.ch.tv.android.feature.streaming.ui.dialog.audiolanguages.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import com.alrimex.core.mvp.widget.MvpFrameLayout
import unnamed.AudioLanguageVisitor
import unnamed.AudioLanguagesDialogContract
import unnamed.AudioLanguagesDialogPresenter
import unnamed.BcdRepositoryImpl
import unnamed.MvpBaseState
import unnamed.MvpStatefulPresenter
import unnamed.OnAttachPresenterCallback
import unnamed.R

class AudioLanguagesDialogView
@JvmOverloads
constructor(
        context : Context,
        attrs : AttributeSet? = null,
        defStyleAttr : Int = 0
) : MvpFrameLayout<AudioLanguagesDialogContract.DialogView, MvpBaseState, AudioLanguagesDialogContract.DialogPresenter>(context, attrs, defStyleAttr),
        AudioLanguagesDialogContract.DialogView
{

    override fun createPresenter() : AudioLanguagesDialogContract.DialogPresenter = buildPresenter()

    override fun onFinishInflate()
    {
        super.onFinishInflate()

        // Inflate RecyclerView's layout
        LayoutInflater.from(context)
                .inflate(R.layout.view_audio_languages_dialog, this, true)

        findViewById<RecyclerView>(R.id.contentView).apply {
            layoutManager = LinearLayoutManager(context)
            // Tells the RecyclerView that its own size does not depend on adapter contents, so
            // item changes need not trigger a relayout of the list itself.
            setHasFixedSize(true)
        }
    }

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()

        // Runs on every attach, so a detach followed by a reattach loads the languages again.
        presenter.loadAudioLanguages()
    }

    override fun setData(data : List<AudioLanguageVisitor>)
    {
        // The list is looked up again on each call, which relies on onFinishInflate having already
        // added contentView. Each call installs a new adapter in place of the previous one.
        findViewById<RecyclerView>(R.id.contentView).apply {
            adapter = presenter.obtainAdapter(data)
        }
    }

    private fun buildPresenter() : AudioLanguagesDialogContract.DialogPresenter
    {
        val presenter = AudioLanguagesDialogPresenter(BcdRepositoryImpl(context))

        // Registration happens only when the host context implements the callback, keyed by the
        // contract's DialogPresenter type.
        if (context is OnAttachPresenterCallback)
        {
            (context as OnAttachPresenterCallback)
                    .attachPresenter(presenter as MvpStatefulPresenter<*, *>, AudioLanguagesDialogContract.DialogPresenter::class.java)
        }

        return presenter
    }
}
