/*
 * Stand-in for the in-app billing helper; billing is a store service that is not rebuilt. Setup
 * answers success. A purchase answers a failure, unpaid, with no purchase, unless a test's own
 * call to setAnswersPaid has set it to answer paid.
 */
package android.a.a;

import android.app.Activity;
import android.content.Context;

public class d {
    private static boolean answersPaid;

    /** Only tests call this; nothing in the app does. */
    public static void setAnswersPaid(boolean paid) {
        answersPaid = paid;
    }

    public d(Context context) {
    }

    public void a(g setupListener) {
        setupListener.a(new i(i.OK));
    }

    public void a(Activity activity, String sku, f purchaseListener) {
        if (answersPaid) {
            purchaseListener.a(new i(i.OK), new j(sku));
        } else {
            purchaseListener.a(new i(i.USER_CANCELED), null);
        }
    }
}
