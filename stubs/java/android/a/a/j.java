/* Stand-in for the billing helper's purchase: a() is the bought item's sku. */
package android.a.a;

public class j {
    private final String sku;

    public j(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }
}
