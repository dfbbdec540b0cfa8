/*
 * Reads a startup list from SAX events by advancing an integer state on each callback and storing
 * what it reads into the owning StartupListTypeImpl. Elements must come in a fixed order:
 * ProductHome text, then StartupType text, then zero or more ExecutableType elements, then zero or
 * more JavaExecutableType elements. The first two texts are stored as they arrive. Each executable
 * entry is built by a child handler that starts on its first inner element and is added to the
 * owner's matching list. When the final state sees an event it cannot take, that event goes back
 * to the parent handler.
 */
package com.nokia.phone.tool.ncf.core.product.data.productdata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * State machine reading ProductHome, StartupType, then any number of
 * ExecutableType and JavaExecutableType elements.
 */
public class StartupListTypeImpl$Unmarshaller
	extends AbstractUnmarshallingEventHandlerImpl
{


	public StartupListTypeImpl$Unmarshaller(com.nokia.phone.tool.ncf.core.product.data.productdata.impl.StartupListTypeImpl impl, UnmarshallingContext context) {
		super(context, "-------------");
		_this = impl;
	}

	/**
	 * Lets a caller resume parsing at a given state instead of state 0.
	 */
	protected StartupListTypeImpl$Unmarshaller(com.nokia.phone.tool.ncf.core.product.data.productdata.impl.StartupListTypeImpl impl, UnmarshallingContext context, int startState) {
		this(impl, context);
		state = startState;
	}

	public Object owner() {
		return _this;
	}

	public void enterElement(String $__uri, String $__local, String $__qname, Attributes $attrs)
		throws SAXException
	{
		// The loop lets states 6 and 9 end an optional repeated part and retry the same event in
		// the next state, e.g. an unmatched tag in state 6 moves to 9, then 12, then back to the
		// parent.
		while (true) {
			switch (state) {
			case  0 :
				if (("ProductHome" == $__local)&&("" == $__uri)) {
					context.pushAttributes($attrs, true);
					state = 1;
					return ;
				}
				break;
			case  3 :
				if (("StartupType" == $__local)&&("" == $__uri)) {
					context.pushAttributes($attrs, true);
					state = 4;
					return ;
				}
				break;
			case  6 :
				if (("ExecutableType" == $__local)&&("" == $__uri)) {
					context.pushAttributes($attrs, false);
					state = 7;
					return ;
				}
				// Anything other than ExecutableType here means there are no executables, so the
				// same event is retried in state 9.
				state = 9;
				continue ;
			case  7 :
				if (("ExecutableFile" == $__local)&&("" == $__uri)) {
					// An ExecutableFile element inside ExecutableType starts a child handler that
					// builds the entry and leaves this handler in state 8. The class is loaded
					// once and then cached in a static field of StartupListTypeImpl.
					_this._ExecutableType.add(((com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ExecutableImpl) spawnChildFromEnterElement((StartupListTypeImpl.executableImplClass == null)?(StartupListTypeImpl.executableImplClass = StartupListTypeImpl.loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.ExecutableImpl")):StartupListTypeImpl.executableImplClass,8, $__uri, $__local, $__qname, $attrs)));
					return ;
				}
				break;
			case  9 :
				if (("ExecutableType" == $__local)&&("" == $__uri)) {
					context.pushAttributes($attrs, false);
					state = 7;
					return ;
				}
				if (("JavaExecutableType" == $__local)&&("" == $__uri)) {
					context.pushAttributes($attrs, false);
					state = 10;
					return ;
				}
				// Once neither executable element matches, only JavaExecutableType entries may
				// follow, so an ExecutableType cannot appear after a JavaExecutableType.
				state = 12;
				continue ;
			case  10 :
				if (("JavaClasspath" == $__local)&&("" == $__uri)) {
					_this._JavaExecutableType.add(((com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JavaExecutableImpl) spawnChildFromEnterElement((StartupListTypeImpl.javaExecutableImplClass == null)?(StartupListTypeImpl.javaExecutableImplClass = StartupListTypeImpl.loadClass("com.nokia.phone.tool.ncf.core.product.data.productdata.impl.JavaExecutableImpl")):StartupListTypeImpl.javaExecutableImplClass,11, $__uri, $__local, $__qname, $attrs)));
					return ;
				}
				break;
			case  12 :
				if (("JavaExecutableType" == $__local)&&("" == $__uri)) {
					context.pushAttributes($attrs, false);
					state = 10;
					return ;
				}
				// The event belongs to the enclosing content, so the parent handler takes it over
				// and this handler ends.
				revertToParentFromEnterElement($__uri, $__local, $__qname, $attrs);
				return ;
			default:
				break;
			}
			// Events that no state above accepts go to the base-class handler.
			super.enterElement($__uri, $__local, $__qname, $attrs);
			return ;
		}
	}

	public void leaveElement(String $__uri, String $__local, String $__qname)
		throws SAXException
	{
		while (true) {
			switch (state) {
			case  2 :
				if (("ProductHome" == $__local)&&("" == $__uri)) {
					context.popAttributes();
					state = 3;
					return ;
				}
				break;
			case  5 :
				if (("StartupType" == $__local)&&("" == $__uri)) {
					context.popAttributes();
					state = 6;
					return ;
				}
				break;
			case  6 :
				// A closing tag right after StartupType means both lists are empty, so this skips
				// through state 9 to state 12 and returns to the parent.
				state = 9;
				continue ;
			case  8 :
				if (("ExecutableType" == $__local)&&("" == $__uri)) {
					context.popAttributes();
					state = 9;
					return ;
				}
				break;
			case  9 :
				state = 12;
				continue ;
			case  11 :
				if (("JavaExecutableType" == $__local)&&("" == $__uri)) {
					context.popAttributes();
					state = 12;
					return ;
				}
				break;
			case  12 :
				revertToParentFromLeaveElement($__uri, $__local, $__qname);
				return ;
			default:
				break;
			}
			super.leaveElement($__uri, $__local, $__qname);
			return ;
		}
	}

	public void enterAttribute(String $__uri, String $__local, String $__qname)
		throws SAXException
	{
		while (true) {
			switch (state) {
			// Attributes start no optional element here, so they skip to the parent in the same
			// way as unmatched elements.
			case  6 :
				state = 9;
				continue ;
			case  9 :
				state = 12;
				continue ;
			case  12 :
				revertToParentFromEnterAttribute($__uri, $__local, $__qname);
				return ;
			default:
				super.enterAttribute($__uri, $__local, $__qname);
				return ;
			}
		}
	}

	public void leaveAttribute(String $__uri, String $__local, String $__qname)
		throws SAXException
	{
		while (true) {
			switch (state) {
			case  6 :
				state = 9;
				continue ;
			case  9 :
				state = 12;
				continue ;
			case  12 :
				revertToParentFromLeaveAttribute($__uri, $__local, $__qname);
				return ;
			default:
				super.leaveAttribute($__uri, $__local, $__qname);
				return ;
			}
		}
	}

	public void handleText(String value)
		throws SAXException
	{
		try {
			while (true) {
				switch (state) {
				// For example, the text of a ProductHome element moves 0 to 1 on the open tag,
				// stores the text and moves to 2, then moves to 3 on the close tag.
				case  1 :
					eatProductHome(value);
					state = 2;
					return ;
				case  4 :
					eatStartupType(value);
					state = 5;
					return ;
				case  6 :
					state = 9;
					continue ;
				case  9 :
					state = 12;
					continue ;
				case  12 :
					revertToParentFromText(value);
					return ;
				// Text in any other state is dropped without error.
				default:
					return ;
				}
			}
		} catch (java.lang.RuntimeException e) {
			handleUnexpectedTextException(value, e);
		}
	}

	private void eatProductHome(String text)
		throws SAXException
	{
		try {
			_this._ProductHome = text;
		} catch (java.lang.Exception e) {
			handleParseConversionException(e);
		}
	}

	private void eatStartupType(String text)
		throws SAXException
	{
		try {
			_this._StartupType = text;
		} catch (java.lang.Exception e) {
			handleParseConversionException(e);
		}
	}

	/**
	 * This is the object that receives every parsed value, and owner() returns it.
	 */
	private final com.nokia.phone.tool.ncf.core.product.data.productdata.impl.StartupListTypeImpl _this;

}
