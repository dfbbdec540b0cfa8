/*
 * Holds an ordered list of product integration entries and writes each one back out as a
 * ProductIntegrationType element. createUnmarshaller supplies the handler that fills the list.
 * Static fields cache Class objects loaded by name through classForName, and the unmarshaller also
 * reads and fills productIntegrationImplClass. createRawValidator builds a validator over a
 * grammar that is deserialized once and then shared.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.core.product.data.productdata.ProductIntegrationListType;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallableObject;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingEventHandler;
import com.nokia.phone.tool.ncf.util.runtime.ValidatableObject;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializable;
import com.nokia.phone.tool.ncf.util.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ProductIntegrationListTypeImpl
  implements ProductIntegrationListType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

  /**
   * The getter returns this list itself, so edits made through it change what is serialized.
   */
  protected ListImpl _ProductIntegrationType = new ListImpl(new ArrayList());
  /**
   * Set once in the static initializer to the JAXBVersion class.
   */
  public static final Class version;
  private static Grammar schemaFragment;
  static Class jaxbVersionClass;
  static Class productIntegrationListTypeClass;
  /**
   * Filled lazily by the unmarshaller the first time it spawns an entry handler.
   */
  static Class productIntegrationImplClass;

  public ProductIntegrationListTypeImpl()
  {
  }

  /**
   * Same lazy lookup as getPrimaryInterface, sharing one cache field.
   */
  private static final Class PRIMARY_INTERFACE_CLASS()
  {
    if (productIntegrationListTypeClass == null)
    {
      productIntegrationListTypeClass = classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.ProductIntegrationListType");
      return productIntegrationListTypeClass;
    } else
    {
      return productIntegrationListTypeClass;
    }
  }

  public List getProductIntegrationType()
  {
    return _ProductIntegrationType;
  }

  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext unmarshallingcontext)
  {
    return new ProductIntegrationListTypeImpl$Unmarshaller(this, unmarshallingcontext);
  }

  public void serializeElementBody(XMLSerializer xmlserializer)
    throws SAXException
  {
    int i = 0;
    // The size is read once, so the list must not change while it is written. With two entries, i
    // goes 0, 1, 2 and two elements are emitted.
    int j = _ProductIntegrationType.size();
    while (i != j)
    {
      xmlserializer.startElement("", "ProductIntegrationType");
      // l and k copy i, so the URIs, attributes and body all come from the same entry, and only
      // the last get advances i.
      int l = i;
      xmlserializer.childAsURIs((JAXBObject)_ProductIntegrationType.get(l++));
      xmlserializer.endNamespaceDecls();
      int k = i;
      xmlserializer.childAsAttributes((JAXBObject)_ProductIntegrationType.get(k++));
      // The serializer needs namespace declarations, then attributes, then the body, in that
      // order.
      xmlserializer.endAttributes();
      xmlserializer.childAsElementBody((JAXBObject)_ProductIntegrationType.get(i++));
      xmlserializer.endElement();
    }

  }

  public void serializeAttributes(XMLSerializer xmlserializer)
    throws SAXException
  {
    int i = 0;
    int j = _ProductIntegrationType.size();
  }

  /**
   * Writes the same wrapped elements as serializeElementBody.
   */
  public void serializeAttributeBody(XMLSerializer xmlserializer)
    throws SAXException
  {
    int i = 0;
    int j = _ProductIntegrationType.size();
    while (i != j)
    {
      xmlserializer.startElement("", "ProductIntegrationType");
      int l = i;
      xmlserializer.childAsURIs((JAXBObject)_ProductIntegrationType.get(l++));
      xmlserializer.endNamespaceDecls();
      int k = i;
      xmlserializer.childAsAttributes((JAXBObject)_ProductIntegrationType.get(k++));
      xmlserializer.endAttributes();
      xmlserializer.childAsElementBody((JAXBObject)_ProductIntegrationType.get(i++));
      xmlserializer.endElement();
    }

  }

  public void serializeURIs(XMLSerializer xmlserializer)
    throws SAXException
  {
    int i = 0;
    int j = _ProductIntegrationType.size();
  }

  public Class getPrimaryInterface()
  {
    if (productIntegrationListTypeClass == null)
    {
      productIntegrationListTypeClass = classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.ProductIntegrationListType");
      return productIntegrationListTypeClass;
    } else
    {
      return productIntegrationListTypeClass;
    }
  }

  public DocumentDeclaration createRawValidator()
  {
    // The grammar is deserialized only on the first call, and each later call wraps it in a new
    // declaration.
    if (schemaFragment == null)
      schemaFragment = SchemaDeserializer.deserialize("");
    return new REDocumentDeclaration(schemaFragment);
  }

  // Loads a class by name, reporting a missing class as NoClassDefFoundError
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // initCause keeps the ClassNotFoundException as the cause, and the cast is needed because
      // initCause returns Throwable.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  static 
  {
    // Runs at class load, so a missing JAXBVersion class makes loading fail with
    // NoClassDefFoundError.
    version = (jaxbVersionClass == null ? (jaxbVersionClass = classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JAXBVersion")) : jaxbVersionClass);
  }

}
