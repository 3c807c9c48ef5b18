/*
 * Declares an empty public class with no fields or methods.
 */
package puppet.ambition;

public class ConstructorCodeProcessor {

}
