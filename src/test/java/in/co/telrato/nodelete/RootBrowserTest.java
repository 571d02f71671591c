/*
 * Tests the root file browser end to end against real files under /data/nodelete-test. Each test
 * creates two empty files and starts MainActivity, and teardown clears the immutable bit
 * recursively and removes the directory. protectThroughBrowser walks the warning dialog and the
 * picker down to the test directory and picks the named rows. The limit test seeds eleven rows
 * straight into the database and checks that one more is refused until my2cents is set.
 */
package in.co.telrato.nodelete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Protecting files through the root file browser, unprotecting them, and the free limit. */
@RunWith(RobolectricTestRunner.class)
public class RootBrowserTest {
    private static final File DIR = new File("/data/nodelete-test");
    private final File one = new File(DIR, "one.txt");
    /**
     * A name with a space, which must still end up immutable and shown whole on its card.
     */
    private final File two = new File(DIR, "two words.txt");
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        DIR.mkdirs();
        one.createNewFile();
        two.createNewFile();
        main = Screen.start();
    }

    @After
    public void unprotect() throws Exception {
        Screen.run("chattr", "-R", "-i", DIR.getPath());
        Screen.run("rm", "-rf", DIR.getPath());
    }

    /**
     * lsattr -d prints the flags, then the path, for example "----i---------e----- /data/x". Only
     * the first field is searched for i. MediaTest and MyAppsTest reuse this check.
     */
    static boolean immutable(File file) throws Exception {
        return Screen.run("lsattr", "-d", file.getPath()).split(" ")[0].contains("i");
    }

    private void protectThroughBrowser(String... names) throws Exception {
        Screen.tapDrawerItem(main, "Protect files");
        // The browser entry shows this warning first, and the picker is taken from the intent
        // queued after Got it is tapped.
        assertEquals("[Root Protector, Please choose data from writable ext2,ext3 or ext4FS!, Got it.]", Screen.dialogText());
        Screen.tapInDialog("Got it.");
        Activity picker = Screen.picker(main);
        List<String> rows = Screen.texts(picker.findViewById(android.R.id.content));
        // The picker's top level must list data and leave out proc.
        assertTrue(rows.contains("data"));
        assertFalse(rows.contains("proc"));
        Screen.tap(picker.findViewById(android.R.id.content), "data");
        Screen.tap(picker.findViewById(android.R.id.content), DIR.getName());
        Screen.pick(main, picker, names);
    }

    /**
     * Counts every dialog shown so far in the test, not just the one on top, so a confirmation
     * repeated once per file would count more than once.
     */
    private long shownDialogs(String text) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> Screen.texts(dialog.getWindow().getDecorView()).contains(text)).count();
    }

    @Test
    public void protectsThePickedFilesWithOneConfirmation() throws Exception {
        protectThroughBrowser(one.getName(), two.getName());

        assertTrue(immutable(one));
        assertTrue(immutable(two));
        // A failing delete shows the immutable bit really holds.
        assertFalse(one.delete());
        assertEquals(2, new ProtectedFileDbHelper(main).getAllProtectedFiles().size());
        // Two files were protected, but only one confirmation was shown.
        assertEquals(1, shownDialogs("Selected file has been protected."));
        assertEquals(List.of(List.of("one.txt", "Status : Protected"), List.of("two words.txt", "Status : Protected")),
                Screen.cards(main.findViewById(R.id.mainListView)));
    }

    @Test
    public void unprotectsOnYesAndKeepsTheProtectionOnNo() throws Exception {
        protectThroughBrowser(one.getName());
        Screen.tap(main.findViewById(R.id.mainListView), "More");
        Screen.tapPopupItem("Unprotect");
        assertEquals("[Unlock, Do you want to remove the protection?, No!, Yes!]", Screen.dialogText());
        Screen.tapInDialog("No!");
        // No leaves the file protected and reassures the user.
        assertEquals("[Great!, Your data is safe :), OK]", Screen.dialogText());
        assertTrue(immutable(one));

        Screen.tap(main.findViewById(R.id.mainListView), "More");
        Screen.tapPopupItem("Unprotect");
        Screen.tapInDialog("Yes!");

        assertEquals(1, shownDialogs("Selected file has been unprotected."));
        assertTrue(one.delete());
        assertEquals(0, new ProtectedFileDbHelper(main).getAllProtectedFiles().size());
        // With no rows left, the list falls back to the first step card.
        assertEquals("Step 1 : Lets get started!", Screen.cards(main.findViewById(R.id.mainListView)).get(0).get(0));
    }

    @Test
    public void theFreeLimitStopsTheTwelfthFileUntilMy2centsIsSet() throws Exception {
        ProtectedFileDbHelper db = new ProtectedFileDbHelper(main);
        // Eleven rows go straight into the database without chattr, so the count is already past
        // 10 before the browser is used.
        for (int i = 0; i < 11; i++) {
            db.addProtectedFile(new ProtectedFile("/data/elsewhere/" + i, "P"));
        }
        protectThroughBrowser(one.getName());
        // The limit dialog takes the place of protection: the file stays mutable and no row is
        // added, so the count stays at 11.
        assertEquals("[ Free version limit!, To manage more than 10 items, Please consider upgrade., OK]", Screen.dialogText());
        assertFalse(immutable(one));
        assertEquals(11, db.getAllProtectedFiles().size());

        // commit writes synchronously, so the next attempt sees my2cents, and the twelfth
        // protection goes through.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("my2cents", "yes").commit();
        protectThroughBrowser(one.getName());
        assertTrue(immutable(one));
        assertEquals(12, db.getAllProtectedFiles().size());
    }
}
