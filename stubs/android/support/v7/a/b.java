// Stand-in for the support library's callback interface that its activity base implements.
package android.support.v7.a;

public interface b {
}
