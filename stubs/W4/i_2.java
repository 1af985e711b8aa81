// Stand-in for in-app messaging protos: the analytics EventType.
package W4;

public enum i_2 {
    IMPRESSION_EVENT_TYPE(1);

    public final int number;

    i_2(int number) {
        this.number = number;
    }
}
