// Stand-in for androidx.viewbinding (not served by any registry): the type the app's bindings implement.
package androidx.viewbinding;

/**
 * Unlike androidx, declares no getRoot().
 */
public interface ViewBinding {}
