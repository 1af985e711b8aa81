// Stand-in for a library event handed to l5.a_2.a_3 listeners.
package l5;

public final class b_2 {
}
