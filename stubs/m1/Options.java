// Stand-in for Glide: Options of a load (none are read here).
package m1;

public final class Options {
}
