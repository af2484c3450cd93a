package unnamed;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Presenter of the accounts list. The accounts come from GET /user/accounts (RetrieveUsersInteractorImpl);
 * deletions go through DeleteUserInteractorImpl. Results reach the view only while it is attached.
 */
public final class UserManagementPresenterImpl extends MvpLegacyBasePresenter<UserManagementView>
    implements UserManagementPresenter, UserManagementOperationListener {

  private static final String LOG_TAG = TagLogger.makeTag(UserManagementPresenterImpl.class);

  private final Context context;
  private final DeleteUserInteractor deleteUserInteractor;
  private final RetrieveUsersInteractor retrieveUsersInteractor;
  private Mediator mediator;
  private Toolbar toolbar;

  public UserManagementPresenterImpl(@NotNull Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
    deleteUserInteractor = new DeleteUserInteractorImpl(context);
    deleteUserInteractor.registerPresenter(new DataOperationStateCallback<String, Exception>() {
      @Override
      public void success(String data) {
        UserManagementView view = getView();
        if (view != null) {
          view.onUserDeletedSuccessfully(data);
        }
      }

      @Override
      public void failed(Exception e) {
        UserManagementView view = getView();
        if (view != null) {
          view.onUserDeleteFailed(e);
        }
      }
    });
    retrieveUsersInteractor = new RetrieveUsersInteractorImpl(context);
    retrieveUsersInteractor.registerPresenter(new DataOperationStateCallback<List<? extends String>, Exception>() {
      @Override
      public void success(List<? extends String> data) {
        showUsers((List<String>) data);
      }

      @Override
      public void failed(Exception e) {
        showLoadError(e);
      }
    });
  }

  @Override
  public void setMediator(@NotNull Mediator mediator) {
    this.mediator = mediator;
  }

  /**
   * The toolbar goes to the host through the mediator when it takes one.
   */
  @Override
  public void setToolbar(@NotNull Toolbar toolbar) {
    this.toolbar = toolbar;
    if (mediator instanceof ToolbarInjectable) {
      ((ToolbarInjectable) mediator).injectToolbar(toolbar);
    }
  }

  @Override
  public void setToolbarMode(int scrollFlags) {
    ViewGroup.LayoutParams params = toolbar != null ? toolbar.getLayoutParams() : null;
    if (params instanceof AppBarLayout.LayoutParams) {
      ((AppBarLayout.LayoutParams) params).setScrollFlags(scrollFlags);
    }
  }

  @Override
  public void setHomeAsUpEnabled(boolean enabled) {
    ActionBar actionBar = context instanceof AppCompatActivity ? ((AppCompatActivity) context).getSupportActionBar() : null;
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(enabled);
    }
  }

  @Override
  public void loadUsers() {
    retrieveUsersInteractor.requestAccounts();
  }

  @Override
  public void deleteUser(@NotNull String email) {
    Intrinsics.checkParameterIsNotNull(email, "email");
    deleteUserInteractor.deleteUser(email);
  }

  @Override
  public void onUserDeletionSucceeded() {
    SessionManager.getInstance().resetSilently();
  }

  @Override
  public void edit(@NotNull String user) {
    UserManagementView view = getView();
    if (view != null) {
      view.edit(user);
    }
  }

  @Override
  public void delete(@NotNull String user) {
    UserManagementView view = getView();
    if (view != null) {
      view.delete(user);
    }
  }

  private void showUsers(List<String> users) {
    UserManagementView view = getView();
    if (view != null) {
      view.setData(users);
    }
  }

  private void showLoadError(Throwable e) {
    TagLogger.error(LOG_TAG, "loadUsers# " + e.getMessage(), e);
    if (context instanceof AbstractBaseMvpActivity && e instanceof Exception) {
      ((AbstractBaseMvpActivity<?, ?, ?>) context).showError((Exception) e, false);
    }
  }
}
