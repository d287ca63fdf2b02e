// Stand-in for the support library's action mode type.
package android.support.v7.c;

public abstract class a {
}
