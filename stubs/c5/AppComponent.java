// Stand-in for in-app messaging display injection: the component, holding its providers.
package c5;

import java.util.function.Supplier;

public class AppComponent {
    public Supplier<Object> appContextProvider;
    public Supplier<Object> layoutInflaterProvider;
    public Supplier<Object> configProvider;
    public Supplier<Object> firstBindingProvider;
    public Supplier<Object> secondBindingProvider;
    public Supplier<Object> thirdBindingProvider;
    public Supplier<Object> fourthBindingProvider;
}
