/*
 * Fills a product integration list from parser events: each ProductIntegrationType element opens
 * an entry whose Enabled child is handed to a spawned ProductIntegrationImpl handler, and the
 * result is appended to the owner's _ProductIntegrationType. All event methods share the inherited
 * state field and loop, so setting a state and continuing re-handles the same event in the new
 * state. State 3 either opens another entry or hands the event to the parent handler, so a list
 * may hold any number of entries, zero included.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// State machine: 0 start, 1 inside ProductIntegrationType, 2 after its child, 3 done
public class ProductIntegrationListTypeImpl$Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
{

  /**
   * The object being filled; owner() returns it and the spawned children add to its list.
   */
  private final ProductIntegrationListTypeImpl productIntegrationList;

  public ProductIntegrationListTypeImpl$Unmarshaller(ProductIntegrationListTypeImpl impl, UnmarshallingContext unmarshallingcontext)
  {
    super(unmarshallingcontext, "----");
    productIntegrationList = impl;
  }

  /**
   * Starts the handler at state i rather than at the starting state.
   */
  protected ProductIntegrationListTypeImpl$Unmarshaller(ProductIntegrationListTypeImpl impl, UnmarshallingContext unmarshallingcontext, int i)
  {
    this(impl, unmarshallingcontext);
    state = i;
  }

  public Object owner()
  {
    return productIntegrationList;
  }

  public void enterElement(String s, String s1, String s2, Attributes attributes)
    throws SAXException
  {
    while (true)
    {
      switch (state)
      {
      case 0:
        // Names are compared with ==, so the matched local name and the empty namespace must
        // arrive as the same interned string objects.
        if (s1 == "ProductIntegrationType" && s == "")
        {
          // The attributes pushed here are popped in leaveElement when the closing tag arrives in
          // state 2.
          context.pushAttributes(attributes, false);
          state = 1;
          return;
        }
        // Not an entry, so move to 3 and loop, where the same event either opens an entry or ends
        // the list.
        state = 3;
        continue;

      case 1:
        if (s1 == "Enabled" && s == "")
        {
          // The child handler takes over the Enabled element and its content, then resumes this
          // handler in state 2. The class is looked up once and cached in a static field. Example:
          // ProductIntegrationType then Enabled adds one item, and the closing
          // ProductIntegrationType tag pops its attributes and leaves state 3.
          productIntegrationList._ProductIntegrationType.add((ProductIntegrationImpl)spawnChildFromEnterElement(ProductIntegrationListTypeImpl.productIntegrationImplClass != null ? ProductIntegrationListTypeImpl.productIntegrationImplClass : (ProductIntegrationListTypeImpl.productIntegrationImplClass = ProductIntegrationListTypeImpl.classForName("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ProductIntegrationImpl")), 2, s, s1, s2, attributes));
          return;
        }
        break;

      case 3:
        if (s1 == "ProductIntegrationType" && s == "")
        {
          context.pushAttributes(attributes, false);
          state = 1;
          return;
        }
        // Any other element ends the list, and the parent handler gets this event.
        revertToParentFromEnterElement(s, s1, s2, attributes);
        return;

      default:
        break;
      }
      super.enterElement(s, s1, s2, attributes);
      return;
    }
  }

  public void leaveElement(String s, String s1, String s2)
    throws SAXException
  {
    while (true)
    {
      switch (state)
      {
      case 0:
        // An end tag at the start means the list was empty.
        state = 3;
        continue;

      case 2:
        if (s1 == "ProductIntegrationType" && s == "")
        {
          // Balances the push made when the entry opened.
          context.popAttributes();
          state = 3;
          return;
        }
        break;

      case 3:
        revertToParentFromLeaveElement(s, s1, s2);
        return;

      default:
        break;
      }
      super.leaveElement(s, s1, s2);
      return;
    }
  }

  public void enterAttribute(String s, String s1, String s2)
    throws SAXException
  {
    while (true)
    {
      switch (state)
      {
      case 0:
        state = 3;
        continue;

      case 3:
        revertToParentFromEnterAttribute(s, s1, s2);
        return;

      default:
        super.enterAttribute(s, s1, s2);
        return;
      }
    }
  }

  public void leaveAttribute(String s, String s1, String s2)
    throws SAXException
  {
    while (true)
    {
      switch (state)
      {
      case 0:
        state = 3;
        continue;

      case 3:
        revertToParentFromLeaveAttribute(s, s1, s2);
        return;

      default:
        super.leaveAttribute(s, s1, s2);
        return;
      }
    }
  }

  public void handleText(String s)
    throws SAXException
  {
    try
    {
      while (true)
      {
        // Text is ignored in states 1 and 2. A runtime exception raised while passing text on is
        // reported through handleUnexpectedTextException.
        switch (state)
        {
        case 0:
          state = 3;
          continue;

        case 3:
          revertToParentFromText(s);
          return;

        default:
          return;
        }
      }
    }
    catch (RuntimeException runtimeexception)
    {
      handleUnexpectedTextException(s, runtimeexception);
      return;
    }
  }
}
