/*
 * Declares an empty class with no fields, methods or supertype.
 */
package galsabex.showdo.square.adapter;

public class SquareTipicFormAdapter {
}
