/*
 * Drives the upgrade screen after storing eleven protected-file records, then asks MainActivity to
 * protect a twelfth, real file. An unpaid purchase leaves the buy button enabled and the file
 * neither immutable nor recorded. A paid one disables the button, shows a thank-you toast and lets
 * the file become the twelfth record.
 */
package in.co.telrato.nodelete;

import static in.co.telrato.nodelete.RootBrowserTest.immutable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Upgrade: the purchase screen, with the billing stand-in answering unpaid or, set by a test, paid. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private final File twelfth = new File("/data/nodelete-upgrade.txt");
    private MainActivity main;
    private InAppBillingActivity upgrade;

    @Before
    public void openUpgrade() throws Exception {
        twelfth.createNewFile();
        main = Screen.start();
        for (int i = 0; i < 11; i++) {
            new ProtectedFileDbHelper(main).addProtectedFile(new ProtectedFile("/data/elsewhere/" + i, "P"));
        }
        Screen.tapDrawerItem(main, "Upgrade");
        // Robolectric only records the Activity that the drawer tap starts, so its intent is taken
        // from the shadow and built through setup to get a live InAppBillingActivity.
        upgrade = Robolectric.buildActivity(InAppBillingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void unprotect() throws Exception {
        android.a.a.d.setAnswersPaid(false);
        // An immutable file cannot be deleted, so the flag the paid test leaves is cleared before
        // the delete.
        Screen.run("chattr", "-i", twelfth.getPath());
        twelfth.delete();
    }

    @Test
    public void anUnpaidPurchaseKeepsTheFreeLimit() throws Exception {
        Screen.tap(upgrade.purchaseButton, "Buy the full version");

        assertTrue(upgrade.purchaseButton.isEnabled());
        assertNull(ShadowToast.getTextOfLatestToast());
        main.protectPath(twelfth.getPath());
        assertFalse(immutable(twelfth));
        assertEquals(11, new ProtectedFileDbHelper(main).getAllProtectedFiles().size());
    }

    @Test
    public void aPaidPurchaseLiftsTheFreeLimit() throws Exception {
        android.a.a.d.setAnswersPaid(true);
        Screen.tap(upgrade.purchaseButton, "Buy the full version");

        assertFalse(upgrade.purchaseButton.isEnabled());
        assertEquals("Thanks for the purchase. Protect unlimited files! ", ShadowToast.getTextOfLatestToast());
        main.protectPath(twelfth.getPath());
        assertTrue(immutable(twelfth));
        assertEquals(12, new ProtectedFileDbHelper(main).getAllProtectedFiles().size());
    }
}
