// Stand-in for the application server's transaction manager: transactions are bound to threads,
// and a thread where none began has none.
package weblogic.transaction;

import javax.transaction.Transaction;

public class TransactionManager {
    private final ThreadLocal<Transaction> current = new ThreadLocal<Transaction>();

    public Transaction getTransaction() {
        return current.get();
    }
}
