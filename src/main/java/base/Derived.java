/*
 * Empty subclass of Base that adds no members of its own.
 */
package base;

public class Derived extends Base {}
