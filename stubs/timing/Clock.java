// Stand-in for Play services common: the Clock type handed out by service contexts.
package timing;

public interface Clock {
}
