/* Stand-in for the billing helper's result: b() on success, c() on failure. */
package android.a.a;

public class i {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    private final int response;

    public i(int response) {
        this.response = response;
    }

    public boolean b() {
        return response == OK;
    }

    public boolean c() {
        return !b();
    }

    @Override
    public String toString() {
        return "response " + response;
    }
}
