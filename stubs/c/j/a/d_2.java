/* Thin adapter: the obfuscated support-library DialogFragment name, used by the project as a plain fragment. */
package c.j.a;

public class d_2 extends h_2 {
}
