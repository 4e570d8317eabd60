// Stand-in for a library's font request: only its type is used.
package fonts;

public final class FontRequestHandle {
}
