/* Stand-in for the billing helper's setup listener: a(i) gets the setup's result. */
package android.a.a;

public interface g {
    void a(i result);
}
