package in.co.telrato.nodelete;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** What the tests and the launcher read off the screen and tap, as a user would. */
final class Screen {
    private Screen() {
    }

    /**
     * Starts MainActivity with the intent as the device does, with what a device gives: internal
     * storage at /storage/emulated/0.
     */
    static MainActivity start(Intent intent) {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static MainActivity start() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** The texts shown under the view, in order, one per TextView. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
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
        ViewGroup rows = (ViewGroup) ((ViewGroup) list).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> card = new ArrayList<>();
            for (String text : texts(rows.getChildAt(i))) {
                card.add(text.trim().replaceAll("\\s+", " "));
            }
            cards.add(card);
        }
        return cards;
    }

    /** Taps the view under root that shows the text, or whose description it is. */
    static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            if (view.isShown() && view.performClick()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("Nothing to tap shows " + text + " in " + texts(root));
    }

    /** Runs a command on this machine and gives what it printed. */
    static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String printed = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return printed;
    }

    /** The dialog on top, or null when none shows. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String dialogText() {
        Dialog dialog = dialog();
        return dialog == null ? null : texts(dialog.getWindow().getDecorView()).toString();
    }
}
