/*
 * Reports the outcome of a news operation: a success flag or an exception.
 */
package com.fenvevan.russtikfilser;

public interface NewsCallback {
    void onSuccess(boolean success);
    void onFailure(Exception exception);
}
