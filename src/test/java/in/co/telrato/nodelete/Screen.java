/*
 * Drives Robolectric screens by what they show, as a user would. start launches MainActivity with
 * fixed storage paths, while texts and cards flatten view trees into strings. tap finds a shown
 * view by exact text and clicks it or its nearest parent that takes the click, then runs the main
 * looper. picker and pick complete a start-for-result round trip, and run executes real commands
 * on the host for chattr, lsattr and rm.
 */
package in.co.telrato.nodelete;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/** What the tests and the launcher read off the screen and tap, as a user would. */
final class Screen {
    private Screen() {
    }

    /**
     * Starts MainActivity with the intent as the device does, with what a device gives: internal
     * storage at /storage/emulated/0.
     */
    static MainActivity start(Intent intent) {
        // Both paths are set before setup, so they already hold while the activity starts.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get("/storage/emulated/0"));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static MainActivity start() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** The texts shown under the view, in order, one per TextView. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible is skipped together with its whole subtree, so only shown
        // text counts.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons are TextViews, so button labels are collected too, in tree order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Each card's texts, header first, as the list under the view shows them. */
    static List<List<String>> cards(View list) {
        List<List<String>> cards = new ArrayList<>();
        // Cards are the children of the list's first child. Each card's texts are trimmed and runs
        // of whitespace collapsed, so " a\n  b " becomes "a b".
        for (int i = 0; i < ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildCount(); i++) {
            List<String> card = new ArrayList<>();
            for (String text : texts(card(list, i))) {
                card.add(text.trim().replaceAll("\\s+", " "));
            }
            cards.add(card);
        }
        return cards;
    }

    /** What the first picture under the view was made from, as Robolectric describes it. */
    static String picture(View view) {
        // Only a BitmapDrawable has a bitmap to describe. The search is depth first, and the first
        // picture found wins.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            // Robolectric's description records what the bitmap was made from, such as a resource
            // name or file path, which the tests match with endsWith.
            return bitmap == null ? null : shadowOf(bitmap).getDescription();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String picture = picture(((ViewGroup) view).getChildAt(i));
            if (picture != null) {
                return picture;
            }
        }
        return null;
    }

    /** The row under root that holds the text. */
    static View rowOf(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitive substrings, so this takes the parent of the
        // first view containing the text. It throws IndexOutOfBoundsException when nothing
        // matches.
        return (View) found.get(0).getParent();
    }

    /** The card at the index of the list. */
    static View card(View list, int index) {
        return ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(index);
    }

    /** Taps the view under root that shows exactly the text, or has it as its description. */
    static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches are by case-insensitive substring, so the loop below rechecks each one for the
        // exact trimmed text.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            // A TextView is matched by its trimmed text; any other view by its content
            // description, as with the toolbar's navigation button.
            CharSequence shown = view instanceof TextView
                    ? ((TextView) view).getText().toString().trim() : view.getContentDescription();
            // A tap goes to the view, or to the nearest parent that takes clicks.
            for (View target = view; view.isShown() && text.contentEquals(shown) && target != null;
                    target = target.getParent() instanceof View ? (View) target.getParent() : null) {
                // performClick returns false when no click listener runs, so the climb moves on to
                // the parent until one takes the click.
                if (target.performClick()) {
                    // Idling the main looper runs posted work, such as dialogs opening, before the
                    // caller checks the screen.
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // Reached when no shown view had exactly the text, or none of its ancestors took the
        // click; the message lists what was shown.
        throw new AssertionError("Nothing to tap shows " + text + " in " + texts(root));
    }

    static void tapInDialog(String text) {
        // Throws NullPointerException when no dialog is showing, since dialog() then returns null.
        tap(dialog().getWindow().getDecorView(), text);
    }

    /** Taps the item of the popup menu on top. */
    static void tapPopupItem(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(title)) {
                // Calls the popup's item listener directly with the first item whose title matches
                // exactly.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("No popup item " + title);
    }

    /** Opens the drawer with the toolbar's button and taps the item. */
    static void tapDrawerItem(Activity activity, String item) {
        // The toolbar's navigation button carries this content description, which tap finds
        // through FIND_VIEWS_WITH_CONTENT_DESCRIPTION.
        tap(activity.getWindow().getDecorView(), "Open navigation drawer");
        tap(activity.findViewById(R.id.nav_view), item);
    }

    /** Starts the picker that the caller started for a result. */
    static Activity picker(Activity caller) throws Exception {
        // Takes the next start that expects a result and loads the picker class by the name in its
        // component, so the intent must be explicit.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Taps the picker's rows in turn, then OK, and hands its result back to the caller. */
    static void pick(Activity caller, Activity picker, String... rows) {
        View root = picker.findViewById(android.R.id.content);
        for (String row : rows) {
            tap(root, row);
        }
        tap(root, "OK");
        // Passes the original intent plus the picker's result code and data to the caller's
        // onActivityResult, as the system would when the picker finishes.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Runs a command on this machine and gives what it printed. */
    static String run(String... command) throws Exception {
        // stderr is merged and read to the end before waitFor. The exit code is ignored, so a
        // failed command just returns whatever it printed.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String printed = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return printed;
    }

    /** The dialog on top, or null when none shows. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog keeps returning a dialog after it has been dismissed, so isShowing
        // decides whether one is really on top.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String dialogText() {
        Dialog dialog = dialog();
        return dialog == null ? null : texts(dialog.getWindow().getDecorView()).toString();
    }
}
