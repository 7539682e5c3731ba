/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.selsano.client;

public final class VivApplication_ComponentTreeDeps {
}
