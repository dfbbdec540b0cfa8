/*
 * Reads the XML content of an admin-view plugin data object into an EnvPluginAdminViewDataImpl as
 * the parser reports SAX events to it. The integer state field advances through a fixed sequence:
 * a Title element, its text, its end, then a MainClass element, its text and its end. Each piece
 * of text is stored straight into the owner's fields. Once both children are read (state 6), every
 * further event is handed back to the enclosing handler. Any event that does not fit the current
 * state goes to the base class handler.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

public class EnvPluginAdminViewDataImpl$Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{

    /**
     * The object being filled in; owner() hands it to the unmarshalling runtime.
     */
    private final com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginAdminViewDataImpl impl;

    public EnvPluginAdminViewDataImpl$Unmarshaller(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginAdminViewDataImpl owner, UnmarshallingContext context) {
        super(context, "-------");
        this.impl = owner;
    }

    /**
     * Lets a caller resume part-way through the sequence; for example, startState 3 means the next
     * expected event is the start of MainClass.
     */
    protected EnvPluginAdminViewDataImpl$Unmarshaller(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginAdminViewDataImpl owner, UnmarshallingContext context, int startState) {
        this(owner, context);
        state = startState;
    }

    public java.lang.Object owner() {
        return impl;
    }

    public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
        throws org.xml.sax.SAXException
    {
        // Only the start of Title in state 0 and the start of MainClass in state 3 are accepted,
        // so Title must come before MainClass.
        switch (state) {
            case  0 :
                if (("Title" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return ;
                }
                break;
            case  3 :
                if (("MainClass" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 4;
                    return ;
                }
                break;
            case  6 :
                // State 6 means this object's content is finished, so the event is passed to the
                // enclosing handler unchanged.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
        }
        // Unmatched start tags, such as MainClass arriving before Title, end up here.
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws org.xml.sax.SAXException
    {
        switch (state) {
            case  2 :
                // A Title end is only accepted after its text has been read (state 2); an empty
                // Title element leaves the state at 1, so its end tag falls through to the base
                // class.
                if (("Title" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
                break;
            case  5 :
                if (("MainClass" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 6;
                    return ;
                }
                break;
            case  6 :
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws org.xml.sax.SAXException
    {
        switch (state) {
            case  6 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
        }
        super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws org.xml.sax.SAXException
    {
        switch (state) {
            case  6 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
        }
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    public void handleText(java.lang.String value)
        throws org.xml.sax.SAXException
    {
        try {
            // States 1 and 4 take the text of Title and MainClass respectively; in any other state
            // except 6 the text is dropped without effect.
            switch (state) {
                case  1 :
                    eatTitle(value);
                    state = 2;
                    return ;
                case  4 :
                    eatMainClass(value);
                    state = 5;
                    return ;
                case  6 :
                    revertToParentFromText(value);
                    return ;
            }
        } catch (java.lang.RuntimeException e) {
            // Runtime failures while storing text are reported through the base class rather than
            // escaping as unchecked exceptions.
            handleUnexpectedTextException(value, e);
        }
    }

    /**
     * Stores the text as given, with no trimming or conversion.
     */
    private void eatTitle(java.lang.String value)
        throws org.xml.sax.SAXException
    {
        try {
            impl._Title = value;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

    private void eatMainClass(java.lang.String value)
        throws org.xml.sax.SAXException
    {
        try {
            impl._MainClass = value;
        } catch (java.lang.Exception e) {
            handleParseConversionException(e);
        }
    }

}
