/* Stand-in for the SweetAlert dialog's click listener: a(n) gets the dialog whose button was tapped. */
package cn.pedant.SweetAlert;

public interface r {
    void a(n dialog);
}
