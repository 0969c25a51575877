/*
 * Treats a null reference and a zero-length string alike as empty.
 */
package app.lunar;

public class StringUtils
{

    public static boolean isEmpty(String str)
    {
        return str == null || str.isEmpty();
    }

}
