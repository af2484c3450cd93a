package com.alrimex.ch.tv.android.core.ui.dialog.favorites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.core.mvp.widget.MvpFrameLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FavoritesDialogMvpView;
import kotlin.jvm.JvmOverloads;
import kotlin.Metadata;
import unnamed.MvpBaseState;
import unnamed.MvpStatefulPresenter;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import unnamed.R;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = "\0P\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\b&\u0018\0*\u0014\b\0\u0010\u0001*\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u00022\u0014\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u0002H\u00010\u00052\u00020\u0003B%\b\u0007\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\n\b\u0002\u0010\b\u001a\u0004\u0018\u00010\t\u0012\b\b\u0002\u0010\n\u001a\u00020\u000b\u00a2\u0006\u0002\u0010\fJ\u001e\u0010\r\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u000f0\u000e2\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00120\u0011H&J\b\u0010\u0013\u001a\u00020\u0014H&J\b\u0010\u0015\u001a\u00020\u0014H\u0014J\b\u0010\u0016\u001a\u00020\u0014H\u0014J\u0010\u0010\u0017\u001a\u00020\u00142\u0006\u0010\u0006\u001a\u00020\u0007H\u0002J\u0010\u0010\u0018\u001a\u00020\u00142\u0006\u0010\u0019\u001a\u00020\u001aH\u0015J\b\u0010\u001b\u001a\u00020\u001aH\u0015J\u0016\u0010\u001c\u001a\u00020\u00142\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00120\u0011H\u0016\u00a8\u0006\u001d", d2 = {"Lcom/alrimex/ch/tv/android/core/ui/dialog/favorites/FavoritesDialogView;", "P", "Lcom/alrimex/mvp/MvpStatefulPresenter;", "Lcom/alrimex/ch/tv/android/core/ui/dialog/favorites/view/FavoritesDialogMvpView;", "Lcom/alrimex/mvp/MvpBaseState;", "Lcom/alrimex/core/mvp/widget/MvpFrameLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "getAdapter", "Landroid/support/v7/widget/RecyclerView$Adapter;", "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "data", "", "Lcom/alrimex/ch/tv/android/model/Favorite;", "loadData", "", "onAttachedToWindow", "onFinishInflate", "onInflate", "onRestoreInstanceState", "state", "Landroid/os/Parcelable;", "onSaveInstanceState", "setData", "app_tbwRelease"})
public abstract class FavoritesDialogView<P extends MvpStatefulPresenter<? super FavoritesDialogMvpView, MvpBaseState>> extends MvpFrameLayout<FavoritesDialogMvpView, MvpBaseState, P> implements FavoritesDialogMvpView {
    private HashMap viewCache;

    @NonNull
    public abstract RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter(@NonNull List<? extends Favorite> data);

    public abstract void loadData();

    @JvmOverloads
    public FavoritesDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Fills in the default arguments flagged in mask.
    @JvmOverloads
    public FavoritesDialogView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public FavoritesDialogView(@NonNull Context context, @Nullable AttributeSet set) {
        this(context, set, 0, 4, (DefaultConstructorMarker)null);
    }

    @JvmOverloads
    public FavoritesDialogView(@NonNull Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = this.getContext();
        this.inflateLayout(context);
        RecyclerView contentView = (RecyclerView)this.findViewById(R.id.contentView);
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        contentView.setHasFixedSize(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RecyclerView contentView = (RecyclerView)this.findViewById(R.id.contentView);
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = this.getAdapter(CollectionsKt.emptyList());
        contentView.setAdapter(adapter);
        this.loadData();
    }

    @Override
    public void setData(@NonNull List<? extends Favorite> data) {
        RecyclerView contentView = (RecyclerView)this.findViewById(R.id.contentView);
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = this.getAdapter(data);
        contentView.setAdapter(adapter);
    }

    private final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_favorites_dialog, (ViewGroup)this, true);
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    @NonNull
    public Parcelable onSaveInstanceState() {
        Parcelable state = super.onSaveInstanceState();
        return state;
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void onRestoreInstanceState(@NonNull Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
