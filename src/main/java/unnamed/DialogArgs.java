/*
 * An empty argument holder that VersionDialog passes on to its click listener.
 */
package unnamed;

public final class DialogArgs {
}
