package com.nokia.phone.tool.ncf.util.runtime;

/**
 * Marks a content object that carries its own schema fragment. Nothing validates against it, so
 * the runtime asks nothing of it.
 */
public interface ValidatableObject {
}
