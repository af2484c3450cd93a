/*
 * Lets a component receive timeline data of any type through one setter.
 */
package unnamed;

public interface TimeLineDataProviderCommunicator<T> {
    void setTimeLineData(T data);
}
