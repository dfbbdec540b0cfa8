/*
 * Holds a helper that marshalling code calls when converting a value to text fails.
 */
package com.nokia.phone.tool.ncf.util.runtime;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.helpers.PrintConversionEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.SAXException;

public class Util {

    /**
     * Reports a value of caller that could not be printed. A SAXException is the serializer
     * stopping the run and is passed on as it is.
     */
    public static void handlePrintConversionException(Object caller, Exception e, XMLSerializer serializer)
        throws SAXException
    {
        // A SAXException means the serializer's event handler has already stopped the run, so it
        // is rethrown rather than reported a second time.
        if (e instanceof SAXException) {
            throw (SAXException) e;
        }
        // Any other failure becomes an ERROR print-conversion event that locates caller and links
        // e. The serializer's reportError then decides whether marshalling goes on.
        serializer.reportError(new PrintConversionEventImpl(ValidationEvent.ERROR, e.toString(),
            new ValidationEventLocatorImpl(caller), e));
    }
}
