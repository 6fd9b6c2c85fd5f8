/*
 * Two callbacks without arguments, one for the network becoming available and one for losing it.
 */
package gbrl.rbl.ethiopiayawi.interfaces;

public interface NetworkStateReceiverListener {
    void networkAvailable();

    void networkUnavailable();
}
