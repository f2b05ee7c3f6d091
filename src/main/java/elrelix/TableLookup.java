/*
 * Interface that maps a string key to a LookupResult.
 */
package elrelix;

public interface TableLookup {
    LookupResult lookup(String str);
}
