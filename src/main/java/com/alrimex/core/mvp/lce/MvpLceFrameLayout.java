package com.alrimex.core.mvp.lce;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alrimex.core.mvp.widget.MvpFrameLayout;

import unnamed.ContentView;
import com.alrimex.ch.tv.android.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmOverloads;
import org.jetbrains.annotations.Nullable;
import kotlin.Metadata;
import unnamed.MvpBaseState;
import unnamed.MvpStatefulPresenter;
import org.jetbrains.annotations.NotNull;
import unnamed.ViewVisibilityKt;

@Metadata(
        k = 1,
        bv = {1, 0, 1},
        mv = {1, 1, 6},
        d1 = {"\0j\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0003\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u0002*\u0004\b\u0001\u0010\u0003*\u000e\b\u0002\u0010\u0004*\b\u0012\u0004\u0012\u0002H\u00030\u0005*\b\b\u0003\u0010\u0006*\u00020\u0007*\u0014\b\u0004\u0010\b*\u000e\u0012\u0004\u0012\u0002H\u0004\u0012\u0004\u0012\u0002H\u00060\t2\u0014\u0012\u0004\u0012\u0002H\u0004\u0012\u0004\u0012\u0002H\u0006\u0012\u0004\u0012\u0002H\b0\n2\b\u0012\u0004\u0012\u0002H\u00030\u0005B%\b\u0007\u0012\u0006\u0010\u000b\u001a\u00020\f\u0012\n\b\u0002\u0010\r\u001a\u0004\u0018\u00010\u000e\u0012\b\b\u0002\u0010\u000f\u001a\u00020\u0010\u00a2\u0006\u0002\u0010\u0011J\b\u0010!\u001a\u00020\"H\u0004J\b\u0010#\u001a\u00020\"H\u0004J\b\u0010$\u001a\u00020\"H\u0004J\u0018\u0010%\u001a\u00020\"2\u000e\u0010&\u001a\n\u0012\u0004\u0012\u00020(\u0018\u00010'H\u0014J\u0018\u0010)\u001a\u00020\"2\u000e\u0010&\u001a\n\u0012\u0004\u0012\u00020(\u0018\u00010'H\u0014J\b\u0010*\u001a\u00020\"H\u0004J\b\u0010+\u001a\u00020\"H\u0014J\b\u0010,\u001a\u00020(H\u0014J\b\u0010-\u001a\u00020\"H\u0016J\u0018\u0010.\u001a\u00020\"2\u0006\u0010/\u001a\u0002002\u0006\u00101\u001a\u000202H\u0016J\u0010\u00103\u001a\u00020\"2\u0006\u00104\u001a\u000205H\u0004J\u0010\u00106\u001a\u00020\"2\u0006\u00101\u001a\u000202H\u0016R\u001c\u0010\u0012\u001a\u00028\0X\u0084.\u00a2\u0006\u0010\n\u0002\u0010\u0017\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u001c\u0010\u0018\u001a\u0004\u0018\u00010\u0019X\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR\u001a\u0010\u001e\u001a\u00020\u0002X\u0084.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010\u0014\"\u0004\b \u0010\u0016\u00a8\u00067"}, d2 = {"Lcom/alrimex/core/mvp/lce/MvpLceFrameLayout;", "CV", "Landroid/view/View;", "M", "V", "Lcom/alrimex/mvp/lce/MvpLceView;", "S", "Lcom/alrimex/mvp/MvpBaseState;", "P", "Lcom/alrimex/mvp/MvpStatefulPresenter;", "Lcom/alrimex/core/mvp/widget/MvpFrameLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "contentView", "getContentView", "()Landroid/view/View;", "setContentView", "(Landroid/view/View;)V", "Landroid/view/View;", "errorView", "Landroid/widget/TextView;", "getErrorView", "()Landroid/widget/TextView;", "setErrorView", "(Landroid/widget/TextView;)V", "loadingView", "getLoadingView", "setLoadingView", "animateContentViewIn", "", "animateErrorViewIn", "animateLoadingViewIn", "dispatchFreezeSelfOnly", "container", "Landroid/util/SparseArray;", "Landroid/os/Parcelable;", "dispatchSaveInstanceState", "onErrorViewClicked", "onFinishInflate", "onSaveInstanceState", "showContent", "showError", "e", "", "pullToRefresh", "", "showLightError", "msg", "", "showLoading", "core_release"}
)
public abstract class MvpLceFrameLayout<CV extends View, M, V extends ContentView<M>, S extends MvpBaseState, P extends MvpStatefulPresenter<? super V, S>> extends MvpFrameLayout<V, S, P> implements ContentView<M> {
   @NotNull
   protected View loadingView;
   @NotNull
   protected CV contentView;
   @Nullable
   private TextView errorView;

   @JvmOverloads
   public MvpLceFrameLayout(@NotNull Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   @JvmOverloads
   public MvpLceFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   @NotNull
   protected final View getLoadingView() {
      View view = this.loadingView;
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loadingView");
      }
      return view;
   }

   protected final void setLoadingView(@NotNull View view) {
      Intrinsics.checkParameterIsNotNull(view, "<set-?>");
      this.loadingView = view;
   }

   @NotNull
   protected final CV getContentView() {
      CV view = this.contentView;
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("contentView");
      }
      return view;
   }

   protected final void setContentView(@NotNull CV view) {
      Intrinsics.checkParameterIsNotNull(view, "<set-?>");
      this.contentView = view;
   }

   @Nullable
   protected final TextView getErrorView() {
      return this.errorView;
   }

   protected final void setErrorView(@Nullable TextView view) {
      this.errorView = view;
   }

   @Override
   public void onFinishInflate() {
      super.onFinishInflate();
      View view = ButterKnife.findById((View)this, R.id.loadingView);
      Intrinsics.checkExpressionValueIsNotNull(view, "ButterKnife.findById<View>(this, R.id.loadingView)");
      this.loadingView = view;
      view = ButterKnife.findById((View)this, R.id.contentView);
      Intrinsics.checkExpressionValueIsNotNull(view, "ButterKnife.findById<CV>(this, R.id.contentView)");
      this.contentView = (CV)view;
      this.errorView = (TextView)ButterKnife.findById((View)this, R.id.errorView);
      TextView error = this.errorView;
      if(error != null) {
         error.setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View clicked) {
               MvpLceFrameLayout.this.retry();
            }
         }));
      }

   }

   @Override
   public void setRefreshing(boolean pullToRefresh) {
      if(!pullToRefresh) {
         this.showContent();
      }

   }

   @Override
   public void showEmpty() {
      this.showContent();
   }

   protected final void showContent() {
      Context context = this.getContext();
      View loading = this.loadingView;
      if(loading == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loadingView");
      }
      CV content = this.contentView;
      if(content == null) {
         Intrinsics.throwUninitializedPropertyAccessException("contentView");
      }

      ViewVisibilityKt.animateProgressContainerVisibility(context, false, loading, new View[]{(View)content});
   }

   protected final void showLoading() {
      Context context = this.getContext();
      View loading = this.loadingView;
      if(loading == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loadingView");
      }
      CV content = this.contentView;
      if(content == null) {
         Intrinsics.throwUninitializedPropertyAccessException("contentView");
      }

      ViewVisibilityKt.animateProgressContainerVisibility(context, true, loading, new View[]{(View)content});
   }

   protected final void showToast(@NotNull String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      if(this.getContext() != null) {
         Toast.makeText(this.getContext(), (CharSequence)msg, 0).show();
      }

   }

   public abstract void loadData(boolean pullToRefresh);

   protected final void retry() {
      this.loadData(false);
   }

   @Override
   public void showError(@NotNull Throwable e, boolean pullToRefresh) {
      Intrinsics.checkParameterIsNotNull(e, "e");
      if(pullToRefresh) {
         this.showToast("");
      } else {
         TextView error = this.errorView;
         if(error == null) {
            Intrinsics.throwNpe();
         }

         error.setText((CharSequence)"");
         this.showError();
      }

   }

   protected final void showError() {
      Context context = this.getContext();
      View loading = this.loadingView;
      if(loading == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loadingView");
      }

      TextView error = this.errorView;
      if(error == null) {
         Intrinsics.throwNpe();
      }

      View errorContainer = (View)error;
      View content = this.contentView;
      if(content == null) {
         Intrinsics.throwUninitializedPropertyAccessException("contentView");
      }

      ViewVisibilityKt.showErrorView(context, loading, errorContainer, new View[]{content});
   }

   @Override
   @NotNull
   public Parcelable onSaveInstanceState() {
      Parcelable state = super.onSaveInstanceState();
      Intrinsics.checkExpressionValueIsNotNull(state, "super.onSaveInstanceState()");
      return state;
   }

   @Override
   protected void dispatchFreezeSelfOnly(@Nullable SparseArray<Parcelable> container) {
      super.dispatchFreezeSelfOnly(container);
   }

   @Override
   protected void dispatchSaveInstanceState(@Nullable SparseArray<Parcelable> container) {
      super.dispatchSaveInstanceState(container);
   }

   // Bit 2 of mask drops attrs, bit 4 drops defStyleAttr, falling back to the defaults.
   @JvmOverloads
   public MvpLceFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @JvmOverloads
   public MvpLceFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }
}
