package com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers.xml;

import com.nokia.phone.tool.ncf.core.product.data.Product;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** An XmlElement instance represents an Xml element <element />
 */
public class XmlElement
{
    private String elementName;
    private String value;
    private Hashtable attributes;
    private Vector childElements;

    public static int breakFlag;

    /**
     * Constructor
     * @param name Element's name
     * @param value Element's value.
     */
    public XmlElement( String name, String value ) {
        this.elementName  = name;
        this.value        = value;
        this.attributes   = new Hashtable();
        this.childElements = new Vector();
    }

    /**
     * Getter for the element's name
     * @return Element's name
     */
    public String getElementName() {
        return elementName;
    }
    /**
     * Setter for the element's name
     * @param name New element's name
     */
    public void setElementName( String name ) {
        this.elementName = name;
    }

    /**
     * Getter for the element's value
     * @return Element's value
     */
    public String getValue() {
        return value;
    }
    /**
     * Setter for the element's value
     * @param value New element's value
     */
    public void setValue( String value ) {
        this.value = value;
    }

    /**
     * Getter for the specified attribute
     * @param attrName Attribute's name
     * @return Attribute's value
     */
    public String getAttribute( String attrName ) {
        return (String)attributes.get( attrName );
    }
    /**
     * Adding an attribute to the element
     * @param name Attribute's name
     * @param value Attribute's value
     */
    public void addAttribute( String name, String value ) {
        if( name == null || value == null ) {
            throw new IllegalArgumentException( decodeXmlString( "" ) );
        }
        else {
            attributes.put( name, value );
        }
    }
    /**
     * Getter for the attributes of the element
     * @return Array where attr_name === attr_value[ i ][ 0 ] and attr_value === attr_value[ i ][ 1 ]
     */
    public String[][] getAttributes() {
        Enumeration attrNames = attributes.keys();
        Enumeration attrValues = attributes.elements();
        String[][] attributeList = new String[ attributes.size() ][ 2 ];

        for(  int i = 0; i < attributeList.length; i++ ) {
            attributeList[ i ][ 0 ] = (String)attrNames.nextElement();
            attributeList[ i ][ 1 ] = (String)attrValues.nextElement();
            if( XmlParserBase.controlFlag != 0 ) break;
        }

        return attributeList;
    }

    /**
     * Getter for the child elements
     * @return Array of child elements
     */
    public XmlElement[] getChildElements() {
        XmlElement[] elements = new XmlElement[ childElements.size() ];
        for ( int i = 0; i < elements.length; i++ ) {
            elements[ i ] = (XmlElement)childElements.elementAt( i );
            if( XmlParserBase.controlFlag != 0 ) break;
        }

        return elements;
    }

    /**
     * Getter for the specified child element
     * @param elementName Name of the requested element
     * @return Specified element or null if the element does not exist
     */
    public XmlElement getChildElement( String elementName ) {
        if( elementName == null ) {
            throw new IllegalArgumentException( decodeXmlString( "" ) );
        }
        else {
            XmlElement[] elements = new XmlElement[ childElements.size() ];
            for ( int i = 0; i < elements.length; i++ ) {
                elements[ i ] = (XmlElement)childElements.elementAt( i );
                if( elements[ i ].elementName.equalsIgnoreCase( elementName ) ) {
                    return elements[ i ];
                }
                if( XmlParserBase.controlFlag != 0 ) break;
            }

            return null;
        }
    }

    /**
     * Adding a child element to the current element
     * @param element Child element to add
     */
    public void addChildElement( XmlElement element ) {
        if( element == null ) {
            throw new IllegalArgumentException( decodeXmlString( "" ) );
        }
        else {
            childElements.addElement( element );
        }
    }

    /**
     * Xml representation of the element - without child elements
     * @return Xml representation
     */
    public String toString() {
        return toString( false );
    }
    /**
     * Xml representation of the element
     * @param includeChildElements If true then children will be in the result
     * @return Xml representation
     */
    public String toString( boolean includeChildElements ) {
        int flag = XmlParserBase.controlFlag;
        String xmlStr = "" + elementName;

        // Adding attributes
        if( attributes.size() > 0 ) {
            String[][] attrs = this.getAttributes();
            for ( int i = 0; i < attrs.length; i++ )
            {
                xmlStr += " " + attrs[ i ][ 0 ] + decodeXmlString( "" ) + attrs[ i ][ 1 ] + "";
                if( flag != 0 ) {
                    Product.flowCounter++;
                    break;
                }
            }
        }
        // Adding value
        xmlStr += "" + value;

        // Adding child elements (if so...)
        if( includeChildElements ) {
            XmlElement[] children = this.getChildElements();
            for ( int i = 0; i < children.length; i++ ) {
                xmlStr += decodeXmlString( "" ) + children[ i ].toString();
                if( flag != 0 ) break;
            }

            xmlStr += decodeXmlString( "" ) + elementName + "";
            if( flag == 0 ) {
                return xmlStr;
            }
        }

        // Adding close element tag
        xmlStr += decodeXmlString( "" ) + elementName + "";

        return xmlStr;
    }
    private static String decodeXmlString( String value )
    {
        if ( value.length() == 0 ) return value;
        char[] data = value.toCharArray();
        int i = 0;
        // XOR each character with a repeating five-character key
        do
        {
            data[ i ] ^= "t\u001eg\u001c\u001d".charAt( i % 5 );
            i++;
        }
        while ( i < data.length );

        return new String( data );
    }
}
