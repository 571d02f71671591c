/* Stand-in for one of the billing helper's listener types; the app calls none of its members. */
package android.a.a;

public interface e {
}
