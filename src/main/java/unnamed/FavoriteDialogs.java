/*
 * Static helpers that show the favorites dialogs: add, an action menu, delete and rename, plus a
 * bounded date picker and a factory for alert fragments. Adding sends an edit command through the
 * Navigator. The action menu opens the preview command, the rename dialog or the delete dialog.
 * Delete and rename wrap their work in a Function0 that runner.createAction wraps and executes.
 * The add and rename dialogs replace their positive-button listener in an OnShowListener, so a
 * failed validation keeps the dialog open.
 */
package unnamed;

import android.support.v7.app.AppCompatDialog;
import android.support.v7.app.AlertDialog;
import ru.terrakok.cicerone.Navigator;
import de.greenrobot.event.EventBus;
import android.support.annotation.DrawableRes;
import kotlin.jvm.functions.Function0;
import android.support.annotation.StringRes;
import kotlin.Unit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity;
import com.alrimex.ch.tv.android.ui.views.guide.GuideView;
import com.splunk.mint.Mint;

import java.util.Calendar;

public class FavoriteDialogs {

    private static final String TAG = TagLogger.makeTag(FavoriteDialogs.class);

    /**
     * Asks for a name and, if it is not blank, opens the edit screen with an unsaved favorite and
     * the given channel; nothing is stored here.
     */
    public static void showAddFavoriteDialog(
            final Navigator eventDispatcher,
            final Activity activity,
            final Channel channel
    ) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.dialog_favorite_add, null);
        final EditText editText = (EditText) v.findViewById(R.id.editTextInput);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
        InputFilter[] userFilterArray = new InputFilter[1];
        // The maximum name length comes from the dependency factory; it is the only filter on the
        // field.
        userFilterArray[0] = new InputFilter.LengthFilter(NetstreamApplication.dependencyFactory.getFavoriteNameMaxLength());
        editText.setFilters(userFilterArray);

        // Buttons are given null listeners here; the real handlers are attached in onShow, because
        // getButton returns null before show and the default handlers would dismiss on every
        // click.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.favorite_dialog_title))
                .setMessage(activity.getResources().getString(R.string.favorite_dialog_add_msg))
                .setPositiveButton(activity.getResources().getString(R.string.favorite_dialog_add_positive_btn), null)
                .setNegativeButton(activity.getResources().getString(R.string.favorite_dialog_negative_btn), null)
                .setView(v).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {


            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is true when the trimmed text is empty; in that case the
                        // warning is shown and the dialog stays open.
                        boolean isInputValid = false;
                        String val = editText.getText().toString().trim();
                        if (val.isEmpty()) {
                            isInputValid = true;
                        }

                        if (isInputValid) {
                            editText.setError(String.format(
                                    activity.getResources().getString(R.string.favorite_dialog_min_length_warning),
                                    NetstreamApplication.dependencyFactory.getFavoriteNameMinLength()));
                        } else {
                            Favorite newFavorite = new Favorite();
                            newFavorite.setName(val);
                            // Id -1 marks the favorite as not yet saved; showDeleteFavoriteDialog
                            // finishes the activity for a negative id instead of deleting.
                            newFavorite.setId(-1L);
                            eventDispatcher.applyCommand(
                                    new FavoritesEditCommand("favorites_open_edit",
                                            new EditFavoritePayload(newFavorite, channel)));
                            dialog.dismiss();
                        }
                    }
                });

                Button negativeBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // The watcher disables the positive button and shows the warning while the raw
                // length is below the minimum. Spaces count here, though the click handler trims.
                // With a minimum of 3, for example, "  a" enables the button and is accepted as
                // "a".
                editText.addTextChangedListener(new ButtonTextWatcher(editText, positiveBtn) {
                    @Override
                    public void onInputChanged(EditText editText, Button button) {
                        if (editText.getText().toString().length() < NetstreamApplication.dependencyFactory.getFavoriteNameMinLength() && button != null) {
                            button.setEnabled(false);
                            editText.setError(String.format(
                                    activity.getResources().getString(R.string.favorite_dialog_min_length_warning),
                                    NetstreamApplication.dependencyFactory.getFavoriteNameMinLength()));
                        } else if (button != null) {
                            button.setEnabled(true);
                            editText.setError(null);
                        }
                    }
                });
            }
        });
        dialog.show();
        // The soft keyboard is opened only on non-tablet devices.
        if (!DeviceUtils.isTablet()) {
            DeviceUtils.showSoftKeyboard(editText);
        }
    }

    /**
     * Action menu for one favorite; each of the edit, rename and delete buttons is labelled with
     * the favorite's name followed by the action text.
     */
    public static void showFavoriteActions(
            final Navigator eventDispatcher,
            final FavoritesActionFactory runner,
            final Activity activity,
            final FavoritesListFragment.ReloadListener reloadListener,
            final Favorite favorite
    ) {
        final AppCompatDialog dialog = new AppCompatDialog(activity);

        dialog.setContentView(R.layout.dialog_favorite_details);
        dialog.setTitle(activity.getResources().getString(R.string.favorite_selection_dialog_title));

        Button editFavorite = (Button) dialog.findViewById(R.id.btnEditFavorite);
        String favoriteName = favorite.getName();
        editFavorite.setText(favoriteName + " " + activity.getResources().getString(R.string.favorite_selection_edit_btn));
        editFavorite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TagLogger.debug(TAG, "btnEditFavorite");
                dialog.dismiss();
                // The menu closes before the preview command is sent.
                eventDispatcher.applyCommand(
                        new FavoritesPreviewEvent("favorites_open_preview", new FavoritePayload(favorite))
                );
            }
        });

        Button renameFavorite = (Button) dialog.findViewById(R.id.btnRenameFavorite);
        renameFavorite.setText(favoriteName + " " + activity.getResources().getString(R.string.favorite_selection_rename_btn));
        renameFavorite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rename dialog opens before this menu is dismissed, so both briefly exist.
                showRenameFavoriteDialog(runner, activity, reloadListener, favorite);
                dialog.dismiss();
            }
        });

        Button deleteFavorite = (Button) dialog.findViewById(R.id.btnDeleteFavorite);
        deleteFavorite.setText(favoriteName + " " + activity.getResources().getString(R.string.favorite_selection_delete_btn));
        deleteFavorite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No item-select listener is passed from this menu.
                showDeleteFavoriteDialog(runner, activity, reloadListener, null, favorite);
                dialog.dismiss();
            }
        });

        Button cancelDeleteFavoriteChannel = (Button) dialog.findViewById(R.id.btnCancelDeleteFavorite);
        cancelDeleteFavoriteChannel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Confirms deletion; the positive button dismisses first and then executes the delete action
     * through runner.
     */
    public static void showDeleteFavoriteDialog(final FavoritesActionFactory runner, final Activity activity, final FavoritesListFragment.ReloadListener reloadListener, final FavoritesListFragment.ItemSelectListener itemSelectListener, final Favorite favorite) {


        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.favorite_selection_delete_btn))
                .setMessage(activity.getResources().getString(R.string.favorite_dialog_delete_msg))
                .setPositiveButton(activity.getResources().getString(R.string.favorite_dialog_delete_positive_btn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                        Function0 action = new Function0() {
                            @Override
                            public Object invoke() {
                                return run();
                            }

                            public Unit run() {
                                // A saved favorite (id >= 0) is deleted by the background task; an
                                // unsaved one, such as the -1 favorite from the add flow, only
                                // finishes the activity.
                                if (favorite.getId() >= 0) {
                                    new DeleteFavoriteListTask(activity, reloadListener, itemSelectListener, favorite).execute();
                                    Mint.leaveBreadcrumb(this.getClass().getSimpleName() + " DeleteFavoriteList" + " " + " favoriteListId: " + favorite.getExternalId());
                                } else {
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                }
                                // Returns null where Kotlin expects Unit.
                                return null;
                            }
                        };
                        runner.createAction(action).execute();
                    }
                }).setNegativeButton(activity.getResources().getString(R.string.favorite_dialog_negative_btn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create();
        // Tapping outside does not close the confirmation.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Renames an existing favorite, pre-filling its current name; reloadListener must be non-null
     * because the success path calls it.
     */
    public static void showRenameFavoriteDialog(final FavoritesActionFactory runner, final Activity activity, final FavoritesListFragment.ReloadListener reloadListener, final Favorite favorite) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.dialog_favorite_add, null);
        final EditText editText = (EditText) v.findViewById(R.id.editTextInput);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
        InputFilter[] userFilterArray = new InputFilter[1];
        userFilterArray[0] = new InputFilter.LengthFilter(NetstreamApplication.dependencyFactory.getFavoriteNameMaxLength());
        editText.setFilters(userFilterArray);
        final String favoriteName = favorite.getName();
        editText.setText(favoriteName);
        // Puts the caret at the end of the pre-filled name.
        editText.setSelection(favoriteName.length());
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.favorite_selection_rename_btn))
                .setMessage(activity.getResources().getString(R.string.favorite_dialog_rename_msg))
                .setPositiveButton(activity.getResources().getString(R.string.favorite_dialog_rename_positive_btn), null)
                .setNegativeButton(activity.getResources().getString(R.string.favorite_dialog_negative_btn), null)
                .setView(v).create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank name keeps the dialog open with a warning. Otherwise the dialog
                        // is dismissed first, and the action reads the EditText afterwards.
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            editText.setError(String.format(
                                    activity.getResources().getString(R.string.favorite_dialog_min_length_warning),
                                    NetstreamApplication.dependencyFactory.getFavoriteNameMinLength()));
                            return;
                        }
                        dialog.dismiss();
                        Function0 action = new Function0() {
                            @Override
                            public Object invoke() {
                                return run();
                            }

                            public Unit run() {
                                // Reads the field again when the action runs, after the dialog has
                                // been dismissed, and checks it once more.
                                String newName = editText.getText().toString().trim();
                                if (!TextUtils.isEmpty(newName)) {
                                    new RenameFavoriteListTask(favorite, newName) {
                                        @Override
                                        protected void onPostExecute(Boolean o) {
                                            onRenameFinished(o);
                                        }

                                        protected void onRenameFinished(Boolean isSuccess) {
                                            Mint.leaveBreadcrumb(this.getClass().getSimpleName() + " RenameFavoriteList" + " success: " + isSuccess);
                                            // On failure the activity is cast to
                                            // AbstractBaseMvpActivity, so callers must pass an
                                            // activity of that type.
                                            if (!isSuccess) {
                                                TagLogger.debug(TAG, "FavoriteList rename failed");
                                                ((AbstractBaseMvpActivity) activity).showError(error, false);
                                            } else {
                                                TagLogger.debug(TAG, "FavoriteList rename Successfull");
                                                Toast.makeText(NetstreamApplication.getAppContext(), NetstreamApplication.getAppContext().getString(R.string.favorite_dialog_change_success), Toast.LENGTH_LONG).show();
                                                // On success the spinner update event is posted on
                                                // the default EventBus, then the list is refreshed.
                                                FilterDrawerEvent updateFavSpinnerEvent = new FilterDrawerEvent();
                                                updateFavSpinnerEvent.action = "com.alrimex.intent.ACTION_UPDATE_FAVORITE_SPINNER";
                                                EventBus.getDefault().post(updateFavSpinnerEvent);
                                                reloadListener.refresh();
                                            }
                                        }
                                    }.execute();
                                    // The breadcrumb records the name captured before editing, not
                                    // the new one.
                                    Mint.leaveBreadcrumb(this.getClass().getSimpleName() + " RenameFavoriteList" + " " + " favoriteListId: " + favorite.getExternalId() + " favoriteName: " + favoriteName);
                                } else {
                                    editText.setError(String.format(
                                            activity.getResources().getString(R.string.favorite_dialog_min_length_warning),
                                            NetstreamApplication.dependencyFactory.getFavoriteNameMinLength()));
                                }
                                return null;
                            }
                        };
                        runner.createAction(action).execute();
                    }
                });

                Button negativeBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                editText.addTextChangedListener(new ButtonTextWatcher(editText, positiveBtn) {
                    @Override
                    public void onInputChanged(EditText editText, Button button) {
                        // Same rule as in the add dialog: the raw length below the minimum
                        // disables the button and shows the warning.
                        if (editText.getText().toString().length() < NetstreamApplication.dependencyFactory.getFavoriteNameMinLength() && button != null) {
                            button.setEnabled(false);
                            editText.setError(String.format(
                                    activity.getResources().getString(R.string.favorite_dialog_min_length_warning),
                                    NetstreamApplication.dependencyFactory.getFavoriteNameMinLength()));
                        } else if (button != null) {
                            button.setEnabled(true);
                            editText.setError(null);
                        }
                    }
                });

            }
        });
        dialog.show();
        if (!DeviceUtils.isTablet()) {
            DeviceUtils.showSoftKeyboard(editText);
        }
    }

    /**
     * Vibrates for 50 ms, then shows a date picker limited to the guide's past and future range,
     * and reports the chosen time only while the picker is still shown.
     */
    public static void showDatePicker(final Context context, long tsBegin, final OnDateSelectedListener onDateSelectedListener) {
        final Resources resources = context.getResources();

        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);

        //set up max date, this is today + limit to see in future
        Calendar maxDate = TimeUtils.startOfToday();
        // The maximum is the start of today plus the future hours; with 48 hours, for example,
        // that is midnight two days ahead.
        maxDate.add(Calendar.HOUR_OF_DAY, NetstreamApplication.dependencyFactory.getGuideFutureHours());
        final long maxCal = maxDate.getTimeInMillis();

        //set up min date
        maxDate.add(Calendar.HOUR_OF_DAY, -NetstreamApplication.dependencyFactory.getGuideFutureHours());
        // The future hours are undone first, so the minimum is the start of today minus the past
        // hours; with 168 hours, that is midnight a week ago.
        maxDate.add(Calendar.HOUR_OF_DAY, -NetstreamApplication.dependencyFactory.getGuidePastHours());
        final long minCal = maxDate.getTimeInMillis();

        //set up init date
        Calendar calToShow = maxDate;
        // The same Calendar is reused for the initial date; both bounds were already copied into
        // longs, so overwriting it is harmless.
        calToShow.setTimeInMillis(tsBegin);

        DatePickerDialog dp = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // The date fields are replaced while the time fields keep what
                // TimeUtils.startOfToday() set.
                Calendar newDay = TimeUtils.startOfToday();
                newDay.set(Calendar.YEAR, year);
                newDay.set(Calendar.MONTH, monthOfYear);
                newDay.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Dates outside [minCal, maxCal] only show a toast and are not reported.
                if (newDay.getTimeInMillis() > maxCal || newDay.getTimeInMillis() < minCal) {
                    Toast.makeText(context, resources.getString(R.string.date_selection_error), Toast.LENGTH_SHORT).show();
                } else {
                    // Only today keeps the current time; any other day jumps to 20:00.
                    if (newDay.get(Calendar.DAY_OF_YEAR) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR) || newDay.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
                        newDay.set(Calendar.HOUR_OF_DAY, 20);
                        newDay.set(Calendar.MINUTE, 0);
                        newDay.set(Calendar.SECOND, 0);
                    } else {
                        // For today, the time moves back by half the visible guide width in
                        // minutes, using integer division. For example, a width of 1280, a left
                        // column of 200 and 4 pixels per minute give (1080 / 2) / 4 = 135 minutes.
                        int currentViewX = ViewUtils.getScreenSize(context).x;
                        int minOffset = ((currentViewX - GuideView.leftColumnWidth) / 2) / TimeUtils.PIXELS_PER_MINUTE;
                        newDay.add(Calendar.MINUTE, -minOffset);
                    }
                    if (datePicker.isShown()) {
                        onDateSelectedListener.onDateSelected(newDay.getTimeInMillis());
                    }
                }
            }
        }, calToShow.get(Calendar.YEAR), calToShow.get(Calendar.MONTH), calToShow.get(Calendar.DATE));


        // The dialog itself handles both buttons, so the positive button runs the date-set
        // callback above.
        dp.setButton(DialogInterface.BUTTON_POSITIVE, resources.getString(R.string.button_ok), dp);
        dp.setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.button_cancel), dp);

        DatePicker picker = dp.getDatePicker();
        // Spinner mode without the calendar view; the bounds below limit what can be picked.
        picker.setCalendarViewShown(false);
        picker.setMinDate(minCal);
        picker.setMaxDate(maxCal);
        dp.show();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(long tsSelected);
    }

    /**
     * Cancel and OK buttons with the alert icon; the neutral id -1 leaves the neutral button out.
     */
    public static AlertDialogFragment showAlert(String title,
            String message,
            Bundle args,
            AlertDialogFragment.DialogButtonListener onDialogButtonListener) {
        AlertDialogFragment f = showAlertWithOptions(title, message, args, R.string.button_cancel,
                R.string.button_ok, -1, android.R.drawable.ic_dialog_alert,
                onDialogButtonListener);
        return f;
    }

    /**
     * A negative button text id leaves that button out; 0 uses the default text.
     * The neutral button is only added for a positive id.
     */

    public static AlertDialogFragment showAlertWithOptions(
            String title,
            String message,
            Bundle args,
            @StringRes int negativeButtonTextId,
            @StringRes int positiveButtonTextId,
            @StringRes int neutralButtonTextId,
            @DrawableRes int iconId,
            AlertDialogFragment.DialogButtonListener onDialogButtonListener)
    {

        AlertDialogFragment.AlertDialogBuilder b = new AlertDialogFragment.AlertDialogBuilder();
        // Icon id 0 falls back to the platform alert icon.
        int finalIconId = iconId == 0 ? android.R.drawable.ic_dialog_alert : iconId;
        b.setIconRes(finalIconId);

        // Positive id 0 uses button_ok, a positive id uses its own text, and a negative id leaves
        // the button out.
        if (positiveButtonTextId >= 0) {
            int posButtonTextResId = positiveButtonTextId == 0
                    ? R.string.button_ok
                    : positiveButtonTextId;
            b.setPositiveTextRes(posButtonTextResId);
        }

        if (negativeButtonTextId >= 0) {
            int negButtonTextResId = negativeButtonTextId == 0
                    ? R.string.button_cancel
                    : negativeButtonTextId;
            b.setNegativeTextRes(negButtonTextResId);
        }
        // Neutral id 0 or below adds no neutral button.
        if (neutralButtonTextId > 0) {
            b.setNeutralTextRes(neutralButtonTextId);
        }

        b.setTitle(title);
        // The extra Bundle is handed to the builder as dialog data.
        b.setDialogData(args);
        b.setMessage(message);

        // The fragment is built and given the button listener; nothing in this method shows it.
        final AlertDialogFragment alert = b.createDialog();
        alert.setButtonListener(onDialogButtonListener);
        return alert;
    }
}
