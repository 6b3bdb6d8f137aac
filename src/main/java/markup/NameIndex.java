/*
 * Two-way lookup between integer ids and names; getName can throw NameLookupException.
 */
package markup;

public interface NameIndex {
    public String getName(int id) throws NameLookupException;
    public int idOf(String name);
}
