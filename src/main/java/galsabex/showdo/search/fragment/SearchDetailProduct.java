/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package galsabex.showdo.search.fragment;

public class SearchDetailProduct {}
