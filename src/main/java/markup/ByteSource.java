/*
 * Contract for objects that can produce their binary form as bytes.
 */
package markup;

/** 能返回二进制表示的对象.
 */
public interface ByteSource {
    public abstract byte[] toBytes();
}
