/*
 * Drives the SAX-style unmarshalling of one EnvPluginTypeImpl as a state machine kept in the
 * inherited state field. The states fall into groups, one group per child element: optional
 * EnvClasspath (0 to 2), required Core (3 to 5), optional Admin (6 to 8), and state 9, which hands
 * events back to the parent handler. Each event method switches on state. A matching start tag
 * pushes its attributes. Inner content goes to a spawned child handler for EnvClasspathDataImpl,
 * CoreDataImpl or AdminDataImpl, and the result is stored in the owner's field. A matching end tag
 * pops the attributes and advances the state. Element and attribute events that match nothing fall
 * through to the superclass.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl;

import com.nokia.phone.tool.ncf.util.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.nokia.phone.tool.ncf.util.runtime.UnmarshallingContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads the children in the fixed order EnvClasspath, Core, Admin, the same order
 * serializeElementBody writes them, so a serialized object reads back into the same fields.
 */
public class EnvPluginTypeImpl$Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
{
	/**
	 * Object being filled: spawned child results are written straight into its _EnvClasspath,
	 * _Core and _Admin fields, and owner() returns it.
	 */
	private final com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl impl;

	public EnvPluginTypeImpl$Unmarshaller( com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl impl, UnmarshallingContext context) {
		super(context, "----------");
		this.impl = impl;
	}
	
	/**
	 * Lets a caller resume at a given state instead of the start, e.g. startState 3 when no
	 * EnvClasspath element can occur; the value must be one of the states handled below or events
	 * only reach the default branches.
	 */
	protected EnvPluginTypeImpl$Unmarshaller( com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl impl, UnmarshallingContext context,int startState) {
		this (impl,context);
		this.state = startState;
	}
	
	public Object owner() {
		return impl;
	}
	
