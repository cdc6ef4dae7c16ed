/*
 * An empty public class in the app package with no fields or methods.
 */
package app;

public class Placeholder {
}
