/*
 * Empty package-private class that declares no members or behaviour.
 */
package com.nokia.phone.tool.ncf.environment.servicespecific.communication.com.servergenerated;

class ObjectFactory$1 {


}
