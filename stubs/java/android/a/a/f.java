/* Stand-in for the billing helper's purchase listener: a(i, j) gets the result and the purchase. */
package android.a.a;

public interface f {
    void a(i result, j purchase);
}
