/*
 * A value that reports whether it is constant and initialized, takes an index, and reads as an
 * int.
 */
package markup;

public interface Value {

    public boolean isConstant();

    public boolean isInitialized();

    public void setIndex(int index);

    public int intValue();
}
