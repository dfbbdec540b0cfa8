/*
 * The marshalling side of a content object. XMLSerializerImpl casts each child to this type and
 * calls the method for the pass that the parent asked for: body, attributes or URIs.
 */
package com.nokia.phone.tool.ncf.util.runtime;

import org.xml.sax.SAXException;

/**
 * A content object that can write itself to an XMLSerializer. An element object writes its own
 * start and end tag in serializeElementBody.
 */
public interface XMLSerializable {

    void serializeElementBody(XMLSerializer serializer) throws SAXException;

    void serializeAttributes(XMLSerializer serializer) throws SAXException;

    void serializeURIs(XMLSerializer serializer) throws SAXException;
}
