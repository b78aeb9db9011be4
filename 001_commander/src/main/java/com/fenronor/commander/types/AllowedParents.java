package com.fenronor.commander.types;

/**
 * The parent types allowed by a type property's constraint: nested type elements.
 */
public class AllowedParents extends AllowedTypes {
}
