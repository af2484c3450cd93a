/*
 * Shows a broadcast's contributors, passed as a parcelable list in the fragment arguments, in a
 * vertical RecyclerView. Rows alternate between two background colours by position, and each name
 * gets a start icon: a director icon for directors and a default icon for everyone else. The two
 * icons are loaded once per adapter and reused by every row.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Contributor;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import android.support.v4.widget.TextViewCompat;
import android.support.annotation.DrawableRes;
import unnamed.ResourceUtil;
import unnamed.TagLogger;

public class BroadcastDetailsContributorsFragment extends BaseFragment {

    public static final String ARG_CONTRIBUTORS = "contributors";
    public static final String TAG = TagLogger.makeTag(BroadcastDetailsContributorsFragment.class);

    /**
     * Resolved once at class load from the application context.
     */
    private static final int COLOR_EVEN = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.item_even);
    private static final int COLOR_ODD = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.item_odd);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_broadcast_contributors, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arg = getArguments();
        // The arguments are mandatory and must carry the list under ARG_CONTRIBUTORS; Bundle
        // returns null for a missing key, and the adapter would then fail when it calls size.
        if (arg == null) {
            throw new IllegalArgumentException("Bundle can not be null!");
        }
        ArrayList<Contributor> contributors = arg.getParcelableArrayList(ARG_CONTRIBUTORS);
        RecyclerView ctrList = (RecyclerView) view.findViewById(R.id.list);
        ctrList.setLayoutManager(new LinearLayoutManager(context));
        ctrList.setHasFixedSize(true);
        ctrList.setAdapter(new ContributorAdapter(context, contributors));
    }

    static class ContributorAdapter extends RecyclerView.Adapter<ContributorHolder> {

        private final List<Contributor> contributors;

        /**
         * Both icons are created once in the constructor and shared by every row.
         */
        private Drawable directorIcon;
        private Drawable defaultIcon;

        public ContributorAdapter(Context context, List<Contributor> contributors) {
            super();
            this.contributors = contributors;
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.ctr_icon_size);
            defaultIcon = loadIcon(context, R.drawable.ic_default_contr, iconSize);
            directorIcon = loadIcon(context, R.drawable.ic_director, iconSize);
        }

        private Drawable loadIcon(Context context, @DrawableRes int drawableRes, int iconSize) {
            // mutate separates this drawable's state from other users of the same resource.
            // setBounds is required because setCompoundDrawablesRelative draws with the drawable's
            // existing bounds instead of its intrinsic size.
            Drawable drawable = ResourceUtil.getDrawable(context, drawableRes).mutate();
            drawable.setBounds(0, 0, iconSize, iconSize);
            return drawable;
        }

        @Override
        public ContributorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contributor, parent, false);
            return new ContributorHolder(v);
        }

        @Override
        public void onBindViewHolder(ContributorHolder holder, int position) {
            // Even positions get item_even and odd ones item_odd; for example, positions 0, 1 and
            // 2 get even, odd and even.
            int color = position % 2 == 0 ? COLOR_EVEN : COLOR_ODD;
            Contributor contributor = contributors.get(position);
            Drawable icon = contributor.getType() == Contributor.ContributorType.DIRECTOR ? directorIcon : defaultIcon;
            holder.bind(contributor, color, icon);
        }

        @Override
        public int getItemCount() {
            return contributors.size();
        }
    }

    static class ContributorHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.name) TextView name;

        public ContributorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(Contributor contributor, int itemBgColor, Drawable icon) {
            name.setText(contributor.getName());
            // The icon is placed at the start edge, which is the right side in right-to-left
            // layouts.
            TextViewCompat.setCompoundDrawablesRelative(name, icon, null, null, null);
            // The colour is applied to the name view itself, so it fills only that view's area.
            name.setBackgroundColor(itemBgColor);
        }
    }
}
