/*
 * Immutable wrapper around one int that always reports itself as a constant and as initialized.
 * Equality and hash code depend only on the wrapped number, so a shared instance from the cache
 * and a newly constructed one with the same value behave the same as map keys.
 */
package markup;

public final class IntConstant implements Value {
  /**
   * Shared instances filled by the static block; slots 23 through 36 stay null, so callers reading
   * this array must be ready for null there and for indices outside 0 to 49.
   */
  public static final IntConstant[] cache = new IntConstant[50];

  public final int value;

  static {
    cache[0] = new IntConstant(0);
    cache[1] = new IntConstant(1);
    cache[2] = new IntConstant(2);
    cache[3] = new IntConstant(3);
    cache[4] = new IntConstant(4);
    cache[5] = new IntConstant(5);
    cache[6] = new IntConstant(6);
    cache[7] = new IntConstant(7);
    cache[8] = new IntConstant(8);
    cache[9] = new IntConstant(9);
    cache[10] = new IntConstant(10);
    cache[11] = new IntConstant(11);
    cache[12] = new IntConstant(12);
    cache[13] = new IntConstant(13);
    cache[14] = new IntConstant(14);
    cache[15] = new IntConstant(15);
    cache[16] = new IntConstant(16);
    cache[17] = new IntConstant(17);
    cache[18] = new IntConstant(18);
    cache[19] = new IntConstant(19);
    cache[20] = new IntConstant(20);
    cache[21] = new IntConstant(21);
    cache[22] = new IntConstant(22);
    cache[37] = new IntConstant(37);
    cache[38] = new IntConstant(38);
    cache[39] = new IntConstant(39);
    cache[40] = new IntConstant(40);
    cache[41] = new IntConstant(41);
    cache[42] = new IntConstant(42);
    cache[43] = new IntConstant(43);
    cache[44] = new IntConstant(44);
    cache[45] = new IntConstant(45);
    cache[46] = new IntConstant(46);
    cache[47] = new IntConstant(47);
    cache[48] = new IntConstant(48);
    cache[49] = new IntConstant(49);
  }

  public IntConstant(int value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    return (o == this) || ((o instanceof IntConstant) && (this.value == ((IntConstant) o).value));
  }

  @Override
  public final int hashCode() {
    return this.value;
  }

  @Override
  public final boolean isConstant() {
    return true;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final void setIndex(int index) {}

  @Override
  public final int intValue() {
    return this.value;
  }
}
