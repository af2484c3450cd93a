package com.alrimex.ch.tv.android.feature.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.alrimex.ch.tv.android.TestViews.awaitTicking;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.feature.usermng.ui.activity.CreateUserActivity;
import com.alrimex.ch.tv.android.feature.usermng.ui.activity.EditUserActivity;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.service.UserService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ChannelSyncPresenter;
import unnamed.SessionManager;

/** The users section of the main screen against the backend stand-in: list, create, edit and delete accounts. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountsTest {

    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        signIn("user@example.com", "password1");
        new ChannelSyncPresenter().syncChannels();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theListShowsTheHouseholdAccounts() {
        openUsers();
        assertEquals(List.of("user@example.com"), accounts());
        // The list's heading shows with the accounts; the no-other-users text is the empty list's.
        assertEquals(activity.getString(R.string.title_user_mng), ((TextView) ((RecyclerView) activity.findViewById(R.id.contentView)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aNewAccountNeedsALongEnoughPasswordAndAFreeEmail() throws Exception {
        openUsers();
        activity.findViewById(R.id.userMngAddNewUser).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(18, started.requestCode);
        CreateUserActivity create = show(Robolectric.buildActivity(CreateUserActivity.class, started.intent).setup().get());

        fill(create, "new@example.com", "short");
        shadowOf(create).clickMenuItem(R.id.menuAccept);
        assertError(create, R.id.passwordWrapper, "The password must have at least 6 characters.");

        fill(create, "user@example.com", "secret7");
        shadowOf(create).clickMenuItem(R.id.menuAccept);
        assertError(create, R.id.confirmPasswordWrapper, create.getString(R.string.ACCOUNT_ALREADY_EXISTS));

        fill(create, "new@example.com", "secret7");
        shadowOf(create).clickMenuItem(R.id.menuAccept);
        awaitTicking(create::isFinishing);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        awaitTicking(() -> accounts().contains("new@example.com"));
        UserService.getInstance(activity).deleteUser("new@example.com");
    }

    @Test
    public void anAccountIsRenamedThenDeletedAndDeletingTheSignedInOneSignsOut() throws Exception {
        UserService.getInstance(activity).createUser("second@example.com", "secret7");
        UserService.getInstance(activity).createUser("third@example.com", "secret7");
        openUsers();
        EditUserActivity edit = openEdit("second@example.com");
        fill(edit, "renamed@example.com", "secret8");
        shadowOf(edit).clickMenuItem(R.id.menu_action_done);
        awaitTicking(edit::isFinishing);
        assertEquals("second@example.com", shadowOf(edit).getResultIntent().getStringExtra("old_user"));
        shadowOf(activity).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals(List.of("user@example.com", "renamed@example.com", "third@example.com"), accounts());
        awaitTicking(() -> snackbar() != null);
        assertEquals(activity.getString(R.string.USER_MANAGEMENT_UPDATE_USER_SUCCESS), snackbar());

        edit = openEdit("third@example.com");
        shadowOf(edit).clickMenuItem(R.id.menu_action_delete);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitTicking(edit::isFinishing);
        shadowOf(activity).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        awaitTicking(() -> activity.getString(R.string.USER_MANAGEMENT_DELETE_USER_SUCCESS).equals(snackbar()));
        assertEquals(List.of("user@example.com", "renamed@example.com"), accounts());
        assertEquals(activity.getString(R.string.USER_MANAGEMENT_DELETE_USER_SUCCESS), snackbar());

        signIn("renamed@example.com", "secret8");
        edit = openEdit("renamed@example.com");
        shadowOf(edit).clickMenuItem(R.id.menu_action_delete);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitTicking(edit::isFinishing);
        assertFalse(SessionManager.getInstance().hasCredentials());
    }

    private void openUsers() {
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_users, 0);
        awaitTicking(() -> accounts().contains("user@example.com"));
        ((RecyclerView) activity.findViewById(R.id.contentView)).setItemAnimator(null);
    }

    /** A tap on the account's row opens its edit screen for a result. */
    private EditUserActivity openEdit(String email) {
        RecyclerView list = activity.findViewById(R.id.contentView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.accountName);
            if (name != null && email.equals(name.getText().toString())) list.getChildAt(i).performClick();
        }
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(19, started.requestCode);
        return show(Robolectric.buildActivity(EditUserActivity.class, started.intent).setup().get());
    }

    /** The screen's menu is made once its window is drawn. */
    private static <T extends Activity> T show(T screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void signIn(String email, String password) throws Exception {
        TestBackend.signIn(email, password);
        SessionManager.getInstance().setSessionToken(email);
    }

    private static void fill(Activity screen, String email, String password) {
        ((TextInputLayout) screen.findViewById(R.id.usernameWrapper)).getEditText().setText(email);
        ((TextInputLayout) screen.findViewById(R.id.passwordWrapper)).getEditText().setText(password);
        ((TextInputLayout) screen.findViewById(R.id.confirmPasswordWrapper)).getEditText().setText(password);
    }

    private static void assertError(Activity screen, int wrapperId, String expected) throws InterruptedException {
        TextInputLayout wrapper = screen.findViewById(wrapperId);
        awaitTicking(() -> expected.equals(String.valueOf(wrapper.getError())));
        assertEquals(expected, String.valueOf(wrapper.getError()));
    }

    /** The text of the snackbar showing, or null. */
    private String snackbar() {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null || !text.isShown() ? null : text.getText().toString();
    }

    /** The account names on the list's rows. */
    private List<String> accounts() {
        RecyclerView list = activity.findViewById(R.id.contentView);
        List<String> names = new ArrayList<>();
        if (list == null) return names;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.accountName);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }
}