	/**
	 * Trace for an EnvClasspath element, then Core, then the parent's next tag: EnvClasspath in
	 * state 0 goes to 1, its first child element spawns the EnvClasspathDataImpl handler, the
	 * EnvClasspath end tag in 2 goes to 3, Core goes to 4, EnvId spawns the CoreDataImpl handler,
	 * the Core end tag in 5 goes to 6, and the next start tag passes through 6 to 9 and back to
	 * the parent.
	 */
	public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)throws SAXException {
		// The loop lets a case change state and continue, so one event can skip an absent optional
		// element and be tested again against the next state within the same call.
		while( true ) {
			switch(state) {
			case 0 :
				// == compares references, so this matches only when the name passed in is the same
				// String instance as the literal, such as an interned string; the namespace must
				// also be the empty one.
				if (("EnvClasspath" == ___local)&&("" == ___uri)) {
					context.pushAttributes(attrs, false);
					state = 1;
					return ;
				}
				// No EnvClasspath start tag means the optional element is absent, so the same
				// event is tried again as the Core start tag.
				state = 3;
				continue ;
			case 1 :
				// Both this branch and the one after it spawn the same EnvClasspathDataImpl child,
				// resuming in state 2, so any first element inside EnvClasspath goes to that child
				// whatever its name.
				if (("ClasspathEntry" == ___local)&&("" == ___uri)) {
					impl._EnvClasspath = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl) spawnChildFromEnterElement(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass),2,___uri, ___local, ___qname, attrs);
					// spawn unmarshaller for <EnvClasspathData>

					return ;
				}
				impl._EnvClasspath = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl) spawnChildFromEnterElement(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass),2,___uri, ___local, ___qname, attrs);
				// spawn unmarshaller for <EnvClasspathData>

				return ;
			case 3 :
				if (("Core" == ___local)&&("" == ___uri)) {
					context.pushAttributes(attrs, false);
					state = 4;
					return ;
				}
				// Core is required: any other start tag here is not consumed and reaches
				// super.enterElement.
				break;
			case 4 :
				if (("EnvId" == ___local)&&("" == ___uri)) {
					// The class object is loaded once through the owner's loadClass and cached in
					// the static field; 5 is the state in which the Core end tag is then awaited.
					impl._Core = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl) spawnChildFromEnterElement(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.coreDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.coreDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.CoreDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.coreDataImplClass),5,___uri, ___local, ___qname, attrs);
					// spawn unmarshaller for <CoreData>

					return ;
				}
				break;
			case 6 :
				if (("Admin" == ___local)&&("" == ___uri)) {
					context.pushAttributes(attrs, false);
					state = 7;
					return ;
				}
				// No Admin start tag means Admin is absent, so the event moves to state 9 and is
				// handed to the parent.
				state = 9;
				continue ;
			case 7 :
				// EnvView, Monitor and any other start tag all spawn the AdminDataImpl child,
				// resuming in state 8, where the Admin end tag is awaited.
				if (("EnvView" == ___local)&&("" == ___uri)) {
					impl._Admin = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl) spawnChildFromEnterElement(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass),8,___uri, ___local, ___qname, attrs);
					// spawn unmarshaller for <AdminData>

					return ;
				}
				if (("Monitor" == ___local)&&("" == ___uri)) {
					impl._Admin = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl) spawnChildFromEnterElement(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass),8,___uri, ___local, ___qname, attrs);
					// spawn unmarshaller for <AdminData>

					return ;
				}
				impl._Admin = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl) spawnChildFromEnterElement(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass),8,___uri, ___local, ___qname, attrs);
				// spawn unmarshaller for <AdminData>

				return ;
			case 9 :
				// All three parts are finished, so this start tag belongs to whatever follows and
				// is passed to the parent handler.
				revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
				return ;
			// States 2, 5 and 8 wait only for an end tag, so a start tag there leaves the loop and
			// goes to the superclass.
			default :
				break;
			}
			break;
		}
		super.enterElement(___uri, ___local, ___qname, attrs);
	}
	
	/**
	 * For an element with an empty body, state 0 moves to 3 and the loop runs again. State 3 has
	 * no case, so the end tag reaches the superclass, because Core is required.
	 */
	public void leaveElement(String ___uri, String ___local, String ___qname)throws SAXException {
		while( true ) {
			switch(state) {
			case 0 :
				state = 3;
				continue ;
			case 1 :
				// An end tag right after the EnvClasspath start means that element had no child
				// elements; the child handler is still spawned from this end tag and its result
				// stored, resuming in 2.
				impl._EnvClasspath = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl) spawnChildFromLeaveElement(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass),2,___uri, ___local, ___qname);
				// spawn unmarshaller for <EnvClasspathData>

				return ;
			case 2 :
				// Pops the attributes pushed when EnvClasspath started in state 0, keeping the
				// context's push and pop calls paired.
				if (("EnvClasspath" == ___local)&&("" == ___uri)) {
					context.popAttributes();
					state = 3;
					return ;
				}
				break;
			case 5 :
				// Pops the attributes pushed at the Core start tag, and state 6 then looks for the
				// optional Admin.
				if (("Core" == ___local)&&("" == ___uri)) {
					context.popAttributes();
					state = 6;
					return ;
				}
				break;
			case 6 :
				// Admin is optional, so an end tag in state 6 closes the enclosing element and is
				// sent on through state 9 to the parent.
				state = 9;
				continue ;
			case 7 :
				impl._Admin = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl) spawnChildFromLeaveElement(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass),8,___uri, ___local, ___qname);
				// spawn unmarshaller for <AdminData>

				return ;
			case 8 :
				if (("Admin" == ___local)&&("" == ___uri)) {
					// Pops what was pushed at the Admin start tag in state 6; after this, every
					// later event goes to the parent.
					context.popAttributes();
					state = 9;
					return ;
				}
				break;
			case 9 :
				revertToParentFromLeaveElement(___uri, ___local, ___qname);
				return ;
			default :
				break;
			}
			break;
		}
		super.leaveElement(___uri, ___local, ___qname);
	}
	
	/**
	 * Attribute events follow the same skip rules as element events: the optional parts in states
	 * 0 and 6 are skipped when absent, and in states 1 and 7 the attribute goes to a newly spawned
	 * child.
	 */
	public void enterAttribute(String ___uri, String ___local, String ___qname)throws SAXException {
		while( true ) {
			switch(state) {
			case 0 :
				state = 3;
				continue ;
			case 1 :
				impl._EnvClasspath = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl) spawnChildFromEnterAttribute(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass),2,___uri, ___local, ___qname);
				// spawn unmarshaller for <EnvClasspathData>

				return ;
			case 6 :
				state = 9;
				continue ;
			case 7 :
				impl._Admin = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl) spawnChildFromEnterAttribute(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass),8,___uri, ___local, ___qname);
				// spawn unmarshaller for <AdminData>

				return ;
			case 9 :
				revertToParentFromEnterAttribute(___uri, ___local, ___qname);
				return ;
			default :
				break;
			}
			break;
		}
		super.enterAttribute(___uri, ___local, ___qname);
	}
	
	/**
	 * Mirrors enterAttribute, so the start and end of one attribute reach the same handler.
	 */
	public void leaveAttribute(String ___uri, String ___local, String ___qname)throws SAXException {
		while( true ) {
			switch(state) {
			case 0 :
				state = 3;
				continue ;
			case 1 :
				impl._EnvClasspath = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl) spawnChildFromLeaveAttribute(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass),2,___uri, ___local, ___qname);
				return ;
			case 6 :
				state = 9;
				continue ;
			case 7 :
				impl._Admin = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl) spawnChildFromLeaveAttribute(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass),8,___uri, ___local, ___qname);
				return ;
			case 9 :
				revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
				return ;
			default :
				break;
			}
			break;
		}
		super.leaveAttribute(___uri, ___local, ___qname);
	}
	
	/**
	 * Text in state 1 or 7 becomes content of a spawned child, and text in state 0 or 6 first
	 * skips the absent optional element. In states with no case the loop breaks and the method
	 * returns without calling the superclass.
	 */
	public void handleText(String value)throws SAXException {
		try {
			while( true ) {
				switch(state) {
				case 0 :
					state = 3;
					continue ;
				case 1 :
					impl._EnvClasspath = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl) spawnChildFromText(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvClasspathDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.envClasspathDataImplClass),2,value);
					return ;
				case 6 :
					state = 9;
					continue ;
				case 7 :
					impl._Admin = (com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl) spawnChildFromText(((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass == null)?(com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass = ((com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl) impl).loadClass("com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.AdminDataImpl")):com.nokia.phone.tool.ncf.core.environment.plugin.plugindata.impl.EnvPluginTypeImpl.adminDataImplClass),8,value);
					return ;
				case 9 :
					revertToParentFromText(value);
					return ;
				default :
					break;
				}
				break;
			}
		} catch (RuntimeException e) {
			// A RuntimeException thrown while dispatching the text is passed, with the text value,
			// to handleUnexpectedTextException and does not propagate from here.
			handleUnexpectedTextException(value, e);
		}
	}
	
}
