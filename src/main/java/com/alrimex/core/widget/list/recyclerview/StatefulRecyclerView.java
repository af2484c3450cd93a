package com.alrimex.core.widget.list.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView that InnerScrollingInterceptorRecyclerView extends (named by it, in no file of
 * the first commit): a plain RecyclerView.
 */
public class StatefulRecyclerView extends RecyclerView {

    public StatefulRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
