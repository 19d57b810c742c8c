// Stand-in for the data-services server's failure of a request.
package com.bea.ld;

public class QueryException extends Exception {
    public QueryException(String message) {
        super(message);
    }
}
