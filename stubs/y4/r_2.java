// Stand-in for Firebase components: ComponentContainer, a(type) gives the registered component.
package y4;

import java.util.HashMap;
import java.util.Map;

public class r_2 {
    public final Map<Class<?>, Object> components = new HashMap<>();

    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
