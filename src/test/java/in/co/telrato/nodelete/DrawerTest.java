/*
 * Robolectric tests of MainActivity's navigation, each starting from a fresh launch by
 * Screen.start and driven through Screen's text-based taps. They cover the project cards and the
 * intent each card fires, the About and gallery help screens, and the FAB, back handling and the
 * settings item.
 */
package in.co.telrato.nodelete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My Projects, About, gallery help, the FAB, back and the options menu. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private MainActivity main;

    @Before
    public void start() {
        main = Screen.start();
    }

    /**
     * Takes one queued started intent per call, so each tap must be paired with exactly one
     * opened(). It renders the intent as its action plus its data, or the component's class name
     * when there is no data.
     */
    private String opened() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getAction() + " " + (intent.getData() != null ? intent.getData() : intent.getComponent().getClassName());
    }

    @Test
    public void myProjectsShowsTheProjectCardsAndEachOpensItsPage() {
        Screen.tapDrawerItem(main, "My Projects");
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).g(GravityCompat.START));
        View list = main.findViewById(R.id.mainListView);
        List<List<String>> cards = Screen.cards(list);

        // Seven cards, one for each row of pages below, the first being My Projects.
        assertEquals(7, cards.size());
        // A card's texts come header first and are whitespace-collapsed by Screen.cards.
        assertEquals(List.of("Space Machine", "Run Android From Your SDCard (Semi Portable OS)."), cards.get(3));
        assertTrue(Screen.picture(Screen.card(list, 6)).endsWith("drawable/ramcleaner"));
        // Each row pairs a text shown on a card with the data URI its tap must open. The four
        // store searches use the card's title with spaces encoded, so Space Machine becomes
        // Space%20Machine.
        String[][] pages = {
            {"My Projects", "http://www.developer.example"},
            {"Learn and Practise GNU/Linux online.", "http://www.Webminal.org"},
            {"Linux file system tools.", "market://search?q=giis"},
            {"Run Android From Your SDCard (Semi Portable OS).", "market://search?q=Space%20Machine"},
            {"SD Card Partition Manager.", "market://search?q=Parted4Android"},
            {"Erase SD Card Partitions and Data.", "market://search?q=Eraser"},
            {"Cleanup un-used RAM caches.", "market://search?q=RAM%20Cleanup"},
        };
        for (String[] page : pages) {
            Screen.tap(list, page[0]);
            assertEquals(Intent.ACTION_VIEW + " " + page[1], opened());
        }

        // checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
        // that nothing resolves, which drives the first card into its no-app toast.
        shadowOf(main.getApplication()).checkActivities(true);
        Screen.tap(list, pages[0][0]);
        assertEquals("No app can open http://www.developer.example", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutAndGalleryHelpOpenFromTheDrawer() {
        Screen.tapDrawerItem(main, "About");
        // The queued About intent is built into a real AboutActivity so its content can be read;
        // its only text must be the about string.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(List.of(about.getString(R.string.about_text)), Screen.texts(about.findViewById(android.R.id.content)));

        Screen.tapDrawerItem(main, "Gallery help");
        assertTrue(Screen.dialogText().startsWith("[Gallery Protector, Choose Root Protector from Share icon."));
        Screen.tapInDialog("OK.");
        // The OK tap must close the dialog before the gallery intent is checked.
        assertNull(Screen.dialog());
        Intent gallery = shadowOf(main).getNextStartedActivity();
        // makeMainSelectorActivity puts the gallery category on the selector, not on the main
        // intent, so the check goes through getSelector.
        assertTrue(gallery.getSelector().hasCategory(Intent.CATEGORY_APP_GALLERY));
    }

    @Test
    public void theFabBackAndTheOptionsMenu() {
        main.findViewById(R.id.fab).performClick();
        assertEquals("[Root Protector, Please choose data from writable ext2,ext3 or ext4FS!, Got it.]", Screen.dialogText());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Screen.tap(main.findViewById(R.id.toolbar), "Open navigation drawer");
        assertTrue(drawer.g(GravityCompat.START));
        // The first back closes the open drawer without finishing the activity; only the second
        // back, with the drawer closed, finishes it.
        main.onBackPressed();
        assertFalse(drawer.g(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Settings", toolbar.getMenu().findItem(R.id.action_settings).getTitle());
        // A true return means the settings item was handled.
        assertTrue(main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings)));
    }
}
