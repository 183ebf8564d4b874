/*
 * Iterates the print services found by PrinterJob.lookupPrintServices, which is run once when the
 * class loads; all instances share that array, each with its own index.
 */
package com.raltarel.web.beans.printer;

import java.awt.print.PrinterJob;
import java.util.Iterator;

import javax.print.PrintService;

/**
 * Iterator that returns all print services.
 * 
 */
public class PrinterList implements Iterator {

    private static PrintService[] ps = PrinterJob.lookupPrintServices();
    private int index = 0;

    public PrinterList() {
    }

    public boolean hasNext() {
        return index < ps.length;
    }

    public Object next() {
        return ps[index++];
    }

    public void remove() {
    }
}
