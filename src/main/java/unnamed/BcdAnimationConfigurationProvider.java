/*
 * Supplies the two vertical coordinates an animation starts from and returns to.
 */
package unnamed;

public interface BcdAnimationConfigurationProvider {
    int provideTopCoordinate();

    int provideReturnTopCoordinate();

}
