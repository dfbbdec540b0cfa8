/*
 * Marshals by sending the object's SAX events into an identity TransformerHandler, which writes
 * them to the Result. The object must be XMLSerializable. Encoding and indentation come from the
 * properties held by AbstractMarshallerImpl, and the validation event handler is passed to the
 * serializer.
 */
package com.nokia.phone.tool.ncf.util.runtime;

import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.helpers.AbstractMarshallerImpl;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;

/**
 * Writes a root element object as an XML document through the JDK's identity transformer, in the
 * encoding and formatting set as properties.
 */
public class MarshallerImpl extends AbstractMarshallerImpl {

    public void marshal(Object obj, Result result) throws JAXBException {
        try {
            // A new handler is made for each call, so calls share no transformer state; the cast
            // needs a TransformerFactory that supports SAX.
            TransformerHandler out = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
            out.getTransformer().setOutputProperty(OutputKeys.ENCODING, getEncoding());
            out.getTransformer().setOutputProperty(OutputKeys.INDENT, isFormattedOutput() ? "yes" : "no");
            out.setResult(result);
            // The document is started before any body events and ended after them; an exception in
            // between leaves the Result incomplete.
            out.startDocument();
            ((XMLSerializable) obj).serializeElementBody(new XMLSerializerImpl(out, getEventHandler()));
            out.endDocument();
        } catch (SAXException e) {
            // A JAXBException carried inside a SAXException is rethrown as it is, so callers see
            // its own type; other SAX failures become a MarshalException.
            if (e.getException() instanceof JAXBException) {
                throw (JAXBException) e.getException();
            }
            throw new MarshalException(e);
        } catch (TransformerConfigurationException e) {
            throw new MarshalException(e);
        }
    }
}
