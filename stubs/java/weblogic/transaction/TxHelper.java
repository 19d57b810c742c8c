// Stand-in for the application server's transaction helper.
package weblogic.transaction;

public class TxHelper {
    private static final TransactionManager manager = new TransactionManager();

    public static TransactionManager getTransactionManager() {
        return manager;
    }
}
