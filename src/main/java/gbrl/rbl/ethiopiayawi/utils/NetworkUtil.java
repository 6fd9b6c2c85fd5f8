/*
 * Declares no members, so it holds no state and offers no methods.
 */
package gbrl.rbl.ethiopiayawi.utils;

public class NetworkUtil {
}
