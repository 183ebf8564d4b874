package com.raltarel.web.serversettings;

/**
 * The interface to implement when writing to storage
 *
 */
public interface Writer {
    /**
     * Performs the storage operation
     * @param submittedForm The actual form to be written
     * @throws Exception Thrown by implementations of Writer if storage operation fails
     */
    public void doWrite(Form submittedForm) throws Exception;
}
