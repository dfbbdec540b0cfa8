/*
 * Rebuilds a COMHandlerDataTypeImpl from XML parse events with a fixed state machine over seven
 * optional, unqualified child elements in set order: PortId, ApplicationName, OpenPortTimeOut,
 * BaudRate, Databits, Stopbits, ParityValue. Each element uses three consecutive states: waiting
 * for its start tag, waiting for its text, and waiting for its end tag. enterElement, handleText
 * and leaveElement share the inherited state field and must be driven in document order. Once past
 * the last slot (state 21), control returns to the parent handler.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.comgenerated.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class COMHandlerDataTypeImpl$Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
	
	/**
	 * The target object; every eatText method writes straight into its fields.
	 */
	private final COMHandlerDataTypeImpl impl;
	
	public COMHandlerDataTypeImpl$Unmarshaller(COMHandlerDataTypeImpl impl, UnmarshallingContext context) {
		super(context, "----------------------");
		this.impl = impl;
	}
	
	/**
	 * Lets a caller resume parsing at a given state. The base constructor runs first, so this
	 * assignment overrides the initial state it set.
	 */
	protected COMHandlerDataTypeImpl$Unmarshaller(COMHandlerDataTypeImpl impl, UnmarshallingContext context, int state) {
		this(impl, context);
		this.state = state;
	}
	
	public Object owner() {
		return impl;
	}
	
	/**
	 * A start tag is checked against the current slot. On a mismatch the slot is skipped and the
	 * loop tries the next one, which makes each child optional but keeps their order fixed.
	 * Example from state 0 with <BaudRate>: 0→3→6→9, match, attributes pushed, state 10. An
	 * element that arrives after a later one has already been read, such as PortId after BaudRate,
	 * falls through to 21 and goes to the parent.
	 */
	public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
			throws SAXException
	{
		while (true) {
			switch (state) {
				case  0 :
					if (("PortId" == ___local)&&("" == ___uri)) {
						// The attributes pushed here are popped by the matching branch of
						// leaveElement.
						context.pushAttributes(attrs, true);
						state = 1;
						return ;
					}
					state = 3;
					continue;
				case  3 :
					if (("ApplicationName" == ___local)&&("" == ___uri)) {
						context.pushAttributes(attrs, true);
						state = 4;
						return ;
					}
					state = 6;
					continue;
				case  6 :
					if (("OpenPortTimeOut" == ___local)&&("" == ___uri)) {
						context.pushAttributes(attrs, true);
						state = 7;
						return ;
					}
					state = 9;
					continue;
				case  9 :
					if (("BaudRate" == ___local)&&("" == ___uri)) {
						context.pushAttributes(attrs, true);
						state = 10;
						return ;
					}
					state = 12;
					continue;
				case  12 :
					if (("Databits" == ___local)&&("" == ___uri)) {
						context.pushAttributes(attrs, true);
						state = 13;
						return ;
					}
					state = 15;
					continue;
				case  15 :
					if (("Stopbits" == ___local)&&("" == ___uri)) {
						context.pushAttributes(attrs, true);
						state = 16;
						return ;
					}
					state = 18;
					continue;
				case  18 :
					if (("ParityValue" == ___local)&&("" == ___uri)) {
						context.pushAttributes(attrs, true);
						state = 19;
						return ;
					}
					state = 21;
					continue;
				case  21 :
					revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
					return ;
				default:
					super.enterElement(___uri, ___local, ___qname, attrs);
					return ;
			}
		}
	}
	
	/**
	 * In a waiting-for-end state (2, 5, 8, …), a matching end tag pops the attributes and moves to
	 * the next slot, for example 11→12 for BaudRate. In a slot state the end tag belongs to the
	 * parent, so the loop runs the slots out to 21 and reverts. An element closed with no text
	 * leaves the state at 1, 4, …, which has no case here. The base handler then gets the event
	 * and the field stays unset.
	 */
	public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
	{
		while (true) {
			switch (state) {
				case  0 :
					state = 3;
					continue;
				case  2 :
					if (("PortId" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 3;
						return ;
					}
					break;
				case  3 :
					state = 6;
					continue;
				case  5 :
					if (("ApplicationName" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 6;
						return ;
					}
					break;
				case  6 :
					state = 9;
					continue;
				case  8 :
					if (("OpenPortTimeOut" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 9;
						return ;
					}
					break;
				case  9 :
					state = 12;
					continue;
				case  11 :
					if (("BaudRate" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 12;
						return ;
					}
					break;
				case  12 :
					state = 15;
					continue;
				case  14 :
					if (("Databits" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 15;
						return ;
					}
					break;
				case  15 :
					state = 18;
					continue;
				case  17 :
					if (("Stopbits" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 18;
						return ;
					}
					break;
				case  18 :
					state = 21;
					continue;
				case  20 :
					if (("ParityValue" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 21;
						return ;
					}
					break;
				case  21 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
			}
			super.leaveElement(___uri, ___local, ___qname);
			return ;
		}
	}
	
	/**
	 * This type has no attributes. In any slot state an attribute therefore ends this object and
	 * is passed up through state 21; inside a child element it goes to the base handler.
	 */
	public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
	{
		while (true) {
			switch (state) {
				case  0 :
					state = 3;
					continue;
				case  3 :
					state = 6;
					continue;
				case  6 :
					state = 9;
					continue;
				case  9 :
					state = 12;
					continue;
				case  12 :
					state = 15;
					continue;
				case  15 :
					state = 18;
					continue;
				case  18 :
					state = 21;
					continue;
				case  21 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				default:
					super.enterAttribute(___uri, ___local, ___qname);
					return ;
			}
		}
	}
	
	/**
	 * Mirrors enterAttribute: slot states cascade to 21 and revert, and every other state defers
	 * to the base handler.
	 */
	public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
	{
		while (true) {
			switch (state) {
				case  0 :
					state = 3;
					continue;
				case  3 :
					state = 6;
					continue;
				case  6 :
					state = 9;
					continue;
				case  9 :
					state = 12;
					continue;
				case  12 :
					state = 15;
					continue;
				case  15 :
					state = 18;
					continue;
				case  18 :
					state = 21;
					continue;
				case  21 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
			return ;
		}
	}
	
	/**
	 * Text in a waiting-for-text state (1, 4, 7, …) is stored, and the state moves on to waiting
	 * for the end tag. The eatText numbers do not follow element order: state 1 uses eatText3 for
	 * PortId, and state 13 uses eatText0 for Databits. Text in any unlisted state returns without
	 * effect.
	 */
	public void handleText(String value)
			throws SAXException
	{
		try {
			while (true) {
				switch (state) {
					case  0 :
						state = 3;
						continue;
					case  1 :
						eatText3(value);
						state = 2;
						return ;
					case  3 :
						state = 6;
						continue;
					case  4 :
						eatText2(value);
						state = 5;
						return ;
					case  6 :
						state = 9;
						continue;
					case  7 :
						eatText1(value);
						state = 8;
						return ;
					case  9 :
						state = 12;
						continue;
					case  10 :
						eatText4(value);
						state = 11;
						return ;
					case  12 :
						state = 15;
						continue;
					case  13 :
						eatText0(value);
						state = 14;
						return ;
					case  15 :
						state = 18;
						continue;
					case  16 :
						eatText5(value);
						state = 17;
						return ;
					case  18 :
						state = 21;
						continue;
					case  19 :
						eatText6(value);
						state = 20;
						return ;
					case  21 :
						revertToParentFromText(value);
						return ;
				}
				return ;
			}
		} catch (RuntimeException e) {
			handleUnexpectedTextException(value, e);
		}
	}
	
	/**
	 * Each eatText method stores the raw string without parsing, so numeric-looking values such as
	 * a baud rate stay text. Any failure goes to the base class's conversion handler.
	 */
	private void eatText0(String value)
			throws SAXException
	{
		try {
			impl._Databits = value;
		} catch (Exception e) {
			handleParseConversionException(e);
		}
	}
	
	private void eatText1(String value)
			throws SAXException
	{
		try {
			impl._OpenPortTimeOut = value;
		} catch (Exception e) {
			handleParseConversionException(e);
		}
	}
	
	private void eatText2(String value)
			throws SAXException
	{
		try {
			impl._ApplicationName = value;
		} catch (Exception e) {
			handleParseConversionException(e);
		}
	}
	
	private void eatText3(String value)
			throws SAXException
	{
		try {
			impl._PortId = value;
		} catch (Exception e) {
			handleParseConversionException(e);
		}
	}
	
	private void eatText4(String value)
			throws SAXException
	{
		try {
			impl._BaudRate = value;
		} catch (Exception e) {
			handleParseConversionException(e);
		}
	}
	
	private void eatText5(String value)
			throws SAXException
	{
		try {
			impl._Stopbits = value;
		} catch (Exception e) {
			handleParseConversionException(e);
		}
	}
	
	private void eatText6(String value)
			throws SAXException
	{
		try {
			impl._ParityValue = value;
		} catch (Exception e) {
			handleParseConversionException(e);
		}
	}
	
}
