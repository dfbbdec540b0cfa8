/*
 * Supplies the unmarshal methods that AbstractUnmarshallerImpl routes to. Each run builds a fresh
 * SAXUnmarshallerHandlerImpl from this unmarshaller's grammar info and current event handler. It
 * feeds that handler either from an XMLReader or from a DOM node replayed as SAX events, then
 * returns the object the handler built. Because the handler is new for every call, no state is
 * carried from one run to the next.
 */
package com.nokia.phone.tool.ncf.util.runtime;

import java.io.IOException;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.helpers.AbstractUnmarshallerImpl;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Reads the root element of one package's grammar into its content objects.
 */
public class UnmarshallerImpl extends AbstractUnmarshallerImpl {

    private final AbstractGrammarInfoImpl grammarInfo;

    UnmarshallerImpl(AbstractGrammarInfoImpl grammarInfo) {
        this.grammarInfo = grammarInfo;
    }

    public UnmarshallerHandler getUnmarshallerHandler() {
        try {
            // getEventHandler is declared to throw JAXBException, but this method may not, so any
            // such exception is rethrown unchecked.
            return new SAXUnmarshallerHandlerImpl(grammarInfo, getEventHandler());
        } catch (JAXBException e) {
            throw new IllegalStateException(e);
        }
    }

    protected Object unmarshal(XMLReader reader, InputSource source) throws JAXBException {
        UnmarshallerHandler handler = getUnmarshallerHandler();
        reader.setContentHandler(handler);
        try {
            reader.parse(source);
        } catch (SAXException e) {
            // createUnmarshalException, inherited from AbstractUnmarshallerImpl, converts the
            // SAXException. This includes the one raised by handleEvent when the event handler
            // stops the run.
            throw createUnmarshalException(e);
        } catch (IOException e) {
            throw new UnmarshalException(e);
        }
        // Null if the input held no element, since the result is only set at the first start tag.
        return handler.getResult();
    }

    public Object unmarshal(Node node) throws JAXBException {
        UnmarshallerHandler handler = getUnmarshallerHandler();
        try {
            // An identity transformer replays the DOM tree as SAX events into the handler, so DOM
            // input takes the same path as parsed input.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(node), new SAXResult(handler));
        } catch (TransformerException e) {
            throw new UnmarshalException(e);
        }
        return handler.getResult();
    }
}
