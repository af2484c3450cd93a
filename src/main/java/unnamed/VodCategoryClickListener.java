/*
 * Callback that receives an int position when it is triggered.
 */
package unnamed;

public interface VodCategoryClickListener {
    void execute(int position);
}
