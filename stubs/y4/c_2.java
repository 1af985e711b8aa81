// Stand-in for Firebase components: ComponentFactory, f(container) creates the component.
package y4;

public interface c_2 {
    Object f(r_2 container);
}
