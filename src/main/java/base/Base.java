/*
 * Empty base class with no members; Derived extends it.
 */
package base;

public class Base {}
