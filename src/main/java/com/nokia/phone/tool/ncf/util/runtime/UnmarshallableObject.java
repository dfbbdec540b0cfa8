/*
 * Lets a content object hand out the handler that fills it in from parse events.
 */
package com.nokia.phone.tool.ncf.util.runtime;

/**
 * A content object that can be filled in from XML.
 */
public interface UnmarshallableObject {

    UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);
}
